/* Plain stand-in for the AMap search SDK 5.2 (com.amap.api.services), not served: with no AMap service here a POI search answers with the places given to it (the start's sample folder, or a test's answer()); only the members this app calls. */
package com.amap.api.services.core;

/** A position in degrees. */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
