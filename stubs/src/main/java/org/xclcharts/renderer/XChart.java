/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Base of the charts: the drawing range, the padding inside it and the background. */
public abstract class XChart {
    private final Paint backgroundPaint = new Paint();
    private boolean applyBackgroundColor;
    protected float width;
    protected float height;
    protected float paddingLeft;
    protected float paddingTop;
    protected float paddingRight;
    protected float paddingBottom;

    protected XChart() {
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(0xFFFFFFFF);
    }

    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setPadding(float left, float top, float right, float bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    public void setApplyBackgroundColor(boolean apply) {
        this.applyBackgroundColor = apply;
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    /** Draws the background (when applied) and whatever the subclass adds in renderPlot. */
    public boolean render(Canvas canvas) {
        if (canvas == null) {
            return false;
        }
        if (applyBackgroundColor) {
            canvas.drawRect(0, 0, width, height, backgroundPaint);
        }
        renderPlot(canvas);
        return true;
    }

    protected void renderPlot(Canvas canvas) {
    }

    protected float plotLeft() {
        return paddingLeft;
    }

    protected float plotTop() {
        return paddingTop;
    }

    protected float plotRight() {
        return width - paddingRight;
    }

    protected float plotBottom() {
        return height - paddingBottom;
    }
}
