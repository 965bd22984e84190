/* Plain stand-in for the AMap 2D map SDK 5.2 (com.amap.api.maps2d): the served map2d jar calls AMap servers and loads code at run time, so it is not used; this one draws no map, keeps the camera it is given and reports the system location service's fixes; only the members this app calls. */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

/** A change of the camera: a new zoom level or a new target (null for what does not change). */
public final class CameraUpdate {
    final Float zoom;
    final LatLng target;

    CameraUpdate(Float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }
}
