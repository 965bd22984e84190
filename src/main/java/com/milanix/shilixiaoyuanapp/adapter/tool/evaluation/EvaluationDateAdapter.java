/*
 * Shows a strip of week tabs, each with the week name and a start-end date range. The tab whose
 * adapter position equals the index passed to setPosition is highlighted. Status 1 shows a point
 * and hides the red marker, while any other status shows the red marker. The highlighted tab
 * always hides the red marker, and gets blue text and a rounded background.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.evaluation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.evaluation.WeekInfoModel;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;

import java.util.List;

public class EvaluationDateAdapter extends BaseQuickAdapter<WeekInfoModel.Item,BaseViewHolder>{

    private Context context;
    /**
     * Index of the highlighted tab; the first tab is highlighted until setPosition is called.
     */
    private int position = 0;

    public EvaluationDateAdapter(List<WeekInfoModel.Item> data) {
        super(R.layout.item_evaluation_week_date,data);
    }

    /**
     * Rebinding every row lets the previously highlighted tab drop its highlight.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekInfoModel.Item item) {
        RelativeLayout rl_weekName = helper.getView(R.id.rl_weekNum);
        TextView weekNum = helper.getView(R.id.weekNum);
        View v_red = helper.getView(R.id.v_red);
        TextView date_range = helper.getView(R.id.date_range);
        View point = helper.getView(R.id.point);

        weekNum.setText(item.getWeekName());
        String startTime = TimeUtils.strToStr(item.getStartTime());
        String overTime = TimeUtils.strToStr(item.getOverTime());

        // Only a single leading zero is removed from each formatted date, so a value starting "09"
        // shows as "9".
        if(startTime.startsWith("0"))
            startTime = startTime.substring(1,startTime.length());

        if(overTime.startsWith("0"))
            overTime = overTime.substring(1,overTime.length());

        date_range.setText(startTime+"-"+overTime);

        // Status 1 shows the point instead of the red marker; every other status shows the red
        // marker.
        if(item.getStatus() == 1){
            v_red.setVisibility(View.INVISIBLE);
            point.setVisibility(View.VISIBLE);
        }else{
            v_red.setVisibility(View.VISIBLE);
            point.setVisibility(View.INVISIBLE);
        }

        // This runs after the status step, so the selected tab's red marker is hidden even when
        // its status would show it.
        if(helper.getAdapterPosition() == position){
            weekNum.setTextColor(Color.parseColor("#0087FC"));
            v_red.setVisibility(View.INVISIBLE);
            date_range.setTextColor(Color.parseColor("#33A0FF"));
            rl_weekName.setBackgroundResource(R.drawable.shape_little_blue_corner_5dp);
        }else{
            weekNum.setTextColor(Color.parseColor("#666666"));
            date_range.setTextColor(Color.parseColor("#999999"));
            // Resource 0 clears the rounded background, so a reused row loses an earlier
            // highlight.
            rl_weekName.setBackgroundResource(0);
        }

    }
}
