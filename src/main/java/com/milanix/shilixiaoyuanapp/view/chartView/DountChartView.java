/*
 * Draws a donut chart on a light background, with a broken-line callout per slice showing its
 * value and type name. setPercent takes values and names, rebuilds the slices, reapplies styling
 * and requests a redraw. onSizeChanged keeps the chart's range equal to the view. Part of the
 * styling depends on the data, so slices must be built before the styling step runs.
 */
package com.milanix.shilixiaoyuanapp.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import com.milanix.shilixiaoyuanapp.util.DisplayUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.DountChart;
import org.xclcharts.chart.PieData;
import org.xclcharts.renderer.XEnum;

public class DountChartView extends DemoView {
    private String TAG = "DountChartView";
    private DountChart chart = new DountChart();
    LinkedList<PieData> lPieData = new LinkedList<PieData>();
    /**
     * Slice values, kept by reference from setPercent.
     */
    List<Double> percent = new ArrayList<>();
    /**
     * Names matched to percent by index. This list must be at least as long as percent, or
     * building the slices fails with an index error.
     */
    List<String> typeName = new ArrayList<>();

    public DountChartView(Context context) {
        super(context);
    }

    public DountChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DountChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chart.setChartRange(w, h);
    }

    //图表样式
    private void chartRender() {
        try {
            //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
            int[] ltrb = getPieDefaultSpadding();
            // Default 20dp padding, plus 20 extra pixels on top; these 20 are raw pixels, not dp.
            chart.setPadding(ltrb[0], ltrb[1] + 20, ltrb[2], ltrb[3]);
            chart.setDataSource(lPieData);
            chart.setLabelStyle(XEnum.SliceLabelStyle.BROKENLINE);
            chart.getLabelPaint().setTextSize(DisplayUtil.sp2px(getContext(), 15));
            chart.getLabelPaint().setColor(Color.parseColor("#666666"));
            chart.getLabelBrokenLine().setBrokenLine(50f);
            chart.getLabelBrokenLine().setLinePointStyle(XEnum.LabelLinePoint.END);
            chart.getLabelBrokenLine().setBrokenStartPoint(2.5f);
            chart.getLabelBrokenLine().setRadius(10);
            chart.getPlotLabel().setMargin(0);
            chart.getLabelBrokenLine().getPointPaint().setColor(Color.parseColor("#666666"));
            chart.getLabelBrokenLine().getLabelLinePaint().setColor(Color.parseColor("#666666"));
            chart.setApplyBackgroundColor(true);
            chart.setBackgroundColor(Color.parseColor("#F0F8FF"));
            // The center hole is painted in the background color so it blends in.
            chart.getInnerPaint().setColor(Color.parseColor("#F0F8FF"));
            // With two or more slices, a 10px border in the background color leaves gaps between
            // slices and the ring is a little thicker (inner radius 0.88). A single slice gets no
            // border and inner radius 0.9.
            if (lPieData.size() > 1) {
                chart.getArcBorderPaint().setColor(Color.parseColor("#F0F8FF"));
                chart.getArcBorderPaint().setStrokeWidth(10);
                chart.setInnerRadius(0.88f);
            } else {
                chart.setInnerRadius(0.9f);
            }
            chart.setInitialAngle(240);
            chart.saveLabelsPosition(XEnum.LabelSaveType.ALL);
            chart.syncLabelLineColor();
            chart.syncLabelPointColor();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    //传递数据
    public void setPercent(List<Double> percent, List<String> typeName) {
        // Keeps both lists by reference. chartDataSet must run before chartRender, because
        // chartRender checks lPieData.size() to choose the border and inner radius.
        this.percent = percent;
        this.typeName = typeName;
        //数据内容
        chartDataSet();
        chartRender();
        //展示
        invalidate();
    }

    //数据内容
    private void chartDataSet() {
        lPieData.clear();
        // Each label is the value, then "% ", then the name, so 40.0 and "Math" give "40.0% Math";
        // adding a Double to a string keeps the ".0". Indexes 0 to 3 get their own colors and grey
        // callouts. Index 4 and later reuse the first blue and draw the callout in blue too.
        for (int i = 0; i < percent.size(); i++) {
            switch (i) {
                case 0:
                    PieData pieData = new PieData("", percent.get(i) + "% " + typeName.get(i), percent.get(i), Color.parseColor("#33A0FF"));
                    pieData.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, Color.parseColor("#666666"));
                    lPieData.add(pieData);
                    break;

                case 1:
                    PieData pieData1 = new PieData("", percent.get(i) + "% " + typeName.get(i), percent.get(i), Color.parseColor("#FED504"));
                    pieData1.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, Color.parseColor("#666666"));
                    lPieData.add(pieData1);
                    break;

                case 2:
                    PieData pieData2 = new PieData("", percent.get(i) + "% " + typeName.get(i), percent.get(i), Color.parseColor("#FF6953"));
                    pieData2.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, Color.parseColor("#666666"));
                    lPieData.add(pieData2);
                    break;

                case 3:
                    PieData pieData3 = new PieData("", percent.get(3) + "% " + typeName.get(3), percent.get(3), Color.parseColor("#5DE2C8"));
                    pieData3.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, Color.parseColor("#666666"));
                    lPieData.add(pieData3);
                    break;

                default:
                    PieData pieData4 = new PieData("", percent.get(i) + "% " + typeName.get(i), percent.get(i), Color.parseColor("#33A0FF"));
                    pieData4.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, Color.parseColor("#33A0FF"));
                    lPieData.add(pieData4);
                    break;
            }
        }
    }

    @Override
    public void render(Canvas canvas) {
        try {
            // Failures while drawing are logged with the tag and not rethrown.
            chart.render(canvas);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
