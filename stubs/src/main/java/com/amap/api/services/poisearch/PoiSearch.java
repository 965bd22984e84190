/* Plain stand-in for the AMap search SDK 5.2 (com.amap.api.services), not served: with no AMap service here a POI search answers with the places given to it (the start's sample folder, or a test's answer()); only the members this app calls. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A search for points of interest around a place; the answer comes on the main thread. */
public class PoiSearch {
    /** The code a successful search reports. */
    private static final int CODE_SUCCESS = 1000;

    /** The places every search answers with. */
    private static volatile List<PoiItem> places = Collections.emptyList();

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /** Told the result of searchPOIAsyn. */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    /** Answers every search with the places of dir/amap/places.json (none when dir is null or has no such file). */
    public static void load(File dir) throws IOException {
        File file = new File(dir, "amap/places.json");
        answer(dir != null && file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "[]");
    }

    /** Answers every search with these places: a JSON array of {"title","snippet","latitude","longitude"}. */
    public static void answer(String placesJson) {
        try {
            JSONArray array = new JSONArray(placesJson);
            List<PoiItem> given = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject place = array.getJSONObject(i);
                given.add(new PoiItem(new LatLonPoint(place.optDouble("latitude"), place.optDouble("longitude")),
                        place.optString("title"), place.optString("snippet")));
            }
            places = given;
        } catch (JSONException e) {
            throw new IllegalArgumentException("places: " + placesJson, e);
        }
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Reports, on the main thread, a successful result with the places given to the stand-in. */
    public void searchPOIAsyn() {
        final List<PoiItem> found = places;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnPoiSearchListener current = listener;
                if (current != null) {
                    current.onPoiSearched(new PoiResult(found), CODE_SUCCESS);
                }
            }
        });
    }

    /** What to search: keywords, POI types, city ("" for the whole country), and the page. */
    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageNum;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** A circle of radiusInMeters around center. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }
}
