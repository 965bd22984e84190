/*
 * Binds student rows with name, class and head image, optionally adding a sign area. Two flags
 * fixed at construction choose the mode. isSign shows the sign area with a checkbox tied to each
 * model's check flag. isNameType is read only when isSign is set, and it hides the checkbox and
 * shows a type label taken from getObj.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.select;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.tool.StudentListModel;
import com.milanix.shilixiaoyuanapp.util.ViewUtils;

import java.util.List;

public class StudentListAdaper extends BaseMultiItemQuickAdapter<StudentListModel, BaseViewHolder> {

    List<StudentListModel> data;
    Context context;
    boolean isSign;
    boolean isNameType;

    public StudentListAdaper(Context context, List<StudentListModel> data, boolean isSign, boolean isNameType) {
        super(data);
        this.data = data;
        this.context = context;
        this.isSign = isSign;
        this.isNameType = isNameType;
        // Only view type 1 is registered, so every item must report item type 1.
        addItemType(1, R.layout.item_student_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentListModel item) {
        bindLeaveData(helper.getAdapterPosition(), helper, item);

    }

    private void bindLeaveData(int position, BaseViewHolder helper, StudentListModel item) {
        CheckBox checkBox = helper.getView(R.id.view_state);
        if (isSign) {
            helper.getView(R.id.ll_sign).setVisibility(View.VISIBLE);
            ViewUtils.addDefaultScreenArea(checkBox,200,200,200,200);
            // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
            // state would fire the previous row's listener and overwrite that other student's
            // check flag.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isCheck());
            // Writes the new state straight into the model so it survives scrolling. The adapter
            // is not notified.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked)
                        item.setCheck(true);
                    else
                        item.setCheck(false);
                }
            });
            if (isNameType) {
                checkBox.setVisibility(View.GONE);
                TextView tvType = helper.getView(R.id.tv_type);
                tvType.setText(item.getObj());
                // Checks for null before comparing, so a missing value takes the black branch.
                // Only the exact text 未选 gets color1.
                if (item.getObj()!=null  && item.getObj().equals("未选")) {
                    tvType.setTextColor(context.getResources().getColor(R.color.color1));
                } else {
                    tvType.setTextColor(context.getResources().getColor(R.color.color_black));
                }
            }
        } else {
            helper.getView(R.id.ll_sign).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getStu_name())
                .setText(R.id.tv_class, item.getClass_name());
        // No load is started when the head path is null.
        if (item.getStu_head() != null) {
            Glide.with(context).load(item.getStu_head()).placeholder(R.color.colorEEE).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.color.colorEEE).dontAnimate().into((ImageView) helper.getView(R.id.iv_head));
        }
    }
}
