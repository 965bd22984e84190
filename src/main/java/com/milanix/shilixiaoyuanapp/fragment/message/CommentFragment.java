package com.milanix.shilixiaoyuanapp.fragment.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.message.CommentFragmentAdaper;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.model.message.CommentModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    StateLayout stateLayout;

    List<CommentModel> data = new ArrayList<>();
    private CommentFragmentAdaper adapter;

    @Override
    protected void onRealLoaded() {
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new CommentFragmentAdaper(getContext(), data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        stateLayout.setOnReLoadListener(this::getData);
        refreshLayout.setOnRefreshListener(this);
        getData();
    }


    private void getData() {
        int uid;
        if (UserRequest.getInstance().getUser() != null) {
            uid = UserRequest.getInstance().getUser().getUserId();
        } else {
            uid = -1;
        }
        HttpHeper.get().messageService().getComment(uid)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<ArrayList<CommentModel>>(stateLayout) {
                    @Override
                    public void onCallBackSuccess(ArrayList<CommentModel> list) {
                        stateLayout.showEmptyView();
                        refreshLayout.setRefreshing(false);
                        if (list == null || list.size() == 0) {
                            stateLayout.showEmptyView();
                        } else {
                            data.clear();
                            data.addAll(list);
                            adapter.notifyDataSetChanged();
                            stateLayout.showContentView();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        refreshLayout.setRefreshing(false);
                        stateLayout.showEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.setRefreshing(false);
                        stateLayout.showErrorView();
                    }
                });
    }


    @Override
    public void onRefresh() {
        getData();
    }


    @Override
    protected int getResId() {
        return R.layout.fragment_comment;
    }
}
