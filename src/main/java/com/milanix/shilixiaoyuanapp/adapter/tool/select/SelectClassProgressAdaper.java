/*
 * Binds course rows for a course-selection progress list, each showing name with count, address,
 * synopsis, a cover image and a status line. A flag set through startSelect switches the rows
 * between two modes. In check mode a tap flips the row's check state. In browse mode a tap builds
 * a Course from the row and opens AskForSelectDetailActivity. How bindLeaveData renders a row
 * depends on the item's type and is_delete values, and is_delete is applied last.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.select;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectDetailActivity;
import com.milanix.shilixiaoyuanapp.model.tool.SelectClassProGressTypeModel;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectHistoryModel;

import java.util.List;

public class SelectClassProgressAdaper extends BaseMultiItemQuickAdapter<SelectClassProGressTypeModel, BaseViewHolder> {

    /**
     * Read on every bind and inside each click listener. startSelect only stores it, so rows
     * already on screen keep their old icon visibility until the adapter is refreshed.
     */
    private boolean isSelect;

    List<SelectClassProGressTypeModel> data;
    Context context;

    public void startSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public SelectClassProgressAdaper(Context context, List<SelectClassProGressTypeModel> data) {
        super(data);
        this.data = data;
        this.context = context;
        // Only view type 1 is registered, so every item must report item type 1 to get this
        // layout.
        addItemType(1, R.layout.item_select_class_progress);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectClassProGressTypeModel item) {
        bindLeaveData(helper.getAdapterPosition(), helper, item);

    }

    private void bindLeaveData(int position, BaseViewHolder helper, SelectClassProGressTypeModel item) {
        // Builds the title as the name plus the count in ASCII parentheses, e.g. sub_name Art and
        // num 30 give Art(30).
        helper.setText(R.id.tv_name, item.getSub_name() + "(" + item.getNum() + ")")
                .setText(R.id.tv_addr, item.getAddress())
                .setText(R.id.tv_class_info, "课程介绍：" + item.getSynopsis());
        ImageView imgCheck = (ImageView) helper.getView(R.id.img_check);
        // The check icon shows only in select mode, but its image always mirrors the model's check
        // flag, so a recycled view never keeps a previous row's icon.
        imgCheck.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        imgCheck.setImageResource(item.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);
        // The listener reads isSelect when tapped, not when bound. In select mode it updates the
        // model and the icon directly without notifying the adapter.
        helper.itemView.setOnClickListener(v -> {
            if (isSelect) {
                item.setCheck(!item.isCheck());
                imgCheck.setImageResource(item.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);
            } else {
                getDetails(item);
            }
        });
        // Loads the cover with full disk caching and no animation, using a plain color for both
        // the placeholder and the error image.
        Glide.with(context).load(item.getPath()).placeholder(R.color.colorEEE).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.color.colorEEE).dontAnimate().into((ImageView) helper.getView(R.id.iv_bg));
        // Type 0 shows the reason line and divider with the getAddresss text, and type 1 hides
        // both. Other types leave them as they were.
        switch (item.getType()) {
            case 0:
                helper.setText(R.id.tv_other_reason, item.getAddresss()).getView(R.id.view_last).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_other_reason).setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.setText(R.id.tv_other_reason, item.getAddresss()).getView(R.id.view_last).setVisibility(View.GONE);
                helper.getView(R.id.tv_other_reason).setVisibility(View.GONE);
                break;
        }
        // Runs after the type switch and rewrites the same views, so when is_delete is 0 or 1 it
        // decides the final text and visibility. A value of 0 hides the reason, divider and delete
        // mark, and 1 shows all three with the reason text in red.
        switch (item.getIs_delete()) {

            case 0:
                helper.setText(R.id.tv_other_reason, item.getReason()).getView(R.id.view_last).setVisibility(View.GONE);
                helper.getView(R.id.iv_delete).setVisibility(View.GONE);
                helper.getView(R.id.tv_other_reason).setVisibility(View.GONE);
                break;
            case 1://已删除

                helper.setText(R.id.tv_other_reason, item.getReason()).setTextColor(R.id.tv_other_reason, context.getResources().getColor(R.color.qmui_config_color_red)).getView(R.id.view_last).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_other_reason).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Copies the row into a Course for the detail screen. The name here uses full-width
     * parentheses, e.g. Art（30）, unlike the ASCII ones in the list row.
     */
    private void getDetails(SelectClassProGressTypeModel item) {
        AskForSelectHistoryModel.Course course = new AskForSelectHistoryModel.Course();
        course.setCourseName(item.getSub_name() + "（" + item.getNum() + "）");
        course.setCourseId(item.getId());
        course.setCourseAddress(item.getAddress());
        course.setCourseImg(item.getPath());
        course.setCourseReferral(item.getSynopsis());
        context.startActivity(new Intent(context, AskForSelectDetailActivity.class).putExtra("course",course));
    }
}
