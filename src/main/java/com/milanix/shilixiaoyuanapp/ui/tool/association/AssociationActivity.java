/*
 * Sets up a club-activity screen: a vertical list of twenty placeholder history entries with a
 * pie-chart header on top. `init` builds the list and adapter first. It then inflates the header,
 * configures its chart through `initPieChart`, and attaches the header to the adapter.
 * `initPieChart` styles the chart and passes six equal entries to `setData`, which pairs them with
 * six colours and hands the finished data to the chart.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.association;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.entity.ToolCommonHistoryEntity;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(title = "社团活动", layout = R.layout.activity_association)
public class AssociationActivity extends BaseActivity {

    @BindView(R.id.recycer)
    RecyclerView recycerView;

    /**
     * Placeholder rows; this list is handed to the adapter below as its data.
     */
    public List<Object> datas = new ArrayList<>();
    BaseQuickAdapter adapter;

    PieChart mPieChart;

    @Override
    protected void init() {
        recycerView.setLayoutManager(new LinearLayoutManager(this));
        recycerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // Twenty default-constructed entities only fill the list so rows appear; `convert` binds
        // nothing from them.
        for (int i = 0; i < 20; i++) {
            datas.add(new ToolCommonHistoryEntity());
        }
        adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_tool_association, datas) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {

            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {

        });
        recycerView.setAdapter(adapter);


        // Passing the recycler's parent gives the header correct layout params, and `false` keeps
        // it detached so that `addHeaderView` can attach it to the adapter.
        View createView = getLayoutInflater().inflate(R.layout.head_association, (ViewGroup) recycerView.getParent(), false);

        // `mPieChart` must be assigned here, before `initPieChart`, because that method
        // dereferences it immediately.
        mPieChart = (PieChart) createView.findViewById(R.id.mPieChart);


        initPieChart();

        adapter.addHeaderView(createView);
    }

    private void initPieChart() {

        mPieChart.getDescription().setEnabled(false);

        mPieChart.setCenterText(generateCenterSpannableText());

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        // Radii are percentages of the chart radius, so a white ring 3% wide (58% to 61%) is drawn
        // at alpha 110 of 255 around the hole.
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);

        mPieChart.setDrawCenterText(true);

        mPieChart.getDescription().setEnabled(false);

        // Slices keep their raw values; with six entries of 1 each, every slice gets a sixth of
        // the circle, 60 degrees.
        mPieChart.setUsePercentValues(false);
        mPieChart.setDrawEntryLabels(true);


        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(1));
        entries.add(new PieEntry(1));
        entries.add(new PieEntry(1));
        entries.add(new PieEntry(1));
        entries.add(new PieEntry(1));
        entries.add(new PieEntry(1));

        setData(entries);
        mPieChart.setEntryLabelColor(Color.WHITE);


    }


    /**
     * Builds the two-line centre label and enlarges only its first line.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("17%\n20个社团");
        // The span covers characters 0 to 3, exactly "17%", doubling its size; the text after the
        // newline keeps the base size.
        s.setSpan(new RelativeSizeSpan(2f), 0, 3, 17);
        return s;
    }


    private void setData(ArrayList<PieEntry> entries) {
        // Wraps the entries in one data set whose colours are assigned slice by slice in list
        // order.
        PieDataSet dataSet = new PieDataSet(entries, "三年级一班");
        ArrayList<Integer> colors = new ArrayList<>();

        // Six colours for six entries, so each slice gets its own colour; with more entries the
        // chart would cycle back through this list.
        colors.add(Color.parseColor("#FF6953"));
        colors.add(Color.parseColor("#FF9D00"));
        colors.add(Color.parseColor("#FED504"));
        colors.add(Color.parseColor("#5DE2C8"));
        colors.add(Color.parseColor("#0087FC"));
        colors.add(Color.parseColor("#CD80FF"));

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Slice values are hidden, so the formatter, text size and text colour set next have no
        // visible effect unless value drawing is turned on.
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);
        // Forces a redraw so the new data and the cleared highlights appear at once.
        mPieChart.invalidate();
    }
}
