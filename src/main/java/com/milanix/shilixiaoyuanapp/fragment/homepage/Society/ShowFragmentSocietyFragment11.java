/*
 * Shows getScienceGrade data for the current user's school and the inherited classId and towArtId.
 * The upper entries become an area chart, and the lower list becomes student rows, each with a
 * head image, a named value and an up, keep or down icon. onRealLoaded sets up the list once and
 * then calls refresh. refresh requests the data and sends the success result to initLine, and the
 * state layout's reload action calls refresh again.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Society;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ChartFragment;
import com.milanix.shilixiaoyuanapp.model.home.DownData11;
import com.milanix.shilixiaoyuanapp.model.home.HomeResult;
import com.milanix.shilixiaoyuanapp.model.home.UpData11;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AreaChartView;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowFragmentSocietyFragment11 extends ChartFragment {


    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.areaChartView)
    AreaChartView areaChartView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getResId() {
        return R.layout.fragment_show_society_fragment11;
    }

    @Override
    protected void onRealLoaded() {
        // Reload reruns only refresh, so the layout manager and divider are never added twice.
        statelayout.setOnReLoadListener(() -> refresh());

        // With nested scrolling off, the list leaves scrolling to any enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        refresh();
    }


    private void refresh() {
        // Same request pattern as the other society fragments: the user's school id plus the
        // inherited classId and towArtId, composed with getThread() and bindToLifecycle().
        HttpHeper.get().showService().getScienceGrade(UserRequest.getInstance().getUser().getSchoolId(), classId, towArtId)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<HomeResult<List<UpData11>, List<DownData11>>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(HomeResult<List<UpData11>, List<DownData11>> listListHomeResult) {
                        initLine(listListHomeResult);
                    }
                });
    }

    /**
     * A null result or empty upper list shows the empty view and returns before the chart or list
     * is touched.
     */
    private void initLine(HomeResult<List<UpData11>, List<DownData11>> listHomeResult) {
        if (listHomeResult == null) {
            statelayout.showEmptyView();
            return;
        }
        List<UpData11> upData = listHomeResult.getUpData();
        if (upData == null || upData.size() < 1) {
            statelayout.showEmptyView();
            return;
        }
        List<Integer> ds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (UpData11 umeng : upData) {
            // intValue() truncates toward zero, so 87.9 becomes 87 and -2.5 becomes -2 before
            // being charted.
            ds.add(Double.valueOf(umeng.getData()).intValue());
            names.add(umeng.getName());
        }
        // The first argument stays 100 whatever the values are, whereas
        // ShowFragmentSocietyFragment12 derives it from the largest value.
        areaChartView.setPercent(100, names, ds);
        List<DownData11> downData = listHomeResult.getDownData();

        // A new adapter over the down list is built on each successful load and replaces the
        // previous one.
        BaseQuickAdapter<DownData11, BaseViewHolder> adapter = new BaseQuickAdapter<DownData11, BaseViewHolder>(R.layout.item_society_fragment_11, downData) {
            @Override
            protected void convert(BaseViewHolder helper, DownData11 item) {
                helper.setText(R.id.name, item.getStuName())
                        .setText(R.id.type_name, item.getName() + "：")
                        .setText(R.id.count, item.getData());
                CircleImageView circleImageView = helper.getView(R.id.head);
                Glide.with(ShowFragmentSocietyFragment11.this).load(item.getStuHead()).error(R.mipmap.boys).into(circleImageView);
                ImageView iv = helper.getView(R.id.icon);
                // The state is read as an integer: 1 picks score_up, 0 picks score_keep and 2
                // picks score_down. Any other number sets no image in this bind.
                int anInt = Integer.valueOf(item.getState());
                switch (anInt) {
                    case 1:
                        iv.setImageResource(R.mipmap.score_up);
                        break;
                    case 0:
                        iv.setImageResource(R.mipmap.score_keep);
                        break;
                    case 2:
                        iv.setImageResource(R.mipmap.score_down);
                        break;

                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

}
