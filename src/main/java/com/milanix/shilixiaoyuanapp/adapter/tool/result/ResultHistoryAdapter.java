/*
 * Binds a list of result history items into two kinds of rows: a heading row that shows only the
 * item's title, and an entry row that shows the title, date, name and data text beside an image
 * loaded with Glide. The multi-item base adapter reads each item's type to choose the row kind,
 * and the constructor maps each kind to a layout. Tapping an entry row opens
 * UpLoadScoreDetailActivity and passes that item's title, type and id.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.result;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.result.ResultHistoryActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.result.UpLoadScoreDetailActivity;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultHistoryModel;

import java.util.List;

public class ResultHistoryAdapter extends BaseMultiItemQuickAdapter<ResultHistoryModel.Item, BaseViewHolder> {

    private Context context;
    /**
     * HEAD and ITEM are the row view types. The literals 0 and 1 registered in the constructor
     * equal them, so a change to one must be made to both.
     */
    public static final int HEAD = 0;
    public static final int ITEM = 1;

    public ResultHistoryAdapter(List<ResultHistoryModel.Item> data, Context context) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_result_history_head);
        addItemType(1, R.layout.item_result_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultHistoryModel.Item item) {
        // Any type other than HEAD or ITEM falls through and binds nothing.
        switch (helper.getItemViewType()) {
            case HEAD:
                helper.setText(R.id.year, item.getTitle());
                break;
            case ITEM:
                helper
                        .setText(R.id.class_name, item.getTitle())
                        .setText(R.id.date, item.getDate())
                        .setText(R.id.tip_name, item.getName())
                        .setText(R.id.tip, item.getData());
                ImageView iv=helper.getView(R.id.img);
                // The results image shows while the picture loads and stays if the load fails.
                Glide.with(context)
                        .load(item.getImage())
                        .placeholder(R.mipmap.results)
                        .error(R.mipmap.results)
                        .into(iv);
                // Each bind replaces the previous listener, so a recycled row opens the item it
                // now shows.
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, UpLoadScoreDetailActivity.class);
                    intent.putExtra("className", item.getTitle());
                    intent.putExtra("loadType", item.getType());
                    intent.putExtra("historyId", item.getId());
                    intent.setAction(ResultHistoryActivity.tag);
                    context.startActivity(intent);
                });
                break;
        }
    }
}
