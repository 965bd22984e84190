/*
 * Draws a dial whose ring shows one fraction as a white arc, with the rest in darker blue, plus a
 * number on top and a title below. The constructors apply the background and pointer styling once.
 * setPercent then clears the chart and adds back the ring, the inner circle and both texts from
 * the new values. Unlike the other chart views it extends GraphicalView directly, and render logs
 * any drawing exception.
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
import java.util.List;

import org.xclcharts.chart.DialChart;
import org.xclcharts.common.MathHelper;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.PlotAttrInfo;
import org.xclcharts.view.GraphicalView;

public class DialChartView extends GraphicalView {
    private String TAG = "DialChartView";
    private DialChart chart = new DialChart();
    /**
     * Treated as a fraction of the whole ring, since the remainder is 1 minus it. It stays 0.5
     * until setPercent is called.
     */
    private float mPercentage = 0.5f;

    public DialChartView(Context context) {
        super(context);
        chartRender();
    }

    public DialChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chartRender();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chart.setChartRange(w, h);
    }

    /**
     * @param percentage  比列
     * @param number      顶显示
     * @param bottomTitle 底标题
     */
    public void setPercent(float percentage, float number, String bottomTitle) {
        // The chart is cleared before the ring and texts for the new values are added.
        mPercentage = percentage;
        chart.clearAll();
        addAxis();
        addAttrInfo(number, bottomTitle);
    }

    private void chartRender() {
        try {
            //背景颜色
            chart.setApplyBackgroundColor(true);
            chart.setBackgroundColor(Color.parseColor("#33A0FF"));
            //指针样式与大小
            chart.getPointer().setLength(0.01f);
            chart.getPointer().setPercentage(mPercentage);
            chart.getPointer().hideBaseCircle();
            chart.getPointer().getPointerPaint().setColor(Color.parseColor("#33A0FF"));
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 图形及颜色
     */
    private void addAxis() {
        List<Float> percentages = new ArrayList<Float>();
        // Subtracting with MathHelper gives the rest of the ring, so 0.62 leaves 0.38. The two
        // shares are colored white and then darker blue, in list order.
        float restPer = MathHelper.getInstance().sub(1f, mPercentage);
        percentages.add(mPercentage);
        percentages.add(restPer);
        List<Integer> axisColor = new ArrayList<Integer>();
        axisColor.add(Color.parseColor("#ffffff"));
        axisColor.add(Color.parseColor("#2a8ed1"));
        // Ring drawn with radius arguments 0.8 and 0.7, then a circle in the background color at
        // 0.75.
        chart.addStrokeRingAxis(0.8f, 0.7f, percentages, axisColor);
        chart.addCircleAxis(0.75f, Color.parseColor("#33A0FF"));
    }

    /**
     * 添加中间显示内容
     */
    private void addAttrInfo(float number, String bottomTitle) {
        PlotAttrInfo attrInfo = chart.getPlotAttrInfo();
        //顶显示
        Paint pTop = new Paint();
        pTop.setColor(Color.WHITE);
        pTop.setTextAlign(Paint.Align.CENTER);
        pTop.setTextSize(DisplayUtil.sp2px(getContext(), 21));
        // number is cast to int, which drops the fraction, so 87.9 shows as "87%".
        attrInfo.addAttributeInfo(XEnum.Location.TOP, (int) number + "%", 0.1f, pTop);

        //底部标题
        Paint pBottom = new Paint();
        pBottom.setColor(Color.WHITE);
        pBottom.setTextAlign(Paint.Align.CENTER);
        pBottom.setTextSize(DisplayUtil.sp2px(getContext(), 12));
        // White 12sp title placed at ratio 0.3 toward the bottom.
        attrInfo.addAttributeInfo(XEnum.Location.BOTTOM, bottomTitle, 0.3f, pBottom);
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
