/*
 * Shows one subject's report for the current school, class and towArtId: an area chart of
 * per-district counts, a middle title with a grid of title and value pairs, and a student list
 * with each student's first course level and trend icon. getFrag stores the display type in the
 * arguments, and refresh sends it with the ids. onRealLoaded prepares the student list and calls
 * refresh, whose successful result goes to initLine to build the chart and both adapters.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.School;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ChartFragment;
import com.milanix.shilixiaoyuanapp.model.home.HomeResult;
import com.milanix.shilixiaoyuanapp.model.home.school.LeftStuModel;
import com.milanix.shilixiaoyuanapp.model.home.school.LineModel;
import com.milanix.shilixiaoyuanapp.model.home.school.YuWenModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AreaChartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowFragmentSchoolFragment6 extends ChartFragment {
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.areaChartView)
    AreaChartView areaChartView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_mid)
    TextView tv_mid;
    @BindView(R.id.recycer)
    RecyclerView recycer;

    /**
     * The "type" key written here is the one refresh reads back, so both must use the same name;
     * Android keeps fragment arguments when it re-creates the fragment.
     */
    public static ShowFragmentSchoolFragment6 getFrag(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ShowFragmentSchoolFragment6 fragmentSchoolFragment1 = new ShowFragmentSchoolFragment6();
        fragmentSchoolFragment1.setArguments(args);
        return fragmentSchoolFragment1;
    }

    @Override
    protected void onRealLoaded() {
        // The reload listener re-runs refresh, so a retry repeats the same request with the same
        // type.
        statelayout.setOnReLoadListener(() -> refresh());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        refresh();
    }

    private void refresh() {
        int lineShowType = getArguments().getInt("type");
        HttpHeper.get().showService().getYuWenInfo(UserRequest.getInstance().getUser().getSchoolId(), classId, lineShowType, towArtId)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<HomeResult<List<LineModel>, YuWenModel>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(HomeResult<List<LineModel>, YuWenModel> result) {
                        initLine(result);
                    }
                });
    }

    private void initLine(HomeResult<List<LineModel>, YuWenModel> result) {
        if (result == null) {
            statelayout.showEmptyView();
            return;
        }
        //填充数据
        List<Integer> datas = new ArrayList<>();
        List<String> areaName = new ArrayList<>();
        double maxInt = 0;
        List<LineModel> upDatas = result.getUpData();
        // The chart needs at least one district, so a missing or empty upper list shows the empty
        // view before anything is drawn.
        if (upDatas == null || upDatas.size() < 1) {
            statelayout.showEmptyView();
            return;
        }
        // Counts and district names are added in step; the ceiling is the largest count plus 10,
        // so 30, 70 and 45 give 80.0.
        for (LineModel item : upDatas) {
            datas.add(item.getDistrictCount());
            areaName.add(item.getDistrictName());
            if (item.getDistrictCount() > maxInt) {
                maxInt = item.getDistrictCount();
            }
        }
        areaChartView.setPercent(maxInt + 10, areaName, datas);
        YuWenModel yuwen = result.getDownData();
        String sp = yuwen.getMiddleData().getTitle();
        tv_mid.setText(sp);
        // The middle grid gets one column per item so they sit in a single row; Math.max keeps at
        // least one column, because GridLayoutManager rejects a span count below 1.
        recycer.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, yuwen.getMiddleData().getData().size())));
        recycer.setAdapter(new BaseQuickAdapter<YuWenModel.MidItem, BaseViewHolder>(R.layout.item_mid_yuwen, yuwen.getMiddleData().getData()) {
            @Override
            protected void convert(BaseViewHolder helper, YuWenModel.MidItem item) {
                helper.setText(R.id.title, item.getTitle()).
                        setText(R.id.value, item.getValue());
            }
        });

        //处理人员
        List<LeftStuModel> datass = yuwen.getStu();
        // A new adapter replaces the previous one on each successful load.
        recyclerView.setAdapter(new BaseQuickAdapter<LeftStuModel, BaseViewHolder>(R.layout.item_school_fragment_6, datass) {
            @Override
            protected void convert(BaseViewHolder helper, LeftStuModel item) {
                helper.setText(R.id.name, item.getLeftStuName());
                CircleImageView imageView = helper.getView(R.id.head);
                // Glide loads the head image tied to this fragment and falls back to R.mipmap.boys
                // on failure.
                Glide.with(ShowFragmentSchoolFragment6.this).load(item.getLeftStuHead()).error(R.mipmap.boys).into(imageView);
                ImageView iconView = helper.getView(R.id.icon);
                List<LeftStuModel.Course> list = item.getRightData();
                // Recycled rows keep old texts and drawables, so a null or empty course list
                // clears them explicitly.
                if (list == null || list.isEmpty()) {
                    helper.setText(R.id.type_name, "").setText(R.id.count, "");
                    iconView.setImageDrawable(null);
                    return;
                }
                helper.setText(R.id.type_name, list.get(0).getCoursesName() + "：")
                        .setText(R.id.count, list.get(0).getCoursesLeval());
                // 0 picks the keep icon, 1 up and 2 down; any other value leaves the icon
                // untouched.
                switch (list.get(0).getIsGoUp()) {
                    case 0:
                        iconView.setImageResource(R.mipmap.score_keep);
                        break;
                    case 1:
                        iconView.setImageResource(R.mipmap.score_up);
                        break;
                    case 2:
                        iconView.setImageResource(R.mipmap.score_down);
                        break;
                }
            }
        });
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_show_school_fragment6;
    }
}
