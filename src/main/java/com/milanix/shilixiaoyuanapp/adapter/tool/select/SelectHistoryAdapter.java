/*
 * Renders a course-selection history as one flat list that mixes heading rows and course rows,
 * choosing the layout from each Course's item type. Heading rows reuse Course and put the course
 * name into the year field. Course rows show image, name, time, address and synopsis. Tapping a
 * course row opens AskForSelectDetailActivity with the Course and a show flag of 1.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.select;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectDetailActivity;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectHistoryModel;

import java.util.List;

public class SelectHistoryAdapter extends BaseMultiItemQuickAdapter<AskForSelectHistoryModel.Course, BaseViewHolder> {
    public static final int HEAD = 0;
    public static final int ITEM = 1;
    private Context context;

    public SelectHistoryAdapter(List<AskForSelectHistoryModel.Course> data, Context context) {
        super(data);
        this.context = context;
        addItemType(HEAD, R.layout.item_result_history_head);
        addItemType(ITEM, R.layout.item_select_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskForSelectHistoryModel.Course item) {
        // Switches on the holder's view type, which comes from the item's type. Types other than
        // HEAD and ITEM bind nothing.
        switch (helper.getItemViewType()) {
            case HEAD:
                helper.setText(R.id.year, item.getCourseName());
                break;
            case ITEM:
                ImageView imageView = (ImageView) helper.getView(R.id.img);
                Glide.with(context).load(item.getCourseImg()).placeholder(R.color.colorEEE).error(R.color.colorEEE).into(imageView);
                helper.setText(R.id.name, item.getCourseName())
                        .setText(R.id.date, item.getTime())
                        .setText(R.id.address, "地点：" + item.getCourseAddress())
                        .setText(R.id.info, "课程介绍：" + item.getCourseReferral());
                helper.itemView.setOnClickListener(v -> {
                    // The detail screen receives the Course itself under course, plus show set to
                    // 1, whereas the progress list sends only course.
                    context.startActivity(new Intent(context, AskForSelectDetailActivity.class).putExtra("show", 1).putExtra("course", item));
                });
                break;
            default:
        }
    }
}
