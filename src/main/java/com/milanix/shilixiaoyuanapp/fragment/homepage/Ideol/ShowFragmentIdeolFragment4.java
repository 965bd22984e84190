/*
 * Loads a score distribution and a per-student list for the current school, class and towArtId,
 * shows the distribution as an area chart and lists students with their first course level and
 * trend icon. onRealLoaded prepares the list once and calls refresh; refresh requests data and
 * hands the response to initLine, which either shows the empty state or fills the chart and sets a
 * new adapter. The state layout's reload action also calls refresh, so retries follow the same
 * path.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Ideol;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ChartFragment;
import com.milanix.shilixiaoyuanapp.model.home.HomeResult;
import com.milanix.shilixiaoyuanapp.model.home.ideal.UpData4;
import com.milanix.shilixiaoyuanapp.model.home.school.LeftStuModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AreaChartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowFragmentIdeolFragment4 extends ChartFragment {
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.areaChartView)
    AreaChartView areaChartView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Setup runs before the first refresh so the list already has a layout manager and a single
     * divider when initLine sets its adapter.
     */
    @Override
    protected void onRealLoaded() {
        statelayout.setOnReLoadListener(() -> refresh());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        refresh();
    }

    /**
     * classId and towArtId come from the base class; the request passes through getThread and is
     * bound to the fragment lifecycle before the callback, which is given statelayout, receives
     * the result.
     */
    private void refresh() {
        HttpHeper.get().showService().getMindHealthSorce(UserRequest.getInstance().getUser().getSchoolId(), classId, towArtId)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<HomeResult<List<UpData4>, List<LeftStuModel>>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(HomeResult<List<UpData4>, List<LeftStuModel>> model) {
                        initLine(model);
                    }
                });
    }

    private void initLine(HomeResult<List<UpData4>, List<LeftStuModel>> result) {
        if (result == null) {
            statelayout.showEmptyView();
            return;
        }
        if (result.getUpData() == null || result.getUpData().size() < 1) {
            statelayout.showEmptyView();
            return;
        }
        double maxInt = 0;
        // Only the first element of the upper data is charted; each item adds one count and one
        // label at the same index, so datas and areaName stay aligned.
        List<UpData4.Item> data = result.getUpData().get(0).getScore();
        List<Integer> datas = new ArrayList<>();
        List<String> areaName = new ArrayList<>();
        for (UpData4.Item item : data) {
            datas.add(item.getCount());
            areaName.add(item.getLeval());
            if (item.getCount() > maxInt) {
                maxInt = item.getCount();
            }
        }
        // The chart ceiling is the largest count plus 10, so counts 5, 12 and 8 give 22.0, leaving
        // headroom above the highest point.
        areaChartView.setPercent(maxInt + 10, areaName, datas);

        List<LeftStuModel> stuDatas = result.getDownData();
        // Rows use item_ideo_fragment_4, and a new adapter replaces any previous one on every
        // successful load.
        recyclerView.setAdapter(new BaseQuickAdapter<LeftStuModel, BaseViewHolder>(R.layout.item_ideo_fragment_4, stuDatas) {
            @Override
            protected void convert(BaseViewHolder helper, LeftStuModel item) {
                helper.setText(R.id.name, item.getLeftStuName());
                CircleImageView imageView = helper.getView(R.id.head);
                // Glide is tied to this fragment, and R.mipmap.boys is shown when the head image
                // fails to load.
                Glide.with(ShowFragmentIdeolFragment4.this).load(item.getLeftStuHead()).error(R.mipmap.boys).into(imageView);
                ImageView iconView = helper.getView(R.id.icon);
                List<LeftStuModel.Course> list = item.getRightData();
                // Row views are recycled, so an empty course list must clear the texts and icon
                // left by an earlier row.
                if (list.isEmpty()) {
                    helper.setText(R.id.type_name, "").setText(R.id.count, "");
                    iconView.setImageDrawable(null);
                    return;
                }
                // Only the first course is shown, its name followed by a full-width colon.
                helper.setText(R.id.type_name, list.get(0).getCoursesName() + "：")
                        .setText(R.id.count, list.get(0).getCoursesLeval());
                // 0, 1 and 2 select the keep, up and down icons; other values set no image here.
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
        return R.layout.fragment_show_ideol_fragment4;
    }
}
