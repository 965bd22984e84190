/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.chart;

import android.graphics.Paint;

import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.event.click.BarPosition;
import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.axis.DataAxis;
import org.xclcharts.renderer.plot.PlotLegend;

import java.util.ArrayList;
import java.util.List;

/** Vertical bar chart: categories along the bottom, one bar per category and data set. */
public class BarChart extends XChart {
    /**
     * Bar, CategoryAxis and PlotGrid only store what they are given, and nothing in this stub
     * reads those options back, so they change nothing on screen, unlike XCL-Charts, which draws
     * bars, axis and grid with them.
     */
    private final Bar bar = new Bar();
    private final CategoryAxis categoryAxis = new CategoryAxis();
    private final DataAxis dataAxis = new DataAxis();
    private final PlotGrid plotGrid = new PlotGrid();
    private final PlotLegend plotLegend = new PlotLegend();
    private List<String> categories = new ArrayList<>();
    private List<BarData> dataSource = new ArrayList<>();
    /**
     * The formatter and centre style are kept but never read here, so no bar value labels get
     * formatted, unlike XCL-Charts.
     */
    private IFormatterDoubleCallBack itemLabelFormatter;
    private XEnum.BarCenterStyle barCenterStyle;
    private boolean listenItemClick;
    /**
     * In this stub these two flags are only set and never read.
     */
    private boolean panMode = true;
    private boolean highPrecision = true;

    public Bar getBar() {
        return bar;
    }

    public CategoryAxis getCategoryAxis() {
        return categoryAxis;
    }

    public DataAxis getDataAxis() {
        return dataAxis;
    }

    public PlotGrid getPlotGrid() {
        return plotGrid;
    }

    public PlotLegend getPlotLegend() {
        return plotLegend;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories == null ? new ArrayList<String>() : categories;
    }

    public List<BarData> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<BarData> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<BarData>() : dataSource;
    }

    public void setItemLabelFormatter(IFormatterDoubleCallBack formatter) {
        this.itemLabelFormatter = formatter;
    }

    public void setBarCenterStyle(XEnum.BarCenterStyle style) {
        this.barCenterStyle = style;
    }

    /** Turns on getPositionRecord. */
    public void ActiveListenItemClick() {
        listenItemClick = true;
    }

    public void disablePanMode() {
        panMode = false;
    }

    public void disableHighPrecision() {
        highPrecision = false;
    }

    /**
     * The bar under (x, y): the plot area is split evenly among the categories, and within a
     * category evenly among the data sets. Null when clicks are not listened to or nothing is there.
     */
    public BarPosition getPositionRecord(float x, float y) {
        int count = categories.size();
        if (!listenItemClick || count == 0 || dataSource.isEmpty()) {
            return null;
        }
        float left = plotLeft();
        float right = plotRight();
        if (x < left || x >= right || y < plotTop() || y > plotBottom()) {
            return null;
        }
        float slot = (right - left) / count;
        int child = Math.min((int) ((x - left) / slot), count - 1);
        int data = (int) ((x - left - child * slot) / (slot / dataSource.size()));
        int series = Math.min(data, dataSource.size() - 1);
        float barWidth = slot / dataSource.size();
        float barLeft = left + child * slot + series * barWidth;
        // This rectangle spans the full plot height whatever the value, because it comes from an
        // even split of the plot area, whereas XCL-Charts matches the click against the bar
        // rectangles it recorded while drawing.
        return new BarPosition(series, child, new android.graphics.RectF(barLeft, plotTop(), barLeft + barWidth, plotBottom()));
    }

    /** Bar drawing options. */
    public static class Bar {
        private final Paint itemLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float itemLabelAnchorOffset;
        private float barInnerMargin;
        private float barRoundRadius;
        private float barTickSpacePercent;
        private boolean itemLabelVisible;
        private XEnum.ItemLabelStyle itemLabelStyle;
        private XEnum.BarStyle barStyle;

        public Paint getItemLabelPaint() {
            return itemLabelPaint;
        }

        public void setItemLabelAnchorOffset(float offset) {
            this.itemLabelAnchorOffset = offset;
        }

        public void setBarInnerMargin(float margin) {
            this.barInnerMargin = margin;
        }

        public void setItemLabelVisible(boolean visible) {
            this.itemLabelVisible = visible;
        }

        public void setItemLabelStyle(XEnum.ItemLabelStyle style) {
            this.itemLabelStyle = style;
        }

        public void setBarRoundRadius(float radius) {
            this.barRoundRadius = radius;
        }

        public void setBarStyle(XEnum.BarStyle style) {
            this.barStyle = style;
        }

        public void setBarTickSpacePercent(float percent) {
            this.barTickSpacePercent = percent;
        }
    }

    /** The category axis along the bottom. */
    public static class CategoryAxis {
        private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean axisLineVisible = true;
        private boolean tickMarksVisible = true;
        private float tickLabelRotateAngle;
        private float tickLabelMargin;

        public Paint getTickLabelPaint() {
            return tickLabelPaint;
        }

        public void hideAxisLine() {
            axisLineVisible = false;
        }

        public void hideTickMarks() {
            tickMarksVisible = false;
        }

        public void setTickLabelRotateAngle(float angle) {
            this.tickLabelRotateAngle = angle;
        }

        public void setTickLabelMargin(float margin) {
            this.tickLabelMargin = margin;
        }
    }

    /** The background grid of the plot area. */
    public static class PlotGrid {
        private boolean horizontalLines = true;
        private boolean verticalLines = true;
        private boolean evenRowBgColor = true;
        private boolean oddRowBgColor = true;

        public void hideHorizontalLines() {
            horizontalLines = false;
        }

        public void hideVerticalLines() {
            verticalLines = false;
        }

        public void hideEvenRowBgColor() {
            evenRowBgColor = false;
        }

        public void hideOddRowBgColor() {
            oddRowBgColor = false;
        }
    }
}
