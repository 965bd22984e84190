/*
 * Shows the current user's sent mail in a pull-to-refresh list. initView connects the swipe
 * gesture and the state layout's reload action to the same refresh method. It then attaches an
 * adapter built on the shared list field and starts the first load. Each refresh empties that
 * list, requests the sent box for the user id, and on the main thread refills the list and picks
 * the content, empty or error view from the outcome.
 */
package com.milanix.shilixiaoyuanapp.activity.task.mailbox;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.task.mailbox.BeenSentListAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.task.mail.BeSentMailModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_mail_been_sent)
public class BeenSentMailActivity extends BaseActivity {
    public static String tag = "BeenSentMailActivity";

    private BeenSentListAdapter adapter;
    /**
     * Handed to the adapter at construction; refresh clears and refills this same list and then
     * notifies the adapter.
     */
    private List<BeSentMailModel> list = new ArrayList<>();

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.recycer)
    RecyclerView recycer;

    @Override
    protected void init() {
        setTitle("已发送");
        initView();
    }

    private void initView() {

        statelayout.setOnReLoadListener(this::refresh);
        swipeLayout.setOnRefreshListener(this::refresh);
        // Lets the swipe start a refresh only when the list cannot scroll further up (direction -1
        // means upward), so pulling down in the middle of the list scrolls instead.
        swipeLayout.setOnChildScrollUpCallback((parent, child) ->
                ViewCompat.canScrollVertically(recycer, -1));
        recycer.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BeenSentListAdapter(list, this);
        recycer.setAdapter(adapter);
        refresh();
    }

    private void refresh() {
        // The list is emptied before the request, so while it runs, and after a failure, no old
        // rows stay on screen.
        list.clear();
        adapter.notifyDataSetChanged();
        HttpHeper.get().taskService()
                .getSentBox(UserRequest.getInstance().getUser().getUserId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<BeSentMailModel>>() {
                    @Override
                    public void onCallBackSuccess(List<BeSentMailModel> beSentMailModels) {
                        swipeLayout.setRefreshing(false);
                        // A null reply and an empty list are both treated as an empty sent box.
                        if (beSentMailModels == null || beSentMailModels.isEmpty()) {
                            statelayout.showEmptyView();
                        } else {
                            list.addAll(beSentMailModels);
                            adapter.notifyDataSetChanged();
                            statelayout.showContentView();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        swipeLayout.setRefreshing(false);
                        statelayout.showErrorView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeLayout.setRefreshing(false);
                        // Timeouts and refused connections show the error view, whose reload
                        // action retries; any other throwable falls through to the empty view.
                        if (e instanceof SocketTimeoutException) {
                            statelayout.showErrorView();
                        } else if (e instanceof ConnectException) {
                            statelayout.showErrorView();
                        } else {
                            statelayout.showEmptyView();
                        }
                    }
                });
    }
}
