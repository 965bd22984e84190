/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.renderer;

/** The option enums the app passes to the charts. */
public final class XEnum {

    private XEnum() {
    }

    public enum BarCenterStyle { TICKMARKS }

    public enum BarStyle { ROUNDBAR }

    public enum DataAreaStyle { FILL }

    public enum DotStyle { RING }

    public enum ItemLabelStyle { OUTER }

    public enum LabelLinePoint { END }

    public enum LabelSaveType { ALL }

    public enum Location { TOP, BOTTOM, RIGHT }

    public enum RadarChartType { ROUND }

    public enum SliceLabelStyle { BROKENLINE, HIDE }
}
