/*
 * Shows tests grouped under titled rows. Each outer row holds a nested RecyclerView whose adapter
 * and layout depend on the group's type. Every inner row opens WebViewActivity with the test's
 * title, address and two test ids as extras. A click is dropped when AntiShake.check returns true
 * for the view id. Callers build ListModel groups and hand them to this adapter.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.WebViewActivity;
import com.milanix.shilixiaoyuanapp.model.tool.test.TestModel;
import com.milanix.shilixiaoyuanapp.util.click.AntiShake;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;

import java.util.ArrayList;
import java.util.List;

public class PhaseTestAdapter extends BaseQuickAdapter<PhaseTestAdapter.ListModel, BaseViewHolder> {

    private Context context;

    public PhaseTestAdapter(Context context) {
        // Starts with an empty list, and callers supply the groups afterwards.
        super(R.layout.item_phase_test_list, new ArrayList<>());
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ListModel item) {
        helper.setText(R.id.tv_time, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        List<TestModel.TestDetail> list = item.getList();
        // Each bind creates a new layout manager and a new inner adapter over the group's list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Type 0 uses DetailAdapter1 and type 1 uses DetailAdapter2. Any other value, such as 2 or
        // -1, falls through to DetailAdapter3.
        if (item.getType() == 0)
            recyclerView.setAdapter(new DetailAdapter1(list));
        else if (item.getType() == 1)
            recyclerView.setAdapter(new DetailAdapter2(list));
        else
            recyclerView.setAdapter(new DetailAdapter3(list));

    }


    /**
     * Inner rows with a status badge and a deadline line.
     */
    class DetailAdapter1 extends BaseQuickAdapter<TestModel.TestDetail, BaseViewHolder> {

        public DetailAdapter1(List<TestModel.TestDetail> data) {
            super(R.layout.item_phase_test_detail_one, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TestModel.TestDetail item) {
            CustomStateText customStateText = helper.getView(R.id.tip);
            // Status 0 shows a dark-on-yellow "in progress" badge. Any other status shows a
            // white-on-blue "view result" badge.
            if (item.getStatus() == 0) {
                customStateText.setText("进行中");
                customStateText.setTextColor(Color.parseColor("#333333"));
                customStateText.setSolidColor(Color.parseColor("#FED504"));
            } else {
                customStateText.setText("查看结果");
                customStateText.setTextColor(Color.parseColor("#ffffff"));
                customStateText.setSolidColor(Color.parseColor("#0087FC"));
            }

            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_data, "截止时间：" + item.getOverTime());

            // The listener reads the item captured at bind time, so it opens the test for the row
            // that was shown.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early, without starting an activity, when AntiShake.check flags this
                    // view id.
                    if (AntiShake.check(v.getId())) return;
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("url", item.getSkipAddRess());
                    intent.putExtra("MentalTestId", item.getMentalTestId());
                    intent.putExtra("sendMentalTestId", item.getSendMentalTestId());
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * Inner rows without a badge. tv_data shows the grade after the same label text that
     * DetailAdapter1 uses.
     */
    class DetailAdapter2 extends BaseQuickAdapter<TestModel.TestDetail, BaseViewHolder> {

        public DetailAdapter2(List<TestModel.TestDetail> data) {
            super(R.layout.item_phase_test_detail_two, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TestModel.TestDetail item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_data, "截止时间：" + item.getGrade());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId())) return;
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("url", item.getSkipAddRess());
                    intent.putExtra("MentalTestId", item.getMentalTestId());
                    intent.putExtra("sendMentalTestId", item.getSendMentalTestId());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Inner rows whose tv_data shows the grade on its own, with no label.
     */
    class DetailAdapter3 extends BaseQuickAdapter<TestModel.TestDetail, BaseViewHolder> {

        public DetailAdapter3(List<TestModel.TestDetail> data) {
            super(R.layout.item_phase_test_detail_three, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TestModel.TestDetail item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_data, item.getGrade());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId())) return;
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("url", item.getSkipAddRess());
                    intent.putExtra("MentalTestId", item.getmentalTestId());
                    intent.putExtra("sendMentalTestId", item.getSendMentalTestId());
                    context.startActivity(intent);
                }
            });
        }
    }


    /**
     * One group in the outer list. type selects the inner adapter, title fills tv_time, and list
     * is handed to that adapter as its data.
     */
    public static class ListModel {
        private int type;
        private String title;
        private List<TestModel.TestDetail> list;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<TestModel.TestDetail> getList() {
            return list;
        }

        public void setList(List<TestModel.TestDetail> list) {
            this.list = list;
        }
    }
}
