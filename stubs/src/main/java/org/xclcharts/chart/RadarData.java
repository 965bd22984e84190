/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.chart;

import org.xclcharts.renderer.XEnum;

import java.util.List;

/** One data series of a radar chart. */
public class RadarData {
    private final String key;
    private final List<Double> dataSet;
    private final int color;
    private final XEnum.DataAreaStyle areaStyle;
    private boolean labelVisible = true;

    public RadarData(String key, List<Double> dataSet, int color, XEnum.DataAreaStyle areaStyle) {
        this.key = key;
        this.dataSet = dataSet;
        this.color = color;
        this.areaStyle = areaStyle;
    }

    public void setLabelVisible(boolean visible) {
        this.labelVisible = visible;
    }
}
