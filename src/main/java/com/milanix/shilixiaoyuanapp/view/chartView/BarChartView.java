/*
 * Shows one series of bars, one per category label, with whole-number value labels, and highlights
 * a bar when it is tapped. setPercent takes labels and values, rebuilds the category list and the
 * single BarData series, reapplies all styling and invalidates. Call setMaxLen before setPercent,
 * because the axis maximum is read only during that styling pass. When a touch is released over a
 * bar, only that bar is recolored orange, the view is redrawn, and the tap point and bar record go
 * to the listener from setOnPlotClickListener. Until the first tap, the first bar is the orange
 * one.
 */
package com.milanix.shilixiaoyuanapp.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.milanix.shilixiaoyuanapp.util.DisplayUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarChart;
import org.xclcharts.chart.BarData;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.event.click.BarPosition;
import org.xclcharts.event.click.ChartBarListener;
import org.xclcharts.renderer.XEnum;

public class BarChartView extends DemoView {

    //图表2
    private ChartBarListener onClickListener;
    private String TAG = "BarChart12View";
    private BarChart chart2 = new BarChart();
    private List<String> chartLabels2 = new LinkedList<String>();
    private List<BarData> chartData2 = new LinkedList<BarData>();
    /**
     * Suffix added to every value label. The formatter reads it each time it runs, so setItemTag
     * takes effect on the next draw.
     */
    private String mark = "";
    /**
     * Top of the data axis, 100 by default, applied only inside chartRender2.
     */
    private double maxLen = 100;

    public BarChartView(Context context) {
        super(context);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chart2.setChartRange(w, h);
    }

    private void chartRender2() {
        try {
            //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
            int[] ltrb = getBarLnDefaultSpadding();
            // No left or right padding. The bottom gets 10dp more than the default bottom padding,
            // leaving room for the category labels.
            chart2.setPadding(0, ltrb[1], 0, ltrb[3] + DisplayUtil.dip2px(getContext(), 10));
            chart2.setApplyBackgroundColor(true);
            chart2.setBackgroundColor(Color.rgb(240, 248, 255));

            chart2.setCategories(chartLabels2);
            chart2.setDataSource(chartData2);

            // Turns on the position records that triggerClick later looks up with
            // getPositionRecord.
            chart2.ActiveListenItemClick();
            chart2.getDataAxis().setAxisMax(maxLen);
            chart2.getDataAxis().setAxisMin(0);
            chart2.getDataAxis().setAxisSteps(1);
            chart2.getDataAxis().setDetailModeSteps(0);
            chart2.getPlotGrid().hideHorizontalLines();
            chart2.getPlotGrid().hideVerticalLines();
            chart2.getPlotGrid().hideEvenRowBgColor();
            chart2.getPlotGrid().hideOddRowBgColor();
            chart2.getBar().setItemLabelAnchorOffset(-35);
            chart2.getBar().setBarInnerMargin(0.3f);
            chart2.getBar().setItemLabelVisible(true);
            chart2.getBar().setItemLabelStyle(XEnum.ItemLabelStyle.OUTER);
            chart2.getBar().getItemLabelPaint().setColor(Color.rgb(0, 135, 252));
            chart2.getBar().getItemLabelPaint().setTextSize(DisplayUtil.sp2px(getContext(), 16));
            chart2.getBar().setBarRoundRadius(0);
            chart2.getBar().setBarStyle(XEnum.BarStyle.ROUNDBAR);
            chart2.getCategoryAxis().hideAxisLine();
            chart2.getCategoryAxis().hideTickMarks();
            // The data axis is hidden, so its min, max and steps only scale the bar heights.
            chart2.getDataAxis().hide();

            // Bar spacing follows the label count: 1 label gives 0.3, 2 give 0.5, 3 give 0.7, and
            // any other count, zero included, gives 0.9.
            if (chartLabels2.size() == 1) {
                chart2.getBar().setBarTickSpacePercent(0.3f);
            } else if (chartLabels2.size() == 2) {
                chart2.getBar().setBarTickSpacePercent(0.5f);
            } else if (chartLabels2.size() == 3) {
                chart2.getBar().setBarTickSpacePercent(0.7f);
            } else {
                chart2.getBar().setBarTickSpacePercent(0.9f);
            }
            chart2.getCategoryAxis().setTickLabelRotateAngle(0f);
            chart2.getCategoryAxis().getTickLabelPaint().setColor(Color.rgb(51, 51, 51));
            chart2.getCategoryAxis().getTickLabelPaint().setTextSize(DisplayUtil.sp2px(getContext(), 12));
            chart2.getCategoryAxis().setTickLabelMargin(DisplayUtil.dip2px(getContext(), 8));

            chart2.disablePanMode();
            //不要高精度模式
            chart2.disableHighPrecision();

            // Formats each bar label as a whole number plus mark. With mark "%", 87.6 becomes
            // "88%", using DecimalFormat's default half-even rounding.
            chart2.setItemLabelFormatter(new IFormatterDoubleCallBack() {

                @Override
                public String doubleFormatter(Double value) {
                    DecimalFormat df = new DecimalFormat("#0");
                    String label = df.format(value).toString() + mark;
                    return label;
                }
            });
            chart2.getPlotLegend().hide();
            chart2.setBarCenterStyle(XEnum.BarCenterStyle.TICKMARKS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bar values, kept by reference. Their count also sets how many colors getColors returns.
     */
    List<Integer> percent = new ArrayList<>();
    List<String> lineData = new ArrayList<>();

    /**
     * Both lists are kept by reference; labels and values pair up by index.
     */
    public void setPercent(List<String> lineData, List<Integer> percent) {
        this.percent = percent;
        this.lineData = lineData;

        // Labels are built before styling because chartRender2 picks the bar spacing from the
        // label count.
        chartLabels();
        //数据内容
        chartDataSet();
        chartRender2();
        invalidate();
    }

    //数据内容
    private void chartDataSet() {
        List<Double> list1 = new LinkedList<>();
        List<Integer> list2 = new LinkedList<>();

        // Each value is added as a double. Only index 0 is orange and every other index is the
        // same blue, which is why the first bar starts out highlighted.
        for (int i = 0; i < percent.size(); i++) {
            switch (i) {
                case 0:
                    list1.add(Double.valueOf(percent.get(i)));
                    list2.add(Color.rgb(255, 158, 84));
                    break;

                case 1:
                    list1.add(Double.valueOf(percent.get(i)));
                    list2.add(Color.rgb(13, 182, 255));
                    break;

                case 2:
                    list1.add(Double.valueOf(percent.get(i)));
                    list2.add(Color.rgb(13, 182, 255));
                    break;

                case 3:
                    list1.add(Double.valueOf(percent.get(i)));
                    list2.add(Color.rgb(13, 182, 255));
                    break;

                default:
                    list1.add(Double.valueOf(percent.get(i)));
                    list2.add(Color.rgb(13, 182, 255));
                    break;
            }
        }

        // The data source holds exactly one series, which triggerClick reaches as element 0.
        chartData2.clear();
        BarData barData1 = new BarData("", list1, list2, Color.rgb(53, 169, 239));
        chartData2.add(barData1);
    }

    private void chartLabels() {
        chartLabels2.clear();
        // Each branch adds lineData.get(i), so the labels end up equal to lineData, in the same
        // order.
        for (int i = 0; i < lineData.size(); i++) {
            switch (i) {
                case 0:
                    chartLabels2.add(lineData.get(0));
                    break;

                case 1:
                    chartLabels2.add(lineData.get(1));
                    break;

                case 2:
                    chartLabels2.add(lineData.get(2));
                    break;

                case 3:
                    chartLabels2.add(lineData.get(3));
                    break;

                default:
                    chartLabels2.add(lineData.get(i));
                    break;
            }
        }
    }

    @Override
    public void render(Canvas canvas) {
        try {
            chart2.render(canvas);

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void setMaxLen(double maxLen) {
        this.maxLen = maxLen;
    }

    public void setItemTag(String mark) {
        this.mark = mark;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the finger-up event runs a hit test. Returning true for every event keeps the view
        // receiving the rest of the gesture after ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            triggerClick(event.getX(), event.getY());
        }
        return true;
    }

    //"触发监听"
    private void triggerClick(float x, float y) {
        // The record is null when the point is not on a bar; then the colors stay as they are and
        // the listener is not called.
        BarPosition record = chart2.getPositionRecord(x, y);
        if (null == record) return;
        ((BarData) chart2.getDataSource().get(0)).setDataColor(getColors(record.getDataChildID()));
        invalidate();
        if (null != onClickListener) {
            onClickListener.onClick(new PointF(x, y), record);
        }

    }

    //柱子颜色，点中的那根高亮
    private List<Integer> getColors(int a) {
        // Starts with four blue entries and adds more up to percent.size(), then sets index a to
        // orange. With 6 values and a tap on bar 2 the colors are blue, blue, orange, blue, blue,
        // blue.
        List<Integer> colors1 = new LinkedList<Integer>();
        colors1.add(Color.rgb(13, 182, 255));
        colors1.add(Color.rgb(13, 182, 255));
        colors1.add(Color.rgb(13, 182, 255));
        colors1.add(Color.rgb(13, 182, 255));
        while (colors1.size() < percent.size()) {
            colors1.add(Color.rgb(13, 182, 255));
        }

        colors1.set(a, Color.rgb(255, 158, 84));

        return colors1;
    }

    public void setOnPlotClickListener(ChartBarListener l) {
        // Replaces any earlier listener; passing null stops the callbacks.
        onClickListener = l;
    }
}
