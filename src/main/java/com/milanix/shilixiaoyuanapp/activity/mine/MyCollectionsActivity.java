/*
 * Lists the logged-in user's collected items, each row showing title, content, date and an image,
 * and opens WebViewActivity with the item's URL on tap. init builds the adapter over
 * collectEntities and wires both the state layout's reload and swipe-to-refresh to getData. It
 * then makes the first request. getData fetches the collection for the current user id. On a
 * non-empty result it replaces the list, and it switches the state layout between its empty and
 * content views. Success and failure both stop the refresh spinner.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.WebViewActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.mine.CollectEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.my_collections_activity)
public class MyCollectionsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    StateLayout stateLayout;
    SwipeRefreshLayout refreshLayout;
    BaseQuickAdapter adapter;
    List<CollectEntity> collectEntities = new ArrayList<>();

    @Override
    protected void init() {
        setTitle("我的收藏");
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new BaseQuickAdapter<CollectEntity, BaseViewHolder>(R.layout.item_message_list, collectEntities) {
            @Override
            protected void convert(BaseViewHolder holder, CollectEntity item) {
                holder.setText(R.id.tv_title, item.getInformTitle()).setText(R.id.tv_info, item.getInformContent())
                        .setText(R.id.tv_time, item.getCollectDate());
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(MyCollectionsActivity.this, WebViewActivity.class);
                    intent.putExtra("url", item.getInformUrl());
                    startActivity(intent);
                });
                // Placeholder and error share colorEEE, so a missing or failing image leaves the
                // same plain background. dontAnimate avoids a fade when a recycled row loads its
                // image.
                Glide.with(MyCollectionsActivity.this).load(item.getInformImg()).placeholder(R.color
                        .colorEEE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.color.colorEEE)
                        .dontAnimate()
                        .into((ImageView) holder.getView(R.id.iv_head));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        stateLayout.setOnReLoadListener(() -> getData());
        refreshLayout.setOnRefreshListener(this);
        getData();
    }

    private void getData() {
        HttpHeper.get()
                .userService()
                .getCollect(UserRequest.getInstance().getUser().getUserId())
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<List<CollectEntity>>(stateLayout) {
                    @Override
                    public void onCallBackSuccess(List<CollectEntity> data) {
                        // Stops the pull-to-refresh spinner whether or not data came back.
                        refreshLayout.setRefreshing(false);
                        // A null or empty result leaves the old list and adapter untouched and
                        // only switches to the empty view.
                        if (data == null || data.size() == 0) {
                            stateLayout.showEmptyView();
                            return;
                        }
                        // Replaces rather than appends, so repeated refreshes do not add the same
                        // rows twice.
                        collectEntities.clear();
                        collectEntities.addAll(data);
                        stateLayout.showContentView();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String msg) {
                        // Keeps CommonCallBack's own failure handling and only adds stopping the
                        // spinner.
                        super.onFail(msg);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh reuses the request path of the first load and of reload.
        getData();
    }
}
