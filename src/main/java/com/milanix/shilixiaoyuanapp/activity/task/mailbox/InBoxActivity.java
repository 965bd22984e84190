/*
 * Shows the inbox in a pull-to-refresh list, with a right-title action that clears read mail on
 * the server. Swipes, the state layout's reload action and every returning activity all run
 * refresh. refresh fetches the inbox with no user id argument and replaces the adapter's rows when
 * mail arrives. The clear action confirms in a dialog and calls deletMailbox, then toasts the
 * server's reply and reloads.
 */
package com.milanix.shilixiaoyuanapp.activity.task.mailbox;

import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.task.mailbox.InBoxListAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.task.mail.MailDetailModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_mail_in_box)
public class InBoxActivity extends BaseActivity {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.recycer)
    RecyclerView recycer;
    /**
     * Created in initView with an empty list; refresh supplies rows through setNewData, and clear
     * checks its data size.
     */
    InBoxListAdapter inBoxListAdapter;

    @Override
    protected void init() {
        setTitle("收件箱");
        setRightTitle("清除已读").setOnClickListener(v -> clear());
        initView();
    }

    private void initView() {
        statelayout.setOnReLoadListener(this::refresh);
        swipeLayout.setOnRefreshListener(this::refresh);
        // A swipe starts a refresh only when the list is already at its top.
        swipeLayout.setOnChildScrollUpCallback((parent, child) ->
                ViewCompat.canScrollVertically(recycer, -1));

        recycer.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty, so nothing is listed until the first response.
        inBoxListAdapter = new InBoxListAdapter(new ArrayList<>(), this);
        recycer.setAdapter(inBoxListAdapter);

        refresh();
    }

    final void refresh() {
        HttpHeper.get().taskService()
                .getInBox()
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<MailDetailModel>>() {
                    @Override
                    public void onCallBackSuccess(List<MailDetailModel> mails) {
                        swipeLayout.setRefreshing(false);

                        // On a null or empty reply the adapter is left untouched and only the
                        // state layout switches to its empty view.
                        if (mails == null || mails.size() < 1) {
                            statelayout.showEmptyView();
                        } else {
                            inBoxListAdapter.setNewData(mails);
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
                        // Timeouts and connect failures show the error view, whose reload action
                        // retries; other throwables show the empty view.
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

    private void clear() {
        // With no loaded mail there is nothing to clear, so no dialog appears.
        if(inBoxListAdapter.getData().size()<1){
            return;
        }
        PopupDialog.create(this,
                null,
                "清除已查看和已回复的邮件?",
                "确定", view -> HttpHeper.get().taskService()
                        .deletMailbox()
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>() {
                            @Override
                            public void onCallBackSuccess(String s) {
                                showToast(s);
                                refresh();
                            }
                        }),
                "取消", null, true, false, false)
                .show();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return from a started activity, whatever the request or result code.
        refresh();
    }
}
