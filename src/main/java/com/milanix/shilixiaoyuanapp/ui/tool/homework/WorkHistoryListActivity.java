/*
 * Loads the teacher's homework history from the tool service and shows it as a list of class,
 * type, deadline and upload state. init() sets up the list and adapter over the shared datas list,
 * hooks the state layout's reload to getData(), and then loads once. getData() refills datas in
 * place so the adapter keeps showing the same list object.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.homework;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.entity.ToolWorkListEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 布置作业的历史记录
 */
@ActivityInfo(layout = R.layout.activity_work_history_list, title = "历史记录")
public class WorkHistoryListActivity extends BaseActivity {

    @BindView(R.id.recycer)
    RecyclerView recycerView;
    @BindView(R.id.layout_root)
    StateLayout stateLayout;

    /**
     * The adapter is given this exact list instance, so new data must be copied into it rather
     * than assigned as a new list.
     */
    List<ToolWorkListEntity> datas = new ArrayList<>();
    BaseQuickAdapter adapter;

    @Override
    protected void init() {
        recycerView.setLayoutManager(new LinearLayoutManager(this));
        recycerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // Built once in init(); convert fills one row from one entity each time a row is bound.
        adapter = new BaseQuickAdapter<ToolWorkListEntity, BaseViewHolder>(R.layout.item_tool_work_history, datas) {
            @Override
            protected void convert(BaseViewHolder helper, ToolWorkListEntity item) {
                // The state text depends only on isUp(): true shows "已全部上传", false shows "未全部上传";
                // the deadline gets the fixed prefix "截止时间：".
                helper.setText(R.id.tv_class_name, item.getClassName())
                        .setText(R.id.tv_type, item.getHType())
                        .setText(R.id.tv_end_time, "截止时间：" + item.getEndTime())
                        .setText(R.id.tv_state, item.isUp() ? "已全部上传" : "未全部上传");
            }
        };
        recycerView.setAdapter(adapter);
        // Reload from the state layout runs the same request again.
        stateLayout.setOnReLoadListener(this::getData);
        getData();
    }

    /**
     * The callback is built with stateLayout, so the shared callback class can also drive that
     * layout's states.
     */
    private void getData() {
        HttpHeper.get().toolService().getWorkList()
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<List<ToolWorkListEntity>>(stateLayout) {
                    @Override
                    public void onCallBackSuccess(List<ToolWorkListEntity> list) {
                        // A null or empty result shows the empty view and returns before datas is
                        // touched.
                        if (list == null || list.isEmpty()) {
                            stateLayout.showEmptyView();
                            return;
                        }
                        // Clear then addAll keeps the list instance bound to the adapter;
                        // notifyDataSetChanged then redraws all rows.
                        datas.clear();
                        datas.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
