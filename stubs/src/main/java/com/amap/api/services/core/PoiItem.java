/* Plain stand-in for the AMap search SDK 5.2 (com.amap.api.services), not served: with no AMap service here a POI search answers with the places given to it (the start's sample folder, or a test's answer()); only the members this app calls. */
package com.amap.api.services.core;

/** A point of interest: where it is, its name and its address. */
public class PoiItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;

    public PoiItem(LatLonPoint latLonPoint, String title, String snippet) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
