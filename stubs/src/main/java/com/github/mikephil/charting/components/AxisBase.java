/* Plain stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): keeps the data it is given and draws nothing; only the members this app calls. */
package com.github.mikephil.charting.components;

/** Settings shared by the x and y axes. */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    /**
     * Both default colours are 0xFF808080 here, while MPAndroidChart uses Color.GRAY, 0xFF888888.
     */
    private int gridColor = 0xFF808080;
    private int axisLineColor = 0xFF808080;
    private int labelCount = 6;
    private boolean forceLabels;
    private float axisMinimum;
    private float axisMaximum;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * No clamping in this stub; MPAndroidChart limits the label count to 2..25.
     */
    public void setLabelCount(int count) {
        this.labelCount = count;
    }

    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /**
     * Only stored; MPAndroidChart also marks the minimum or maximum as custom and updates the axis
     * range.
     */
    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }
}
