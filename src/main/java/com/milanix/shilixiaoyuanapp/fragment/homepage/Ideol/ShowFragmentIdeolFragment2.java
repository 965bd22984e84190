/*
 * Shows praise and criticism data for a state index given at creation. An arc chart shows each
 * upper record's count scaled against the largest. A colour legend, a highlighted middle text and
 * a student list follow. getFrag() stores the index in the arguments, and refresh() reads it back
 * and sends it with the school, class and sub-item ids. initLine() then binds chart, legend and
 * list. The colors list is filled in onRealLoaded before refresh(), and the chart and legend both
 * index into it by position, so it must be filled first.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Ideol;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ChartFragment;
import com.milanix.shilixiaoyuanapp.model.home.HomeResult;
import com.milanix.shilixiaoyuanapp.model.home.ideal.DownData2;
import com.milanix.shilixiaoyuanapp.model.home.ideal.UpData2;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.ArcLineChartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Description:表扬批评
 */
public class ShowFragmentIdeolFragment2 extends ChartFragment {
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.arcLineChartView)
    ArcLineChartView arcLineChartView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recycer_tip)
    RecyclerView recycerTip;
    @BindView(R.id.mid_title)
    TextView mid_title;
    @BindView(R.id.mid_content)
    TextView mid_content;

    /**
     * The index is stored under "state" in the arguments, which refresh() reads. A fragment made
     * without getFrag() has no arguments for refresh() to read.
     */
    public static ShowFragmentIdeolFragment2 getFrag(int index) {
        ShowFragmentIdeolFragment2 frag = new ShowFragmentIdeolFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("state", index);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Nine colours shared by the arc chart and the legend. initLine shows the empty view when
     * there are more upper records than colours, so every legend position has a colour.
     */
    List<Integer> colors = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.fragment_show_ideol_fragment2;
    }

    @Override
    protected void onRealLoaded() {
        statelayout.setOnReLoadListener(() -> refresh());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // The legend list gets a vertical layout here; its adapter is set in initLine.
        recycerTip.setLayoutManager(new LinearLayoutManager(getContext()));

        // Filled before refresh() so the colours exist when the response is bound.
        colors.add(Color.parseColor("#33A0FF"));
        colors.add(Color.parseColor("#57BFFF"));
        colors.add(Color.parseColor("#5DE2C8"));
        colors.add(Color.parseColor("#FED504"));
        colors.add(Color.parseColor("#FF9D00"));
        colors.add(Color.parseColor("#FF6953"));
        colors.add(Color.parseColor("#33A0FF"));
        colors.add(Color.parseColor("#57BFFF"));
        colors.add(Color.parseColor("#5DE2C8"));


        refresh();
    }

    private void refresh() {
        Bundle arguments = getArguments();
        // Passed as the state argument of the praise and criticism request, so each index asks for
        // its own data set.
        int state = arguments.getInt("state");
        HttpHeper.get().showService()
                .getPraiseCriticism(UserRequest.getInstance().getUser().getSchoolId(), classId, state, towArtId)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<HomeResult<List<UpData2>, DownData2>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(HomeResult<List<UpData2>, DownData2> result) {
                        initLine(result);
                    }
                });
    }

    private void initLine(HomeResult<List<UpData2>, DownData2> result) {
        if (result == null) {
            statelayout.showEmptyView();
            return;
        }
        List<UpData2> upData = result.getUpData();
        if (upData == null || upData.size() < 1) {
            statelayout.showEmptyView();
            return;
        }

        // Ten or more records would exceed the nine colours, so nothing is drawn in that case.
        if (upData.size() > colors.size()) {
            statelayout.showEmptyView();
            return;
        }

        List<Integer> limit = new ArrayList<>();
        // The largest count sets the scale, so the biggest record maps to the longest arc.
        double maxValue = 0.0D;
        for (UpData2 item : upData) {
            if (item.getCount() > maxValue) {
                maxValue = item.getCount();
            }
        }

        for (UpData2 item : upData) {
            // Each count becomes count / max × 300, then / 360 × 100, and is cut to an int. With
            // max 10, a count of 5 gives 150, then 41.66, then 41, and the maximum itself gives
            // 83. When max stays 0, 0/0 is NaN and intValue() turns it into 0.
            Double aDouble = Double.valueOf(item.getCount() / maxValue * 300);
            double i = aDouble / 360;
            double value = i * 100;
            limit.add(Double.valueOf(value).intValue());
        }


        // The chart gets one value per record, each paired with the colour at the same index.
        arcLineChartView.setPercent(limit, colors);


        DownData2 downData = result.getDownData();

        DownData2.MD middleData = downData.getMiddleData();
        mid_title.setText(getMidTextStyle(middleData.getTitle()));
        mid_content.setText(middleData.getData());


        // Reads the inner list from the student section's own downData field.
        List<DownData2.Item> downData1 = result.getDownData().getDownData();

        recyclerView.setAdapter(new BaseQuickAdapter<DownData2.Item, BaseViewHolder>(R.layout.item_ideo_fragment_2
                , downData1) {
            @Override
            protected void convert(BaseViewHolder helper, DownData2.Item item) {


                helper.setText(R.id.name, item.getLeftStuName());

                CircleImageView head = helper.getView(R.id.head);
                Glide.with(ShowFragmentIdeolFragment2.this)
                        .load(item.getLeftStuHead())
                        .error(R.mipmap.boys)
                        .into(head);

                TextView count = helper.getView(R.id.count);
                // The right-hand text is styled after its colon (see getCountTextStyle), and the
                // lower text likewise through getContentTextStyle.
                count.setText(getCountTextStyle(item.getRightData()));

                TextView content = helper.getView(R.id.content);
                content.setText(getContentTextStyle(item.getDownData()));


            }
        });


        recycerTip.setAdapter(new BaseQuickAdapter<UpData2, BaseViewHolder>(R.layout.item_ideo_fragment_2_tip, upData) {
            @Override
            protected void convert(BaseViewHolder helper, UpData2 item) {
                TextView name = helper.getView(R.id.name);

                // Builds name, colon, count and the character 次, for example "A：5次".
                String s = item.getName() + "：" + item.getCount() + "次";

                SpannableString nameStyle = getNameTextStyle(s);
                name.setText(nameStyle);

                CustomStateText icon = helper.getView(R.id.icon);
                // Uses the row's adapter position as the index into colors; the size check in
                // initLine keeps it in range.
                icon.setStrokeColor(colors.get(helper.getAdapterPosition()));
            }
        });

    }

    /**
     * Bolds the text between the first full-width colon and the last character, enlarges it to 15
     * and gives it a highlight colour. If there is no colon, start is 0.
     */
    private SpannableString getCountTextStyle(String target) {

        int start = target.indexOf("：") + 1;
        int end = target.length() - 1;
        SpannableString spannableString = new SpannableString(target);
        StringUtils.toBold(spannableString, start, end);
        StringUtils.toSize(spannableString, start, end, 15);
        StringUtils.toColor(spannableString, start, end, Color.parseColor("#FFFF6953"));
        return spannableString;
    }

    private SpannableString getContentTextStyle(String target) {
        int start = target.indexOf("：") + 1;
        // Unlike the other helpers, end is the full length, so the last character is styled too.
        // For "X：ab", start 2 and end 4 cover "ab".
        int end = target.length();
        SpannableString spannableString = new SpannableString(target);
        StringUtils.toSize(spannableString, start, end, 13);
        StringUtils.toColor(spannableString, start, end, Color.parseColor("#FF0087FC"));
        return spannableString;
    }

    /**
     * Bolds and enlarges to 16 the part after the colon, leaving the final character unstyled.
     */
    private SpannableString getMidTextStyle(String target) {
        int start = target.indexOf("：") + 1;
        int end = target.length() - 1;
        SpannableString spannableString = new SpannableString(target);
        StringUtils.toBold(spannableString, start, end);
        StringUtils.toSize(spannableString, start, end, 16);
        return spannableString;

    }

    /**
     * Covers just the count in strings like "A：5次": the colon is at 1, so start 2 and end 3 mark
     * "5", which is enlarged to 14 and coloured.
     */
    private SpannableString getNameTextStyle(String target) {
        int start = target.indexOf("：") + 1;
        int end = target.length() - 1;
        SpannableString spannableString = new SpannableString(target);
        StringUtils.toSize(spannableString, start, end, 14);
        StringUtils.toColor(spannableString, start, end, Color.parseColor("#FF0087FC"));
        return spannableString;

    }
}
