/*
 * Draws a donut chart from a list of percentages, with slice labels hidden, a center caption, a
 * caption below it and a "%" sign to its right. Callers pass values through setPercent, which
 * refills the slice list, reapplies the styling and requests a redraw. setAttrInfo sets the texts
 * on its own and does not depend on setPercent. onSizeChanged keeps the chart's drawing range
 * matched to the view, and render passes the canvas to the chart, logging any exception instead of
 * throwing it.
 */
package com.milanix.shilixiaoyuanapp.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import com.milanix.shilixiaoyuanapp.util.DisplayUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.DountChart;
import org.xclcharts.chart.PieData;
import org.xclcharts.renderer.XEnum;

public class AwardChartView extends DemoView {
    private String TAG = "DountChartView";
    /**
     * One chart instance serves the whole life of the view; styling and data are applied to it in
     * place.
     */
    private DountChart chart = new DountChart();
    /**
     * Slice list given to the chart as its data source; setPercent clears and refills this same
     * list each time.
     */
    LinkedList<PieData> lPieData = new LinkedList<PieData>();
    List<Double> percent = new ArrayList<>();

    public AwardChartView(Context context) {
        super(context);
    }

    public AwardChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AwardChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sets the chart's range to the view's current pixel size so the ring is laid out to fit
        // the view.
        chart.setChartRange(w, h);
    }

    //图表样式
    private void chartRender() {
        try {
            //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
            int[] ltrb = getPieDefaultSpadding();
            // The same 15dp padding, converted to pixels for the screen density, is used on all
            // four sides.
            int spce = DisplayUtil.dip2px(getContext(), 15);
            chart.setPadding(spce, spce, spce, spce);
            chart.setDataSource(lPieData);
            // Slice labels are hidden, so the "N%" strings built in chartDataSet are not shown;
            // only the texts from setAttrInfo appear.
            chart.setLabelStyle(XEnum.SliceLabelStyle.HIDE);
            chart.setApplyBackgroundColor(false);
            float r = 0.75f;
            // Inner radius is given as a fraction (0.75), which sets how wide the ring is.
            chart.setInnerRadius(r);
            chart.setInitialAngle(240);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    //传递数据
    public void setPercent(List<Double> percent) {
        // Keeps the caller's list by reference, rebuilds the slices and reapplies the style;
        // invalidate then schedules a redraw that reaches render.
        this.percent = percent;
        //数据内容
        chartDataSet();
        chartRender();
        //展示
        invalidate();
    }

    //数据内容
    private void chartDataSet() {
        lPieData.clear();
        // Adds one slice per value, colored by position: indexes 0 to 3 each get their own color
        // and every later index shares a fifth one. Each label is the value plus "%", so 12.5
        // gives "12.5%". An empty list leaves no slices.
        for (int i = 0; i < percent.size(); i++) {
            switch (i) {
                case 0:
                    PieData pieData = new PieData("", percent.get(i) + "%", percent.get(i), Color.parseColor("#8980FF"));
                    lPieData.add(pieData);
                    break;

                case 1:
                    PieData pieData1 = new PieData("", percent.get(i) + "%", percent.get(i), Color.parseColor("#76E5CF"));
                    lPieData.add(pieData1);
                    break;

                case 2:
                    PieData pieData2 = new PieData("", percent.get(i) + "%", percent.get(i), Color.parseColor("#FF7B94"));
                    lPieData.add(pieData2);
                    break;

                case 3:
                    PieData pieData3 = new PieData("", percent.get(3) + "%", percent.get(3), Color.parseColor("#FFD357"));
                    lPieData.add(pieData3);
                    break;

                default:
                    PieData pieData4 = new PieData("", percent.get(i) + "%", percent.get(i), Color.parseColor("#33A0FF"));
                    lPieData.add(pieData4);
                    break;
            }
        }
    }

    //字体描述
    public void setAttrInfo(String center, String info) {
        // Center text in dark grey at 28sp, converted to pixels.
        chart.setCenterText(center);
        chart.getCenterTextPaint().setColor(Color.parseColor("#333333"));
        chart.getCenterTextPaint().setTextSize(DisplayUtil.sp2px(getContext(), 28));
        //绘制图所占范围高度(不含内围半径),依比获取dHeight*0.nn作字体描述大小
        Paint paintEntity = new Paint();
        paintEntity.setTextAlign(Paint.Align.CENTER);
        paintEntity.setTextSize(DisplayUtil.sp2px(getContext(), 12));
        paintEntity.setColor(Color.parseColor("#333333"));
        // Info text goes below the center at ratio 0.35.
        chart.getPlotAttrInfo().addAttributeInfo(XEnum.Location.BOTTOM, info, 0.35f, paintEntity);

        //绘制图所占范围高度(不含内围半径),依比获取dHeight*0.nn作字体描述大小
        Paint paintEntity1 = new Paint();
        paintEntity1.setTextAlign(Paint.Align.CENTER);
        paintEntity1.setTextSize(DisplayUtil.sp2px(getContext(), 12));
        paintEntity1.setColor(Color.parseColor("#333333"));
        // Fixed "%" sign at ratio 0.50 on the right, so the center text can be a bare number.
        chart.getPlotAttrInfo().addAttributeInfo(XEnum.Location.RIGHT, "%", 0.50f, paintEntity1);
        // Redraws so the new texts show without another call to setPercent.
        invalidate();
    }

    @Override
    public void render(Canvas canvas) {
        try {
            // An exception from the chart is logged with the tag, so a drawing failure does not
            // propagate out of the draw pass.
            chart.render(canvas);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
