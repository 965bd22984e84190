/* Plain stand-in for the AMap 2D map SDK 5.2 (com.amap.api.maps2d): the served map2d jar calls AMap servers and loads code at run time, so it is not used; this one draws no map, keeps the camera it is given and reports the system location service's fixes; only the members this app calls. */
package com.amap.api.maps2d;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;

/**
 * Map controller. The camera keeps the zoom and target it is moved to. With my-location enabled and a
 * listener set, it asks the system LocationManager for updates from its first enabled provider (as AMap
 * reports one fix at a time) and hands each fix to the listener (no fix without the location permission).
 */
public class AMap {
    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private final LocationListener locationListener = new SystemLocationListener();
    private float zoom = 10f;
    private LatLng target;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private boolean requestingUpdates;
    private boolean destroyed;

    /** Told of each new location fix. */
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    AMap(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void moveCamera(CameraUpdate update) {
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        if (update.target != null) {
            target = update.target;
        }
    }

    public final void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        updateLocationRequests();
    }

    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.onMyLocationChangeListener = listener;
        updateLocationRequests();
    }

    void destroy() {
        destroyed = true;
        updateLocationRequests();
    }

    private void updateLocationRequests() {
        boolean wanted = myLocationEnabled && onMyLocationChangeListener != null && !destroyed;
        if (wanted == requestingUpdates) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            if (wanted) {
                java.util.List<String> providers = manager.getProviders(true);
                providers.remove(LocationManager.PASSIVE_PROVIDER); // it repeats the other providers' fixes
                manager.requestLocationUpdates(providers.get(0), 1000L, 0f, locationListener, Looper.getMainLooper());
            } else {
                manager.removeUpdates(locationListener);
            }
            requestingUpdates = wanted;
        } catch (SecurityException | IllegalArgumentException | IndexOutOfBoundsException e) {
            // no location permission or provider: no fix is reported
        }
    }

    private class SystemLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            OnMyLocationChangeListener listener = onMyLocationChangeListener;
            if (listener != null && myLocationEnabled && !destroyed) {
                listener.onMyLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
