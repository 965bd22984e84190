/*
 * Draws a dial of short radial ticks along a 240° arc and lights the ticks from the start up to
 * the current progress out of 100. setProgress clamps the value and either applies it at once or
 * runs a ValueAnimator that updates the float progress field and invalidates on each frame. onDraw
 * maps that field to a count of lit ticks, and onDetachedFromWindow cancels any running animation.
 */
package com.milanix.shilixiaoyuanapp.view.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 刻度进度条：一段 240° 的圆弧由刻度线组成，进度范围内的刻度高亮（进度 0~100）
 */
public class DegreeProgressBar extends View {
    //刻度数量
    private static final int DEGREE_COUNT = 60;
    //圆弧起始角度和扫过的角度
    private static final float START_ANGLE = 150f;
    /**
     * Starting at 150°, the arc runs clockwise in screen coordinates from the lower left, over the
     * top, to 30° at the lower right.
     */
    private static final float SWEEP_ANGLE = 240f;
    private static final int MAX = 100;

    private Paint normalPaint;
    private Paint progressPaint;
    //当前显示的进度（动画时是小数）
    private float progress;
    private ValueAnimator animator;

    public DegreeProgressBar(Context context) {
        super(context);
        init();
    }

    public DegreeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DegreeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float lineWidth = dp(2);
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setStrokeWidth(lineWidth);
        normalPaint.setStrokeCap(Paint.Cap.ROUND);
        normalPaint.setColor(Color.parseColor("#66FFFFFF"));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeWidth(lineWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    /**
     * @param progress 进度 0~100
     * @param animate  是否从当前进度动画过渡
     */
    public void setProgress(int progress, boolean animate) {
        // Clamped to 0..100, e.g. 150 becomes 100 and -5 becomes 0.
        float target = Math.max(0, Math.min(MAX, progress));
        if (animator != null) {
            // Cancelling first stops an old animation from overwriting the new value on later
            // frames.
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            this.progress = target;
            invalidate();
            return;
        }
        // Starts from the current float value, so a new call in the middle of an animation
        // continues from where the bar is drawn instead of jumping.
        animator = ValueAnimator.ofFloat(this.progress, target);
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            DegreeProgressBar.this.progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public int getProgress() {
        // Rounds the float, so during an animation it returns the nearest whole step, e.g. 42.6
        // gives 43.
        return Math.round(progress);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both EXACTLY and AT_MOST, so the 160dp default
        // applies only when the width is unspecified.
        int width = getDefaultSize((int) dp(160), widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Without an exact height the view is no taller than it is wide and at most 160dp,
            // then further capped by any AT_MOST limit.
            height = (int) Math.min(width, dp(160));
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius is inset by the stroke width so the round caps stay inside the view. At
        // density 1, a 160px square gives a radius of 78 and ticks 13px long.
        float radius = Math.min(width, height) / 2f - normalPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float length = radius / 6f;
        // Progress 50 gives round(50/100*60) = 30, so ticks 0 to 30 are lit. There are 61 ticks
        // because the loop includes both ends.
        int highlight = Math.round(progress / MAX * DEGREE_COUNT);
        for (int i = 0; i <= DEGREE_COUNT; i++) {
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * i / DEGREE_COUNT);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            // The progress > 0 test keeps tick 0 unlit at zero progress, where highlight is also
            // 0.
            Paint paint = i <= highlight && progress > 0 ? progressPaint : normalPaint;
            canvas.drawLine(cx + (radius - length) * cos, cy + (radius - length) * sin,
                    cx + radius * cos, cy + radius * sin, paint);
        }
    }
}
