/* Plain stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): keeps the data it is given and draws nothing; only the members this app calls. */
package com.github.mikephil.charting.data;

import java.util.List;

/** Base of LineDataSet and RadarDataSet: line width and the filled area under the line. */
public abstract class LineRadarDataSet<E extends Entry> extends DataSet<E> {
    private int fillColor = 0xFF8CEAFF;
    private int fillAlpha = 85;
    private float lineWidth = 2.5f;
    private boolean drawFilled;

    public LineRadarDataSet(List<E> entries, String label) {
        super(entries, label);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }
}
