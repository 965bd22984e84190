/*
 * Loads the current user's like counts and two lists of users from one request, and the school's
 * ranking from another, then shows one of three tabs in a single RecyclerView. Both responses
 * refill the shared lists and re-render the tab held in nowTab, so they may arrive in either
 * order. Tabs 0 and 1 share pariseListApater through showList, which is refilled in place; tab 2
 * swaps in the ranking adapter.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.mine.PariseListApater;
import com.milanix.shilixiaoyuanapp.adapter.mine.PariseRankListApater;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.mine.PariseRankModel;
import com.milanix.shilixiaoyuanapp.model.mine.UserPariseModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 ： 我的获赞：今日/累计获赞数，赞我的人、我赞的人、点赞排行
 */
@ActivityInfo(layout = R.layout.activity_mine_parise)
public class PariseActivity extends BaseActivity {

    @BindView(R.id.tv_today_count)
    TextView tvTodayCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindViews({R.id.tv_parised, R.id.tv_parises, R.id.tv_rank})
    List<TextView> tabViews;
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlv_list;
    @BindView(R.id.empty)
    View empty;

    private List<UserPariseModel.PariseModel> parisedList = new ArrayList<>();//赞我的人
    private List<UserPariseModel.PariseModel> parisesList = new ArrayList<>();//我赞的人
    /**
     * Passed to pariseListApater at construction and refilled in place by onTabClick.
     */
    private List<UserPariseModel.PariseModel> showList = new ArrayList<>();
    private List<PariseRankModel> rankList = new ArrayList<>();//点赞排行

    private PariseListApater pariseListApater;
    private PariseRankListApater pariseRankListApater;
    /**
     * Selected tab: 0 shows parisedList, 1 shows parisesList, 2 shows the ranking; each response
     * re-renders this tab.
     */
    private int nowTab = 0;

    @Override
    protected void init() {
        setTitle("我的获赞");
        rlv_list.setLayoutManager(new LinearLayoutManager(this));
        pariseListApater = new PariseListApater(showList, this);
        pariseRankListApater = new PariseRankListApater(rankList, this);
        // Called before any data arrives, so a tab is selected, an adapter attached and the empty
        // view shown from the start.
        onTabClick(0);
        initData();
        // Reload runs initData again; both requests rerun and each clears its lists on success
        // before refilling them.
        statelayout.setOnReLoadListener(this::initData);
    }

    private void initData() {
        int userId = UserRequest.getInstance().getUser().getUserId();
        // This request is given statelayout while the ranking request is not, so only this one is
        // tied to the state layout.
        HttpHeper.get().userService().getParise(userId)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<UserPariseModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(UserPariseModel model) {
                        parisedList.clear();
                        parisesList.clear();
                        // A null model keeps the count labels as they were but leaves both lists
                        // empty.
                        if (model != null) {
                            tvTodayCount.setText(model.getTodayPariseNum() + "");
                            tvTotalCount.setText(model.getTotalPariseNum() + "");
                            if (model.getParised() != null) parisedList.addAll(model.getParised());
                            if (model.getParises() != null) parisesList.addAll(model.getParises());
                        }
                        onTabClick(nowTab);
                    }
                });

        // The ranking is fetched for the user's school id, not the user id.
        HttpHeper.get().userService().getPariseRank(UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<PariseRankModel>>() {
                    @Override
                    public void onCallBackSuccess(List<PariseRankModel> list) {
                        rankList.clear();
                        if (list != null) rankList.addAll(list);
                        // Re-renders the current tab rather than jumping to the ranking.
                        onTabClick(nowTab);
                    }
                });
    }

    @OnClick({R.id.tv_parised, R.id.tv_parises, R.id.tv_rank})
    void onViewClicked(View view) {
        // Maps each tab view to its index; the indexes match the order of tabViews.
        switch (view.getId()) {
            case R.id.tv_parised:
                onTabClick(0);
                break;
            case R.id.tv_parises:
                onTabClick(1);
                break;
            case R.id.tv_rank:
                onTabClick(2);
                break;
        }
    }

    private void onTabClick(int pos) {
        nowTab = pos;
        for (int i = 0; i < tabViews.size(); i++) {
            // The tab at index i is selected and blue only when i equals pos; all others are reset
            // to grey.
            tabViews.get(i).setSelected(i == pos);
            tabViews.get(i).setTextColor(ContextCompat.getColor(this,
                    i == pos ? R.color.color33A0FF : R.color.color_text_666));
        }
        boolean isEmpty;
        if (pos == 2) {
            // The adapter is set only when it differs, so re-rendering the same tab only notifies
            // instead of reattaching.
            if (rlv_list.getAdapter() != pariseRankListApater) rlv_list.setAdapter(pariseRankListApater);
            pariseRankListApater.notifyDataSetChanged();
            isEmpty = rankList.isEmpty();
        } else {
            showList.clear();
            // For example, pos 1 with three given likes copies those three entries into showList
            // and hides the empty view.
            showList.addAll(pos == 0 ? parisedList : parisesList);
            if (rlv_list.getAdapter() != pariseListApater) rlv_list.setAdapter(pariseListApater);
            pariseListApater.notifyDataSetChanged();
            isEmpty = showList.isEmpty();
        }
        empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
