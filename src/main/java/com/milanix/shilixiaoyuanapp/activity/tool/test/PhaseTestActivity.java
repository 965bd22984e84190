/*
 * Shows the phase questionnaires as a list of up to three titled sections loaded from the tool
 * service. init wires the list, the pull-to-refresh gesture and the state layout's reload action
 * to the same onRefresh, then calls it once to load. onRefresh clears the adapter and requests the
 * data using the thread and lifecycle transformers from BaseActivity. On success it appends one
 * section per non-empty group and then switches the state layout to content; a null model or a
 * failed call shows the error view instead.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.test;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.PhaseTestAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.test.TestModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.List;

import butterknife.BindView;

/**
 * 阶段测验
 */
@ActivityInfo(layout = R.layout.activity_tool_phase_test)
public class PhaseTestActivity extends BaseActivity {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PhaseTestAdapter phaseTestAdapter;

    @Override
    protected void init() {
        setTitle("阶段问卷");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        phaseTestAdapter = new PhaseTestAdapter(this);
        recyclerView.setAdapter(phaseTestAdapter);
        statelayout.setOnReLoadListener(this::onRefresh);
        swipeLayout.setOnRefreshListener(this::onRefresh);
        // The refresh gesture starts only when this returns false. Asking the RecyclerView
        // directly whether it can scroll up (direction -1) keeps a pull from starting a refresh
        // while the list is scrolled down.
        swipeLayout.setOnChildScrollUpCallback((parent, child) -> ViewCompat.canScrollVertically(recyclerView, -1));
        onRefresh();
    }


    /**
     * Clearing first is needed because sections are appended with addData; without it each refresh
     * would stack another copy of every section below the old ones.
     */
    void onRefresh() {
        phaseTestAdapter.setNewData(null);
        HttpHeper.get().toolService().allpsychologicalRoll().compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<TestModel>() {
            @Override
            public void onCallBackSuccess(TestModel model) {
                swipeLayout.setRefreshing(false);
                if (model == null) {
                    statelayout.showErrorView();
                    return;
                }
                // When all three groups are empty, e.g. 0 + 0 + 0 = 0, the empty view is shown;
                // one item in any group is enough to go on.
                if (model.getFinished().size() + model.getStayOpen().size() + model.getThisTerm().size() < 1) {
                    statelayout.showEmptyView();
                    return;
                }

                // Sections are added in a fixed order: this term (type 0), finished (type 1), then
                // opening soon (type 2). The type tells PhaseTestAdapter which kind of section it
                // is, and a group with no items gets no section at all.
                if (model.getThisTerm().size() > 0) {
                    List<TestModel.TestDetail> list = model.getThisTerm();
                    PhaseTestAdapter.ListModel listData = new PhaseTestAdapter.ListModel();
                    listData.setType(0);
                    listData.setTitle("本学期");
                    listData.setList(list);
                    phaseTestAdapter.addData(listData);
                }

                if (model.getFinished().size() > 0) {
                    List<TestModel.TestDetail> list = model.getFinished();
                    PhaseTestAdapter.ListModel listData = new PhaseTestAdapter.ListModel();
                    listData.setType(1);
                    listData.setTitle("已结束");
                    listData.setList(list);
                    phaseTestAdapter.addData(listData);
                }

                if (model.getStayOpen().size() > 0) {
                    List<TestModel.TestDetail> list = model.getStayOpen();
                    PhaseTestAdapter.ListModel listData = new PhaseTestAdapter.ListModel();
                    listData.setType(2);
                    listData.setTitle("即将开启");
                    listData.setList(list);
                    phaseTestAdapter.addData(listData);
                }

                statelayout.showContentView();
            }

            @Override
            public void onError(Throwable errorMsg) {
                super.onError(errorMsg);
                // Unlike onFail, this path stops the spinner but does not call showErrorView
                // itself.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                swipeLayout.setRefreshing(false);
                statelayout.showErrorView();
            }
        });
    }
}
