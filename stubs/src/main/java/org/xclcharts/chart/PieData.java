/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.chart;

import org.xclcharts.renderer.XEnum;

/** One slice of a pie or donut chart. */
public class PieData {
    private final String key;
    private final String label;
    private final double percentage;
    private final int sliceColor;
    private XEnum.SliceLabelStyle custLabelStyle;
    private int custLabelColor;

    /**
     * Kept but never drawn, unlike in XCL-Charts.
     */
    public PieData(String key, String label, double percentage, int sliceColor) {
        this.key = key;
        this.label = label;
        this.percentage = percentage;
        this.sliceColor = sliceColor;
    }

    public void setCustLabelStyle(XEnum.SliceLabelStyle style, int color) {
        this.custLabelStyle = style;
        this.custLabelColor = color;
    }
}
