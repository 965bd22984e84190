/*
 * Shows a vertically scrolling list of class entries with pull-to-refresh, and the activity itself
 * acts as the refresh, item-click and delete listener. init seeds two entries and hands the same
 * list object to MessageListAdapter, so later appends in onRefresh appear once the adapter is
 * notified. Delete taps and row taps only show toasts.
 */
package com.milanix.shilixiaoyuanapp.ui.find;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.entity.MyclassEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的班级
 */

@ActivityInfo(layout = R.layout.message_list_activity)
public class MessageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MessageListAdapter.onDeleteLisener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.message_list_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.message_list_recycer)
    RecyclerView recyclerView;
    private MessageListAdapter adapter;
    /**
     * Shared by reference with the adapter: changing it and then notifying the adapter is how the
     * shown rows change.
     */
    private List<MyclassEntity> list = new ArrayList<>();
    @Override
    protected void init() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_green));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        list.add(new MyclassEntity("一年级八班",true));
        list.add(new MyclassEntity("一年级十八班",false));
        // The adapter must exist before initListener runs, because that method registers listeners
        // on it.
        adapter = new MessageListAdapter(list,this);
        recyclerView.setAdapter(adapter);
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setLisener(this);
    }
    //刷新
    @Override
    public void onRefresh() {
        // Appends to the existing entries rather than replacing them, so two rows become four
        // after one refresh and six after two.
        list.add(new MyclassEntity("一年级八班",false));
        list.add(new MyclassEntity("一年级十八班",false));
        adapter.notifyDataSetChanged();
        // Without this call the refresh spinner stays visible after the data has changed.
        refreshLayout.setRefreshing(false);
    }

    //删除班级
    @Override
    public void OnDelete() {
        showToast("删除");
    }
    //查看班级详情
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the row's index in the adapter's data, starting at 0.
        showToast("查看详情"+position);
    }
}
