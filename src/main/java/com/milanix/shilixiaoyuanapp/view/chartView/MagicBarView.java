/*
 * Draws one vertical bar per item in equal slots across the width. Each bar has a full-height
 * track, a filled part proportional to num / total, value text above the fill and a name below.
 * setData copies the items and redraws. render computes the plot box from the view padding, a 10dp
 * margin and room for the two text rows, then draws each item in its own slot.
 */
package com.milanix.shilixiaoyuanapp.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.GraphicalView;

/**
 * 柱状图（考试统计各班平均分）：每项一根柱子，柱高为 数值 / 总数，柱上显示数值文字，柱下显示名称
 */
public class MagicBarView extends GraphicalView {
    private String TAG = "MagicBarView";
    private List<IBarData> data = new ArrayList<>();

    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint xPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public MagicBarView(Context context) {
        super(context);
        chartRender();
    }

    public MagicBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chartRender();
    }

    private void chartRender() {
        trackPaint.setColor(Color.parseColor("#F0F8FF"));
        barPaint.setColor(Color.parseColor("#33A0FF"));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.rgb(0, 135, 252));
        valuePaint.setTextSize(sp2px(12));
        xPaint.setTextAlign(Paint.Align.CENTER);
        xPaint.setColor(Color.parseColor("#333333"));
        xPaint.setTextSize(sp2px(12));
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * 设置柱子数据，为 null 时清空
     */
    public void setData(List<? extends IBarData> list) {
        // The list is copied, so later changes by the caller are not seen. Null clears the chart.
        data = list == null ? new ArrayList<IBarData>() : new ArrayList<IBarData>(list);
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
            int count = data.size();
            if (count == 0) {
                return;
            }
            float padding = DensityUtil.dip2px(getContext(), 10);
            float left = getPaddingLeft() + padding;
            float right = getWidth() - getPaddingRight() - padding;
            // Room is reserved above the bars for the value text and below them for the names,
            // each 1.5 times its text size.
            float top = getPaddingTop() + padding + valuePaint.getTextSize() * 1.5f;
            float bottom = getHeight() - getPaddingBottom() - padding - xPaint.getTextSize() * 1.5f;
            if (right <= left || bottom <= top) {
                return;
            }
            float slot = (right - left) / count;
            // A bar takes half its slot but no more than 24dp, and its corner radius is a quarter
            // of its width. For example, 300 px shared by 5 items gives 60 px slots and 24dp bars
            // (30 px at density 1.25).
            float barWidth = Math.min(slot * 0.5f, DensityUtil.dip2px(getContext(), 24));
            float radius = barWidth / 4f;
            for (int i = 0; i < count; i++) {
                IBarData item = data.get(i);
                // A null item leaves its slot empty, and later bars keep their positions.
                if (item == null) {
                    continue;
                }
                float cx = left + slot * i + slot / 2f;
                //总数对应整根柱子
                rect.set(cx - barWidth / 2f, top, cx + barWidth / 2f, bottom);
                canvas.drawRoundRect(rect, radius, radius, trackPaint);
                // A total of zero or below gives an empty bar, and the ratio is clamped to 0..1.
                // For example, num 45 and total 60 give 0.75; with top 40 and bottom 200, barTop =
                // 200 - 160 * 0.75 = 80.
                float ratio = item.getTotalNum() > 0 ? item.getNum() / item.getTotalNum() : 0;
                ratio = Math.max(0, Math.min(1, ratio));
                float barTop = bottom - (bottom - top) * ratio;
                // A zero ratio draws only the track, since a zero-height rounded rect is skipped.
                if (ratio > 0) {
                    rect.set(cx - barWidth / 2f, barTop, cx + barWidth / 2f, bottom);
                    canvas.drawRoundRect(rect, radius, radius, barPaint);
                }
                String value = item.getValueText();
                // The value text sits half a text height above the fill, so it follows the bar top
                // and rests near the bottom when the ratio is 0.
                canvas.drawText(value == null ? "" : value, cx, barTop - valuePaint.getTextSize() / 2f, valuePaint);
                String x = item.getXValueText();
                canvas.drawText(x == null ? "" : x, cx, bottom + xPaint.getTextSize() * 1.3f, xPaint);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 一根柱子的数据
     */
    public interface IBarData {
        //柱子下方的名称
        String getXValueText();

        //柱子上方显示的数值文字
        String getValueText();

        //数值
        float getNum();

        //总数（柱子满格时的数值）
        float getTotalNum();
    }
}
