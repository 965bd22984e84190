/*
 * Draws one concentric ring per item, with the first item on the outermost ring and each later
 * ring further in. Every ring gets a faint full-circle track in the item's own colour. On top of
 * the track, an arc starts at the top and runs clockwise for the item's percentage of a full turn.
 * setPercent stores copies of the two lists and triggers a redraw, and render then pairs percents
 * and colors by index.
 */
package com.milanix.shilixiaoyuanapp.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.GraphicalView;

/**
 * 同心圆弧图（表扬批评）：每一项一圈，从正上方顺时针画出它的百分比，外圈为第一项
 */
public class ArcLineChartView extends GraphicalView {
    private String TAG = "ArcLineChartView";
    //各项的百分比（0~100，对应整圈）
    private List<Integer> percents = new ArrayList<>();
    //各项的颜色
    private List<Integer> colors = new ArrayList<>();

    private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public ArcLineChartView(Context context) {
        super(context);
        chartRender();
    }

    public ArcLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chartRender();
    }

    private void chartRender() {
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * @param percents 各项的百分比
     * @param colors   各项的颜色，与百分比一一对应
     */
    public void setPercent(List<Integer> percents, List<Integer> colors) {
        // Both lists are copied, so changes the caller makes later do not reach the drawing until
        // setPercent is called again. A null list becomes empty, and render then draws nothing.
        this.percents = percents == null ? new ArrayList<Integer>() : new ArrayList<>(percents);
        this.colors = colors == null ? new ArrayList<Integer>() : new ArrayList<>(colors);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = DensityUtil.dip2px(getContext(), 240);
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
            // Only indexes present in both lists are drawn, so extra entries in the longer list
            // are ignored.
            int count = Math.min(percents.size(), colors.size());
            if (count == 0) {
                return;
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // The outermost stroke edge sits 10dp inside the shorter side. For example, a 400x300
            // px view at density 1 gives outer = 150 - 10 = 140.
            float outer = Math.min(getWidth(), getHeight()) / 2f - DensityUtil.dip2px(getContext(), 10);
            //每圈的宽度和间隔，圈数多时变窄
            float ring = Math.min(DensityUtil.dip2px(getContext(), 8), outer / (count * 2f));
            float gap = ring / 2f;
            arcPaint.setStrokeWidth(ring);
            trackPaint.setStrokeWidth(ring);
            for (int i = 0; i < count; i++) {
                // A stroke is centred on its radius, so ring/2 is subtracted to keep the outer
                // edge at outer. With outer 140, ring 8 and gap 4, the radii are 136, 124 and 112.
                // The break stops drawing once the rings no longer fit.
                float radius = outer - ring / 2f - i * (ring + gap);
                if (radius <= 0) {
                    break;
                }
                oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
                int color = colors.get(i);
                //底色：同色淡化
                trackPaint.setColor((color & 0x00FFFFFF) | 0x22000000);
                canvas.drawArc(oval, 0, 360, false, trackPaint);
                Integer percent = percents.get(i);
                // The percent is clamped to 0..100 and null counts as 0. For example, 25 sweeps 90
                // degrees and 150 sweeps the full 360.
                float sweep = 360f * Math.max(0, Math.min(100, percent == null ? 0 : percent)) / 100f;
                if (sweep > 0) {
                    arcPaint.setColor(color);
                    // An angle of -90 starts the arc at the top of the oval, and a positive sweep
                    // runs clockwise on an Android canvas.
                    canvas.drawArc(oval, -90, sweep, false, arcPaint);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
