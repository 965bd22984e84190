/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.PlotAttrInfo;

import java.util.ArrayList;
import java.util.List;

/** Donut chart: pie slices around a hole, a centre text and texts around the centre. */
public class DountChart extends XChart {
    private final Paint arcBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LabelBrokenLine labelBrokenLine = new LabelBrokenLine();
    private final PlotLabel plotLabel = new PlotLabel();
    private final PlotAttrInfo plotAttrInfo = new PlotAttrInfo();
    private List<PieData> dataSource = new ArrayList<>();
    private XEnum.SliceLabelStyle labelStyle;
    private XEnum.LabelSaveType labelSaveType;
    private String centerText = "";
    private float innerRadius = 0.8f;
    private float initialAngle;
    private boolean syncLabelLineColor;
    private boolean syncLabelPointColor;

    public DountChart() {
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Paint getArcBorderPaint() {
        return arcBorderPaint;
    }

    public Paint getCenterTextPaint() {
        return centerTextPaint;
    }

    public Paint getInnerPaint() {
        return innerPaint;
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    public LabelBrokenLine getLabelBrokenLine() {
        return labelBrokenLine;
    }

    public PlotLabel getPlotLabel() {
        return plotLabel;
    }

    public PlotAttrInfo getPlotAttrInfo() {
        return plotAttrInfo;
    }

    /**
     * The data source and the settings set below are only kept here; this stub's renderPlot never
     * reads them, whereas XCL-Charts draws the slices and their labels from them.
     */
    public void setDataSource(List<PieData> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<PieData>() : dataSource;
    }

    public void setLabelStyle(XEnum.SliceLabelStyle style) {
        this.labelStyle = style;
    }

    public void saveLabelsPosition(XEnum.LabelSaveType type) {
        this.labelSaveType = type;
    }

    public void setCenterText(String text) {
        this.centerText = text == null ? "" : text;
    }

    public void setInnerRadius(float radius) {
        this.innerRadius = radius;
    }

    public void setInitialAngle(float angle) {
        this.initialAngle = angle;
    }

    public void syncLabelLineColor() {
        syncLabelLineColor = true;
    }

    public void syncLabelPointColor() {
        syncLabelPointColor = true;
    }

    /**
     * Only the centre text and the attribute texts are drawn, both placed by the plot area's
     * centre and half its shorter side; the slices, the hole and the label lines are not drawn in
     * this stub, unlike XCL-Charts, which renders the whole donut.
     */
    @Override
    protected void renderPlot(Canvas canvas) {
        float cx = (plotLeft() + plotRight()) / 2f;
        float cy = (plotTop() + plotBottom()) / 2f;
        float r = Math.min(plotRight() - plotLeft(), plotBottom() - plotTop()) / 2f;
        if (centerText.length() > 0) {
            canvas.drawText(centerText, cx, cy, centerTextPaint);
        }
        plotAttrInfo.renderAttrInfo(canvas, cx, cy, r);
    }

    /** The broken line from a slice to its label. */
    public static class LabelBrokenLine {
        private final Paint labelLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float brokenLine;
        private float brokenStartPoint;
        private float radius;
        private XEnum.LabelLinePoint linePointStyle;

        public Paint getLabelLinePaint() {
            return labelLinePaint;
        }

        public Paint getPointPaint() {
            return pointPaint;
        }

        public void setBrokenLine(float length) {
            this.brokenLine = length;
        }

        public void setBrokenStartPoint(float point) {
            this.brokenStartPoint = point;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public void setLinePointStyle(XEnum.LabelLinePoint style) {
            this.linePointStyle = style;
        }
    }

    /** Placement of the slice labels. */
    public static class PlotLabel {
        private float margin;

        public void setMargin(float margin) {
            this.margin = margin;
        }
    }
}
