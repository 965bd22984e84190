/*
 * Loads per-bar student counts for the current school, class and type, draws them as a bar chart,
 * and lists the students behind whichever bar is selected. onRealLoaded sets up the list and its
 * adapter over the shared stu list, then calls refresh, which passes the request result to
 * initBar. initBar fills the chart, places tv_tip under the first bar and shows that bar's
 * students. A later bar click swaps the adapter data and moves tv_tip under the clicked bar. A
 * missing or empty result shows the empty view instead.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.School;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ChartFragment;
import com.milanix.shilixiaoyuanapp.model.home.HomeResult;
import com.milanix.shilixiaoyuanapp.model.home.school.UpData7;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.BarChartView;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生进步情况：柱状图与学生列表
 */
public class ShowFragmentSchoolFragment7 extends ChartFragment {

    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.barChartView)
    BarChartView barChartView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Starts empty and serves only as the adapter's initial backing list; initBar replaces the
     * adapter's data through setNewData rather than filling this list.
     */
    List<UpData7.Item> stu = new ArrayList<>();
    private BaseQuickAdapter adapter;

    /**
     * Stores the type in the fragment's arguments, where refresh reads it back, so refresh
     * requires instances built through this factory.
     */
    public static ShowFragmentSchoolFragment7 getFrag(int type) {

        ShowFragmentSchoolFragment7 fragment = new ShowFragmentSchoolFragment7();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_show_school_fragment7;
    }


    @Override
    protected void onRealLoaded() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                1));

        // Retry from the state layout reruns the same request with the same arguments.
        statelayout.setOnReLoadListener(() -> {
            ShowFragmentSchoolFragment7.this.refresh();
        });

        // The adapter must exist before refresh runs, because both initBar and the bar click
        // listener call setNewData on it.
        adapter = new BaseQuickAdapter<UpData7.Item,
                BaseViewHolder>(R.layout.item_school_fragment_7, stu) {

            @Override
            protected void convert(BaseViewHolder helper, UpData7.Item item) {

                helper.setText(R.id.name, item.getLeftStuName());

                CircleImageView view = helper.getView(R.id.head);
                Glide.with(ShowFragmentSchoolFragment7.this).load(item.getLeftStuHead())
                        .error(R.mipmap.boys).into(view);


                TextView all_count = helper.getView(R.id.all_count);
                // getTextStyle gives the part of getDownSorce after its full-width colon a size of
                // 14 and an accent color.
                all_count.setText(getTextStyle(item.getDownSorce()));

                TextView count = helper.getView(R.id.count);
                int rightIsGoUp = item.getRightIsGoUp();
                int rightIsGoUpSorce = item.getRightIsGoUpSorce();
                // rightIsGoUp picks the marker: 1 shows an up arrow with the score, 2 shows a down
                // arrow with the score, and 0 shows a dash, each in its own color. For example, 1
                // with a score of 3 shows "↑ 3". For any other value this switch sets neither text
                // nor color.
                switch (rightIsGoUp) {
                    case 1: {
                        count.setText("↑ " + rightIsGoUpSorce);
                        count.setTextColor(Color.parseColor("#FFFF6953"));
                    }
                    break;
                    case 2: {
                        count.setText("↓ " + rightIsGoUpSorce);
                        count.setTextColor(Color.parseColor("#FF5DE2C8"));
                    }
                    break;
                    case 0: {
                        count.setText("-");
                        count.setTextColor(Color.parseColor("#FF33A0FF"));
                    }
                    break;
                }


            }
        };

        recyclerView.setAdapter(adapter);


        refresh();
    }


    private void refresh() {

        // Reads the type stored by getFrag.
        int type = getArguments().getInt("type");

        // classId and towArtId come from ChartFragment. The request is composed with getThread and
        // bound to the fragment's lifecycle before subscribing, and the state layout is handed to
        // the callback.
        HttpHeper.get().showService().getStuProgress(UserRequest.getInstance().getUser().getSchoolId(),
                classId, type, towArtId)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<HomeResult<List<UpData7>, Object>>(statelayout) {

                    @Override
                    public void onCallBackSuccess(HomeResult<List<UpData7>, Object> result) {

                        initBar(result);
                    }
                });
    }

    private void initBar(HomeResult<List<UpData7>, Object> result) {

        // A null result and an empty upData both fall through to showEmptyView; only the non-empty
        // path returns early.
        if (result != null) {
            List<UpData7> upData = result.getUpData();
            if (upData != null && upData.size() >= 1) {


                List<Integer> data = new ArrayList<>();
                List<String> time = new ArrayList<>();
                // max starts at 0, so if every count is zero or negative the chart's max length is
                // 0.
                int max = 0;
                for (UpData7 value : upData) {
                    data.add(value.getCount());
                    time.add(value.getTitle());
                    if (value.getCount() > max) {
                        max = value.getCount();
                    }
                }

                barChartView.setItemTag("人");

                // Leaves 10% headroom above the tallest bar: a max of 40 gives 44.0.
                barChartView.setMaxLen(max + 0.1 * max);
                barChartView.setPercent(time, data);
                int[] i = DisplayUtil.windowWidthAndHeight(getContext());

                // Before any click, tv_tip's left margin is estimated by splitting the first value
                // of windowWidthAndHeight evenly into size+1 slots and shifting left by 7dp. For
                // example, 1080 with 4 bars gives 1080/5 = 216 by integer division, minus
                // dip2px(7).
                int v = i[0] / (time.size() + 1) - DisplayUtil.dip2px(getContext(), 7);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_tip.getLayoutParams();
                layoutParams.leftMargin = v;
                tv_tip.setLayoutParams(layoutParams);

                barChartView.setOnPlotClickListener((view, position) -> {
                    // getDataChildID is used as an index into upData, which lines up because data
                    // and time were filled in upData order.
                    List<UpData7.Item> stus = upData.get(position.getDataChildID()).getStus();
                    adapter.setNewData(stus);
                    // Centers tv_tip on the clicked bar using the midpoint of the bar's rect,
                    // shifted left by the same 7dp as the initial estimate.
                    float center = (position.getRectF().right + position.getRectF().left) / 2;
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tv_tip.getLayoutParams();
                    layoutParams1.leftMargin = (int) center - DisplayUtil.dip2px(getContext(), 7);
                    tv_tip.setLayoutParams(layoutParams1);
                });
                // Shows the first bar's students until a bar is clicked.
                List<UpData7.Item> stus = upData.get(0).getStus();
                adapter.setNewData(stus);
                return;
            }
        }

        statelayout.showEmptyView();
    }

    /**
     * Styles the text from the character after the first full-width colon up to lastIndex. For
     * "Total：95" the colon is at 5, so index is 6 and lastIndex is 7. With no colon, indexOf gives
     * -1, so index becomes 0 and styling starts at the beginning.
     */
    private SpannableString getTextStyle(String localValue) {

        int index  = localValue.indexOf("：") + 1;


        int lastIndex = localValue.length() - 1;

        SpannableString builder = new SpannableString(localValue);
        StringUtils.toSize(builder, index, lastIndex, 14);
        StringUtils.toColor(builder, index, lastIndex,
                Color.parseColor("#FF0087FC"));

        return builder;
    }
}
