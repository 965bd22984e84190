/*
 * Builds the notification tab of the message screen. After lazy loading it wires a RecyclerView to
 * the shared data list, then starts two independent requests: the notification list fills data,
 * and the school notices fill informs and the header row. Each success calls showCount, which adds
 * the unread entries of both lists and posts the total under MessageMainFragment.tag.
 * Pull-to-refresh runs both requests again, the state layout's reload runs only the list request,
 * and onResume runs only the notice request. NotifyFragment_ViewBinding assigns the view fields
 * and the two click handlers.
 */
package com.milanix.shilixiaoyuanapp.fragment.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.message.NotifyInfoActivity;
import com.milanix.shilixiaoyuanapp.adapter.message.NotifyFragmentAdaper;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.model.message.NotifyModel;
import com.milanix.shilixiaoyuanapp.model.message.NotifyTitleModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息-通知：校内通知入口 + 工具审批等消息列表
 */
public class NotifyFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    StateLayout stateLayout;
    TextView tvInformTitle;
    View informRead;

    /**
     * The same list object is handed to the adapter, so getData clears and refills it in place;
     * replacing it would detach the adapter from the data.
     */
    List<NotifyModel> data = new ArrayList<>();
    private NotifyFragmentAdaper adapter;
    /**
     * Declared as ArrayList because it goes into an Intent extra in onLayoutInformClicked, where
     * putExtra takes it as a Serializable.
     */
    private ArrayList<NotifyTitleModel.InformBeanModel> informs = new ArrayList<>();

    @Override
    protected void onRealLoaded() {
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new NotifyFragmentAdaper(getContext(), data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // A retry from the state layout fetches only the list; the notice header is not reloaded
        // here.
        stateLayout.setOnReLoadListener(this::getData);
        refreshLayout.setOnRefreshListener(this);
        getData();
        getInform();
    }

    private int getUserId() {
        // With no logged-in user the id is -1, and every request is still sent with it.
        return UserRequest.getInstance().getUser() != null ? UserRequest.getInstance().getUser().getUserId() : -1;
    }

    private void getData() {
        HttpHeper.get().messageService().getNotify(getUserId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<ArrayList<NotifyModel>>(stateLayout) {
                    @Override
                    public void onCallBackSuccess(ArrayList<NotifyModel> list) {
                        // The refresh spinner is stopped on success, on failure and on error
                        // alike, so a pull-to-refresh always ends.
                        refreshLayout.setRefreshing(false);
                        // Clearing first means a null or empty response leaves no stale rows. For
                        // example, 5 old items and a null response give 0 items and the empty
                        // view.
                        data.clear();
                        if (list != null) {
                            data.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        if (data.isEmpty()) {
                            stateLayout.showEmptyView();
                        }
                        // The two requests finish in either order, so each success recounts. The
                        // later one posts the total that includes both lists.
                        showCount();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * 校内通知
     */
    private void getInform() {
        HttpHeper.get().messageService().getNotifyTitle(getUserId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<NotifyTitleModel>() {
                    @Override
                    public void onCallBackSuccess(NotifyTitleModel model) {
                        informs.clear();
                        if (model != null && model.getInform() != null) {
                            informs.addAll(model.getInform());
                        }
                        // The header shows the first notice's title, or a placeholder text when
                        // there are none.
                        tvInformTitle.setText(informs.isEmpty() ? "暂无通知" : informs.get(0).getTitle());
                        // The unread dot is visible while at least one notice has isRead 0.
                        informRead.setVisibility(getInformUnread() > 0 ? View.VISIBLE : View.GONE);
                        showCount();
                    }
                });
    }

    private int getInformUnread() {
        int count = 0;
        for (NotifyTitleModel.InformBeanModel inform : informs) {
            // Only 0 counts as unread; any other value is treated as read.
            if (inform.getIsRead() == 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * 未读数显示在消息页的“通知”标签上
     */
    private void showCount() {
        // Example: 2 unread notices plus 3 list items with isRead 0 gives 5, which is posted. If
        // the total is 0, nothing is posted at all.
        int count = getInformUnread();
        for (NotifyModel item : data) {
            if (item.getIsRead() == 0) {
                count++;
            }
        }
        if (count > 0) {
            RxEventProcessor.get().post(MessageMainFragment.tag, count);
        }
    }

    void onLayoutInformClicked() {
        Intent intent = new Intent(getContext(), NotifyInfoActivity.class);
        intent.putExtra("title", "校内通知");
        // Passes the full notice list as loaded by the most recent getInform.
        intent.putExtra("data", informs);
        startActivity(intent);
    }

    void onAllReadClicked() {
        HttpHeper.get().messageService().changeAllRead(getUserId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String s) {
                        // Runs only after the server call succeeds, and marks only the list items
                        // read locally. The notices keep their flags, so their unread count still
                        // goes into showCount.
                        for (NotifyModel item : data) {
                            item.setIsRead(1);
                        }
                        adapter.notifyDataSetChanged();
                        showCount();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Reloads both parts, so the list and the notice header are refreshed together.
        getData();
        getInform();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter stays null until onRealLoaded runs, so a resume before lazy loading skips the
        // notice request instead of touching unset views.
        if (adapter != null) {
            getInform();
        }
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_notify;
    }
}
