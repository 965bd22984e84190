/*
 * Shows a class's sport awards as a bar chart of counts per category, with the students of the
 * selected category listed below. onRealLoaded creates a single adapter over the stu list and then
 * calls refresh. initBar fills the chart, shows the first category's students through setNewData,
 * and places the tip view under the first bar. A tap on a bar swaps in that category's students
 * and moves the tip under the tapped bar.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Body;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ChartFragment;
import com.milanix.shilixiaoyuanapp.model.home.art.ArtAttainmentModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.BarChartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowFragmentBodyFragment14 extends ChartFragment {

    @BindView(R.id.barChartView)
    BarChartView barChartView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @Override
    protected int getResId() {
        return R.layout.fragment_show_body_fragment14;
    }

    @Override
    protected void onRealLoaded() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        statelayout.setOnReLoadListener(() -> {
            refresh();
        });

        // The adapter is built before the first refresh because initBar and the bar click handler
        // only call setNewData on it. It starts on the empty stu field.
        adapter = new BaseQuickAdapter<ArtAttainmentModel.Detail, BaseViewHolder>(R.layout.item_art_fragment_17, stu) {
            @Override
            protected void convert(BaseViewHolder helper, ArtAttainmentModel.Detail item) {
                helper.setText(R.id.name, item.getLeftStuName());

                // The right-side text is styled by getTextStyle, which looks for a full-width
                // colon.
                String data = item.getRightData();

                TextView textView = helper.getView(R.id.count);

                textView.setText(getTextStyle(data));

                CircleImageView circleImageView = helper.getView(R.id.head);
                Glide.with(ShowFragmentBodyFragment14.this).load(item.getLeftStuHead()).error(R.mipmap.boys).into(circleImageView);

            }
        };
        recyclerView.setAdapter(adapter);
        refresh();
    }

    /**
     * Shared by onRealLoaded, initBar and the bar click lambda; it is declared with the raw type.
     */
    BaseQuickAdapter adapter;

    private void refresh() {
        // The request sends the user's school id with the inherited classId and towArtId; null or
        // empty data is handled in initBar.
        HttpHeper.get().showService().getSportAward(UserRequest.getInstance().getUser().getSchoolId(), classId, towArtId)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<ArtAttainmentModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(ArtAttainmentModel artAttainmentModel) {
                        initBar(artAttainmentModel);
                    }
                });
    }

    private void initBar(ArtAttainmentModel artAttainmentModel) {

        // A null model or an empty up list shows the empty view. This also guarantees that the
        // get(0) calls below have an element to read.
        if (artAttainmentModel == null) {
            statelayout.showEmptyView();
            return;
        }

        List<ArtAttainmentModel.UpItem> dataList = artAttainmentModel.getUpData();
        if (dataList == null || dataList.size() < 1) {
            statelayout.showEmptyView();
            return;
        }
        List<Integer> count = new ArrayList<>();
        List<String> title = new ArrayList<>();
        int maxValue = 0;
        for (ArtAttainmentModel.UpItem item : dataList) {
            count.add(item.getCount());
            title.add(item.getTitle());
            if (item.getCount() > maxValue) {
                maxValue = item.getCount();
            }
        }
        barChartView.setItemTag("次");
        // The bar axis is 10% above the largest count, so a top count of 20 gives 22.0. If every
        // count is 0, the limit is 0.
        barChartView.setMaxLen(maxValue + 0.1 * maxValue);
        barChartView.setPercent(title, count);

        // place the tip arrow under the first bar
        int[] wh = DisplayUtil.windowWidthAndHeight(getContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_tip.getLayoutParams();
        // For example, a 1080px-wide window and three bars give 1080 / 4 = 270px, minus 7dp. The
        // click handler subtracts the same 7dp, so both placements use one offset.
        layoutParams.leftMargin = wh[0] / (title.size() + 1) - DisplayUtil.dip2px(getContext(), 7);
        tv_tip.setLayoutParams(layoutParams);

        barChartView.setOnPlotClickListener(((point, position) -> {
            // getDataChildID is used as the index into upData, so bars must be plotted in the same
            // order as the list.
            int index = position.getDataChildID();
            List<ArtAttainmentModel.Detail> stu = artAttainmentModel.getUpData().get(index).getStu();
            adapter.setNewData(stu);

            // move the tip arrow under the clicked bar
            float x = (position.getRectF().right + position.getRectF().left) / 2;
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tv_tip.getLayoutParams();
            layoutParams1.leftMargin = ((int) x - DisplayUtil.dip2px(getContext(), 7));
            tv_tip.setLayoutParams(layoutParams1);
        }));

        // The first category's students are shown before any tap, matching where the tip was first
        // placed.
        List<ArtAttainmentModel.Detail> stu = artAttainmentModel.getUpData().get(0).getStu();
        adapter.setNewData(stu);

    }

    /**
     * Styles the text from just after the first full-width colon up to the last character, which
     * stays plain: bold, size 16 and blue. For "x：85%", index is 2 and end is 4, so "85" is
     * styled. With no colon, indexOf gives -1 and styling starts at 0.
     */
    private SpannableString getTextStyle(String value) {
        int index = value.indexOf("：") + 1;
        int end = value.length() - 1;
        SpannableString spannableString = new SpannableString(value);
        StringUtils.toBold(spannableString, index, end);
        StringUtils.toSize(spannableString, index, end, 16);
        StringUtils.toColor(spannableString, index, end, Color.parseColor("#FF0087FC"));
        return spannableString;
    }

    /**
     * Initial empty list behind the adapter. As a field initializer it is already set when
     * onRealLoaded runs, even though it is declared further down.
     */
    List<ArtAttainmentModel.Detail> stu = new ArrayList<>();

}
