package com.milanix.shilixiaoyuanapp.fragment.learn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarChart;

public class CustomBarView extends BarChart {
    public CustomBarView(Context context) {
        super(context);
    }

    public CustomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Chart ignores all touch input
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean consume = false;
        return consume;
    }
}
