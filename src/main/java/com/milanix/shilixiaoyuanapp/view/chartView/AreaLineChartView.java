/*
 * Plots a series of values as a smooth curve with the area beneath it filled, over a fixed
 * background with a category label under each point. The setters copy the labels and values and
 * request a redraw. render then maps each value into the plot box and builds the curve and area
 * paths. It also records each point's x position in pointXs, the only state shared with touch
 * handling. On a finger lift, triggerClick finds the nearest recorded point, marks it as selected
 * and reports its index to the listener.
 */
package com.milanix.shilixiaoyuanapp.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.event.click.ChartPointListener;
import org.xclcharts.event.click.PointPosition;

/**
 * 曲线面积图（每周赋分）：点之间用平滑曲线相连，线下填充；点击某个点回调它的序号
 */
public class AreaLineChartView extends DemoView {
    private String TAG = "AreaLineChartView";
    private ChartPointListener onClickListener;
    //分类名（第几周）
    private List<String> labels = new ArrayList<>();
    //数据
    private List<Double> dataSet = new ArrayList<>();
    //纵轴最大值
    private double maxLen = 100;
    //点中的点，-1 为没有
    private int selectedIndex = -1;
    //每个点的横坐标，点击时查找用
    private float[] pointXs = new float[0];

    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint selectedDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AreaLineChartView(Context context) {
        super(context);
        chartRender();
    }

    public AreaLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chartRender();
    }

    public AreaLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        chartRender();
    }

    private void chartRender() {
        bgPaint.setColor(Color.rgb(240, 248, 255));
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(Color.parseColor("#4D33A0FF"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));
        linePaint.setColor(Color.parseColor("#33A0FF"));
        dotPaint.setColor(Color.parseColor("#33A0FF"));
        selectedDotPaint.setColor(Color.rgb(255, 158, 84));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.parseColor("#333333"));
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * 首次设置数据
     *
     * @param maxLen 纵轴最大值
     * @param names  分类名
     * @param data   各分类的数值
     */
    public void setPercent(double maxLen, List<String> names, List<Double> data) {
        // A first load clears any selection, whereas setNewPercent keeps it.
        selectedIndex = -1;
        setNewPercent(maxLen, names, data);
    }

    /**
     * 刷新数据
     */
    public void setNewPercent(double maxLen, List<String> names, List<Double> data) {
        this.maxLen = maxLen;
        this.labels = names == null ? new ArrayList<String>() : new ArrayList<>(names);
        this.dataSet = data == null ? new ArrayList<Double>() : new ArrayList<>(data);
        // A refresh keeps the highlighted point only if that index still exists in the new data.
        if (selectedIndex >= dataSet.size()) {
            selectedIndex = -1;
        }
        invalidate();
    }

    public void setOnPlotClickListener(ChartPointListener l) {
        onClickListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = DensityUtil.dip2px(getContext(), 200);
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
            //左右各留 29dp，与页面上指示线的位置一致
            float left = DensityUtil.dip2px(getContext(), 29);
            float right = width - left;
            float top = DensityUtil.dip2px(getContext(), 20);
            float bottom = height - DensityUtil.dip2px(getContext(), 20) - labelPaint.getTextSize();
            int count = Math.min(labels.size(), dataSet.size());
            // Nothing is drawn when there is no data or the view is too small for the margins.
            if (count == 0 || right <= left || bottom <= top) {
                // Clearing pointXs makes triggerClick ignore taps while no points are shown.
                pointXs = new float[0];
                return;
            }
            // A maxLen of zero or below would divide by zero or flip the axis, so 1 is used
            // instead.
            double max = maxLen > 0 ? maxLen : 1;
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                // Points are spread evenly from left to right, and a single point is centred.
                xs[i] = count == 1 ? (left + right) / 2f : left + (right - left) * i / (count - 1);
                Double value = dataSet.get(i);
                double v = value == null ? 0 : value;
                // The value is clamped to 0..max and scaled upward from bottom. For example, with
                // top 20, bottom 180, max 100 and a value of 25, y = 180 - 160 * 0.25 = 140.
                ys[i] = (float) (bottom - (bottom - top) * Math.max(0, Math.min(v, max)) / max);
            }
            pointXs = xs;

            Path line = new Path();
            line.moveTo(xs[0], ys[0]);
            for (int i = 1; i < count; i++) {
                float cx = (xs[i - 1] + xs[i]) / 2f;
                // Both control points sit at the middle x, so the curve is flat at each data point
                // and stays between the two neighbouring y values.
                line.cubicTo(cx, ys[i - 1], cx, ys[i], xs[i], ys[i]);
            }
            // The area path copies the curve and closes it down to the baseline under the last and
            // first points, so the fill ends exactly under the curve.
            Path area = new Path(line);
            area.lineTo(xs[count - 1], bottom);
            area.lineTo(xs[0], bottom);
            area.close();
            canvas.drawPath(area, areaPaint);
            canvas.drawPath(line, linePaint);

            float radius = DensityUtil.dip2px(getContext(), 3);
            for (int i = 0; i < count; i++) {
                if (i == selectedIndex) {
                    canvas.drawCircle(xs[i], ys[i], radius * 1.6f, selectedDotPaint);
                } else {
                    canvas.drawCircle(xs[i], ys[i], radius, dotPaint);
                }
                String label = labels.get(i);
                canvas.drawText(label == null ? "" : label, xs[i], height - DensityUtil.dip2px(getContext(), 10), labelPaint);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            triggerClick(event.getX(), event.getY());
        }
        // Returning true for every event, including ACTION_DOWN, keeps the gesture with this view,
        // so the later ACTION_UP arrives here.
        return true;
    }

    //"触发监听"：找横向最近的点
    private void triggerClick(float x, float y) {
        float[] xs = pointXs;
        if (xs.length == 0) return;
        int index = 0;
        for (int i = 1; i < xs.length; i++) {
            // Finds the point whose x is nearest the tap. The tap's y is not used to pick the
            // point.
            if (Math.abs(xs[i] - x) < Math.abs(xs[index] - x)) {
                index = i;
            }
        }
        // The allowed distance is half the spacing between points plus 10dp, or half the view
        // width plus 10dp when there is one point. For example, with points at 29, 129 and 229 px,
        // a tap at 190 picks 229 (39 px away, limit 60). A tap 79 px left of the first point is
        // ignored.
        float range = xs.length == 1 ? getWidth() : (xs[xs.length - 1] - xs[0]) / (xs.length - 1);
        if (Math.abs(xs[index] - x) > range / 2f + DensityUtil.dip2px(getContext(), 10)) return;
        selectedIndex = index;
        invalidate();
        if (null != onClickListener) {
            // The listener receives the raw tap position and the chosen index.
            onClickListener.onClick(new PointF(x, y), new PointPosition(0, index));
        }
    }
}
