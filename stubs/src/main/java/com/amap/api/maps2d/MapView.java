/* Plain stand-in for the AMap 2D map SDK 5.2 (com.amap.api.maps2d): the served map2d jar calls AMap servers and loads code at run time, so it is not used; this one draws no map, keeps the camera it is given and reports the system location service's fixes; only the members this app calls. */
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The map view: an empty frame that owns the AMap controller. */
public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(getContext());
        }
        return map;
    }

    public final void onCreate(Bundle savedInstanceState) {
        // This ignores the saved state, which the SDK's map restores from.
        getMap();
    }

    /** Stops the location updates of the map. */
    public final void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }
}
