/*
 * Shows attendance for one elective course, listing each student's picture, name and record type.
 * init wires the swipe refresh, the state layout's reload and the list adapter, then calls
 * refresh. refresh asks the message service for sign-in details by the id taken from the intent. A
 * success replaces the whole list and renames the title after the course; a failure shows the
 * empty view. Both outcomes stop the swipe spinner, so a refresh from any path never leaves it
 * spinning.
 */
package com.milanix.shilixiaoyuanapp.activity.message;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.message.ElectiveCheckModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 选修课考勤
 */
@ActivityInfo(layout = R.layout.activity_elective_list)
public class ElectiveCheckActivity extends BaseActivity {
    RecyclerView recycer;
    StateLayout statelayout;
    SwipeRefreshLayout swipeLayout;
    private int id;
    private BaseQuickAdapter adapter;

    @Override
    protected void init() {
        setTitle("选修课考勤");
        // A missing "id" extra falls back to 0, and that 0 is still sent in the request.
        id = getIntent().getIntExtra("id", 0);
        swipeLayout.setOnRefreshListener(() -> refresh());
        // canScrollVertically with -1 is true while the list can still scroll up. The swipe
        // gesture therefore starts only when the list is at its top row; elsewhere a downward drag
        // scrolls the list.
        swipeLayout.setOnChildScrollUpCallback((parent, child) -> ViewCompat.canScrollVertically(recycer, -1));
        statelayout.setOnReLoadListener(() -> refresh());
        recycer.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data, so its rows come only from setNewData in refresh.
        adapter = new BaseQuickAdapter<ElectiveCheckModel.Item, BaseViewHolder>(R.layout.item_message_electvie, null) {
            @Override
            protected void convert(BaseViewHolder helper, ElectiveCheckModel.Item item) {
                CircleImageView view = helper.getView(R.id.head);
                // Shows the boys image while the student's head picture loads and keeps it if the
                // load fails.
                Glide.with(ElectiveCheckActivity.this)
                        .load(item.getStuHead())
                        .placeholder(R.mipmap.boys)
                        .error(R.mipmap.boys)
                        .into(view);
                helper.setText(R.id.name, item.getStuName())
                        .setText(R.id.info, item.getTypeName());
            }
        };
        recycer.setAdapter(adapter);
        // This is the first load; later loads come from the swipe and reload listeners.
        refresh();
    }

    private void refresh() {
        HttpHeper.get().messageService().getSginInDetails(id)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<ElectiveCheckModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(ElectiveCheckModel electiveCheckModel) {
                        swipeLayout.setRefreshing(false);
                        // The list is replaced rather than appended to, so repeated refreshes
                        // never duplicate rows.
                        adapter.setNewData(electiveCheckModel.getStuList());
                        // This replaces the fixed title set in init once the course name is known.
                        setTitle(electiveCheckModel.getCourseName() + "考勤");
                    }

                    @Override
                    public void onFail(String message) {
                        // The empty view is shown on failure, and its reload listener calls
                        // refresh again.
                        statelayout.showEmptyView();
                        swipeLayout.setRefreshing(false);
                    }
                });
    }


}
