/* Plain stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): keeps the data it is given and draws nothing; only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;

public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    /**
     * Both web colours start at 0 (fully transparent) here, while MPAndroidChart starts them at
     * grey rgb(122, 122, 122).
     */
    private int webColor;
    private int webColorInner;
    private int webAlpha = 150;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public float getWebLineWidth() {
        return webLineWidth;
    }

    /**
     * Stored as given; MPAndroidChart converts web line widths from dp to pixels on set, so its
     * getters return pixels.
     */
    public void setWebLineWidth(float width) {
        this.webLineWidth = width;
    }

    public float getWebLineWidthInner() {
        return webLineWidthInner;
    }

    public void setWebLineWidthInner(float width) {
        this.webLineWidthInner = width;
    }

    public int getWebColor() {
        return webColor;
    }

    public void setWebColor(int color) {
        this.webColor = color;
    }

    public int getWebColorInner() {
        return webColorInner;
    }

    public void setWebColorInner(int color) {
        this.webColorInner = color;
    }

    public int getWebAlpha() {
        return webAlpha;
    }

    public void setWebAlpha(int alpha) {
        this.webAlpha = alpha;
    }
}
