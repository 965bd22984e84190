/*
 * Lazily loaded fragment that shows a list of strings, one name per row, in a vertical list with
 * dividers. Data may arrive through onDataBack before or after onRealLoaded builds the adapter,
 * and the field toolWorkListEntityList carries it across either order.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.homework;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WorkDetailUnUpLoadFragment extends BaseLazyFragment {

    @BindView(R.id.recycer)
    RecyclerView recycerType;
    List<String> toolWorkListEntityList = new ArrayList<>();

    BaseQuickAdapter adapter;

    /**
     * Builds the adapter over whatever list the field holds at this moment, so data delivered
     * earlier shows up at once.
     */
    @Override
    protected void onRealLoaded() {
        recycerType.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        recycerType.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tool_work_un_upload, toolWorkListEntityList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        recycerType.setAdapter(adapter);
    }

    /**
     * Always stores the list. It reaches the adapter now only if onRealLoaded has already run;
     * otherwise the adapter picks it up when it is built.
     */
    public void onDataBack(List<String> toolWorkListEntityList) {
        this.toolWorkListEntityList = toolWorkListEntityList;
        if (adapter != null) {
            adapter.setNewData(toolWorkListEntityList);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_tool_work_detail_upload;
    }
}
