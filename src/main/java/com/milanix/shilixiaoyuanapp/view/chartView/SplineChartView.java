/*
 * Plots a series of values as a smooth line over a background and five horizontal grid lines. Each
 * point has a dot, its value printed above and a category label below. setPercent copies the
 * labels and values and requests a redraw. render computes the plot box from the default insets
 * and draws the grid first, then the curve, the dots and the text. Unlike the area chart, it has
 * no selection and no touch handling.
 */
package com.milanix.shilixiaoyuanapp.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xclcharts.common.DensityUtil;

/**
 * 曲线图（成绩分段）：点之间用平滑曲线相连，点上方显示数值
 */
public class SplineChartView extends DemoView {
    private String TAG = "SplineChartView";
    //分类名
    private List<String> labels = new ArrayList<>();
    //数据
    private List<Double> dataSet = new ArrayList<>();
    //纵轴最大值
    private double maxLen = 100;

    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SplineChartView(Context context) {
        super(context);
        chartRender();
    }

    public SplineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chartRender();
    }

    public SplineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        chartRender();
    }

    private void chartRender() {
        bgPaint.setColor(Color.rgb(240, 248, 255));
        gridPaint.setColor(Color.parseColor("#B2DBFF"));
        gridPaint.setStrokeWidth(1);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));
        linePaint.setColor(Color.parseColor("#33A0FF"));
        dotPaint.setColor(Color.parseColor("#33A0FF"));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.parseColor("#333333"));
        labelPaint.setTextSize(sp2px(12));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.rgb(0, 135, 252));
        valuePaint.setTextSize(sp2px(12));
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * @param maxLen 纵轴最大值
     * @param names  分类名
     * @param data   各分类的数值
     */
    public void setPercent(double maxLen, List<String> names, List<Double> data) {
        // A null list becomes empty. render then draws only the background and grid.
        this.maxLen = maxLen;
        this.labels = names == null ? new ArrayList<String>() : new ArrayList<>(names);
        this.dataSet = data == null ? new ArrayList<Double>() : new ArrayList<>(data);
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

            int[] ltrb = getBarLnDefaultSpadding();
            // Points use 1.5 times the left and right insets, while the grid lines use the plain
            // insets. The grid therefore extends past the first and last points.
            float left = ltrb[0] * 1.5f;
            float top = ltrb[1];
            float right = width - ltrb[2] * 1.5f;
            // The bottom also reserves one label height for the category names.
            float bottom = height - ltrb[3] - labelPaint.getTextSize();
            if (right <= left || bottom <= top) {
                return;
            }
            // The grid is drawn before the data check, so an empty chart still shows it.
            for (int i = 0; i <= 4; i++) {
                float y = bottom - (bottom - top) * i / 4f;
                canvas.drawLine(ltrb[0], y, width - ltrb[2], y, gridPaint);
            }

            // Only indexes present in both lists are drawn.
            int count = Math.min(labels.size(), dataSet.size());
            if (count == 0) {
                return;
            }
            // A maxLen of zero or below is replaced by 1 to avoid dividing by zero.
            double max = maxLen > 0 ? maxLen : 1;
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                xs[i] = count == 1 ? (left + right) / 2f : left + (right - left) * i / (count - 1);
                Double value = dataSet.get(i);
                double v = value == null ? 0 : value;
                // The value is clamped to 0..max before scaling. For example, with top 20, bottom
                // 180 and max 100, a value of 60 lands at y = 180 - 160 * 0.6 = 84, and a value of
                // 130 lands at the top.
                ys[i] = (float) (bottom - (bottom - top) * Math.max(0, Math.min(v, max)) / max);
            }

            Path line = new Path();
            line.moveTo(xs[0], ys[0]);
            for (int i = 1; i < count; i++) {
                // Both control points use the middle x, giving a flat tangent at every point and
                // no swing above or below its neighbours.
                float cx = (xs[i - 1] + xs[i]) / 2f;
                line.cubicTo(cx, ys[i - 1], cx, ys[i], xs[i], ys[i]);
            }
            canvas.drawPath(line, linePaint);

            // Prints up to two decimals and drops trailing zeros. For example, 72.456 prints as
            // "72.46" and 80.0 as "80".
            DecimalFormat df = new DecimalFormat("#0.##");
            float radius = DensityUtil.dip2px(getContext(), 3);
            for (int i = 0; i < count; i++) {
                canvas.drawCircle(xs[i], ys[i], radius, dotPaint);
                Double value = dataSet.get(i);
                // The printed value is the unclamped one. A value of 130 with max 100 is drawn at
                // the top but labelled 130.
                canvas.drawText(df.format(value == null ? 0 : value), xs[i], ys[i] - radius * 2, valuePaint);
                String label = labels.get(i);
                // Labels are drawn on one baseline, half the bottom inset above the view's bottom
                // edge.
                canvas.drawText(label == null ? "" : label, xs[i], height - ltrb[3] / 2f, labelPaint);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
