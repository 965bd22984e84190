/*
 * Shows approval records for one status (all, not looked at, approved or refused, chosen through
 * get) as a list, with pull-to-refresh and a selection mode for deleting. onRealLoaded builds the
 * adapter, wires refresh, reload and a select-all checkbox, and calls loadFirstData. loadFirstData
 * and onRefresh both call allWoAskForleave and pass non-empty results to setData. The shared flag
 * isDeleteStatu is read in convert and in row clicks. setInSeleteStatu turns it on, and
 * onTvCancelClicked turns it off. Outside selection mode, a row tap fetches details through
 * getDetails.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool.review;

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
import com.milanix.shilixiaoyuanapp.activity.tool.review.ReviewDetaiActivity;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.model.Enum.ToolType;
import com.milanix.shilixiaoyuanapp.model.tool.ApprovalModel;
import com.milanix.shilixiaoyuanapp.model.tool.AskForLeaveDetailModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class ReviewFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recycerView;
    LinearLayout layoutDelete;
    CheckBox checkbox;
    StateLayout stateLayout;
    SwipeRefreshLayout refreshLayout;
    public int type;
    public List<ApprovalModel> datas = new ArrayList<>();
    BaseQuickAdapter adapter;
    //是否进入删除状态
    private boolean isDeleteStatu = false;
    /**
     * page and count are used only by setData here, since neither is sent with allWoAskForleave.
     */
    private int page = 1;
    private int count = 20;
    /**
     * Status values sent as the request filter; only TYPE_ALL also makes each row show its own
     * status label.
     */
    public static final int TYPE_ALL = -1;
    public static final int TYPE_NOT_LOOK = 3;
    public static final int TYPE_OK = 4;
    public static final int TYPE_REFUSE = 5;

    public static ReviewFragment get(int type) {
        ReviewFragment fragment = new ReviewFragment();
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
        recycerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        adapter = new BaseQuickAdapter<ApprovalModel, BaseViewHolder>(R.layout.item_tool_my_approval_history, datas) {
            @Override
            protected void convert(BaseViewHolder helper, ApprovalModel item) {
                TextView textView = helper.getView(R.id.tv_type);
                //全部状态下增加显示状态
                if (type == TYPE_ALL) {
                    textView.setTextColor(item.getTypeColor());
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(item.getTypeText());
                } else {
                    textView.setVisibility(View.GONE);
                }

                ImageView iv = helper.getView(R.id.img_type);
                Glide.with(getContext()).load(item.getIoc()).into(iv);
                helper.setText(R.id.tv_time, item.getTime())
                        .setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_spr, "【" + item.getApplyForName() + "】");
                // The check icon is visible only in selection mode, and its image follows
                // item.isCheck(), so any full redraw shows the current flags.
                ImageView imageViewc = helper.getView(R.id.img_check);
                imageViewc.setVisibility(isDeleteStatu ? View.VISIBLE : View.GONE);
                imageViewc.setImageResource(item.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);
                // In selection mode a tap flips the item's flag and updates only this row's icon,
                // without redrawing the list.
                helper.itemView.setOnClickListener(v -> {
                    if (isDeleteStatu) {
                        item.setCheck(!item.isCheck());
                        imageViewc.setImageResource(item.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);
                    } else {
                        getDetails(item);

                    }
                });
            }
        };
        refreshLayout.setOnRefreshListener(this);
        stateLayout.setOnReLoadListener(this::loadFirstData);
        recycerView.setAdapter(adapter);
        // Select-all copies the checkbox state onto every item in the adapter, then redraws all
        // rows.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (Object model : adapter.getData()) {
                ((ApprovalModel) model).setCheck(isChecked);
            }
            adapter.notifyDataSetChanged();
        });
        loadFirstData();
    }

    /**
     * Returns without a request when the tool id has no matching ToolType.
     */
    private void getDetails(ApprovalModel item) {
        ToolType type = ToolType.getByValue(item.getToolsId());
        if (type == null) {
            return;
        }
        HttpHeper.get().toolService().allTypeAskForLeaveDetails(item.getApplyForId(), item.getToolsId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<Object>() {
                    @Override
                    public void onCallBackSuccess(Object model) {
                        // The response comes in as a plain Object, so it is written back to JSON
                        // and then parsed as AskForLeaveDetailModel.
                        Gson gson = new Gson();
                        String json = gson.toJson(model);
                        //只有工具类型7打开详情页
                        if (item.getToolsId() == 7) {
                            AskForLeaveDetailModel fromJson = gson.fromJson(json, AskForLeaveDetailModel.class);
                            Intent intent =
                                    new Intent(getContext(), ReviewDetaiActivity.class);
                            intent.putExtra("applyForId", item.getApplyForId());
                            // The detail model and applyForId travel as extras under these exact
                            // keys, which ReviewDetaiActivity has to read.
                            intent.putExtra("ReviewDetaiActivity", fromJson);
                            startActivity(intent);
                        }
                    }
                });
    }

    //取消
    public void onTvCancelClicked() {
        // Hides the delete bar and leaves selection mode; the redraw below then hides every check
        // icon.
        layoutDelete.setVisibility(View.GONE);
        isDeleteStatu = false;
        // Unchecking fires the select-all listener, which clears every item's flag. If the box was
        // already unchecked, flags set by single taps stay as they were.
        if (checkbox.isChecked()) {
            checkbox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    public void onTvDeleteClicked() {
    }

    /**
     * Enters selection mode: the redraw shows the check icons, and the delete bar becomes visible.
     */
    public void setInSeleteStatu() {
        isDeleteStatu = true;
        adapter.notifyDataSetChanged();
        layoutDelete.setVisibility(View.VISIBLE);
    }

    private void loadFirstData() {
        // Refresh stays disabled until a callback turns it back on; each callback here does so.
        refreshLayout.setEnabled(false);
        page = 1;
        HttpHeper.get().toolService().allWoAskForleave(type, 2)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<ArrayList<ApprovalModel>>(getContext()) {
                    @Override
                    public void onCallBackSuccess(ArrayList<ApprovalModel> models) {
                        refreshLayout.setEnabled(true);
                        // The empty view stays unless the list is non-empty; a null or empty
                        // result also leaves any previous items in the adapter.
                        stateLayout.showEmptyView();
                        if (models != null && models.size() != 0) {
                            setData(true, models);
                            stateLayout.showContentView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.setEnabled(true);
                        stateLayout.showEmptyView();
                    }

                    @Override
                    public void onFail(String msg) {
                        refreshLayout.setEnabled(true);
                        stateLayout.showEmptyView();
                    }

                    @Override
                    public void onFail(String msg, String dataEmptyMsg) {
                        refreshLayout.setEnabled(true);
                        stateLayout.showEmptyData(dataEmptyMsg);
                    }
                });

    }

    //获取历史记录
    @Override
    public void onRefresh() {
        page = 1;
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        HttpHeper.get().toolService().allWoAskForleave(type, 2)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<ArrayList<ApprovalModel>>(getContext()) {

                    @Override
                    public void onCallBackSuccess(ArrayList<ApprovalModel> models) {
                        // Stops the spinner before the result is checked, so an empty result also
                        // ends the refresh.
                        refreshLayout.setRefreshing(false);
                        refreshLayout.setEnabled(true);
                        stateLayout.showEmptyView();
                        if (models != null && models.size() != 0) {
                            setData(true, models);
                            stateLayout.showContentView();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        refreshLayout.setRefreshing(false);
                        stateLayout.showEmptyView();
                    }

                    @Override
                    public void onFail(String msg, String dataEmptyMsg) {
                        refreshLayout.setRefreshing(false);
                        stateLayout.showEmptyData(dataEmptyMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        refreshLayout.setEnabled(true);
                        stateLayout.showEmptyView();
                    }
                });
    }

    /**
     * Same paging logic as in ConventionalHistoryFragment: page is incremented, then the list is
     * replaced or appended. With count 20, a result of 7 items calls loadMoreEnd(true) on refresh,
     * and a full 20 calls loadMoreComplete.
     */
    private void setData(boolean isRefresh, List<ApprovalModel> data) {
        page++;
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
}
