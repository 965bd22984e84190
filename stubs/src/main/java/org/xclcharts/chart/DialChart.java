/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.plot.PlotAttrInfo;

import java.util.ArrayList;
import java.util.List;

/** Dial (gauge) chart: ring axes, a pointer and texts around the centre. */
public class DialChart extends XChart {
    private final Pointer pointer = new Pointer();
    private final List<float[]> axes = new ArrayList<>();
    private PlotAttrInfo plotAttrInfo = new PlotAttrInfo();

    public Pointer getPointer() {
        return pointer;
    }

    public PlotAttrInfo getPlotAttrInfo() {
        return plotAttrInfo;
    }

    /** A ring from innerRadius to outerRadius (fractions of the radius), split by the percentages. */
    public void addStrokeRingAxis(float outerRadius, float innerRadius, List<Float> percentages, List<Integer> colors) {
        axes.add(new float[]{outerRadius, innerRadius});
    }

    public void addCircleAxis(float radius, int color) {
        axes.add(new float[]{radius, color});
    }

    /** Removes the axes and the texts added so far. */
    public void clearAll() {
        axes.clear();
        plotAttrInfo = new PlotAttrInfo();
    }

    @Override
    protected void renderPlot(Canvas canvas) {
        float r = Math.min(plotRight() - plotLeft(), plotBottom() - plotTop()) / 2f;
        plotAttrInfo.renderAttrInfo(canvas, (plotLeft() + plotRight()) / 2f, (plotTop() + plotBottom()) / 2f, r);
    }

    /** The dial pointer. */
    public static class Pointer {
        private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float length;
        private float percentage;
        private boolean baseCircleVisible = true;

        public Paint getPointerPaint() {
            return pointerPaint;
        }

        public void setLength(float length) {
            this.length = length;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public void hideBaseCircle() {
            baseCircleVisible = false;
        }
    }
}
