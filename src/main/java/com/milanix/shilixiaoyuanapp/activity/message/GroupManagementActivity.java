/*
 * Lists four fixed group names that the user can reorder by dragging or by tapping a row's toNext
 * control. An ItemTouchHelper built on the adapter's drag callback is attached to the list. Drag
 * support is then enabled on the adapter with that same helper, so both refer to one touch
 * handler. The drag listener only logs positions, and the data comes from a local list, not from
 * the network.
 */
package com.milanix.shilixiaoyuanapp.activity.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.message.GroupAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_message_group)
public class GroupManagementActivity extends BaseActivity {
    RecyclerView recyclerView;
    private GroupAdapter groupAdapter;

    @Override
    protected void init() {
        setTitle("分组管理");
        initListView();
    }

    private void initListView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // These sample names become the adapter's data in the same order.
        List<String> data = new ArrayList<>();
        data.add("红魔馆");
        data.add("幻想乡");
        data.add("永夜亭");
        data.add("新宝岛");
        groupAdapter = new GroupAdapter(data);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(groupAdapter);
        // The callback passes drag moves on to the adapter it was built with.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        //将ListView或RecycleView添加到ItemTouchHelper
        itemTouchHelper.attachToRecyclerView(recyclerView);
        //启用拖拽事件
        groupAdapter.enableDragItem(itemTouchHelper);
        //设置拖拽事件的监听
        groupAdapter.setOnItemDragListener(onItemDragListener);

        recyclerView.setAdapter(groupAdapter);
        // Of the row's child views, only the toNext id is handled; clicks on other children do
        // nothing.
        groupAdapter.setOnItemChildClickListener((a, v, p) -> {
            switch (v.getId()) {
                case R.id.toNext:
                    // Skips the last row. With four items p runs from 0 to 3, and only rows 0 to 2
                    // move down by one.
                    if (p < groupAdapter.getData().size() - 1)
                        groupAdapter.notifyItemMoved(p, p + 1);
                    break;
            }
        });
    }

    /**
     * Logs the start, each step and the end of a drag with Log.e and changes no data.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            //开始拖拽事件回调
            Log.e("onItemDragStart",
                    pos + ""
            );
        }

        // from and to are the adapter positions before and after each single step of a drag.
        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder target, int to) {
            //拖拽事件的回调
            Log.e("onItemDragMoving",
                    from + "----" + to
            );
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            //拖拽事件完成的回调
            Log.e("onItemDragEnd",
                    pos + ""
            );
        }
    };

}
