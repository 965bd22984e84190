/*
 * Renders each class entry as a row that shows its name and a delete button, and sends delete taps
 * to one registered listener. The base adapter inflates item_circle_message for each row and calls
 * convert every time a row is bound to an item.
 */
package com.milanix.shilixiaoyuanapp.ui.find;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.entity.MyclassEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MyclassEntity,BaseViewHolder> {
    private Context context;
    private onDeleteLisener lisener;
    private List<MyclassEntity> picPaths = new ArrayList<>();
    //构造器
    public MessageListAdapter(@Nullable List<MyclassEntity> data,Context context) {
        super(R.layout.item_circle_message, data);
        this.context = context;
        this.picPaths = data;
    }

    public void setLisener(onDeleteLisener lisener) {
        this.lisener = lisener;
    }

    /**
     * Bound rows are recycled, so the name and the click listener are set again on every bind and
     * never keep a previous item's values.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyclassEntity item) {
        //班级名称
        TextView textView = helper.getView(R.id.tv_item_message);
        textView.setText(item.getClassname());
        //删除班级
        TextView deleteBtn = helper.getView(R.id.deleteBtn);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback carries no position or item. MessageListActivity registers itself
                // through setLisener in initListener.
                lisener.OnDelete();
            }
        });
    }


    public interface onDeleteLisener {
        void OnDelete();
    }
}
