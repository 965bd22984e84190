/*
 * Lists the user's elective course history in a pull-to-refresh list. refresh fetches groups for
 * the current user and school, flattens them into one list in which each non-empty group is led by
 * a header Course with id -1 carrying the group title, and then refreshes the adapter. init, the
 * StateLayout reload action and the swipe gesture all route through refresh, and the spinner is
 * stopped on success, failure and error.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.select.SelectHistoryAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectHistoryModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选课历史记录：按学年分组的已开课程
 */
@ActivityInfo(layout = R.layout.activity_tool_select_history)
public class AskForSelectHistoryActivity extends BaseActivity {

    SwipeRefreshLayout swipeLayout;
    StateLayout statelayout;
    RecyclerView recycer;

    /**
     * Flattened rows shared with the adapter, so they are cleared and refilled in place rather
     * than replaced.
     */
    private List<AskForSelectHistoryModel.Course> data = new ArrayList<>();
    private SelectHistoryAdapter adapter;

    @Override
    protected void init() {
        setTitle("历史记录");
        adapter = new SelectHistoryAdapter(data, this);
        recycer.setLayoutManager(new LinearLayoutManager(this));
        recycer.setAdapter(adapter);
        statelayout.setOnReLoadListener(this::refresh);
        swipeLayout.setOnRefreshListener(this::refresh);
        // Swipe-to-refresh starts only when the list cannot scroll further up, that is, when it
        // sits at the top.
        swipeLayout.setOnChildScrollUpCallback((parent, child) -> ViewCompat.canScrollVertically(recycer, -1));
        refresh();
    }

    private void refresh() {
        HttpHeper.get().toolService().getSelectHistory(UserRequest.getInstance().getUser().getUserId(),
                UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<AskForSelectHistoryModel>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(List<AskForSelectHistoryModel> list) {
                        swipeLayout.setRefreshing(false);
                        // Old rows are cleared first, so a null list ends with an empty list and
                        // the empty view.
                        data.clear();
                        if (list != null) {
                            for (AskForSelectHistoryModel group : list) {
                                // Groups with no courses are dropped together with their header.
                                if (group.getData() == null || group.getData().isEmpty()) {
                                    continue;
                                }
                                AskForSelectHistoryModel.Course head = new AskForSelectHistoryModel.Course();
                                // Id -1 marks the row as a group header; for example group A with
                                // 2 courses and group B with 1 give the rows header A, two
                                // courses, header B, one course.
                                head.setCourseId(-1);
                                head.setCourseName(group.getTitle());
                                data.add(head);
                                data.addAll(group.getData());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (data.isEmpty()) {
                            statelayout.showEmptyView();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // After the base handling, the spinner is stopped so the gesture can be
                        // used again.
                        super.onFail(msg);
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        swipeLayout.setRefreshing(false);
                    }
                });
    }
}
