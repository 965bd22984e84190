/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.chart;

import android.graphics.Paint;

import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.axis.DataAxis;
import org.xclcharts.renderer.plot.PlotLegend;

import java.util.ArrayList;
import java.util.List;

/** Radar chart: one spoke per category, one area per data series. */
public class RadarChart extends XChart {
    /**
     * Categories, data series and chart type are only stored. Unlike XCL-Charts, which draws the
     * radar's spokes and data areas, nothing here ever draws them.
     */
    private final DataAxis dataAxis = new DataAxis();
    private final PlotLegend plotLegend = new PlotLegend();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> categories = new ArrayList<>();
    private List<RadarData> dataSource = new ArrayList<>();
    private XEnum.RadarChartType chartType;

    public DataAxis getDataAxis() {
        return dataAxis;
    }

    public PlotLegend getPlotLegend() {
        return plotLegend;
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories == null ? new ArrayList<String>() : categories;
    }

    public void setDataSource(List<RadarData> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<RadarData>() : dataSource;
    }

    public void setChartType(XEnum.RadarChartType type) {
        this.chartType = type;
    }
}
