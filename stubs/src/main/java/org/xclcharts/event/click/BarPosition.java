/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.event.click;

import android.graphics.RectF;

/** The bar found at a clicked point: its data series and its index in the series. */
public class BarPosition {
    private final int dataID;
    private final int dataChildID;
    private final RectF rectF;

    public BarPosition(int dataID, int dataChildID, RectF rectF) {
        this.dataID = dataID;
        this.dataChildID = dataChildID;
        this.rectF = rectF;
    }

    /** The clicked bar's area on the chart. */
    public RectF getRectF() {
        return rectF;
    }

    public int getDataChildID() {
        return dataChildID;
    }
}
