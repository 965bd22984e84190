/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.chart;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

import java.util.List;

/** One line of a line chart: a key, its values, a colour and the line/dot paints. */
public class LineData {
    private final String key;
    private final List<Double> dataSet;
    private final PlotLine plotLine = new PlotLine();
    private boolean labelVisible = true;

    public LineData(String key, List<Double> dataSet, int color) {
        this.key = key;
        this.dataSet = dataSet;
        plotLine.linePaint.setColor(color);
        plotLine.dotPaint.setColor(color);
    }

    public Paint getLinePaint() {
        return plotLine.getLinePaint();
    }

    public PlotLine getPlotLine() {
        return plotLine;
    }

    /**
     * Stored only. This stub draws no lines or dots, unlike XCL-Charts.
     */
    public void setDotStyle(XEnum.DotStyle style) {
        plotLine.plotDot.dotStyle = style;
    }

    public void setLabelVisible(boolean visible) {
        this.labelVisible = visible;
    }

    /** Paints of the line and of its dots. */
    public static class PlotLine {
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final PlotDot plotDot = new PlotDot();

        public Paint getLinePaint() {
            return linePaint;
        }

        public Paint getDotPaint() {
            return dotPaint;
        }

        public PlotDot getPlotDot() {
            return plotDot;
        }
    }

    /** Shape and size of the dots. */
    public static class PlotDot {
        private XEnum.DotStyle dotStyle;
        private float dotRadius;

        public void setDotRadius(float radius) {
            this.dotRadius = radius;
        }
    }
}
