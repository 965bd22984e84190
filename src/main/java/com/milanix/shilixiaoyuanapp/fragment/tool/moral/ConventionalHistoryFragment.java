/*
 * Shows one paged history list of moral records in a two-column grid, with pull-to-refresh,
 * load-more and a state layout that switches between empty, error and content views. get stores
 * the filter type in the arguments, and onCreate reads it back. onRealLoaded builds the adapter,
 * wires the refresh, reload and load-more listeners, and calls loadFirstData. loadFirstData,
 * onRefresh and loadMore all call getMoralHistory with the shared type, page and count fields.
 * Their success results go through setData, which advances page and tells the adapter whether
 * another page can be requested.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool.moral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.moral.ConventionalDetailActivity;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.model.tool.moral.ConventionalModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.MarginItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class ConventionalHistoryFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The three views are assigned by ConventionalHistoryFragment_ViewBinding from the inflated
     * layout and set back to null by its unbind.
     */
    RecyclerView recycer;
    SwipeRefreshLayout swipeLayout;
    StateLayout layoutRoot;
    /**
     * Filter sent with every getMoralHistory request; it is TYPE_VIOLATIONS or TYPE_PRAISE when
     * created through get, and stays 0 when there are no arguments.
     */
    public int type;
    private List<ConventionalModel> datas = new ArrayList<>();
    BaseQuickAdapter adapter;
    //是否进入删除状态
    private boolean isDeleteStatu = false;
    /**
     * 1-based number of the next page to request. It is reset to 1 before each first-page request
     * and incremented by setData after each successful page, so after a first page of 20 the next
     * loadMore asks for page 2.
     */
    private int page = 1;
    /**
     * Page size sent to the server; setData treats any page shorter than this as the last one.
     */
    private int count = 20;
    public static final int TYPE_VIOLATIONS = 1;
    public static final int TYPE_PRAISE = 2;

    /**
     * The type is stored under the "type" key rather than set on the field, so onCreate can read
     * it again if the fragment is recreated.
     */
    public static ConventionalHistoryFragment get(int type) {
        ConventionalHistoryFragment fragment = new ConventionalHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing only when the fragment was built without get, and then type keeps
        // its default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_conventional_history;
    }

    @Override
    protected void onRealLoaded() {
        recycer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycer.addItemDecoration(new MarginItemDecoration(20, 2));
        adapter = new BaseQuickAdapter<ConventionalModel, BaseViewHolder>(R.layout.item_conventional_history, datas) {

            @Override
            protected void convert(BaseViewHolder helper, ConventionalModel item) {
                helper.setText(R.id.tv_type, item.getTitle());
                helper.setText(R.id.tv_name, item.getStuName());
                helper.setText(R.id.tv_class, item.getClassName());
                helper.setText(R.id.tv_time, item.getTime());
                ImageView view = helper.getView(R.id.iv_img);
                // Placeholder and error use the same color resource, so a loading image and a
                // failed image look the same.
                Glide.with(getContext()).load(item.getPath()).error(R.color.colorEEE).placeholder(R.color.colorEEE).into(view);
                // Tapping a card opens ConventionalDetailActivity, passing the record id, and the
                // student name as the title.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ConventionalDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("title", item.getStuName());
                        startActivity(intent);
                    }
                });
            }
        };
        // Passing the RecyclerView lets the adapter call loadMore when the user scrolls to the end
        // of the list.
        adapter.setOnLoadMoreListener(this::loadMore, recycer);
        swipeLayout.setOnRefreshListener(this);
        // Reload from the error or empty view starts again from page 1.
        layoutRoot.setOnReLoadListener(this::loadFirstData);
        recycer.setAdapter(adapter);
        loadFirstData();
    }

    private void loadFirstData() {
        // Swipe-to-refresh is off while the first page loads, so onRefresh cannot start a second
        // page-1 request at the same time; the success path turns it back on.
        swipeLayout.setEnabled(false);
        page = 1;
        HttpHeper.get().toolService().getMoralHistory(type, page, count)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<List<ConventionalModel>>(getContext()) {

                    @Override
                    public void onCallBackSuccess(List<ConventionalModel> conventionalModels) {
                        swipeLayout.setEnabled(true);
                        // The empty view is shown first; after setData it is either kept or
                        // replaced by the content view, depending on whether the list has items.
                        layoutRoot.showEmptyView();
                        setData(true, conventionalModels);
                        if (conventionalModels == null || conventionalModels.size() == 0) {
                            layoutRoot.showEmptyView();
                        } else {
                            layoutRoot.showContentView();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        swipeLayout.setRefreshing(false);
                        layoutRoot.showErrorView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        layoutRoot.showEmptyView();
                    }
                });

    }

    /**
     * Increments page, then either replaces the list (refresh) or appends a non-empty page (load
     * more). With count 20, a page of 13 items calls loadMoreEnd, so no further request is made,
     * while a page of exactly 20 calls loadMoreComplete so the next scroll to the end can fire
     * loadMore. A null list counts as size 0.
     */
    private void setData(boolean isRefresh, List<ConventionalModel> data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < count) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Requests the page that setData already advanced to, so it must only run after a first page
     * has loaded; a failure marks the load-more footer as failed.
     */
    private void loadMore() {
        HttpHeper.get().toolService().getMoralHistory(type, page, count)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<List<ConventionalModel>>() {

                    @Override
                    public void onCallBackSuccess(List<ConventionalModel> conventionalModels) {
                        setData(false, conventionalModels);
                    }

                    @Override
                    public void onFail(String msg) {
                        adapter.loadMoreFail();
                    }
                });
    }

    //获取历史记录
    @Override
    public void onRefresh() {
        // Reset so that a successful refresh leaves page at 2 for the next loadMore.
        page = 1;
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        HttpHeper.get().toolService().getMoralHistory(type, page, count)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<List<ConventionalModel>>(getContext()) {

                    @Override
                    public void onCallBackSuccess(List<ConventionalModel> models) {
                        swipeLayout.setRefreshing(false);
                        // Only a non-empty result replaces the items and turns load-more back on.
                        // An empty result shows the empty view and leaves the previous items in
                        // the adapter, with load-more still disabled.
                        if (models != null && !models.isEmpty()) {
                            setData(true, models);
                            adapter.setEnableLoadMore(true);
                            layoutRoot.showContentView();
                            return;
                        }
                        layoutRoot.showEmptyView();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        swipeLayout.setRefreshing(false);
                        // Load-more is re-enabled here because the failed refresh left the
                        // existing list in place.
                        adapter.setEnableLoadMore(true);
                        layoutRoot.showErrorView();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
