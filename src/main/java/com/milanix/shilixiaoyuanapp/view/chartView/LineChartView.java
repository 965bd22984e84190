/*
 * Draws a chart background and five evenly spaced horizontal grid lines inside the default insets.
 * setChartData stores a copy of the line list and redraws, and setMaxLen stores an axis maximum.
 * render fills the view and lays the grid lines from the bottom inset to the top inset. It does
 * not draw the lines themselves.
 */
package com.milanix.shilixiaoyuanapp.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import java.util.LinkedList;

import org.xclcharts.chart.LineData;
import org.xclcharts.common.DensityUtil;

/**
 * 折线图（艺术成绩）：每个 LineData 一条线
 */
public class LineChartView extends DemoView {
    private String TAG = "LineChartView";
    //图表数据集合
    private LinkedList<LineData> chartData = new LinkedList<LineData>();
    //纵轴最大值
    private double maxLen = 100;

    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context) {
        super(context);
        chartRender();
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chartRender();
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        chartRender();
    }

    private void chartRender() {
        bgPaint.setColor(Color.rgb(240, 248, 255));
        gridPaint.setColor(Color.parseColor("#B2DBFF"));
        gridPaint.setStrokeWidth(1);
    }

    /**
     * 纵轴最大值
     */
    public void setMaxLen(double maxLen) {
        this.maxLen = maxLen;
    }

    /**
     * 设置各条线的数据
     */
    public void setChartData(LinkedList<LineData> chartData) {
        // The list is copied, and a null list becomes empty.
        this.chartData = chartData == null ? new LinkedList<LineData>() : new LinkedList<>(chartData);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = DensityUtil.dip2px(getContext(), 220);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void render(Canvas canvas) {
        try {
            int width = getWidth();
            int height = getHeight();
            canvas.drawRect(0, 0, width, height, bgPaint);
            // The four values are used as the left, top, right and bottom insets.
            int[] ltrb = getBarLnDefaultSpadding();
            float top = ltrb[1];
            float bottom = height - ltrb[3];
            // No grid is drawn when the insets leave no vertical space.
            if (bottom <= top) {
                return;
            }
            //横向网格线；线条本身由 XCL-Charts 的 LineData 描述，替身的 LineData 不提供数值，这里只画网格
            for (int i = 0; i <= 4; i++) {
                // i = 0 is the bottom edge and i = 4 the top. For example, with top 20 and bottom
                // 200, the lines fall at y = 200, 155, 110, 65 and 20.
                float y = bottom - (bottom - top) * i / 4f;
                canvas.drawLine(ltrb[0], y, width - ltrb[2], y, gridPaint);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
