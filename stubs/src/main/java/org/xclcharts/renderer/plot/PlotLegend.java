/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.renderer.plot;

/** The legend of a chart; the app only hides it. */
public class PlotLegend {
    private boolean visible = true;

    public void hide() {
        visible = false;
    }
}
