/*
 * Shows the tool-result history as a single list. init sets up the RecyclerView with a divider and
 * an empty adapter, then loads. refresh fetches groups from the tool service on the configured
 * thread, tied to the activity's lifecycle, and flattens them into header-plus-entry items for the
 * adapter. The state layout's reload action reruns the same fetch.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.result;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.result.ResultHistoryAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultHistoryModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_result_history)
public class ResultHistoryActivity extends BaseActivity {

    /**
     * Filled by ResultHistoryActivity_ViewBinding and read in init, so binding has to happen
     * before init runs.
     */
    RecyclerView recycer;
    StateLayout statelayout;

    public static String tag = "ResultHistoryActivity";
    private ResultHistoryAdapter adapter;

    @Override
    protected void init() {
        setTitle("历史记录");
        statelayout.setOnReLoadListener(this::refresh);
        recycer.setLayoutManager(new LinearLayoutManager(this));
        recycer.addItemDecoration(new DividerItemDecoration(this, 1));
        // Starts with no data; rows appear only after setNewData in refresh.
        adapter = new ResultHistoryAdapter(null, this);
        recycer.setAdapter(adapter);

        refresh();
    }

    private void refresh() {
        HttpHeper.get().toolService()
                .getHistory()
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<ResultHistoryModel>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(List<ResultHistoryModel> historyModels) {

                        // An empty result shows the empty view and returns without touching the
                        // adapter, so any earlier rows stay in place.
                        if (historyModels.isEmpty()) {
                            statelayout.showEmptyView();
                            return;
                        }

                        // Each group is flattened into a header item (type -1) followed by its entries
                        List<ResultHistoryModel.Item> tmp = new ArrayList<>();
                        for (ResultHistoryModel historyModel : historyModels) {
                            tmp.add(new ResultHistoryModel.Item(-1, historyModel.getTitle()));
                            List<ResultHistoryModel.Item> items = historyModel.getData();
                            // Groups with null or empty data still get their header. For example,
                            // two groups, one with three entries and one with none, give five
                            // items: header, three entries, header.
                            if (items != null && items.size() > 0) {
                                tmp.addAll(items);
                            }
                        }

                        adapter.setNewData(tmp);
                    }
                });
    }
}
