/*
 * Shows the activity footprint list and keeps it current. init sets up the list, the state layout
 * and pull-to-refresh, then calls refresh. refresh fetches the list from the tool service and
 * either fills the adapter or shows the empty view. While the activity lives it is registered with
 * RxEventProcessor, and an event carrying tag is routed to goRefresh. FootprintCustomActivity uses
 * this to reload the list after adding an entry.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.FootprintAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_footprint)
public class FootprintActivity extends BaseActivity {

    RecyclerView recyclerView;
    List<FootprintModel> list = new ArrayList<>();
    SwipeRefreshLayout refreshLayout;
    StateLayout statelayout;
    private FootprintAdapter footprintAdapter;
    /**
     * Must equal the string that FootprintActivity_SUBSCRIBE_INFO filters on.
     */
    public static final String tag = "FootprintActivity";

    @Override
    protected void init() {
        RxEventProcessor.get().bind(this);
        setTitle("活动足迹");
        footprintAdapter = new FootprintAdapter(list,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(footprintAdapter);
        statelayout.setOnReLoadListener(() -> refresh());
        // Pull-to-refresh stays off until the first response arrives, so no second request can
        // start during the initial load.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(this::refresh);
        // Lets the swipe start a refresh only when the list is scrolled to its top.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> ViewCompat.canScrollVertically(recyclerView, -1));
        refresh();

    }

    public void refresh(){
        HttpHeper.get().toolService().activityTrack().compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<List<FootprintModel>>(statelayout) {
            @Override
            public void onCallBackSuccess(List<FootprintModel> datas) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                // Null or empty data shows the empty view but leaves the adapter's previous rows
                // in place.
                if (datas == null || datas.isEmpty()) {
                    statelayout.showEmptyView();
                } else {
                    footprintAdapter.setNewData(datas);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error and a server failure both clear the rows and re-enable the swipe so the
                // user can retry.
                footprintAdapter.setNewData(null);
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
            }

            @Override
            public void onFail(String failmessage) {
                super.onFail(failmessage);
                footprintAdapter.setNewData(null);
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
            }
        });
    }

    public void goRefresh(){
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Unbinding first stops events from reaching an activity that is being torn down.
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }
}
