/*
 * Shows the first page of messages, with shortcuts to the school and class notice lists. The
 * initial load, the pull gesture and the state layout's reload action all go through onRefresh.
 * Each success replaces the shared list in place and notifies the adapter. Pull-to-refresh stays
 * disabled until a load succeeds and is disabled again on failure, so the gesture is offered only
 * while content is on screen.
 */
package com.milanix.shilixiaoyuanapp.ui.main.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.entity.MessageListEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 校内消息Fragment
 */
public class MessageNoticeFragment extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycer)
    RecyclerView recycerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.statelayout)
    StateLayout stateLayout;

    /**
     * Sent with every request and never changed here, so each refresh asks for page 1 with a size
     * of 20.
     */
    private int page = 1;
    private int count = 20;
    /**
     * Handed to the adapter by reference and refreshed by clearing and refilling it.
     */
    List<MessageListEntity> messageNoticeEntityList=new ArrayList<>();
    MessageNoticeAdapter adapter;

    @Override
    protected int getResId() {
        return R.layout.fragment_message_notice;
    }

    @Override
    protected void onRealLoaded() {
        swipeRefreshLayout.setOnRefreshListener(this);
        stateLayout.setOnReLoadListener(() -> onRefresh());
        recycerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageNoticeAdapter(messageNoticeEntityList, getContext());
        recycerView.setAdapter(adapter);
        // Off until the first load succeeds, and onCallBackSuccess turns it on.
        swipeRefreshLayout.setEnabled(false);
        onRefresh();


    }

    @OnClick(R.id.layout_notice_school)
    public void onLayoutNoticeSchoolClicked() {
        // Opens the notice list with TYPE_SCHOOL, which that activity reads into noticeType to
        // choose its title.
        MessageNoticeListActivity__JumpCenter.builder(getContext())
                .setNoticeType(MessageNoticeListActivity.TYPE_SCHOOL)
                .create()
                .go();

    }

    @OnClick(R.id.layout_notice_class)
    public void onLayoutNoticeClassClicked() {
        // Same route as the school entry but with TYPE_CLASS.
        MessageNoticeListActivity__JumpCenter.builder(getContext())
                .setNoticeType(MessageNoticeListActivity.TYPE_CLASS)
                .create()
                .go();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {
        HttpHeper.get().mainPageService()
                .getNoticeList(page, count)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<List<MessageListEntity>>() {
                    @Override
                    public void onCallBackSuccess(List<MessageListEntity> data) {
                        // Stops the spinner and enables pulling before the list is replaced.
                        swipeRefreshLayout.setRefreshing(false);
                        stateLayout.showContentView();
                        swipeRefreshLayout.setEnabled(true);
                        // Clearing and then calling addAll keeps the adapter's list instance. An
                        // empty result gives an empty list with the content view shown.
                        messageNoticeEntityList.clear();
                        messageNoticeEntityList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure the previous rows stay in the list behind the error view.
                        // Pulling stays off until a reload succeeds.
                        stateLayout.showErrorView();
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(false);
                    }
                });
    }
}
