/*
 * Draws an approval timeline in which each row shows a reviewer's date, time, name and status.
 * Each row is styled by comparing its adapter position with the current node index and state given
 * to the constructor. Rows before that index are drawn as done, the row at it is coloured by the
 * node state, and rows after it are greyed out as not yet reached. The connector lines around each
 * dot are hidden at the first and last rows, so the timeline starts and ends on a dot.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.tool.AskForLeaveDetailModel;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;

import java.util.List;

/**
 * 审批进程 适配器
 */
public class ToolProgressAdapter extends BaseQuickAdapter<AskForLeaveDetailModel.ExamineDetail, BaseViewHolder> {
    private Context context;
    /**
     * Zero-based index of the current approval node, compared directly with each row's adapter
     * position.
     */
    private int currNodeNO;
    /**
     * Only 1 and 0 get their own look for the current node; any other value draws it like a
     * finished node.
     */
    private int currNodeState;
    private List<AskForLeaveDetailModel.ExamineDetail> list;

    public ToolProgressAdapter(List<AskForLeaveDetailModel.ExamineDetail> list, int currNodeNO, int currNodeState, Context context) {
        // The list is handed to the base adapter, which owns it from here on; getData() below
        // reads that same list.
        super(R.layout.tool_progress_line, list);
        this.context = context;
        this.currNodeNO = currNodeNO;
        this.currNodeState = currNodeState;
    }

    @Override
    protected void convert(BaseViewHolder helper, AskForLeaveDetailModel.ExamineDetail item) {
        // Null times and times of a single character both count as missing. Both text views are
        // then cleared, so a reused row does not keep a previous item's date and time.
        if (item.getTime() != null && item.getTime().length() > 1) {
            helper.setText(R.id.tv_nyr, TimeUtils.getNyr(item.getTime()));
            // Only the hour-minute formatting is guarded: if it throws, the date set above stays
            // and the row still renders.
            try {
                helper.setText(R.id.tv_hm, TimeUtils.getHm(item.getTime()));
            } catch (Exception e) {
            }
        } else {
            helper.setText(R.id.tv_nyr, "");
            helper.setText(R.id.tv_hm, "");
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_status, item.getExStr());
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_status = helper.getView(R.id.tv_status);
        View tv_line1 = helper.getView(R.id.tv_line1);
        View tv_line2 = helper.getView(R.id.tv_line2);
        // The first row has no line above its dot, and the last row has none below.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.tv_line1).setVisibility(View.GONE);
            helper.getView(R.id.tv_line2).setVisibility(View.VISIBLE);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.getView(R.id.tv_line1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_line2).setVisibility(View.GONE);
        }
        // Example with currNodeNO = 2: rows 0 and 1 take this done style, row 2 takes the current
        // style, and rows 3 onward take the pending style.
        if (helper.getAdapterPosition() < currNodeNO) {
            helper.getView(R.id.point).setBackgroundResource(R.drawable.oval_blue_point);
            tv_name.setTextColor(Color.parseColor("#333333"));
            tv_status.setTextColor(Color.parseColor("#333333"));
            tv_line1.setBackgroundResource(R.color.progress_line_green);
            tv_line2.setBackgroundResource(R.color.progress_line_green);
        } else if (helper.getAdapterPosition() == currNodeNO) {
            // State 1 gives the first blue progress dot with blue text, and state 0 gives the
            // second dot variant with red-orange text.
            if (currNodeState == 1) {
                helper.getView(R.id.point).setBackgroundResource(R.drawable.oval_blue_progress_point1);
                tv_name.setTextColor(Color.parseColor("#33A0FF"));
                tv_status.setTextColor(Color.parseColor("#33A0FF"));
            } else if (currNodeState == 0) {
                helper.getView(R.id.point).setBackgroundResource(R.drawable.oval_blue_progress_point2);
                tv_name.setTextColor(Color.parseColor("#FF6953"));
                tv_status.setTextColor(Color.parseColor("#FF6953"));
            } else {
                helper.getView(R.id.point).setBackgroundResource(R.drawable.oval_blue_point);
                tv_name.setTextColor(Color.parseColor("#333333"));
                tv_status.setTextColor(Color.parseColor("#333333"));
            }
            // At the current node the path leading in is green and the path leading on is still
            // gray.
            tv_line1.setBackgroundResource(R.color.progress_line_green);
            tv_line2.setBackgroundResource(R.color.progress_line_gray);
        } else {
            // Nodes not yet reached get a pale dot variant, very light text and gray lines on both
            // sides.
            helper.getView(R.id.point).setBackgroundResource(R.drawable.oval_blue_progress_point3);
            tv_name.setTextColor(Color.parseColor("#EEEEEE"));
            tv_status.setTextColor(Color.parseColor("#EEEEEE"));
            tv_line1.setBackgroundResource(R.color.progress_line_gray);
            tv_line2.setBackgroundResource(R.color.progress_line_gray);
        }
    }
}
