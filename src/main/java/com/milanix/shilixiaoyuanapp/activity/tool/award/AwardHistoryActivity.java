/*
 * Loads the award history, grouped by award category, and shows it three ways: a chart of each
 * category's rate, a row of selectable category tips and a list of award items. refresh parses
 * rates for the chart, stores each category's item list in itemLists and fills both adapters;
 * tapping a tip marks it and swaps the lower list to that category's items from itemLists. The tip
 * adapter's pos field and itemLists are the state shared between the click handler and refresh.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.award;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.award.AwardHistoryAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.award.AwardHistoryModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AwardChartView;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_award_history)
public class AwardHistoryActivity extends BaseActivity {

    AwardChartView awardChart;
    RecyclerView recycerTip;
    RecyclerView recycer;
    StateLayout statelayout;

    private BaseQuickAdapter tipAdapter;
    private AwardHistoryAdapter adapter;

    /**
     * One inner list per category, appended by refresh in the order the categories arrive, so a
     * tip's adapter position indexes its items.
     */
    private List<List<AwardHistoryModel.Item>> itemLists = new ArrayList<>();

    @Override
    protected void init() {
        setTitle("历史记录");
        statelayout.setOnReLoadListener(this::refresh);
        recycerTip.setLayoutManager(new LinearLayoutManager(this));
        // Passing null as the data starts the tip list empty until refresh supplies the
        // categories.
        tipAdapter = new BaseQuickAdapter<AwardHistoryModel, BaseViewHolder>(R.layout.item_award_history_tip, null) {
            // Position of the selected tip; 0 means the first category is marked before any tap.
            int pos = 0;

            @Override
            protected void convert(BaseViewHolder helper, AwardHistoryModel item) {
                View v2 = helper.getView(R.id.rl_select);
                View v_true = helper.getView(R.id.v_true);
                TextView num = helper.getView(R.id.num);
                helper.setText(R.id.type, item.getName() + "获奖")
                        .setText(R.id.num, "(" + item.getRate() + ")");
                // Positions 0 to 4 each get their own oval backgrounds and count colour; any later
                // position matches no case and keeps whatever styling the row already has.
                switch (helper.getAdapterPosition()) {
                    case 0:
                        v2.setBackgroundResource(R.drawable.oval_award_tip_1);
                        v_true.setBackgroundResource(R.drawable.oval_award_tip_true_1);
                        num.setTextColor(getResources().getColor(R.color.awardtip1));
                        break;
                    case 1:
                        v2.setBackgroundResource(R.drawable.oval_award_tip_2);
                        v_true.setBackgroundResource(R.drawable.oval_award_tip_true_2);
                        num.setTextColor(getResources().getColor(R.color.awardtip2));
                        break;
                    case 2:
                        v2.setBackgroundResource(R.drawable.oval_award_tip_3);
                        v_true.setBackgroundResource(R.drawable.oval_award_tip_true_3);
                        num.setTextColor(getResources().getColor(R.color.awardtip3));
                        break;
                    case 3:
                        v2.setBackgroundResource(R.drawable.oval_award_tip_4);
                        v_true.setBackgroundResource(R.drawable.oval_award_tip_true_4);
                        num.setTextColor(getResources().getColor(R.color.awardtip4));
                        break;
                    case 4:
                        v2.setBackgroundResource(R.drawable.oval_award_tip_5);
                        v_true.setBackgroundResource(R.drawable.oval_award_tip_true_5);
                        num.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                }
                // Only the row whose position equals pos shows its v_true mark.
                if (pos == helper.getAdapterPosition()) {
                    v_true.setVisibility(View.VISIBLE);
                } else {
                    v_true.setVisibility(View.GONE);
                }
                helper.itemView.setOnClickListener(v -> {
                    // The position is read at click time, not when the row was bound, so it stays
                    // right after rows move.
                    pos = helper.getAdapterPosition();
                    // Redrawing every row moves the mark from the old tip to the new one.
                    this.notifyDataSetChanged();
                    adapter.setNewData(itemLists.get(pos));
                });
            }
        };
        recycerTip.setAdapter(tipAdapter);

        adapter = new AwardHistoryAdapter(null, this);
        recycer.setLayoutManager(new LinearLayoutManager(this));
        recycer.setAdapter(adapter);
        refresh();
    }

    private void refresh() {
        HttpHeper.get().toolService().getAwardHistory()
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<AwardHistoryModel>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(List<AwardHistoryModel> data) {
                        List<Double> rateList = new ArrayList<>();
                        List<AwardHistoryModel.Item> list = new ArrayList<>();
                        double maxRate = 0;
                        String name = null;
                        for (int i = 0; i < data.size(); i++) {
                            AwardHistoryModel model = data.get(i);
                            List<AwardHistoryModel.Item> items = model.getData();
                            for (AwardHistoryModel.Item item : items) {//设置下标
                                // The index stored is the category's position i in data, matching
                                // its tip row and its slot in itemLists.
                                item.setPos(i);
                            }
                            itemLists.add(items);
                            list.addAll(items);
                            String rate = model.getRate();
                            if (rate.contains("%")) {//有可能没有得奖率，则不管它
                                // Stripping the sign parses the rest as a number, so "45.5%" gives
                                // 45.5; a rate without "%" is left out of both the chart and the
                                // maximum.
                                Double r = Double.valueOf(rate.replace("%", ""));
                                // Strict greater-than keeps the first category on ties and leaves
                                // name null when no rate exceeds 0.
                                if (r > maxRate) {
                                    maxRate = r;
                                    name = model.getName();
                                }
                                rateList.add(r);
                            }
                        }
                        awardChart.setPercent(rateList);
                        // The label truncates the maximum: with rates "30%" and "45.5%", rateList
                        // is [30.0, 45.5] and the label is "45" with the second category's name.
                        awardChart.setAttrInfo(new Double(maxRate).intValue() + "", name);
                        tipAdapter.setNewData(data);
                        // list holds every category's items back to back, so the lower list shows
                        // all of them until a tip is tapped.
                        adapter.setNewData(list);
                    }
                });
    }
}
