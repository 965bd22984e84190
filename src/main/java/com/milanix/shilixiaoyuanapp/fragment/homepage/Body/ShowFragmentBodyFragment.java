/*
 * Shows a class's health results for the inherited classId and towArtId: refresh() fetches the
 * school's data and draws either a two-series radar chart with a grid of dimension names per
 * student, or a one-series percentage radar chart with one result line per student. The response
 * carries untyped up and down halves, and upType decides which model classes they are converted
 * into. onRealLoaded prepares the list once and runs the first refresh. The state layout's reload
 * hook calls refresh again, and each pass replaces the chart data and the list adapter.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Body;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ChartFragment;
import com.milanix.shilixiaoyuanapp.model.home.HomeResult;
import com.milanix.shilixiaoyuanapp.model.home.body.DownData13;
import com.milanix.shilixiaoyuanapp.model.home.body.DownData13Other;
import com.milanix.shilixiaoyuanapp.model.home.body.UpData13;
import com.milanix.shilixiaoyuanapp.model.home.body.UpData13Other;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.RadarChartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;
import java.util.List;

public class ShowFragmentBodyFragment extends ChartFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_chart_tip)
    LinearLayout ll_chart_tip;
    @BindView(R.id.ll_chart_tip_2)
    LinearLayout ll_chart_tip_2;
    @BindView(R.id.radarChartView)
    RadarChartView radarChartView;
    @BindView(R.id.statelayout)
    StateLayout statelayout;

    @Override
    protected int getResId() {
        return R.layout.fragment_show_body_fragment;
    }

    @Override
    protected void onRealLoaded() {
        // Nested scrolling is turned off so this list does not take part in nested scrolling with
        // its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        // A reload from the state layout repeats the same request with the same school, class and
        // item ids.
        statelayout.setOnReLoadListener(() -> {
            refresh();
        });
        refresh();
    }

    private void refresh() {
        // getThread() sets the threading and bindToLifecycle() ties the subscription to the
        // fragment's lifecycle, so no result is handled after that ends; the callback is also
        // given statelayout.
        HttpHeper.get().showService().getHealthInfo(UserRequest.getInstance().getUser().getSchoolId(), classId, towArtId)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<HomeResult<Object, Object>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(HomeResult<Object, Object> result) {

                        // A null result, or a missing up or down half, shows the empty view and
                        // leaves the chart and list unchanged.
                        if (result == null) {
                            statelayout.showEmptyView();
                            return;
                        }
                        Gson gson = new Gson();
                        Object upObj = result.getUpData();
                        Object downObj = result.getDownData();
                        if (upObj == null || downObj == null) {
                            statelayout.showEmptyView();
                            return;
                        }
                        // the payload shape depends on upType, so it is re-parsed into the matching model
                        if (result.getUpType() == 7) {
                            // Gson turns a field typed Object into plain maps and lists, so each
                            // half is written back to JSON and read again as the typed model.
                            UpData13 upData = gson.fromJson(gson.toJson(upObj), UpData13.class);
                            DownData13 downData = gson.fromJson(gson.toJson(downObj), DownData13.class);
                            initRadars(upData, downData);
                        } else {
                            // The two tip rows are hidden only in this branch; the upType 7 branch
                            // leaves them as the layout sets them.
                            ll_chart_tip.setVisibility(View.GONE);
                            ll_chart_tip_2.setVisibility(View.GONE);
                            UpData13Other upData = gson.fromJson(gson.toJson(upObj), UpData13Other.class);
                            DownData13Other downData = gson.fromJson(gson.toJson(downObj), DownData13Other.class);
                            initRadar(upData, downData);
                        }

                    }
                });
    }

    /**
     * Builds one title and two score series per item, in the same order. maxValue is the highest
     * reference or sum score over all items, and the axis runs a quarter past it. For example, a
     * top score of 80 gives maxLen 100 and step 20. With no items, all lists are empty and both
     * limits are 0.
     */
    private void initRadars(UpData13 upData, DownData13 downData) {

        List<String> titles = new LinkedList<>();
        List<Double> sbSorces = new LinkedList<>();
        List<Double> bjSorces = new LinkedList<>();
        double maxValue = 0;
        for (UpData13.Item item : upData.getData()) {
            titles.add(item.getDimensionalityName());
            // The reference score goes to the series passed with the first label, and the sum
            // score to the series passed with the second.
            sbSorces.add((double) item.getReferenceSorce());
            bjSorces.add((double) item.getSumSorce());
            if (item.getReferenceSorce() > maxValue) {
                maxValue = item.getReferenceSorce();
            }
            if (item.getSumSorce() > maxValue) {
                maxValue = item.getSumSorce();
            }

        }
        radarChartView.setMaxLen(maxValue * 5 / 4);
        radarChartView.setStep(maxValue / 4);
        radarChartView.setDatas(titles, "测试结果", sbSorces, "班级平均分", bjSorces);

        final List<DownData13.Item> list = downData.getStus2();
        // Each student row holds a nested grid, so getView and GridLayoutManager run again every
        // time a row is bound.
        recyclerView.setAdapter(new BaseQuickAdapter<DownData13.Item, BaseViewHolder>(R.layout.item_body_subject, list) {
            @Override
            protected void convert(BaseViewHolder helper, DownData13.Item item) {
                helper.setText(R.id.name, item.getLeftStuName());
                CircleImageView head = helper.getView(R.id.head);
                Glide.with(ShowFragmentBodyFragment.this).load(item.getLeftStuHead()).error(R.mipmap.boys).into(head);

                List<String> downs = item.getDownData();

                // This local RecyclerView is the row's own grid and hides the fragment's field of
                // the same name.
                RecyclerView recyclerView = helper.getView(R.id.recycer);
                // One column per dimension puts all titles on a single row, for example five
                // columns for five dimensions.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), titles.size()));

                // Every student's grid shares the same titles list, so cells line up across rows;
                // only the highlight depends on the student.
                recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_school_sub_item, titles) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {

                        TextView name = helper.getView(R.id.name);
                        name.setText(item);
                        // highlight the dimensions listed for this student
                        if (downs != null && downs.contains(item)) {
                            name.setTextColor(getContext().getResources().getColor(R.color.color_yc));
                            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        } else {
                            name.setTextColor(getContext().getResources().getColor(R.color.color_text_333));
                            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        }
                    }
                });

            }
        });
    }

    /**
     * Builds a single series from the percentages. Each title puts the percent after a full-width
     * colon, so "A" at 40.0 becomes "A：40.0%". The largest percent, 40.0 here, gives maxLen 50 and
     * step 10, the same quarter-past rule initRadars uses.
     */
    private void initRadar(UpData13Other upData, DownData13Other downData) {

        List<UpData13Other.Item> itemList = upData.getChartData();
        List<String> titles = new LinkedList<>();
        List<Double> values = new LinkedList<>();

        double maxValue = 0;
        for (UpData13Other.Item item : itemList) {
            titles.add(item.getTitle() + "：" + item.getPercent() + "%");
            values.add(item.getPercent());
            if (item.getPercent() > maxValue) {
                maxValue = item.getPercent();
            }
        }
        radarChartView.setMaxLen(maxValue * 5 / 4);
        radarChartView.setStep(maxValue / 4);
        radarChartView.setData(titles, values);

        final List<DownData13Other.Item> list = downData.getStuData();

        // Each student gets one row with name, avatar and the result text from the right side.
        // Avatars fall back to the boys image when loading fails.
        recyclerView.setAdapter(new BaseQuickAdapter<DownData13Other.Item, BaseViewHolder>(R.layout.item_body_fragment, list) {
            @Override
            protected void convert(BaseViewHolder helper, DownData13Other.Item item) {
                helper.setText(R.id.name, item.getLeftStuName()).setText(R.id.count, item.getRightResult());
                CircleImageView imageView = helper.getView(R.id.head);
                Glide.with(ShowFragmentBodyFragment.this).load(item.getLeftStuHead()).error(R.mipmap.boys).into(imageView);

            }
        });

    }

}
