/*
 * Shows approval or application records in a pull-to-refresh list filtered by the status code
 * given at creation, and opens a detail screen for a tapped record. onRealLoaded sets up the
 * adapter and the listeners for refresh, retry and select-all, then calls loadFirstData;
 * loadFirstData and onRefresh both fetch records and pass non-empty results to setData, which
 * replaces the adapter's contents and sets the load-more state. In selection mode, which
 * setInSeleteStatu turns on and onTvCancelClicked turns off, a row tap toggles the row's check
 * mark; otherwise the tap calls getDetails. getDetails fetches the record, converts it into a
 * model for its tool id and starts the matching activity; when that activity returns, the list is
 * refreshed. The view fields are assigned by ApprovalFragment_ViewBinding and must be set before
 * onRealLoaded runs.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.approval.ApprovalDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.discussion.TopicForDiscussionDetialActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.getsth.GetSomethingDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.officialSeal.OfficialSealDetialActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.outwork.OutWorkDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.purchase.PurchaseDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.reimbursement.ReimbursementDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.repairs.AskForRepairsDetailActivity;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.model.Enum.ToolType;
import com.milanix.shilixiaoyuanapp.model.tool.ApprovalModel;
import com.milanix.shilixiaoyuanapp.model.tool.AskForLeaveDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneMeetingApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneRepairsApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneSealApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.outwork.OutWorkDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.purchase.PurchaseDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.reimbursement.ReimbursementDetailModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：审批记录/申请记录公用的fragment
 */
public class ApprovalFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Status filter values sent as the first argument of the list request; TYPE_ALL also makes
     * each row show its type label.
     */
    public final static int TYPE_ALL = -1;//全部
    public final static int TYPE_NOT_LOOK = 3;//审批中
    public final static int TYPE_OK = 4;//审批通过
    public final static int TYPE_REFUSE = 5;//审批拒绝

    /**
     * Read from the "type" argument in onCreate; it stays 0 when no arguments were set, which
     * matches none of the constants above.
     */
    public int type;

    /**
     * Assigned by ApprovalFragment_ViewBinding and set to null on unbind, so these are usable only
     * while the binding is live.
     */
    RecyclerView recycerView;
    LinearLayout layoutDelete;
    CheckBox checkbox;
    StateLayout stateLayout;
    SwipeRefreshLayout refreshLayout;

    /**
     * When true, rows show a check image and a tap toggles the row's selection instead of opening
     * details.
     */
    private boolean isDeleteStatu = false;
    /**
     * Handed to the adapter when it is built; setNewData later gives the adapter the list from the
     * response instead.
     */
    public List<ApprovalModel> datas = new ArrayList<>();
    BaseQuickAdapter adapter;
    /**
     * page is reset to 1 before each first-page request and increased by each setData; count is
     * the page size, and a shorter response ends load-more.
     */
    private int page = 1;
    private int count = 20;

    /**
     * Stores the filter in the arguments bundle so it survives fragment recreation; onCreate reads
     * it back.
     */
    public static ApprovalFragment get(int type) {
        ApprovalFragment fragment = new ApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_tool_common_history;
    }

    @Override
    public void onRealLoaded() {
        // Called when the lazy base fragment loads; builds the list, wires the listeners, then
        // fetches the first page.
        recycerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        adapter = new BaseQuickAdapter<ApprovalModel, BaseViewHolder>(R.layout.item_tool_my_approval_history, datas) {
            @Override
            protected void convert(BaseViewHolder helper, ApprovalModel item) {
                TextView tvType = helper.getView(R.id.tv_type);
                // The type label shows only on the all-records tab, where rows of several types
                // are mixed.
                if (type == TYPE_ALL) {
                    tvType.setTextColor(item.getTypeColor());
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText(item.getTypeText());
                } else {
                    tvType.setVisibility(View.GONE);
                }
                ImageView imageView = helper.getView(R.id.img_type);
                Glide.with(ApprovalFragment.this.getContext()).load(item.getIoc()).into(imageView);
                helper.setText(R.id.tv_time, item.getTime())
                        .setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_spr, "【" + item.getApplyForName() + "】");
                //选择框
                final ImageView imgCheckBox = helper.getView(R.id.img_check);
                // Evaluated again on each notifyDataSetChanged, so when isDeleteStatu changes
                // elsewhere every visible row updates.
                imgCheckBox.setVisibility(isDeleteStatu ? View.VISIBLE : View.GONE);
                imgCheckBox.setImageResource(item.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);

                // The listener reads isDeleteStatu at click time, so a mode change takes effect
                // without binding the row again.
                helper.itemView.setOnClickListener(v -> {
                    if (isDeleteStatu) {
                        // Flips the model's flag and repaints only this row's image, with no
                        // adapter-wide redraw.
                        item.setCheck(!item.isCheck());
                        imgCheckBox.setImageResource(item.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);
                    } else {
                        getDetails(item);
                    }
                });
            }
        };
        refreshLayout.setOnRefreshListener(this);
        // The state layout's reload action repeats the initial load.
        stateLayout.setOnReLoadListener( ()->{
            loadFirstData();
        });
        recycerView.setAdapter(adapter);
        // Sets the flag on every loaded model to match the box and redraws all rows; unchecking
        // the box clears them all.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (ApprovalModel model : (List<ApprovalModel>) adapter.getData()) {
                model.setCheck(isChecked);
            }
            adapter.notifyDataSetChanged();
        });

        loadFirstData();
    }

    private void getDetails(ApprovalModel item) {
        // The local ToolType hides the int field type; a tools id with no ToolType returns before
        // any request is sent.
        ToolType type = ToolType.getByValue(item.getToolsId());
        if (type == null) {
            return;
        }
        HttpHeper.get().toolService()
                .allTypeAskForLeaveDetails(item.getApplyForId(),item.getToolsId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<Object>(true, getContext()) {
                    @Override
                    public void onCallBackSuccess(Object obj) {
                        // The response arrives as an untyped Object, so it is turned back into
                        // JSON and parsed into the model class for the record's tool id. For
                        // example, tools id 4 is parsed into PurchaseDetailModel and opens
                        // PurchaseDetailActivity.
                        Gson gson = new Gson();
                        String json = gson.toJson(obj);
                        Intent intent = new Intent();
                        // Each extra key is the target activity's simple name. Cases 3, 4 and 5
                        // also copy the apply id into the model; case 7 passes it as a separate
                        // extra. Every case except 7 calls setForm(1).
                        switch (item.getToolsId()) {
                            case 7://请假
                                AskForLeaveDetailModel leaveModel = gson.fromJson(json, AskForLeaveDetailModel.class);
                                intent.setClass(getContext(), ApprovalDetailActivity.class);
                                intent.putExtra("applyForId",item.getApplyForId());
                                intent.putExtra("ApprovalDetailActivity", leaveModel);
                                break;
                            // Cases 3 and 4 parse the same PurchaseDetailModel class but open
                            // different activities.
                            case 3:
                                PurchaseDetailModel model31 = gson.fromJson(json, PurchaseDetailModel.class);
                                intent.setClass(getContext(), GetSomethingDetailActivity.class);
                                model31.setId(item.getApplyForId());
                                model31.setForm(1);
                                intent.putExtra("GetSomethingDetailActivity", model31);
                                break;
                            case 4: //采购申请
                                PurchaseDetailModel model4 = gson.fromJson(json, PurchaseDetailModel.class);
                                intent.setClass(getContext(), PurchaseDetailActivity.class);
                                model4.setId(item.getApplyForId());
                                model4.setForm(1);
                                intent.putExtra("PurchaseDetailActivity", model4);
                                break;
                            case 5: //报销申请
                                ReimbursementDetailModel model7 = gson.fromJson(json, ReimbursementDetailModel.class);
                                model7.setId(item.getApplyForId());
                                model7.setForm(1);
                                intent.setClass(getContext(), ReimbursementDetailActivity.class);
                                intent.putExtra("ReimbursementDetailActivity", model7);
                                break;
                            case 6: //外出申请
                                OutWorkDetailModel model6 = gson.fromJson(json, OutWorkDetailModel.class);
                                model6.setForm(1);
                                intent.setClass(getContext(), OutWorkDetailActivity.class);
                                intent.putExtra("OutWorkDetailActivity", model6);
                                break;
                            case 8: //会议申请
                                GetOneMeetingApplyModel model8 = gson.fromJson(json, GetOneMeetingApplyModel.class);
                                intent.setClass(getContext(), TopicForDiscussionDetialActivity.class);
                                model8.setForm(1);
                                intent.putExtra("TopicForDiscussionDetialActivity", model8);
                                break;
                            case 9: //用章申请
                                GetOneSealApplyModel model9 = gson.fromJson(json, GetOneSealApplyModel.class);
                                intent.setClass(getContext(), OfficialSealDetialActivity.class);
                                model9.setForm(1);
                                intent.putExtra("OfficialSealDetialActivity", model9);
                                break;
                            case 10: //报修申请
                                GetOneRepairsApplyModel model11 = gson.fromJson(json, GetOneRepairsApplyModel.class);
                                intent.setClass(getContext(), AskForRepairsDetailActivity.class);
                                model11.setForm(1);
                                intent.putExtra("AskForRepairsDetailActivity", model11);
                                break;
                        }
                        // Request code 1 makes onActivityResult reload the list when the detail
                        // screen closes, whatever its result code.
                        startActivityForResult(intent, 1);
                    }
                });

    }

    /**
     * 显示可选中状态的布局
     */
    public void setInSeleteStatu() {
        // Turns on selection mode, redraws so every row shows its check image, and shows the
        // cancel/delete bar.
        isDeleteStatu = true;
        adapter.notifyDataSetChanged();
        layoutDelete.setVisibility(View.VISIBLE);
    }

    public void onTvCancelClicked() {
        // When the select-all box is unchecked here, its listener fires and clears every row's
        // flag before the final redraw.
        layoutDelete.setVisibility(View.GONE);
        isDeleteStatu = false;
        if (checkbox.isChecked()) {
            checkbox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    public void onTvDeleteClicked() {
    }

    private void loadFirstData() {
        // Pull-to-refresh is disabled while this load is in progress, and each callback below
        // enables it again.
        refreshLayout.setEnabled(false); //加载中，不允许刷新
        page = 1;
        HttpHeper.get().toolService()
                .allWoAskForleave(type, 1)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<ArrayList<ApprovalModel>>(getContext()) {
                    @Override
                    public void onCallBackSuccess(ArrayList<ApprovalModel> approvalModels) {
                        refreshLayout.setEnabled(true); //允许刷新
                        // The empty view is shown first, so a null or empty response leaves it
                        // showing; a non-empty one is replaced by the content after setData.
                        stateLayout.showEmptyView();
                        if (approvalModels == null || approvalModels.size() == 0) {
                            return;
                        }
                        setData(true, approvalModels);
                        stateLayout.showContentView();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        refreshLayout.setEnabled(true); //允许刷新
                        stateLayout.showEmptyData(errorMsg);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        refreshLayout.setEnabled(true); //允许刷新
                        stateLayout.showEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.setEnabled(true); //允许刷新
                        stateLayout.showEmptyView();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Sends the same first-page request as loadFirstData, but progress shows through the
        // refresh spinner, which every callback stops; load-more is turned off for the adapter.
        page = 1;
        adapter.setEnableLoadMore(false);
        HttpHeper.get().toolService()
                .allWoAskForleave(type, 1)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<ArrayList<ApprovalModel>>(getContext()) {
                    @Override
                    public void onCallBackSuccess(ArrayList<ApprovalModel> approvalModels) {
                        refreshLayout.setRefreshing(false);
                        if (approvalModels == null || approvalModels.isEmpty()) {
                            stateLayout.showEmptyView();
                            return;
                        }
                        setData(true, approvalModels);
                        stateLayout.showContentView();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Only this override calls super; the other callbacks replace the base
                        // handling entirely.
                        super.onFail(errorMsg);
                        refreshLayout.setRefreshing(false);
                        stateLayout.showEmptyView();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        refreshLayout.setRefreshing(false);
                        stateLayout.showEmptyData(errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        refreshLayout.setEnabled(true); //允许刷新
                        stateLayout.showEmptyView();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return from any detail screen started by getDetails reloads the first page.
        if (requestCode == 1) {
            onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setData(boolean isRefresh, List<ApprovalModel> data) {
        // Counts pages received; after a refresh it becomes 2.
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // With count 20, a response of 20 items calls loadMoreComplete, and a refresh that returns
        // 7 items calls loadMoreEnd with isRefresh true.
        if (size < count) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
