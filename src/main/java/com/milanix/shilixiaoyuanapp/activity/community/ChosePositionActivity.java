/*
 * Lets the user pick a nearby place for a post. The map follows the device location, and each fix
 * starts a point-of-interest search within 300 metres whose results fill the list. Tapping a row
 * posts that ToolLocationEntity on RxEventProcessor under key "1" and closes the screen. The
 * no-position view, bound by ChosePositionActivity_ViewBinding, posts an entry with zero
 * coordinates and empty texts under the same key instead. onDestroy detaches the location and
 * search listeners.
 */
package com.milanix.shilixiaoyuanapp.activity.community;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.ToolLocationEntity;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_chose_position_map)
public class ChosePositionActivity extends BaseActivity {

    TextView tv_tip;

    MapView mapView;
    RecyclerView recyclerView;
    AMap aMap;

    BaseQuickAdapter adapter;
    /**
     * Index of the tapped row; stays -1 until a row is chosen.
     */
    int chosedPos = -1;
    /**
     * Latitude and longitude hold the last location fix and serve as the centre of the nearby
     * search.
     */
    double latitude;
    double longitude;
    /**
     * Shared with the adapter: onPoiSearched replaces its contents, and the click listener reads
     * the tapped entry from it by position.
     */
    private List<ToolLocationEntity> posDatas = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // The MapView receives the saved state before getMap is called; initMap, called from
        // init(), uses the aMap assigned here.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    @Override
    protected void init() {
        initMap();
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ToolLocationEntity, BaseViewHolder>(R.layout.item_tool_chodse_pos, posDatas) {
            @Override
            protected void convert(BaseViewHolder holder, ToolLocationEntity item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_add, item.getContent());
            }
        };
        // Posting under the same key "1" that noPosition uses lets one subscriber receive either a
        // real place or the empty entry before the screen closes.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            chosedPos = position;
            RxEventProcessor.get().post("1", posDatas.get(chosedPos));
            finish();
        });
        recyclerView.setAdapter(adapter);
    }

    PoiSearch search;

    /**
     * 不设置位置
     */
    void noPosition() {
        // Zero coordinates with empty title and address make up the entry this screen posts when
        // no place is chosen.
        ToolLocationEntity noPosition = new ToolLocationEntity(0, 0, "", "");
        RxEventProcessor.get().post("1", noPosition);
        finish();
    }

    void initMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        // Each location update recentres the camera, records the fix and runs a fresh search, so
        // the list follows the device as it moves.
        aMap.setOnMyLocationChangeListener(location -> {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            doSearchQuery();
        });
        aMap.setMyLocationStyle(myLocationStyle);
    }

    protected void doSearchQuery() {
        // An empty keyword with a category list limits results to those five kinds of place, while
        // the circle set below narrows the area.
        PoiSearch.Query query = new PoiSearch.Query(
                "", "地名地址信息|公司企业|购物服务|交通设施服务|教育文化服务",
                ""//默认全国
        );
        query.setPageSize(20);// 设置每页返回多少条数据
        search = new PoiSearch(this, query);
        query.setPageNum(1);//设置查询第一页
        // A circle of 300 metres around the last fix, so only places within that distance are
        // returned.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 300));//设置搜索的圆形区域
        //  搜索结果回调

        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                // 1000 代表成功
                if (resultCode == 1000) {
                    List<ToolLocationEntity> locationEntities = new ArrayList<>();
                    // The list is emptied first, so oldS is always 0 and the insert notification
                    // covers rows 0 to n-1; a full page of 20 results inserts rows 0 to 19.
                    posDatas.clear();
                    adapter.notifyDataSetChanged();
                    int oldS = posDatas.size();
                    for (PoiItem poi : poiResult.getPois()) {
                        LatLonPoint latlon = poi.getLatLonPoint();
                        double longitude = latlon.getLongitude();
                        double latitude = latlon.getLatitude();
                        String title = poi.getTitle();
                        String content = poi.getSnippet();
                        // The constructor takes longitude before latitude, and noPosition builds
                        // its entry in the same order.
                        ToolLocationEntity data = new ToolLocationEntity(longitude, latitude, title, content);
                        locationEntities.add(data);
                    }

                    // With no results the list stays empty and the tip view keeps its current
                    // visibility.
                    if (locationEntities.size() > 0) {
                        tv_tip.setVisibility(View.GONE);
                        posDatas.addAll(locationEntities);
                        adapter.notifyItemRangeInserted(oldS, locationEntities.size());
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        //请求
        search.searchPOIAsyn();//开始搜索
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // Removing both listeners keeps a late fix or a pending search from touching views of a
        // destroyed activity; search is still null if no fix ever arrived.
        aMap.setOnMyLocationChangeListener(null);
        if (search != null) {
            search.setOnPoiSearchListener(null);
        }
        super.onDestroy();
    }
}
