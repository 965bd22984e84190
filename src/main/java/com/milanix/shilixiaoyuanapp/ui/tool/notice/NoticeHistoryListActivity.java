/*
 * Loads the history of published notices from the tool service and lists each notice's title and
 * time. init() sets up the list and an adapter over datas, links the state layout's reload to
 * getData(), and loads once. Each successful non-empty result replaces the contents of datas in
 * place and refreshes the adapter.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.notice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.entity.ToolNoticeHistoryListEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布通知的历史记录
 */
@ActivityInfo(layout = R.layout.activity_notice_history_list, title = "历史记录")
public class NoticeHistoryListActivity extends BaseActivity {

    @BindView(R.id.recycer)
    RecyclerView recycerView;
    @BindView(R.id.layout_root)
    StateLayout stateLayout;

    /**
     * Shared with the adapter by reference; refills must change this list, not replace it.
     */
    List<ToolNoticeHistoryListEntity> datas = new ArrayList<>();
    BaseQuickAdapter adapter;

    @Override
    protected void init() {
        recycerView.setLayoutManager(new LinearLayoutManager(this));
        recycerView.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new BaseQuickAdapter<ToolNoticeHistoryListEntity, BaseViewHolder>(R.layout.item_tool_notice_history, datas) {
            @Override
            protected void convert(BaseViewHolder helper, ToolNoticeHistoryListEntity item) {
                // Each row shows the title and the intime value as given, with no formatting.
                helper.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_time, item.getIntime());
            }
        };
        recycerView.setAdapter(adapter);
        // Retry from the state layout calls getData() again.
        stateLayout.setOnReLoadListener(this::getData);
        getData();
    }

    private void getData() {
        HttpHeper.get().toolService().getNoticeHistory()
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<List<ToolNoticeHistoryListEntity>>(stateLayout) {
                    @Override
                    public void onCallBackSuccess(List<ToolNoticeHistoryListEntity> list) {
                        // On null or empty, only the empty view is shown; earlier rows in datas
                        // are left as they were.
                        if (list == null || list.isEmpty()) {
                            stateLayout.showEmptyView();
                            return;
                        }
                        // Replaces the contents in place so the adapter, which holds this same
                        // list, sees the new rows.
                        datas.clear();
                        datas.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
