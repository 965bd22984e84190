/*
 * Shows the current user's leave-request history for one status filter in a pull-to-refresh list,
 * and lets the user select entries and delete them. The status arrives as a fragment argument.
 * onCreate reads it, and every list request sends it. onRealLoaded builds the list and adapter and
 * starts the first load. A shared delete-mode flag changes what a row tap does: instead of opening
 * the detail screen, it toggles a selection. A confirmed delete posts the selected ids and then
 * reloads the list.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.leave.AskForLeaveDetailActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.model.tool.AskForLeaveDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.LeaveHistoryModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 请假记录
 */

public class AskForLeaveHistoryFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Status filter values sent with the list request. TYPE_ALL (-1) asks for every status and
     * also makes each row show its own status label.
     */
    public static final int TYPE_ALL = -1;//状态分类
    public static final int TYPE_NOT_LOOK = 3;
    public static final int TYPE_OK = 4;
    public static final int TYPE_REFUSE = 5;


    //基本控件引用
    @BindView(R.id.recycer)
    RecyclerView recycerView;

    @BindView(R.id.layout_delete)
    LinearLayout layoutDelete;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.layout_root)
    StateLayout stateLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Read from the arguments in onCreate. It stays 0 if the fragment was created without
     * arguments.
     */
    public int type;//状态类型，取值见 TYPE_* 常量，-1表示全部
    public List<LeaveHistoryModel> datas = new ArrayList<>();
    BaseQuickAdapter adapter;

    /**
     * Each row reads this when it is bound and clicked, so changing it needs notifyDataSetChanged
     * to update the visible check icons.
     */
    private boolean isDeleteStatu = false;//是否处于删除状态中
    /**
     * Reset to 1 before each full load and advanced by setData each time a batch is applied.
     */
    private int page = 1;
    /**
     * setData compares each batch's size to this to decide whether more pages remain.
     */
    private int count = 20;//每页条数

    /**
     * Stores the status under the "type" key, which onCreate reads back; keeping it in the
     * arguments lets it survive fragment re-creation.
     */
    public static AskForLeaveHistoryFragment get(int type) {
        AskForLeaveHistoryFragment fragment = new AskForLeaveHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void onRealLoaded() {
        recycerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        // Rows bind to the datas list. The adapter must exist before loadFirstData,
        // setInSeleteStatu or the delete handlers run, since they all use it.
        adapter = new BaseQuickAdapter<LeaveHistoryModel, BaseViewHolder>(R.layout.item_tool_outwork_history, datas) {
            @Override
            protected void convert(BaseViewHolder helper, final LeaveHistoryModel item) {
                TextView tvType = helper.getView(R.id.tv_type);

                // Only the all-status list labels each row with its status text and colour; a
                // filtered list hides the label because every row shares the same status.
                if (type == -1) {
                    tvType.setTextColor(item.getTypeColor());
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText(item.getTypeText());
                } else {
                    tvType.setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_time, item.getTime());
                helper.setText(R.id.tv_name, item.getTitle());
                final ImageView imgCheck = helper.getView(R.id.img_check);
                // The check icon appears only in delete mode, but it always reflects the item's
                // stored check flag, so selections survive rebinding.
                imgCheck.setVisibility(isDeleteStatu ? View.VISIBLE : View.GONE);
                imgCheck.setImageResource(item.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);
                // In delete mode a tap flips the item's flag and updates only this row's icon;
                // otherwise it fetches the detail and opens the detail screen.
                helper.itemView.setOnClickListener(v -> {
                    if (isDeleteStatu) {
                        item.setCheck(!item.isCheck());
                        imgCheck.setImageResource(item.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);
                    } else {
                        getDetails(item);
                    }
                });
            }
        };
        refreshLayout.setOnRefreshListener(this);
        stateLayout.setOnReLoadListener(() -> loadFirstData());
        // Reports whether the list can still scroll up, so the pull-to-refresh gesture starts only
        // when the list is at its top.
        refreshLayout.setOnChildScrollUpCallback((swipeRefreshLayout, view) -> ViewCompat.canScrollVertically(recycerView, -1));
        recycerView.setAdapter(adapter);

        // The select-all box writes its state into every loaded item and redraws all rows, so
        // unchecking it also clears selections made row by row.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            List<LeaveHistoryModel> list = adapter.getData();
            for (LeaveHistoryModel data : list) {
                data.setCheck(isChecked);
            }
            adapter.notifyDataSetChanged();
        });
        loadFirstData();
    }

    /**
     * On refresh the list is replaced; otherwise the batch is appended. Then the load-more state
     * is set. For example, a first batch of 12 rows is under count 20, so loadMoreEnd(true) is
     * called, while a batch of 20 calls loadMoreComplete. Either way page goes from 1 to 2.
     */
    private void setData(boolean isRefresh, List data) {
        page++;
        // A null batch counts as size 0, so nothing is appended and it is treated as the last
        // page.
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        if (size < count) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void getDetails(LeaveHistoryModel data) {
        int id = data.getId();
        // Fetches the full record by id. Only a successful response opens
        // AskForLeaveDetailActivity, with the model passed as the extra keyed
        // "AskForLeaveDetailActivity".
        HttpHeper.get().toolService()
                .getAskForLeaveDetail(id, 7)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<AskForLeaveDetailModel>() {

                    @Override
                    public void onCallBackSuccess(AskForLeaveDetailModel o) {
                        Intent intent = new Intent(AskForLeaveHistoryFragment.this.getContext(), AskForLeaveDetailActivity.class);
                        intent.putExtra("AskForLeaveDetailActivity", o);
                        startActivity(intent);
                    }
                });
    }


    /**
     * 外部调用-设置删除状态
     */
    public void setInSeleteStatu() {
        // Assumes onRealLoaded has already created the adapter. Redraws the rows so the check
        // icons appear, then shows the delete bar.
        this.isDeleteStatu = true;
        adapter.notifyDataSetChanged();
        layoutDelete.setVisibility(View.VISIBLE);
    }

    private void loadFirstData() {
        // Pull-to-refresh is disabled while this load runs and re-enabled in each of the three
        // callbacks.
        refreshLayout.setEnabled(false);
        page = 1;
        HttpHeper.get().toolService()
                .allAskForLeaveHistory(UserRequest.getInstance().getUser().getUserId(),  type)//状态  -1 全部
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<ArrayList<LeaveHistoryModel>>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.setEnabled(true);
                        stateLayout.showEmptyView();
                    }

                    @Override
                    public void onCallBackSuccess(ArrayList<LeaveHistoryModel> list) {
                        refreshLayout.setEnabled(true);
                        // The empty view is shown first and swapped for content only when at least
                        // one row arrived. An empty or null list leaves the empty view up and the
                        // adapter's data unchanged.
                        stateLayout.showEmptyView();

                        if (list != null && list.size() != 0) {
                            setData(true, list);
                            stateLayout.showContentView();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        refreshLayout.setEnabled(true);
                        stateLayout.showEmptyView();
                    }
                });
    }

    @Override
    public void onRefresh() {

        // Sends the same request as loadFirstData. It differs in stopping the refresh spinner in
        // every callback and turning off load-more while the refresh runs.
        page = 1;
        adapter.setEnableLoadMore(false);//刷新的时候 禁用加载更多
        HttpHeper.get().toolService()
                .allAskForLeaveHistory(UserRequest.getInstance().getUser().getUserId(),  type)//状态  -1 全部
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<ArrayList<LeaveHistoryModel>>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        refreshLayout.setEnabled(true);
                        stateLayout.showEmptyView();
                    }

                    @Override
                    public void onCallBackSuccess(ArrayList<LeaveHistoryModel> list) {
                        refreshLayout.setRefreshing(false);
                        refreshLayout.setEnabled(true);
                        stateLayout.showEmptyView();

                        if (list != null && list.size() != 0) {
                            setData(true, list);
                            stateLayout.showContentView();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        refreshLayout.setRefreshing(false);
                        refreshLayout.setEnabled(true);
                        stateLayout.showEmptyView();
                    }
                });
    }

    /**
     * Maps TYPE_ALL to null and any other status to its decimal string, so 4 becomes "4".
     */
    private String getSateByType() {
        if (type == -1) {
            return null;
        } else {
            return String.valueOf(type);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        layoutDelete.setVisibility(View.GONE);
        isDeleteStatu = false;
        // The box is unchecked only if it was checked, and its listener then clears every item's
        // flag. Otherwise row-level selections keep their flags while their icons are hidden.
        if (checkbox.isChecked()) {
            checkbox.setChecked(false);
        }
        adapter.notifyDataSetChanged();

    }

    @OnClick(R.id.tv_delete)
    public void onTvDeleteClicked() {
        if (adapter == null) return;
        // Collects the ids of flagged rows across all loaded data. Nothing is sent when no row is
        // flagged.
        List<LeaveHistoryModel> list = adapter.getData();
        List<Integer> ids = new ArrayList<>();
        LeaveHistoryModel model;
        for (int i = 0; i < list.size(); i++) {
            model = list.get(i);
            if (model.isCheck()) {
                ids.add(model.getId());
            }
        }
        if (ids.size() < 1) return;

        // The ids are sent as the list's toString text, so ids 3 and 8 become "[3, 8]". On success
        // the server's message is shown, delete mode ends, and onRefresh reloads the list.
        HttpHeper.get().toolService()
                .deleteAskForLeave(ids.toString())
                .compose(getThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String s) {

                        LoadSuccessAndFailDialog.showSuccess(AskForLeaveHistoryFragment.this.getContext(), s);
                        layoutDelete.setVisibility(View.GONE);
                        isDeleteStatu = false;
                        if (checkbox.isChecked()) {
                            checkbox.setChecked(false);
                        }
                        onRefresh();
                    }
                });
    }

    /**
     * Layout used for this fragment. It must contain every view id that
     * AskForLeaveHistoryFragment_ViewBinding looks up.
     */
    @Override
    protected int getResId() {
        return R.layout.fragment_tool_common_history;
    }
}
