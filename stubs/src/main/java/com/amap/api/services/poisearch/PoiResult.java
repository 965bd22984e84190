/* Plain stand-in for the AMap search SDK 5.2 (com.amap.api.services), not served: with no AMap service here a POI search answers with the places given to it (the start's sample folder, or a test's answer()); only the members this app calls. */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/** The points of interest a search found. */
public class PoiResult {
    private final ArrayList<PoiItem> pois;

    PoiResult(List<PoiItem> pois) {
        this.pois = new ArrayList<>(pois);
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
