/*
 * Lets the user pick a nearby place on a map and posts the chosen entry on the event bus. Each
 * location fix from the map recenters the camera, stores the coordinates and starts a
 * point-of-interest search around them. The search callback rebuilds posDatas, which the list
 * adapter shows. Tapping a row moves the single selection tracked by chosedPos, and the title-bar
 * confirm button posts the chosen entity under key "1" and finishes. init(Bundle) must have set
 * aMap before initMap runs, since initMap dereferences it.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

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

@ActivityInfo(layout = R.layout.activity_chose_pos_map)
public class ChosePosMapActivity extends BaseActivity {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    AMap aMap;
    PoiSearch search;
    double latitude, longitude;
    BaseQuickAdapter adapter;
    /**
     * Index into posDatas of the single selected row; it is reset to -1 whenever a new search
     * result replaces the list.
     */
    int chosedPos = -1;//-1 表示未选择

    @Override
    protected void init() {
        setTitle("位置");
        setRightTitle("确定")
                .setOnClickListener(v -> {
                    // Without a selection, posDatas.get(-1) would throw, so the button only shows
                    // a toast and the screen stays open.
                    if (chosedPos == -1) {
                        showToast("请选择位置");
                        return;
                    }
                    RxEventProcessor.get().post("1",posDatas.get(chosedPos));
                    finish();
                });
        initMap();
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given posDatas itself, so the search callback only has to change that
        // list and notify the adapter; the check mark follows each entity's choice flag.
        adapter = new BaseQuickAdapter<ToolLocationEntity, BaseViewHolder>(R.layout.item_tool_chodse_pos, posDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ToolLocationEntity item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setVisible(R.id.img,item.isChoice());
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the already selected row does nothing. Otherwise the new row and the old row
            // each get setChoseChange and a redraw. For example, with row 2 chosen, tapping row 5
            // updates 5, then 2, and chosedPos becomes 5.
            if (chosedPos != position) {
                posDatas.get(position).setChoseChange();
                adapter.notifyItemChanged(position);
                if(chosedPos!=-1){
                    posDatas.get(chosedPos).setChoseChange();
                    adapter.notifyItemChanged(chosedPos);
                }
                chosedPos = position;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The MapView gets the saved state before getMap is used; the zoom is set once here, and
        // later location fixes only pan the camera.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    void initMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        // Fires on every location fix, so each position change starts a fresh search whose results
        // replace the list.
        aMap.setOnMyLocationChangeListener(location -> {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            doSearchQuery();
        });
        aMap.setMyLocationStyle(myLocationStyle);
    }

    protected void doSearchQuery() {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        PoiSearch.Query query = new PoiSearch.Query("", "地名地址信息|公司企业|购物服务|交通设施服务|教育文化服务", "");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        // search keeps only the latest PoiSearch, which is the one onDestroy detaches.
        search = new PoiSearch(this, query);
        query.setPageNum(1);
        // Limits results to a circle of radius 300 around the last stored fix.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 300));

        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Only code 1000 is handled; any other code leaves the current list and selection
                // untouched.
                if (i == 1000) {
                    List<ToolLocationEntity> list = new ArrayList<>();
                    // Clearing and notifying first drops the old rows and the selection. The list
                    // is then empty, so position is 0 and new rows are inserted from index 0. An
                    // empty result leaves the list empty.
                    posDatas.clear();
                    chosedPos = -1;
                    adapter.notifyDataSetChanged();
                    int position = posDatas.size();
                    for (PoiItem poiitem : poiResult.getPois()) {
                        LatLonPoint latLonPoint = poiitem.getLatLonPoint();
                        double longitude = latLonPoint.getLongitude();
                        double latitude = latLonPoint.getLatitude();
                        String title = poiitem.getTitle();
                        String content = poiitem.getSnippet();
                        list.add(new ToolLocationEntity(longitude, latitude, title, content));
                    }
                    if (list.size() > 0) {
                        posDatas.addAll(list);
                        adapter.notifyItemRangeInserted(position, list.size());
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        search.searchPOIAsyn();
    }

    /**
     * Shared by the adapter, the selection logic and the search callback; field initializers run
     * before init, so the list exists when the adapter is built.
     */
    private List<ToolLocationEntity> posDatas = new ArrayList<>();

    @Override
    protected void onDestroy() {
        // Detaching both listeners keeps a late location fix or search result from updating this
        // destroyed screen.
        mapView.onDestroy();
        aMap.setOnMyLocationChangeListener(null);
        if (search != null)
            search.setOnPoiSearchListener(null);
        super.onDestroy();
    }
}
