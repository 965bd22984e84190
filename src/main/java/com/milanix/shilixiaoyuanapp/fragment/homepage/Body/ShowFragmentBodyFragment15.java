/*
 * Shows a class's body-health results in three parts: a donut chart of percent per grade, a titled
 * row of summary strings, and one line per student. refresh() requests the data already typed as a
 * list of up items and a down object, then initDount fills all three views. onRealLoaded sets up
 * the student list once before the first request. The state layout's reload hook repeats the
 * request, and each pass builds new adapters for the summary grid and the student list.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Body;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ChartFragment;
import com.milanix.shilixiaoyuanapp.model.home.HomeResult;
import com.milanix.shilixiaoyuanapp.model.home.body.DownData15;
import com.milanix.shilixiaoyuanapp.model.home.body.UpData15;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.DountChartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowFragmentBodyFragment15 extends ChartFragment {

    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.dountChartView)
    DountChartView dountChartView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mid_title)
    TextView mid_title;
    @BindView(R.id.recycer)
    RecyclerView recycer;

    @Override
    protected int getResId() {
        return R.layout.fragment_show_body_fragment15;
    }

    @Override
    protected void onRealLoaded() {
        // A reload from the state layout repeats the request with the same school, class and item
        // ids.
        statelayout.setOnReLoadListener(() -> {
            refresh();
        });

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        refresh();
    }

    private void refresh() {
        // The response type already names UpData15 and DownData15, so no Gson re-parsing step is
        // needed here.
        HttpHeper.get().showService().getBodyHealthInfo(UserRequest.getInstance().getUser().getSchoolId(), classId, towArtId)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<HomeResult<List<UpData15>, DownData15>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(HomeResult<List<UpData15>, DownData15> result) {
                        initDount(result);
                    }
                });
    }

    private void initDount(HomeResult<List<UpData15>, DownData15> result) {

        // Only a null result or an empty up list leads to the empty view; the down half is read
        // without a check.
        if (result == null) {
            statelayout.showEmptyView();
            return;
        }
        List<UpData15> list = result.getUpData();
        if (list == null || list.size() < 1) {
            statelayout.showEmptyView();
            return;
        }
        // Percents and grade names are collected in the same order, so each value keeps its label
        // in the donut.
        List<Double> values = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (UpData15 item : list) {
            values.add(item.getPercent());
            titles.add(item.getGrade());
        }
        dountChartView.setPercent(values, titles);

        DownData15.MD md = result.getDownData().getMiddleData();
        List<String> midData = md.getData();

        mid_title.setText(md.getTitle());
        // Each summary string gets its own column, so they fill a single row. Math.max keeps the
        // span count at least 1, because GridLayoutManager rejects 0, so an empty list still
        // works.
        recycer.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, midData.size())));
        recycer.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mid_body, midData) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView textView = helper.getView(R.id.title);
                textView.setText(getMidTextStyle(item));
            }
        });

        final List<DownData15.Item> items = result.getDownData().getStus();
        // Each student row shows name, avatar and the right-side data, with the boys image as
        // fallback when the avatar fails to load.
        recyclerView.setAdapter(new BaseQuickAdapter<DownData15.Item, BaseViewHolder>(R.layout.item_body_fragment, items) {
            @Override
            protected void convert(BaseViewHolder helper, DownData15.Item item) {
                helper.setText(R.id.name, item.getLeftStuName());
                CircleImageView circleImageView = helper.getView(R.id.head);
                Glide.with(ShowFragmentBodyFragment15.this).load(item.getLeftStuHead()).error(R.mipmap.boys).into(circleImageView);

                TextView textView = helper.getView(R.id.count);
                textView.setText(getTextStyle(item.getRightData()));
            }
        });

    }

    /**
     * Styles from just after the first full-width colon to the end of the string, including the
     * last character, at size 14 in blue. For "x：85%", index is 2 and end is 5, so "85%" is
     * styled.
     */
    private SpannableString getTextStyle(String value) {
        int index = value.indexOf("：") + 1;
        int end = value.length();
        SpannableString spannableString = new SpannableString(value);
        StringUtils.toSize(spannableString, index, end, 14);
        StringUtils.toColor(spannableString, index, end, Color.parseColor("#FF0087FC"));
        return spannableString;
    }

    /**
     * Unlike getTextStyle, this stops before the last character and uses bold at size 15. For
     * "x：85%", index 2 and end 4 style only "85".
     */
    private SpannableString getMidTextStyle(String value) {
        int index = value.indexOf("：") + 1;
        int end = value.length() - 1;
        SpannableString spannableString = new SpannableString(value);
        StringUtils.toSize(spannableString, index, end, 15);
        StringUtils.toBold(spannableString, index, end);
        return spannableString;
    }


}
