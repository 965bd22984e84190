/*
 * Sets up an evaluation screen with three display parts: a bare line chart of ten random points, a
 * radar chart of three named scores, and a ViewPager of six LearnFragment pages linked to a
 * sliding tab strip. LearnEvaluateActivity_ViewBinding fills the view fields when onCreate calls
 * ButterKnife.bind. The init helpers dereference those fields, so binding must be done before they
 * run. Clicks on the showMore button reach onViewClicked through that same binding.
 */
package com.milanix.shilixiaoyuanapp.activity.learn;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.learn.DefaultVpAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.fragment.learn.LearnFragment;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.chartView.LearnRadarChartView;

import java.util.ArrayList;

@ActivityInfo(layout = R.layout.activity_learn_evaluate)
public class LearnEvaluateActivity extends BaseActivity {

    /**
     * These fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    TextView tvTitleName;
    ImageButton ibtnTitleBarLeft;
    ExtButton btnTitleBarRight;
    ImageButton showMore;
    SlidingTabLayout tabLayout;
    TextView tvUserScore;
    TextView tvAverageScore;
    ViewPager vp;
    LineChart lineChart;
    LearnRadarChartView radarChartView;

    private DefaultVpAdapter vpAdapter;

    @Override
    protected void init() {
        initLineChart();
        initRadarChart();
        initTab();
    }

    private void initTab() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        // Titles and fragments are added in the same loop, which keeps both lists the same length
        // and index-aligned. Page i gets the title "title i", so the titles run from "title 0" to
        // "title 5".
        for (int i = 0; i < 6; i++) {
            titleList.add("title " + i);
            fragmentList.add(LearnFragment.newInstance());
        }
        vpAdapter = new DefaultVpAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vp.setAdapter(vpAdapter);
        // The tab strip reads its tabs from the ViewPager's adapter, so the adapter has to be set
        // first.
        tabLayout.setViewPager(vp);
    }

    private void initRadarChart() {
        radarChartView.setMaxLen(100);
        radarChartView.setStep(25);
        ArrayList<String> nameList = new ArrayList<>();
        nameList.add("language");
        nameList.add("math");
        nameList.add("english");
        // This list runs parallel to nameList: the value at index i belongs to the name at index
        // i, so 80 belongs to math.
        ArrayList<Double> data = new ArrayList<>();
        data.add(60D);
        data.add(80D);
        data.add(40D);
        radarChartView.setBgColor(Color.parseColor("#333333"));
        radarChartView.setData(nameList, data);
    }

    private void initLineChart() {
        lineChart.getDescription().setEnabled(false);
        // Touch, drag and scale are turned off, and the axes, legend and description are hidden,
        // so the chart only displays data.
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setMaxHighlightDistance(120);
        lineChart.setDrawGridBackground(false);
        lineChart.getXAxis().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Each y is Math.random() times 10*i. Point 0 is therefore always 0, point 9 falls
            // somewhere in [0, 90), and the curve is different on every launch.
            entries.add(new Entry(i, (float) (Math.random() * (10 * i))));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "label");
        lineDataSet.setDrawValues(false);//折线上是否绘制x，y值
        lineDataSet.setFillColor(Color.RED);
        // Fill alpha uses the 0 to 255 scale, so 30 gives a faint red area under the line.
        lineDataSet.setFillAlpha(30);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setColor(Color.WHITE);
        lineDataSet.setCircleColor(Color.parseColor("#FF6953"));
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);
    }


    /**
     * Called by the binding's debounced click listener on showMore, and shows a long toast.
     */
    public void onViewClicked() {
        ToastUtils.showLongToast(this, "more");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates LearnEvaluateActivity_ViewBinding, which fills the view fields and wires the
        // click on showMore.
        ButterKnife.bind(this);
    }
}
