/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.event.click;

import android.graphics.PointF;

/** Told which point was clicked. */
public interface ChartPointListener {

    void onClick(PointF point, PointPosition position);
}
