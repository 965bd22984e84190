/*
 * Loads ideological data for the user's school, the class and the sub-item id, then shows it in
 * three parts. A donut chart shows one slice per upper record. A header shows a title and two
 * name-value pairs. A list shows each student with a total and a three-column grid of detail
 * values. refresh() requests the data and initView() binds it. The donut's names are reused to
 * colour each student's total. The state layout's reload listener repeats the request, and a null
 * or empty result shows its empty view.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Ideol;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ChartFragment;
import com.milanix.shilixiaoyuanapp.model.home.DownData10;
import com.milanix.shilixiaoyuanapp.model.home.HomeResult;
import com.milanix.shilixiaoyuanapp.model.home.UpData10;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.DountChartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ShowFragmentIdeolFragment extends ChartFragment {


    /**
     * Handed to the request callback and used for the empty view. Its reload listener calls
     * refresh().
     */
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.dountChartView)
    DountChartView dountChartView;
    @BindView(R.id.mid_title)
    TextView mid_title;
    @BindView(R.id.data1)
    TextView data1;
    @BindView(R.id.data2)
    TextView data2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getResId() {
        return R.layout.fragment_show_ideol_fragment;
    }

    @Override
    protected void onRealLoaded() {
        statelayout.setOnReLoadListener(() -> refresh());
        // Nested scrolling is disabled so the list scrolls with its parent container rather than
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        refresh();
    }

    private void refresh() {

        // classId and towArtId come from ChartFragment. bindToLifecycle() ends delivery when the
        // fragment's lifecycle does, so initView runs only while views are bound.
        HttpHeper.get().showService()
                .getIdeolInfo(UserRequest.getInstance().getUser().getSchoolId(), classId, towArtId)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<HomeResult<List<UpData10>, DownData10>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(HomeResult<List<UpData10>, DownData10> result) {
                        initView(result);
                    }
                });

    }

    /**
     * Fills the chart first and then the header and list. The list adapter captures the chart's
     * names list to pick colours.
     */
    private void initView(HomeResult<List<UpData10>, DownData10> result) {
        if (result == null) {
            statelayout.showEmptyView();
            return;
        }

        List<UpData10> upData = result.getUpData();
        if (upData == null || upData.size() < 1) {
            statelayout.showEmptyView();
            return;
        }
        // Kept as two lists in matching order, so slice i has value percents[i] and label
        // names[i].
        List<Double> percents = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (UpData10 upData10 : upData) {
            percents.add(upData10.getData());
            names.add(upData10.getName());
        }

        dountChartView.setPercent(percents, names);

        DownData10 downData = result.getDownData();
        // Appending "" turns a null title into the text "null" rather than passing null to
        // setText.
        mid_title.setText(downData.getTitle() + "");
        // Name and value are joined with no separator, for example a name "A" and a value 3 give
        // "A3".
        data1.setText(downData.getName1() + downData.getData1());
        data2.setText(downData.getName2() + downData.getData2());
        List<DownData10.Item> dataList = downData.getDataList();

        recyclerView.setAdapter(new BaseQuickAdapter<DownData10.Item, BaseViewHolder>(R.layout.item_society_fragment
                , dataList) {
            @Override
            protected void convert(BaseViewHolder helper, DownData10.Item item) {
                helper.setText(R.id.name, item.getStuName())
                        .setText(R.id.count_name, item.getTotalName() + "：")
                        .setText(R.id.count, item.getTotalData());

                //设置颜色
                TextView tv = helper.getView(R.id.count);
                // With fewer than two chart names no colour is set and the row keeps its layout
                // colour. Otherwise a total equal to the first name gets the first colour, one
                // equal to the second name the second colour, and anything else the third.
                if (names.size() > 1) {
                    if (item.getTotalData().equals(names.get(0))) {
                        tv.setTextColor(Color.parseColor("#FF33A0FF"));
                    } else if (item.getTotalData().equals(names.get(1))) {
                        tv.setTextColor(Color.parseColor("#FFFED504"));
                    } else {
                        tv.setTextColor(Color.parseColor("#FFFF6953"));
                    }
                }

                CircleImageView head = helper.getView(R.id.head);
                Glide.with(ShowFragmentIdeolFragment.this)
                        .load(item.getStuHead())
                        .error(R.mipmap.boys)
                        .into(head);

                // Each student row builds its own three-column grid and adapter for that student's
                // detail items, once per bind.
                List<DownData10.Data> data = item.getData();

                RecyclerView recycer = helper.getView(R.id.recycer);
                recycer.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recycer.setAdapter(new BaseQuickAdapter<DownData10.Data, BaseViewHolder>(R.layout.item_society_text
                        , data) {
                    @Override
                    protected void convert(BaseViewHolder helper, DownData10.Data item) {
                        helper.setText(R.id.type, item.getName() + "：")
                                .setText(R.id.count, item.getData() + "");

                    }
                });


            }
        });

    }
}
