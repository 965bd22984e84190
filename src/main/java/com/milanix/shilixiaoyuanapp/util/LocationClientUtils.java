/*
 * Gets one location fix and turns it into an address for a listener. start() cancels any earlier
 * run and reads the newest last-known fix. If that fix is under two minutes old, it is used at
 * once; otherwise network and GPS updates are requested on the main looper, with a 20 s timeout.
 * The first fix or the timeout ends the updates, and a fix goes to onLocated, which geocodes on an
 * io thread and delivers on the main thread. started, locationManager and geocodeDisposable hold
 * the run's state, and stop() clears the updates and any pending geocode.
 */
package com.milanix.shilixiaoyuanapp.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.milanix.shilixiaoyuanapp.app.SlxyApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

/**
 * 单次定位（系统 LocationManager，GPS 与网络定位取先到的），再用 Geocoder 查地址。结果在主线程回调。
 * 调用前需要已有定位权限。
 */
public class LocationClientUtils {

    /** 定位成功 */
    public static final int ERROR_NONE = 0;
    /** 没有定位权限 */
    public static final int ERROR_NO_PERMISSION = 12;
    /** 没有可用的定位方式（GPS、网络定位都关着） */
    public static final int ERROR_NO_PROVIDER = 13;
    /** 超时没有定位到 */
    public static final int ERROR_TIMEOUT = 14;

    /**
     * 20,000 ms from requesting updates until ERROR_TIMEOUT is delivered.
     */
    private static final long TIMEOUT = 20 * 1000;
    /** 这个时间内的最近一次定位直接用 */
    private static final long LAST_KNOWN_MAX_AGE = 2 * 60 * 1000;

    /**
     * Geocode and timeout results arrive on the main thread, but errors found inside start() are
     * delivered at once on the caller's thread.
     */
    public interface LocationListener {
        void onLocationChanged(LocationInfo location);
    }

    /**
     * 定位结果
     */
    public static class LocationInfo {
        /**
         * ERROR_NONE is also used when geocoding fails; in that case the address fields are "".
         */
        private final int errorCode;
        private final double latitude;
        private final double longitude;
        private final String address;
        private final String aoiName;

        LocationInfo(int errorCode, double latitude, double longitude, String address, String aoiName) {
            this.errorCode = errorCode;
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
            this.aoiName = aoiName;
        }

        /** 0 为成功 */
        public int getErrorCode() {
            return errorCode;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /** 详细地址，查不到时为 "" */
        public String getAddress() {
            return address;
        }

        /** 所在地点名称（地标、街道），查不到时为 "" */
        public String getAoiName() {
            return aoiName;
        }
    }

    /**
     * Bound to the main looper, so timeoutRunnable runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationListener locationListener;
    private LocationManager locationManager;
    private Disposable geocodeDisposable;
    /**
     * True only while updates are registered, so removeUpdates is called only when there is
     * something to remove.
     */
    private boolean started;

    private final android.location.LocationListener systemListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The first fix from either provider stops both, so later fixes are not geocoded.
            stopUpdates();
            onLocated(location);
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
    };

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            stopUpdates();
            // Error results carry 0, 0 as coordinates and empty strings.
            deliver(new LocationInfo(ERROR_TIMEOUT, 0, 0, "", ""));
        }
    };

    public LocationClientUtils(LocationListener listener) {
        // The listener may be null; deliver then drops results.
        this.locationListener = listener;
    }

    public void setLocationListener(LocationListener listener) {
        this.locationListener = listener;
    }

    /**
     * 开始一次定位
     */
    public void start() {
        // Calling start() twice cancels the first run's updates, timeout and geocode before the
        // second begins.
        stop();
        Context context = SlxyApplication.getContext();
        // If there is no context or location service, the result is ERROR_NO_PROVIDER.
        locationManager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            deliver(new LocationInfo(ERROR_NO_PROVIDER, 0, 0, "", ""));
            return;
        }
        try {
            Location last = lastKnown();
            // The fix's wall-clock time is checked against now: a fix 90,000 ms old passes,
            // because 90,000 < 120,000.
            if (last != null && System.currentTimeMillis() - last.getTime() < LAST_KNOWN_MAX_AGE) {
                onLocated(last);
                return;
            }
            boolean requested = false;
            // Every provider that exists and is enabled is registered, asking for a 1000 ms
            // interval and 0 m minimum distance.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, 1000, 0, systemListener, Looper.getMainLooper());
                    requested = true;
                }
            }
            if (!requested) {
                // When no provider is enabled, a stale last fix is still used rather than
                // reporting no provider.
                if (last != null) {
                    onLocated(last);
                } else {
                    deliver(new LocationInfo(ERROR_NO_PROVIDER, 0, 0, "", ""));
                }
                return;
            }
            // Set only after registration, so stopUpdates will remove the listener.
            started = true;
            handler.postDelayed(timeoutRunnable, TIMEOUT);
        } catch (SecurityException e) {
            stopUpdates();
            deliver(new LocationInfo(ERROR_NO_PERMISSION, 0, 0, "", ""));
        }
    }

    /**
     * 停止定位（不再回调本次结果）
     */
    public void stop() {
        stopUpdates();
        // Disposing drops a geocode still in flight, so its result is never delivered.
        if (geocodeDisposable != null && !geocodeDisposable.isDisposed()) {
            geocodeDisposable.dispose();
        }
    }

    /**
     * Used by fix, timeout, stop and error paths alike; it removes the pending timeout every time.
     */
    private void stopUpdates() {
        handler.removeCallbacks(timeoutRunnable);
        if (started && locationManager != null) {
            locationManager.removeUpdates(systemListener);
        }
        started = false;
    }

    private Location lastKnown() {
        Location best = null;
        // Only enabled providers are asked; the fix with the latest time wins.
        for (String provider : locationManager.getProviders(true)) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    /** 在后台线程查地址，回到主线程回调 */
    private void onLocated(final Location location) {
        final double lat = location.getLatitude();
        final double lon = location.getLongitude();
        // Overwrites any earlier disposable; stop() disposes only the latest. A geocode error
        // still delivers success with bare coordinates.
        geocodeDisposable = Observable.fromCallable(() -> geocode(lat, lon))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliver, throwable -> deliver(new LocationInfo(ERROR_NONE, lat, lon, "", "")));
    }

    private static LocationInfo geocode(double lat, double lon) {
        String address = "";
        String aoiName = "";
        Context context = SlxyApplication.getContext();
        // Without a context or a geocoder backend, the coordinates come back with empty address
        // fields.
        if (context != null && Geocoder.isPresent()) {
            try {
                // Asks for at most one address, in Chinese locale.
                List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(lat, lon, 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    StringBuilder sb = new StringBuilder();
                    // Address lines are joined with no separator; the index is -1 when there are
                    // no lines, so the loop is skipped.
                    for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                        if (a.getAddressLine(i) != null) {
                            sb.append(a.getAddressLine(i));
                        }
                    }
                    address = sb.toString();
                    // Tries the feature name first, then the street, the sub-locality and the
                    // city.
                    aoiName = firstNotEmpty(a.getFeatureName(), a.getThoroughfare(), a.getSubLocality(), a.getLocality());
                }
            } catch (Exception e) {
                // 查不到地址时只返回经纬度
                e.printStackTrace();
            }
        }
        return new LocationInfo(ERROR_NONE, lat, lon, address, aoiName);
    }

    private static String firstNotEmpty(String... values) {
        for (String v : values) {
            if (v != null && v.length() > 0) {
                return v;
            }
        }
        // All values null or empty gives "".
        return "";
    }

    private void deliver(LocationInfo info) {
        if (locationListener != null) {
            locationListener.onLocationChanged(info);
        }
    }
}
