/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.chart;

import java.util.List;

/** One data series of a bar chart: a key, its values and the colour of each bar. */
public class BarData {
    private final String key;
    private final List<Double> dataSet;
    private List<Integer> dataColor;
    private final int color;

    /**
     * Kept but never drawn, unlike in XCL-Charts.
     */
    public BarData(String key, List<Double> dataSet, List<Integer> dataColor, int color) {
        this.key = key;
        this.dataSet = dataSet;
        this.dataColor = dataColor;
        this.color = color;
    }

    public void setDataColor(List<Integer> dataColor) {
        this.dataColor = dataColor;
    }
}
