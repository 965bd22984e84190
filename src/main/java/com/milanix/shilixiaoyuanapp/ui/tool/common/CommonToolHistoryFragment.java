/*
 * Shows a paged, pull-to-refresh list of a tool's request history, filtered by approval state, and
 * opens the matching detail screen when a row is tapped. The factory get stores type, toolType and
 * netToolType in the arguments, onCreate reads them back, and onRealLoaded builds the adapter and
 * listeners before starting the first load. loadFirstData, onRefresh and loadMore all call
 * getCommonHistory with the shared page and count fields, and setData advances page after each
 * successful response and decides whether more pages remain. A row tap goes through getDetails,
 * which either fetches the record first or falls back to startActivity. setInSeleteStatu and
 * onTvCancelClicked switch a selection mode that changes what a row tap does.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.entity.ToolOfficialSealDetailEntity;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.entity.ToolCommonHistoryEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolMeetingDetailEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolOutWorkDetailEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolWplyDetailEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.net.service.ToolService;
import com.milanix.shilixiaoyuanapp.ui.tool.MaterialAudit.MateriaAuditDspActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.MaterialAudit.MateriaAuditPassedActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.MaterialAudit.MateriaAuditWtgActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.OutWork.OutWorkDspActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.OutWork.OutWorkPassedActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.OutWork.OutWorkWtgActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.goods.GoodsDspActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.goods.GoodsPassedActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.goods.GoodsWtgActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.leave.LeaveDspActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.leave.LeavePassedActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.leave.LeaveWtgActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.meeting.MeetingDspActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.meeting.MeetingPassedActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.meeting.MeetingWtgActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.officialSeal.SealDspActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.officialSeal.SealPassedActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.officialSeal.SealWtgActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.reimbursement.ReimbursementDspActivityActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.reimbursement.ReimbursementPassedActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.reimbursement.ReimbursementWtgActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.repair.RepairDspActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.repair.RepairPassedActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.repair.RepairWtgActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonToolHistoryFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * State filter values held in type. Detail routing uses the same numbers: 0 opens the Dsp
     * screen, 1 the Wtg screen and 2 the Passed screen. TYPE_ALL sends no state filter (see
     * getSateByType).
     */
    public static final int TYPE_NOT_LOOK = 0;
    public static final int TYPE_REFUSE = 1;
    public static final int TYPE_OK = 2;
    public static final int TYPE_ALL = -1;
    /**
     * The initial backing list passed to the adapter. Later loads go through setNewData or
     * addData, so read adapter.getData() for what is currently shown, as the select-all checkbox
     * does.
     */
    public List<ToolCommonHistoryEntity> datas = new ArrayList<>();
    @BindView(R.id.recycer)
    RecyclerView recycerView;
    @BindView(R.id.layout_delete)
    LinearLayout layoutDelete;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.layout_root)
    StateLayout stateLayout;
    BaseQuickAdapter adapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * When true, rows show a check image and a tap toggles the row's check flag instead of opening
     * details. convert reads this flag on every bind, so any change must be followed by
     * notifyDataSetChanged.
     */
    private boolean isDeleteStatu = false;
    /**
     * The next page to request. It is reset to 1 before a fresh load and incremented by setData
     * after each success. After a first page it is 2, so loadMore asks for page 2.
     */
    private int page = 1;
    /**
     * The page size. setData also uses it as the end test: a response with fewer than 20 items
     * means there are no more pages.
     */
    private int count = 20;
    //待办0, TYPE_REFUSE1, TYPE_OK2, 全部-1
    public int type;
    //工具类型，决定打开哪个详情页面
    public int toolType;
    //网络请求时候的处理(不同请求)
    public int netToolType;

    /**
     * Passing the values through a Bundle, not fields, lets them survive when the framework
     * recreates the fragment from its arguments.
     */
    public static CommonToolHistoryFragment get(int type, int toolType, int netToolType) {
        CommonToolHistoryFragment commonToolHistoryFragment = new CommonToolHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("toolType", toolType);
        bundle.putInt("netToolType", netToolType);
        commonToolHistoryFragment.setArguments(bundle);
        return commonToolHistoryFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields keep 0. type then acts as TYPE_NOT_LOOK, and toolType
        // 0 matches no routing case, so row taps open nothing.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            toolType = getArguments().getInt("toolType");
            netToolType = getArguments().getInt("netToolType");
        }
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_tool_common_history;
    }


    /**
     * The adapter, refresh and state-layout listeners must exist before loadFirstData runs,
     * because its callbacks use adapter, refreshLayout and stateLayout.
     */
    @Override
    public void onRealLoaded() {
        recycerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        adapter = new BaseQuickAdapter<ToolCommonHistoryEntity, BaseViewHolder>(R.layout.item_tool_outwork_history, datas) {
            @Override
            protected void convert(BaseViewHolder helper, ToolCommonHistoryEntity item) {
                TextView tvType = helper.getView(R.id.tv_type);
                // The per-row state label, with its colour and text from the item, is shown only
                // in the unfiltered tab.
                if (type == TYPE_ALL) {
                    tvType.setTextColor(item.getTypeColor());
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText(item.getTypeText());
                } else {
                    tvType.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_time, item.getIntime());
                helper.setText(R.id.tv_name, item.getTitle());
                ImageView imageView = helper.getView(R.id.img_check);
                // Both the visibility and the drawable are set on every bind, because recycled
                // view holders would otherwise keep another row's check state.
                imageView.setVisibility(isDeleteStatu ? View.VISIBLE : View.GONE);
                imageView.setImageResource(item.isCheck() ? R.drawable.ic_checked : R.drawable.ic_un_checked);
                // The listener captures this bind's item and imageView. In selection mode it flips
                // the flag and repaints only that image, with no adapter notify; otherwise it
                // opens the record.
                helper.itemView.setOnClickListener(v -> {
                    if (isDeleteStatu) {
                        item.setCheck(!item.isCheck());
                        imageView.setImageResource(item.isCheck() ? R.drawable.ic_checked : R.drawable.ic_un_checked);
                        return;
                    }
                    // The row's state is passed as both state and state1. getDetails hands both to
                    // startActivity, which routes on the first.
                    getDetails(item.getState(), item.getId(),item.getState());
                });
            }
        };
        // Fires when the list is scrolled to its end. loadMore then requests whatever page setData
        // last advanced to.
        adapter.setOnLoadMoreListener(this::loadMore, recycerView);
        refreshLayout.setOnRefreshListener(this);
        // The retry action on the error view reruns the first-page load, which resets page to 1.
        stateLayout.setOnReLoadListener(this::loadFirstData);
        recycerView.setAdapter(adapter);
        // Select-all sets the flag on every loaded item, then redraws all rows so their check
        // images match. onTvCancelClicked unchecks this box, which also runs this listener and
        // clears every flag.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (ToolCommonHistoryEntity entity : (List<ToolCommonHistoryEntity>) adapter.getData()) {
                entity.setCheck(isChecked);
            }
            adapter.notifyDataSetChanged();
        });
        loadFirstData();
    }

    /**
     * For toolType 1009, 1012, 1013, 1014 and 1015 it fetches the record by id and picks the
     * screen from the state in the response, not from the list row. Every other toolType goes to
     * startActivity using the row's state. For example, toolType 1011 with state 2 opens the
     * reimbursement Passed screen without a fetch.
     */
    private void getDetails(int state, int id, int state1) {
        ToolService service = HttpHeper.get().toolService();
        switch (toolType) {
            case 1009:
                service.getWplyDetail(id).compose(bindToLifecycle()).
                        compose(getThread()).subscribe(new CommonCallBack<ToolWplyDetailEntity>(true, getContext()) {
                    @Override
                    public void onCallBackSuccess(ToolWplyDetailEntity toolWplyDetailEntity) {
                        // States 0, 1 and 2 open the Dsp, Wtg and Passed screens. Any other
                        // returned state opens nothing.
                        switch (toolWplyDetailEntity.getState()) {
                            case 0:
                                // The fetched entity travels with the id, so the opened screen
                                // receives the data already loaded here.
                                GoodsDspActivity__JumpCenter.builder(getContext()).setData(toolWplyDetailEntity).setId(id).create().go();
                                break;
                            case 1:
                                GoodsWtgActivity__JumpCenter.builder(getContext()).setData(toolWplyDetailEntity).setId(id).create().go();
                                break;
                            case 2:
                                GoodsPassedActivity__JumpCenter.builder(getContext()).setData(toolWplyDetailEntity).setId(id).create().go();
                                break;
                        }
                    }
                });
                break;
            case 1012:
                service.getCcDetail(id).compose(bindToLifecycle()).
                        compose(getThread()).subscribe(new CommonCallBack<ToolOutWorkDetailEntity>(true, getContext()) {
                    @Override
                    public void onCallBackSuccess(ToolOutWorkDetailEntity toolOutWorkDetailEntity) {
                        switch (toolOutWorkDetailEntity.getState()) {
                            case 0:
                                OutWorkDspActivity__JumpCenter.builder(getContext()).setData(toolOutWorkDetailEntity).setId(id).create().go();
                                break;
                            case 1:
                                OutWorkWtgActivity__JumpCenter.builder(getContext()).setData(toolOutWorkDetailEntity).setId(id).create().go();
                                break;
                            case 2:
                                OutWorkPassedActivity__JumpCenter.builder(getContext()).setData(toolOutWorkDetailEntity).setId(id).create().go();
                                break;
                        }
                    }
                });
                break;
            case 1013:
                //请假
                service.getLeaveDetail(id).compose(bindToLifecycle()).
                        compose(getThread()).subscribe(new CommonCallBack<ToolOutWorkDetailEntity>(true, getContext()) {
                    @Override
                    public void onCallBackSuccess(ToolOutWorkDetailEntity toolOutWorkDetailEntity) {
                        // Unlike the other fetched cases, the leave screens receive only the id,
                        // not the fetched entity.
                        switch (toolOutWorkDetailEntity.getState()) {
                            case 0:
                                LeaveDspActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                                break;
                            case 1:
                                LeaveWtgActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                                break;
                            case 2:
                                LeavePassedActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                                break;
                        }
                    }
                });
                break;
            case 1014:
                service.getMettingDetail(id).compose(bindToLifecycle()).
                        compose(getThread()).subscribe(new CommonCallBack<ToolMeetingDetailEntity>(true, getContext()) {
                    @Override
                    public void onCallBackSuccess(ToolMeetingDetailEntity toolMeetingDetailEntity) {
                        switch (toolMeetingDetailEntity.getState()) {
                            case 0:
                                MeetingDspActivity__JumpCenter.builder(getContext()).setData(toolMeetingDetailEntity).setId(id).create().go();
                                break;
                            case 1:
                                MeetingWtgActivity__JumpCenter.builder(getContext()).setData(toolMeetingDetailEntity).setId(id).create().go();
                                break;
                            case 2:
                                MeetingPassedActivity__JumpCenter.builder(getContext()).setData(toolMeetingDetailEntity).setId(id).create().go();
                                break;
                        }
                    }
                });
                break;
            case 1015:
                service.getOfficialSealDetail(id).compose(bindToLifecycle()).
                        compose(getThread()).subscribe(new CommonCallBack<ToolOfficialSealDetailEntity>(true, getContext()) {
                    @Override
                    public void onCallBackSuccess(ToolOfficialSealDetailEntity sealDetailEntity) {
                        switch (sealDetailEntity.getState()) {
                            case 0:
                                SealDspActivity__JumpCenter.builder(getContext()).setData(sealDetailEntity).setId(id).create().go();
                                break;
                            case 1:
                                SealWtgActivity__JumpCenter.builder(getContext()).setData(sealDetailEntity).setId(id).create().go();
                                break;
                            case 2:
                                SealPassedActivity__JumpCenter.builder(getContext()).setData(sealDetailEntity).setId(id).create().go();
                                break;
                        }
                    }
                });
                break;
            // Tool types not listed above are routed by the list row's state alone.
            default:
                startActivity(state, id, state1);
                break;
        }
    }

    /**
     * Leaves selection mode. Unchecking the box clears every item's flag through its listener. The
     * final notify is still needed when the box was already unchecked, so the rows hide their
     * check images.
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
    }

    /**
     * Routes first by toolType and then by i, the row's state, opening the screen with only the
     * id. A toolType not listed here, or a state outside 0 to 2, opens nothing. For example,
     * toolType 1016 with i = 1 opens the repair Wtg screen.
     */
    private void startActivity(int i, int id, int state) {
        switch (toolType) {
            case 1009:
                switch (i) {
                    case 0:
                        GoodsDspActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 1:
                        GoodsWtgActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 2:
                        GoodsPassedActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                }
                break;
            case 1015:
                switch (i) {
                    case 0:
                        SealDspActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 1:
                        SealWtgActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 2:
                        SealPassedActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                }
                break;
            case 1011:
                //还款、报销
                switch (i) {
                    case 0:
                        ReimbursementDspActivityActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 1:
                        ReimbursementWtgActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 2:
                        ReimbursementPassedActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                }
                break;
            case 1012:
                switch (i) {
                    case 0:
                        OutWorkDspActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 1:
                        OutWorkWtgActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 2:
                        OutWorkPassedActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                }
                break;
            case 1013:
                //请假
                switch (i) {
                    case 0:
                        LeaveDspActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 1:
                        LeaveWtgActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 2:
                        LeavePassedActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                }
                break;
            case 1014:
                switch (i) {
                    case 0:
                        MeetingDspActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 1:
                        MeetingWtgActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 2:
                        MeetingPassedActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                }
                break;
            case 1007:
                //材料审核
                switch (i) {
                    case 0:
                        MateriaAuditDspActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 1:
                        MateriaAuditWtgActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 2:
                        MateriaAuditPassedActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                }
                break;
            case 1016:
                //报修
                switch (i) {
                    case 0:
                        RepairDspActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 1:
                        RepairWtgActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                    case 2:
                        RepairPassedActivity__JumpCenter.builder(getContext()).setId(id).create().go();
                        break;
                }
                break;
        }
    }

    /**
     * adapter is only assigned in onRealLoaded, so this must not be called before that. The notify
     * makes every row show its check image; then the delete bar is revealed.
     */
    public void setInSeleteStatu() {
        isDeleteStatu = true;
        adapter.notifyDataSetChanged();
        layoutDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Pull-to-refresh is turned off while the first page is loading and turned back on only in the
     * success callback. page is reset so setData leaves it at 2.
     */
    private void loadFirstData() {
        refreshLayout.setEnabled(false);
        page = 1;
        // getSateByType supplies the state filter, or null for TYPE_ALL. netToolType selects which
        // tool's history the server returns.
        HttpHeper.get().toolService().getCommonHistory(page, count, getSateByType(), netToolType).compose(bindToLifecycle()).compose(getThread()).
                subscribe(new CommonCallBack<List<ToolCommonHistoryEntity>>(getContext()) {
                    @Override
                    public void onCallBackSuccess(List<ToolCommonHistoryEntity> toolCommonHistoryEntities) {
                        refreshLayout.setEnabled(true);
                        stateLayout.showEmptyView();
                        setData(true, toolCommonHistoryEntities);
                        // The final view depends on the response size: empty for zero items,
                        // content otherwise.
                        if (toolCommonHistoryEntities.size() == 0) {
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.showContentView();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // The error view offers retry through the reload listener set in
                        // onRealLoaded.
                        refreshLayout.setRefreshing(false);
                        stateLayout.showErrorView();
                    }
                });
    }

    /**
     * Load-more is turned off while page is reset and the first page reloads, so a page append
     * cannot run in between. Both outcomes turn it back on.
     */
    @Override
    public void onRefresh() {
        page = 1;
        adapter.setEnableLoadMore(false);
        HttpHeper.get().toolService().getCommonHistory(page, count, getSateByType(), netToolType).compose(bindToLifecycle()).compose(getThread()).
                subscribe(new CommonCallBack<List<ToolCommonHistoryEntity>>(getContext()) {
                    @Override
                    public void onCallBackSuccess(List<ToolCommonHistoryEntity> toolCommonHistoryEntities) {
                        // Emptiness is captured before setData replaces the adapter data, and the
                        // empty and content views are chosen from it.
                        boolean isEmpty = toolCommonHistoryEntities.isEmpty();
                        if (isEmpty) {
                            stateLayout.showEmptyView();
                        }
                        setData(true, toolCommonHistoryEntities);
                        refreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        if (!isEmpty) {
                            stateLayout.showContentView();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        refreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        stateLayout.showErrorView();
                    }
                });
    }

    /**
     * Requests the current page. On success the items are appended and page advances. On failure
     * page is left unchanged, so the next load-more asks for the same page again.
     */
    private void loadMore() {
        HttpHeper.get().toolService().getCommonHistory(page, count, getSateByType(), netToolType).compose(bindToLifecycle()).compose(getThread()).
                subscribe(new CommonCallBack<List<ToolCommonHistoryEntity>>() {
                    @Override
                    public void onCallBackSuccess(List<ToolCommonHistoryEntity> toolCommonHistoryEntities) {
                        setData(false, toolCommonHistoryEntities);
                    }

                    @Override
                    public void onFail(String msg) {
                        adapter.loadMoreFail();
                    }
                });
    }

    /**
     * Every success advances page, even an empty append, and a null list counts as size 0. With
     * count 20, a refresh returning 20 items replaces the data, sets page to 2 and calls
     * loadMoreComplete. A following response of 7 is appended, sets page to 3 and calls
     * loadMoreEnd(false). A refresh returning 5 calls loadMoreEnd(true).
     */
    private void setData(boolean isFreshing, List datas) {
        page++;
        final int size = datas == null ? 0 : datas.size();
        if (isFreshing) {
            adapter.setNewData(datas);
        } else {
            if (size > 0) {
                adapter.addData(datas);
            }
        }
        // isFreshing is forwarded, so the end-of-list state differs between a replaced list and an
        // appended page.
        if (size < count) {
            adapter.loadMoreEnd(isFreshing);
        } else {
            adapter.loadMoreComplete();
        }
    }

    // 全部时不按状态筛选
    private String getSateByType() {
        // The other types are sent as their decimal string; for example, TYPE_REFUSE becomes "1".
        if (type == TYPE_ALL) {
            return null;
        }
        return String.valueOf(type);
    }

}
