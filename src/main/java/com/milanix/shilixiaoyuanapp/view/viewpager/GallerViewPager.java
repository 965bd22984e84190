/*
 * Extends ViewPager with a single replaceable page-change listener and a way to fix how long a
 * page scroll takes. setSliderTransformDuration swaps ViewPager's private scroller for
 * FixedSpeedScroller, which ignores the duration each scroll asks for and uses its own.
 */
package com.milanix.shilixiaoyuanapp.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 画廊式 ViewPager：可设置翻页动画时间，配合 ScaleGallerTransformer 使用
 */
public class GallerViewPager extends ViewPager {
    private OnPageChangeListener changeListener;

    public GallerViewPager(Context context) {
        super(context);
    }

    public GallerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 翻页监听（替换之前设置的）
     */
    public void setChangeListener(OnPageChangeListener listener) {
        // Removes the previously set listener, so repeated calls never leave more than one
        // listener registered through this method.
        if (changeListener != null) {
            removeOnPageChangeListener(changeListener);
        }
        changeListener = listener;
        if (listener != null) {
            addOnPageChangeListener(listener);
        }
    }

    /**
     * 设置翻页动画的时间
     *
     * @param duration     毫秒
     * @param interpolator 插值器，为 null 时用默认的
     */
    public void setSliderTransformDuration(int duration, Interpolator interpolator) {
        try {
            // Uses reflection on the private field mScroller. If the lookup or the assignment
            // fails, the stack trace is printed and the existing scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // A null interpolator makes Scroller fall back to its default one.
            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext(), interpolator, duration);
            field.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 固定动画时间的 Scroller
     */
    private static class FixedSpeedScroller extends Scroller {
        private int duration;

        FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is replaced by the fixed one, e.g. a requested 600ms scroll
            // runs for whatever duration was set.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // The four-argument form would otherwise use Scroller's default duration; it gets the
            // fixed one too.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
