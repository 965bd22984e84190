/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.renderer.axis;

/** The value axis of a bar or radar chart: its range and steps. */
public class DataAxis {
    private double axisMax = 100d;
    private double axisMin;
    private double axisSteps = 10d;
    private double detailModeSteps = 1d;
    private boolean visible = true;
    private boolean axisLabelsVisible = true;

    public void setAxisMax(double max) {
        this.axisMax = max;
    }

    public void setAxisMin(double min) {
        this.axisMin = min;
    }

    public void setAxisSteps(double steps) {
        this.axisSteps = steps;
    }

    public void setDetailModeSteps(double steps) {
        this.detailModeSteps = steps;
    }

    public void hide() {
        visible = false;
    }

    public void hideAxisLabels() {
        axisLabelsVisible = false;
    }
}
