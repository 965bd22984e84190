/* Plain stand-in for the AMap 2D map SDK 5.2 (com.amap.api.maps2d): the served map2d jar calls AMap servers and loads code at run time, so it is not used; this one draws no map, keeps the camera it is given and reports the system location service's fixes; only the members this app calls. */
package com.amap.api.maps2d;

/** Which map controls are shown. */
public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
