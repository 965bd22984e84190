/*
 * Shows one approval tool's request history as a list, filtered by an approval state, and lets the
 * user open a record's detail screen or delete several records at once. The integer toolType picks
 * one of seven backend endpoints in each of three switches: listing in loadFirstData and
 * onRefresh, detail lookup in getDetails, and deletion in onTvDeleteClicked. Endpoints that return
 * a tool-specific record shape are mapped into CommonHistoryModel rows before they reach the
 * shared callback, and setData hands every list to the adapter. The isDeleteStatu flag and each
 * row's check flag are shared between the adapter's click handler, the select-all checkbox and the
 * delete bar. Closing any detail screen opened with request code 1 triggers a full reload.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.discussion.TopicForDiscussionDetialActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.getsth.GetSomethingDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.officialSeal.OfficialSealDetialActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.outwork.OutWorkDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.purchase.PurchaseDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.reimbursement.ReimbursementDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.repairs.AskForRepairsDetailActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.model.tool.CommonHistoryModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneMeetingApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneRepairsApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneSealApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.ToolHistoryComModel;
import com.milanix.shilixiaoyuanapp.model.tool.outwork.OutWorkDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.purchase.PurchaseDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.reimbursement.ReimbursementDetailModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.net.service.ToolService;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 历史记录（点进去查看待审核、已同意、不同意或者查看状态）
 */

public class CommonHistoryFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * StateLayout that switches between the empty view and the content view. The list below is
     * shown only after a load returns at least one row.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recycer_view)
    RecyclerView recycerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Bottom bar holding select-all, cancel and delete. It is visible only while isDeleteStatu is
     * true.
     */
    @BindView(R.id.layout_delete)
    LinearLayout layoutDelete;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Built in onRealLoaded, so it is null until the lazy load runs. onTvDeleteClicked checks for
     * that case, and the load and refresh paths assume it is already set.
     */
    BaseQuickAdapter adapter;

    /**
     * Filter values sent to the server as the state parameter. Only TYPE_ALL also makes each row
     * show its own status label, because mixed states then share one list.
     */
    public static final int TYPE_ALL = -1;//全部，
    public static final int TYPE_NOT_LOOK = 3;//待审核
    public static final int TYPE_OK = 4;//已同意
    public static final int TYPE_REFUSE = 5;//已驳回

    /**
     * One of the TYPE_ constants, read from the arguments. It is 0 if the fragment was created
     * without arguments.
     */
    public int type;
    /**
     * Initial backing list for the adapter. Lists passed to setData(true, ...) go to setNewData
     * instead of being appended to this field.
     */
    public List<CommonHistoryModel> datas = new ArrayList<>();
    /**
     * When true, a tap on a row toggles its check instead of opening details, and every row shows
     * its check icon. It is set by setInSeleteStatu and cleared by cancel or by a successful
     * delete.
     */
    private boolean isDeleteStatu = false;
    /**
     * Counter reset to 1 before each load and incremented once per setData call.
     */
    private int page = 1;
    /**
     * Page-size threshold. A result shorter than this tells the adapter that there is nothing more
     * to load.
     */
    private int count = 20;
    /**
     * Selects the endpoint set in every switch. Values 3, 4, 5, 6, 8, 9 and 10 are handled, and
     * any other value, including the default 0, sends no request.
     */
    private int toolType;

    /**
     * Stores both values in the arguments bundle rather than in fields, so Android restores them
     * when it recreates the fragment. onCreate reads them back.
     */
    public static CommonHistoryFragment get(int type, int toolType) {

        CommonHistoryFragment fragment = new CommonHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("toolType", toolType);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Copies type and toolType from the arguments. Without arguments both stay 0, which falls to
     * the default branch of every switch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            toolType = getArguments().getInt("toolType");
        }
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_tool_common_history;
    }

    /**
     * Sets up the list, its pull-to-refresh, the select-all checkbox and the reload hook, then
     * starts the first load. All of this relies on the bound views already being available.
     */
    @Override
    protected void onRealLoaded() {
        recycerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Rows use the item_tool_outwork_history layout for every tool type. Only the title source
        // differs, and that is chosen by the mapping in the load methods.
        adapter = new BaseQuickAdapter<CommonHistoryModel, BaseViewHolder>(R.layout.item_tool_outwork_history, datas) {

            @Override
            protected void convert(final BaseViewHolder helper, final CommonHistoryModel item) {

                TextView tvType = helper.getView(R.id.tv_type);
                // The status label is shown only under the all-states filter. For example, with
                // type 4 (TYPE_OK) every row shares one state, so tvType is hidden.
                if (CommonHistoryFragment.this.type == TYPE_ALL) {
                    tvType.setTextColor(item.getTypeColor());
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText(item.getTypeText());
                } else {
                    tvType.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_time, item.getTime());
                helper.setText(R.id.tv_name, item.getTitle());

                final ImageView imgCheck = helper.getView(R.id.img_check);
                // Visibility follows the fragment-wide isDeleteStatu, so a mode change must call
                // notifyDataSetChanged to redraw rows already bound.
                imgCheck.setVisibility(isDeleteStatu ? View.VISIBLE : View.GONE);
                imgCheck.setImageResource(item.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);

                // In delete mode the tap flips the row's check and repaints only this row's icon.
                // Outside delete mode it requests details, which may open a detail activity.
                helper.itemView.setOnClickListener(v -> {
                    if (isDeleteStatu) {
                        item.setCheck(!item.isCheck());
                        imgCheck.setImageResource(item.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);
                    } else {
                        //查看详情
                        getDetails(item);
                    }

                });
            }
        };

        refreshLayout.setOnRefreshListener(this);
        // Refresh may start only when the RecyclerView itself cannot scroll up any further.
        // Passing -1 asks about the upward direction, and the callback checks the list rather than
        // the layout's direct child.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> ViewCompat.canScrollVertically(recycerView, -1));
        // The state layout's reload action repeats the initial load, including disabling
        // pull-to-refresh until the response arrives.
        stateLayout.setOnReLoadListener(() -> loadFirstData());
        recycerView.setAdapter(adapter);

        // Select-all writes the same check value into every item currently in the adapter, then
        // redraws all rows. Unchecking it programmatically, as cancel and delete success do, also
        // clears every row's check.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                CommonHistoryModel category = (CommonHistoryModel) adapter.getData().get(i);
                category.setCheck(isChecked);
            }
            adapter.notifyDataSetChanged();
        });

        // Runs after the adapter is attached, so rows returned by the first response have a list
        // to appear in.
        loadFirstData();
    }

    /**
     * Pull-to-refresh handler, also called after a detail screen returns and after a successful
     * delete. It builds the same request as loadFirstData, but its callbacks also stop the refresh
     * spinner and it handles onFail.
     */
    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is switched off during the reload. setData's loadMoreEnd or loadMoreComplete
        // then sets the adapter's load-more state again from the result size.
        adapter.setEnableLoadMore(false);
        Observable ob = null;
        ToolService service = HttpHeper.get().toolService();
        Log.i("toolType", "toolType=" + toolType);
        // Cases 6, 8, 9 and 10 map their tool-specific responses into CommonHistoryModel. Cases 3,
        // 4 and 5 pass their observables through unmapped, so those endpoints must already emit
        // CommonHistoryModel lists for the shared callback.
        switch (toolType) {
            case 6://外出证
                // The out-of-office endpoint takes only the state filter, with no user id. Its
                // title comes from the trip reason field.
                ob = service.getTripApply(type).map(new Function<CommonResult<List<OutWorkDetailModel.ApplyData>>, CommonResult<List<CommonHistoryModel>>>() {


                    @Override
                    public CommonResult<List<CommonHistoryModel>> apply(CommonResult<List<OutWorkDetailModel.ApplyData>> response) throws Exception {
                        // This local datas shadows the fragment field of the same name. If
                        // getData() is null, size() throws inside map, and RxJava delivers that to
                        // onError, which shows the empty view.
                        List<OutWorkDetailModel.ApplyData> datas = response.getData();
                        List<CommonHistoryModel> newList = new ArrayList<>();
                        for (int i = 0; i < datas.size(); i++) {
                            OutWorkDetailModel.ApplyData applyData = datas.get(i);
                            CommonHistoryModel model = new CommonHistoryModel();
                            model.setId(applyData.getId());
                            model.setStatus(applyData.getState());
                            model.setTime(applyData.getCreateTime());
                            model.setTitle(applyData.getTripCase());
                            newList.add(model);
                        }
                        // The wrapper carries over the error code, message and status, so the
                        // callback sees the server's own outcome rather than just the converted
                        // list.
                        CommonResult<List<CommonHistoryModel>> result = new CommonResult<>(newList);
                        result.setErrorCode(response.getErrorCode());
                        result.setErrorMsg(response.getErrorMsg());
                        result.setStatus(response.getStatus());
                        return result;
                    }
                });
                break;
            case 9://公章
                // Seal history is requested for the current user and state. Its rows take their
                // title from the record's title field.
                ob = service.alltoolSeal(UserRequest.getInstance().getUser().getUserId(), type).map(new Function<CommonResult<List<ToolHistoryComModel>>, CommonResult<List<CommonHistoryModel>>>() {

                    @Override
                    public CommonResult<List<CommonHistoryModel>> apply(CommonResult<List<ToolHistoryComModel>> response) throws Exception {
                        List<ToolHistoryComModel> models = response.getData();
                        List<CommonHistoryModel> newList = new ArrayList<>();
                        for (int i = 0; i < models.size(); i++) {
                            ToolHistoryComModel model = models.get(i);
                            CommonHistoryModel commonHistoryModel = new CommonHistoryModel();
                            commonHistoryModel.setId(model.getId());
                            commonHistoryModel.setStatus(model.getState());
                            commonHistoryModel.setTime(model.getCreateTime());
                            commonHistoryModel.setTitle(model.getTitle());
                            newList.add(commonHistoryModel);
                        }
                        CommonResult<List<CommonHistoryModel>> result = new CommonResult<>(newList);
                        result.setErrorCode(response.getErrorCode());
                        result.setErrorMsg(response.getErrorMsg());
                        result.setStatus(response.getStatus());
                        return result;
                    }
                });

                break;
            case 8://会议
                // Same mapping as the seal case, except that the row title is the meeting name.
                ob = service.alltoolMeeting(UserRequest.getInstance().getUser().getUserId(), type).map(new Function<CommonResult<List<ToolHistoryComModel>>, CommonResult<List<CommonHistoryModel>>>() {

                    @Override
                    public CommonResult<List<CommonHistoryModel>> apply(CommonResult<List<ToolHistoryComModel>> response) throws Exception {
                        List<ToolHistoryComModel> models = response.getData();
                        List<CommonHistoryModel> newList = new ArrayList<>();
                        for (int i = 0; i < models.size(); i++) {
                            ToolHistoryComModel model = models.get(i);
                            CommonHistoryModel commonHistoryModel = new CommonHistoryModel();
                            commonHistoryModel.setId(model.getId());
                            commonHistoryModel.setStatus(model.getState());
                            commonHistoryModel.setTime(model.getCreateTime());
                            commonHistoryModel.setTitle(model.getMeetingName());
                            newList.add(commonHistoryModel);
                        }
                        CommonResult<List<CommonHistoryModel>> result = new CommonResult<>(newList);
                        result.setErrorCode(response.getErrorCode());
                        result.setErrorMsg(response.getErrorMsg());
                        result.setStatus(response.getStatus());
                        return result;
                    }
                });
                break;
            case 10://报修
                // Repair rows take the device name as their title.
                ob = service.alltoolRepairs(UserRequest.getInstance().getUser().getUserId(), type).map(new Function<CommonResult<List<ToolHistoryComModel>>, CommonResult<List<CommonHistoryModel>>>() {

                    @Override
                    public CommonResult<List<CommonHistoryModel>> apply(CommonResult<List<ToolHistoryComModel>> response) throws Exception {
                        List<ToolHistoryComModel> models = response.getData();
                        List<CommonHistoryModel> newList = new ArrayList<>();
                        for (int i = 0; i < models.size(); i++) {
                            ToolHistoryComModel model = models.get(i);
                            CommonHistoryModel commonHistoryModel = new CommonHistoryModel();
                            commonHistoryModel.setId(model.getId());
                            commonHistoryModel.setStatus(model.getState());
                            commonHistoryModel.setTime(model.getCreateTime());
                            commonHistoryModel.setTitle(model.getDeviceName());
                            newList.add(commonHistoryModel);
                        }
                        CommonResult<List<CommonHistoryModel>> result = new CommonResult<>(newList);
                        result.setErrorCode(response.getErrorCode());
                        result.setErrorMsg(response.getErrorMsg());
                        result.setStatus(response.getStatus());
                        return result;
                    }
                });
                break;
            // The receive, reimbursement and purchase endpoints are used without a map call,
            // unlike the mapped cases above.
            case 3://收货
                ob = service.allToolGoodsReceive(UserRequest.getInstance().getUser().getUserId(), type);
                break;
            case 5://报销
                ob = service.allToolPurchaseReceive(UserRequest.getInstance().getUser().getUserId(), type);
                break;
            case 4://采购
                ob = service.allToolPurchase(UserRequest.getInstance().getUser().getUserId(), type);

                break;
            default:

                break;

        }
        // ob is still null only when toolType matched no case. Then no request is made and the
        // spinner is left as it is.
        if (ob != null) {
            ob.compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<List<CommonHistoryModel>>() {
                @Override
                public void onCallBackSuccess(List<CommonHistoryModel> users) {
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setEnabled(true);
                    stateLayout.showEmptyView();

                    if (users == null || users.size() == 0) {
                        return;
                    }
                    setData(true, users);
                    stateLayout.showContentView();
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                    refreshLayout.setRefreshing(false);
                    stateLayout.showEmptyView();
                }

                @Override
                public void onError(Throwable e) {
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setEnabled(true);
                    //可能要加toast
                    stateLayout.showEmptyView();
                }
            });
        }

    }

    /*查看详情,传模型该模型的id进去，然后加载详情模型*/
    private void getDetails(CommonHistoryModel item) {

        // The status check runs before any network call. For these two statuses a tap outside
        // delete mode does nothing.
        if (item.getStatus() == 0 || item.getStatus() == 6) {
            // 状态为 0 或 6 时不查看详情
            return;
        }
        Observable ob = null;
        ToolService service = HttpHeper.get().toolService();

        // Each branch fetches the full record by the row id and starts that tool's detail activity
        // with request code 1. The extra's key is the target activity's simple name, which the
        // detail screen presumably reads back.
        switch (toolType) {
            case 6:
                ob = service.getOneTripApply(item.getId());
                ob.compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<OutWorkDetailModel>() {
                    @Override
                    public void onCallBackSuccess(OutWorkDetailModel outWorkDetailModel) {

                        Intent intent = new Intent(getContext(), OutWorkDetailActivity.class);
                        intent.putExtra("OutWorkDetailActivity", outWorkDetailModel);
                        startActivityForResult(intent, 1);

                    }
                });

                break;
            case 9:
                ob = service.getOneSealApply(item.getId());
                ob.compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<GetOneSealApplyModel>() {
                    @Override
                    public void onCallBackSuccess(GetOneSealApplyModel model) {
                        Intent intent = new Intent(getContext(), OfficialSealDetialActivity.class);
                        intent.putExtra("OfficialSealDetialActivity", model);
                        startActivityForResult(intent, 1);
                    }
                });

                break;
            case 8:

                ob = service.getOneMeetingApply(item.getId());
                ob.compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<GetOneMeetingApplyModel>() {
                    @Override
                    public void onCallBackSuccess(GetOneMeetingApplyModel model) {

                        Intent intent = new Intent(getContext(), TopicForDiscussionDetialActivity.class);
                        intent.putExtra("TopicForDiscussionDetialActivity", model);
                        startActivityForResult(intent, 1);

                    }
                });

                break;
            case 10:
                ob = service.getOneRepairsApply(item.getId());
                ob.compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<GetOneRepairsApplyModel>() {
                    @Override
                    public void onCallBackSuccess(GetOneRepairsApplyModel model) {

                        Intent intent = new Intent(getContext(), AskForRepairsDetailActivity.class);
                        intent.putExtra("AskForRepairsDetailActivity", model);
                        startActivityForResult(intent, 1);

                    }
                });
                break;
            case 3:
                // Receive, reimbursement and purchase detail calls also send toolType. Their
                // responses are typed in the callback as PurchaseDetailModel or
                // ReimbursementDetailModel.
                ob = service.getToolGoodsReceiveDetails(item.getId(), toolType);
                ob.compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<PurchaseDetailModel>() {
                    @Override
                    public void onCallBackSuccess(PurchaseDetailModel model) {

                        Intent intent = new Intent(getContext(), GetSomethingDetailActivity.class);
                        // The list row's id is written into the fetched model before it is passed
                        // on. In these three cases the detail screen therefore sees the same id as
                        // the list.
                        model.setId(item.getId());
                        intent.putExtra("GetSomethingDetailActivity", model);
                        startActivityForResult(intent, 1);

                    }
                });

                break;
            case 5:
                ob = service.getToolReimbursement(item.getId(), toolType);
                ob.compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<ReimbursementDetailModel>() {
                    @Override
                    public void onCallBackSuccess(ReimbursementDetailModel model) {

                        Intent intent = new Intent(getContext(), ReimbursementDetailActivity.class);
                        model.setId(item.getId());
                        intent.putExtra("ReimbursementDetailActivity", model);
                        startActivityForResult(intent, 1);

                    }
                });

                break;
            case 4:

                ob = service.getToolPurchaseDetails(item.getId(), toolType);
                ob.compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<PurchaseDetailModel>() {
                    @Override
                    public void onCallBackSuccess(PurchaseDetailModel model) {

                        Intent intent = new Intent(getContext(), PurchaseDetailActivity.class);
                        model.setId(item.getId());
                        intent.putExtra("PurchaseDetailActivity", model);
                        startActivityForResult(intent, 1);

                    }
                });
                break;
            default:

                break;

        }

    }

    /**
     * First load, run from onRealLoaded and from the state layout's reload. Pull-to-refresh is
     * disabled until a response arrives, so a user gesture cannot start a second parallel request.
     */
    private void loadFirstData() {

        refreshLayout.setEnabled(false);
        page = 1;

        Observable ob = null;
        ToolService service = HttpHeper.get().toolService();
        Log.i("toolType", "toolType=" + toolType);
        // Kept in step with the switch in onRefresh: the same endpoints, filters and title fields
        // for each toolType.
        switch (toolType) {
            case 6://外出证
                ob = service.getTripApply(type).map(new Function<CommonResult<List<OutWorkDetailModel.ApplyData>>, CommonResult<List<CommonHistoryModel>>>() {


                    @Override
                    public CommonResult<List<CommonHistoryModel>> apply(CommonResult<List<OutWorkDetailModel.ApplyData>> response) throws Exception {
                        List<OutWorkDetailModel.ApplyData> datas = response.getData();
                        List<CommonHistoryModel> newList = new ArrayList<>();
                        for (int i = 0; i < datas.size(); i++) {
                            OutWorkDetailModel.ApplyData applyData = datas.get(i);
                            CommonHistoryModel model = new CommonHistoryModel();
                            model.setId(applyData.getId());
                            model.setStatus(applyData.getState());
                            model.setTime(applyData.getCreateTime());
                            model.setTitle(applyData.getTripCase());
                            newList.add(model);
                        }
                        CommonResult<List<CommonHistoryModel>> result = new CommonResult<>(newList);
                        result.setErrorCode(response.getErrorCode());
                        result.setErrorMsg(response.getErrorMsg());
                        result.setStatus(response.getStatus());
                        return result;
                    }
                });
                break;
            case 9://公章
                ob = service.alltoolSeal(UserRequest.getInstance().getUser().getUserId(), type).map(new Function<CommonResult<List<ToolHistoryComModel>>, CommonResult<List<CommonHistoryModel>>>() {

                    @Override
                    public CommonResult<List<CommonHistoryModel>> apply(CommonResult<List<ToolHistoryComModel>> response) throws Exception {
                        List<ToolHistoryComModel> models = response.getData();
                        List<CommonHistoryModel> newList = new ArrayList<>();
                        for (int i = 0; i < models.size(); i++) {
                            ToolHistoryComModel model = models.get(i);
                            CommonHistoryModel commonHistoryModel = new CommonHistoryModel();
                            commonHistoryModel.setId(model.getId());
                            commonHistoryModel.setStatus(model.getState());
                            commonHistoryModel.setTime(model.getCreateTime());
                            commonHistoryModel.setTitle(model.getTitle());
                            newList.add(commonHistoryModel);
                        }
                        CommonResult<List<CommonHistoryModel>> result = new CommonResult<>(newList);
                        result.setErrorCode(response.getErrorCode());
                        result.setErrorMsg(response.getErrorMsg());
                        result.setStatus(response.getStatus());
                        return result;
                    }
                });

                break;
            case 8://会议
                ob = service.alltoolMeeting(UserRequest.getInstance().getUser().getUserId(), type).map(new Function<CommonResult<List<ToolHistoryComModel>>, CommonResult<List<CommonHistoryModel>>>() {

                    @Override
                    public CommonResult<List<CommonHistoryModel>> apply(CommonResult<List<ToolHistoryComModel>> response) throws Exception {
                        List<ToolHistoryComModel> models = response.getData();
                        List<CommonHistoryModel> newList = new ArrayList<>();
                        for (int i = 0; i < models.size(); i++) {
                            ToolHistoryComModel model = models.get(i);
                            CommonHistoryModel commonHistoryModel = new CommonHistoryModel();
                            commonHistoryModel.setId(model.getId());
                            commonHistoryModel.setStatus(model.getState());
                            commonHistoryModel.setTime(model.getCreateTime());
                            commonHistoryModel.setTitle(model.getMeetingName());
                            newList.add(commonHistoryModel);
                        }
                        CommonResult<List<CommonHistoryModel>> result = new CommonResult<>(newList);
                        result.setErrorCode(response.getErrorCode());
                        result.setErrorMsg(response.getErrorMsg());
                        result.setStatus(response.getStatus());
                        return result;
                    }
                });
                break;
            case 10://报修
                ob = service.alltoolRepairs(UserRequest.getInstance().getUser().getUserId(), type).map(new Function<CommonResult<List<ToolHistoryComModel>>, CommonResult<List<CommonHistoryModel>>>() {

                    @Override
                    public CommonResult<List<CommonHistoryModel>> apply(CommonResult<List<ToolHistoryComModel>> response) throws Exception {
                        List<ToolHistoryComModel> models = response.getData();
                        List<CommonHistoryModel> newList = new ArrayList<>();
                        for (int i = 0; i < models.size(); i++) {
                            ToolHistoryComModel model = models.get(i);
                            CommonHistoryModel commonHistoryModel = new CommonHistoryModel();
                            commonHistoryModel.setId(model.getId());
                            commonHistoryModel.setStatus(model.getState());
                            commonHistoryModel.setTime(model.getCreateTime());
                            commonHistoryModel.setTitle(model.getDeviceName());
                            newList.add(commonHistoryModel);
                        }
                        CommonResult<List<CommonHistoryModel>> result = new CommonResult<>(newList);
                        result.setErrorCode(response.getErrorCode());
                        result.setErrorMsg(response.getErrorMsg());
                        result.setStatus(response.getStatus());
                        return result;
                    }
                });
                break;
            case 3://收货
                ob = service.allToolGoodsReceive(UserRequest.getInstance().getUser().getUserId(), type);
                break;
            case 5://报销
                ob = service.allToolPurchaseReceive(UserRequest.getInstance().getUser().getUserId(), type);
                break;
            case 4://采购
                ob = service.allToolPurchase(UserRequest.getInstance().getUser().getUserId(), type);

                break;
            default:

                break;

        }
        // With no matching case ob stays null, no callback runs, and refreshLayout stays disabled
        // from the start of this method.
        if (ob != null) {
            ob.compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<List<CommonHistoryModel>>() {
                @Override
                public void onCallBackSuccess(List<CommonHistoryModel> users) {
                    // Success re-enables pull-to-refresh even when the list is empty, so the user
                    // can retry by pulling down. onFail is not overridden here, unlike in
                    // onRefresh.
                    refreshLayout.setEnabled(true);
                    stateLayout.showEmptyView();

                    if (users == null || users.size() == 0) {
                        return;
                    }
                    setData(true, users);
                    stateLayout.showContentView();
                }

                @Override
                public void onError(Throwable e) {
                    refreshLayout.setEnabled(true);
                    //可能要加toast
                    stateLayout.showEmptyView();
                }
            });
        }

    }

    /**
     * Every detail screen is started with request code 1. Its return reloads the list whatever
     * resultCode it reports, so changes made on the detail screen show up.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            //刷新
            onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared sink for list results. isNew replaces the adapter contents, and false appends them
     * only if there is at least one item.
     */
    private void setData(boolean isNew, List data) {

        // Incremented before the size check. After the first successful load page is 2, ready for
        // a request for the next page.
        page++;
        // A null list counts as size 0. With count 20, a 12-row response counts as the last page,
        // and a 20-row one counts as possibly having more.
        final int size = data == null ? 0 : data.size();
        if (isNew) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        // Passing isNew as loadMoreEnd's argument hides the footer when the first page itself was
        // short. On a later page the end-of-data footer stays visible.
        if (size < count) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isNew);
        } else {
            adapter.loadMoreComplete();
        }
    }


    /*进入删除状态*/
    public void setInSeleteStatu() {
        // Turns on selection mode and redraws every row so that each shows its check icon, then
        // shows the delete bar.
        isDeleteStatu = true;
        adapter.notifyDataSetChanged();
        layoutDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves selection mode. Unchecking select-all only when it is on avoids firing its listener
     * needlessly; that listener clears every item's check.
     */
    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        layoutDelete.setVisibility(View.GONE);
        isDeleteStatu = false;
        if (checkbox.isChecked()) {
            checkbox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_delete)
    public void onTvDeleteClicked() {
        // 多选删除,删除完成后刷新
        if (adapter == null) {
            return;
        }
        // Collects the checked rows' ids in two forms. Some delete endpoints take the converted
        // integer list and others take the comma-joined string.
        List<CommonHistoryModel> data = adapter.getData();
        List<Integer> datas = new ArrayList<>();
        // The string is built without a leading comma. For checked ids 7 and 12, id becomes "7,12"
        // and datas holds [7, 12].
        String id = "";
        for (int i = 0; i < data.size(); i++) {
            CommonHistoryModel outWorkHistoryModel = data.get(i);
            if (outWorkHistoryModel.isCheck()) {
                datas.add(outWorkHistoryModel.getId());

                if (TextUtils.isEmpty(id)) {
                    id = "" + outWorkHistoryModel.getId();
                } else
                    id = id + "," + outWorkHistoryModel.getId();
            }
        }
        // If nothing is checked, id is still empty, so no request is sent and the fragment stays
        // in delete mode for every tool type.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        ToolService service = HttpHeper.get().toolService();
        Observable ob = null;

        // Cases 6, 9, 8 and 10 send the integer list converted by StringUtils.listToStr. Cases 3,
        // 5 and 4 send the comma-joined id string built above.
        switch (toolType) {
            case 6://外出证
                ob = service.deleteToolTrip(StringUtils.listToStr(datas));
                break;
            case 9://公章
                ob = service.deleteToolSeal(StringUtils.listToStr(datas));

                break;
            case 8://会议
                ob = service.deleteToolMeeting(StringUtils.listToStr(datas));
                break;
            case 10://报修
                ob = service.deleteToolRepairs(StringUtils.listToStr(datas));
                break;
            case 3://收货
                ob = service.deleteToolGoodsReceive(id);
                break;
            case 5://报销
                ob = service.deleteToolPurchase(id);
                break;
            case 4://采购
                ob = service.deleteToolPurchaseGoods(id);

                break;
            default:

                break;

        }

        if (ob != null) {
            // Only success is handled here. After a failure the fragment stays in delete mode with
            // the same rows still checked.
            ob.compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<String>() {

                @Override
                public void onCallBackSuccess(String msg) {
                    // Shows the server's message in the success dialog, then leaves selection mode
                    // in the same order the cancel button uses.
                    LoadSuccessAndFailDialog.showSuccess(getContext(), msg);
                    layoutDelete.setVisibility(View.GONE);
                    isDeleteStatu = false;
                    if (checkbox.isChecked()) {
                        checkbox.setChecked(false);
                    }

                    // Reloads from page 1 so that the deleted rows disappear. The rows' check
                    // flags are dropped along with the replaced data.
                    onRefresh();
                }

            });
        }


    }

}
