/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.event.click;

/** The point found at a clicked position: its data series and its index in the series. */
public class PointPosition {
    private final int dataID;
    private final int dataChildID;

    public PointPosition(int dataID, int dataChildID) {
        this.dataID = dataID;
        this.dataChildID = dataChildID;
    }

    public int getDataChildID() {
        return dataChildID;
    }
}
