/*
 * Shows a paged list of new like and comment messages for the logged-in user's id, and each row
 * opens a detail screen for its dynamic by id. init wires three things to refresh and loadMore:
 * pull-to-refresh, the adapter's load-more listener and the state layout's reload action. It then
 * starts the first refresh. Both requests share one page counter and one page size, and setData is
 * the only place the page advances. Replies arrive through getThread and are tied to the activity
 * lifecycle through bindToLifecycle.
 */
package com.milanix.shilixiaoyuanapp.activity.community;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.community.CommunityNewMessageModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

@ActivityInfo(layout = R.layout.activity_community_new_message)
public class CommunityNewMessageActivity extends BaseActivity {
    @BindView(R.id.recycer)
    RecyclerView recycerType;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.layout_root)
    StateLayout stateLayout;

    BaseQuickAdapter adapter;

    /**
     * Next page to request. refresh resets it to 1 and setData advances it after each successful
     * reply, so after the first refresh loadMore asks for page 2, then page 3.
     */
    private int page = 1;

    /**
     * Page size sent with every request.
     */
    private int count = 20;

    /**
     * Backing list handed to the adapter when it is built; after that, setNewData and addData
     * replace or extend the adapter's data.
     */
    List<CommunityNewMessageModel> newMessageModels = new ArrayList<>();

    @Override
    protected void init() {
        setTitle("\u52a8\u6001");


        refreshLayout.setOnRefreshListener(this::refresh);
        // Allows the pull-to-refresh gesture only when the list cannot scroll further up
        // (direction -1), so scrolling back up inside the list is not taken as a refresh.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> ViewCompat.canScrollVertically(recycerType, -1));

        recycerType.addItemDecoration(new DividerItemDecoration(this, 1));
        recycerType.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseQuickAdapter<CommunityNewMessageModel, BaseViewHolder>(R.layout.item_comunity_message, newMessageModels) {
            @Override
            protected void convert(BaseViewHolder helper, CommunityNewMessageModel item) {
                // Message text is passed through StringUtils.unicode2String before it is shown.
                String content = StringUtils.unicode2String(item.getContent());

                // An empty or missing time shows as blank instead of being passed to
                // TimeUtils.getNyrStr. The click listener is set again on every bind, so it always
                // carries the item now bound to this recycled row.
                helper.setText(R.id.tv_name, item.getNickName()).setText(R.id.tv_time, TextUtils.isEmpty(item.getIntime()) ? "" : TimeUtils.getNyrStr(item.getIntime()))
                        .setText(R.id.tv_context, content)
                        .itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(CommunityNewMessageActivity.this, CommunityNewMessageDetailActivity.class);
                    // The detail screen reads this extra as an int, with -1 as its default.
                    intent.putExtra("id",item.getClassDynamicId());
                    startActivity(intent);
                });
                ImageView ivHead = helper.getView(R.id.img_left);
                ImageView ivContent = helper.getView(R.id.img_right);
                Glide.with(CommunityNewMessageActivity.this).load(item.getHeadImg()).placeholder(R.drawable.men).error(R.drawable.men).into(ivHead);
                // Both branches set visibility because rows are recycled: without the GONE branch,
                // a row with no content image would keep the image of the item it last showed.
                if (!TextUtils.isEmpty(item.getContentImg())) {
                    Glide.with(CommunityNewMessageActivity.this).load(item.getContentImg()).placeholder(R.color.colorEEE).error(R.color.colorEEE).into(ivContent);
                    ivContent.setVisibility(View.VISIBLE);
                } else
                    ivContent.setVisibility(View.GONE);

                TextView tvContent = helper.getView(R.id.tv_context);
                // icon left of the text: like or comment
                if (item.getMessageType() == 1) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_like);
                    tvContent.setCompoundDrawablePadding(10);
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_remark);
                    tvContent.setCompoundDrawablePadding(10);
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            }
        };
        // The adapter calls loadMore when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(CommunityNewMessageActivity.this::loadMore, recycerType);
        recycerType.setAdapter(adapter);

        // First load; the state layout's reload action below also calls refresh.
        refresh();
        stateLayout.setOnReLoadListener(() -> refresh());
    }

    /**
     * Reloads from page 1. A null or empty reply shows the empty view and leaves page at 1. A
     * non-empty reply replaces the adapter data through setData. The swipe spinner is stopped on
     * both success and failure.
     */
    public void refresh() {
        page = 1;
        HttpHeper.get().communityService().getClassNewMessage(UserRequest.getInstance().getUser().getUserId(),0,count,page,1)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<List<CommunityNewMessageModel>>(stateLayout) {
                    @Override
                    public void onCallBackSuccess(List<CommunityNewMessageModel> communityModels) {
                        refreshLayout.setRefreshing(false);
                        if (communityModels == null || communityModels.isEmpty()){
                            stateLayout.showEmptyView();
                        }else {
                            setData(true, communityModels);
                        }

                    }

                    @Override
                    public void onFail(String result) {
                        super.onFail(result);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    private void loadMore() {
        // Requests the current page with the same page size; the second argument is 1 here, where
        // refresh sends 0.
        HttpHeper.get().communityService().getClassNewMessage(UserRequest.getInstance().getUser().getUserId(),1,count,page,1)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<List<CommunityNewMessageModel>>() {
                    @Override
                    public void onCallBackSuccess(List<CommunityNewMessageModel> communityModels) {
                        refreshLayout.setRefreshing(false);
                        setData(false, communityModels);
                    }

                    @Override
                    public void onFail(String result) {
                        refreshLayout.setRefreshing(false);
                        // Tells the adapter the load failed. Page is not advanced, so the next
                        // attempt asks for the same page.
                        adapter.loadMoreFail();
                    }
                });
    }

    /**
     * Advances page, then either replaces the list on refresh or appends a non-empty reply. A null
     * or empty reply ends load-more, passing refresh as the loadMoreEnd flag. Otherwise
     * loadMoreComplete resets the footer so the next scroll to the end can trigger loadMore again.
     * Example: if page 3 returns nothing, page becomes 4 and load-more stops.
     */
    private void setData(boolean refresh, List data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (refresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size == 0) {
            adapter.loadMoreEnd(refresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
