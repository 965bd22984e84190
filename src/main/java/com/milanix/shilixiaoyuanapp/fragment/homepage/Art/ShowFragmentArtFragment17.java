/*
 * Shows an art attainment bar chart and, under it, the students behind whichever bar is selected.
 * onRealLoaded creates one adapter over the stu list, then calls refresh. Each successful response
 * goes to initBar, which fills the chart, places the tv_tip marker and shows the first bar's
 * students. Tapping a bar swaps the adapter data to that bar's students and moves the marker under
 * it, while getTextStyle styles each row's count.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Art;

import android.graphics.Color;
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

import butterknife.BindView;

public class ShowFragmentArtFragment17 extends ChartFragment {
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.barChartView)
    BarChartView barChartView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created once in onRealLoaded; later responses and bar taps only replace its data through
     * setNewData.
     */
    BaseQuickAdapter adapter;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @Override
    protected void onRealLoaded() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        statelayout.setOnReLoadListener(this::refresh);
        adapter = new BaseQuickAdapter<ArtAttainmentModel.Detail, BaseViewHolder>(R.layout.item_art_fragment_17, stu) {
            @Override
            protected void convert(BaseViewHolder holder, ArtAttainmentModel.Detail item) {
                holder.setText(R.id.name, item.getLeftStuName());
                String rightData = item.getRightData();
                TextView tv_count = holder.getView(R.id.count);
                tv_count.setText(getTextStyle(rightData));
                CircleImageView head = holder.getView(R.id.head);
                Glide.with(ShowFragmentArtFragment17.this).load(item.getLeftStuHead())
                        .error(R.mipmap.boys).into(head);
            }
        };
        recyclerView.setAdapter(adapter);

        refresh();
    }

    private void refresh() {
        HttpHeper.get().showService()
                .artAttainment(UserRequest.getInstance().getUser().getSchoolId(), classId, towArtId)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<ArtAttainmentModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(ArtAttainmentModel model) {
                        initBar(model);
                    }
                });
    }

    /**
     * Starts empty and only serves as the adapter's initial list; students shown later come from
     * the response.
     */
    List<ArtAttainmentModel.Detail> stu = new ArrayList<>();

    private void initBar(ArtAttainmentModel model) {
        if (model == null) {
            statelayout.showEmptyView();
            return;
        }
        List<ArtAttainmentModel.UpItem> upData = model.getUpData();
        // A null model or no UpItem shows the empty view and keeps the previous chart and list.
        if (upData == null || upData.size() < 1) {
            statelayout.showEmptyView();
            return;
        }
        List<Integer> data = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        int max = 0;
        for (ArtAttainmentModel.UpItem item : upData) {
            data.add(item.getCount());
            labels.add(item.getTitle());
            if (item.getCount() > max) {
                max = item.getCount();
            }
        }
        barChartView.setItemTag("次");
        // The axis top sits 10% above the largest count: max 20 gives 22.0, and all-zero counts
        // give 0.
        barChartView.setMaxLen(max + max * 0.1);
        barChartView.setPercent(labels, data);

        int[] wih = DisplayUtil.windowWidthAndHeight(getContext());
        int ww = wih[0];
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_tip.getLayoutParams();

        // Marker position before any tap is the screen width split into labels.size()+1 parts,
        // less 7 dp; with a width of 1080 px and 3 bars the margin is 270 px minus 7 dp.
        layoutParams.leftMargin = (ww / (labels.size() + 1)) - DisplayUtil.dip2px(getContext(), 7);
        tv_tip.setLayoutParams(layoutParams);


        // getDataChildID indexes upData, which matches the order in which labels and data were
        // added.
        barChartView.setOnPlotClickListener((x, position) -> {
            int dataChildID = position.getDataChildID();
            List<ArtAttainmentModel.Detail> stu = model.getUpData().get(dataChildID).getStu();
            adapter.setNewData(stu);
            // Centres the marker on the tapped bar, using the midpoint of its rect's left and
            // right edges shifted left by 7 dp.
            float x1 = (position.getRectF().right + position.getRectF().left) / 2;
            RelativeLayout.LayoutParams tipParams = (RelativeLayout.LayoutParams) tv_tip.getLayoutParams();
            tipParams.leftMargin = ((int) x1) - DisplayUtil.dip2px(getContext(), 7);
            tv_tip.setLayoutParams(tipParams);
        });

        // The first bar's students are shown until a bar is tapped.
        List<ArtAttainmentModel.Detail> stu = model.getUpData().get(0).getStu();
        adapter.setNewData(stu);

    }

    /**
     * Styles the text after the first full-width colon up to, but not including, the last
     * character: bold, size 16, blue. For "Level：12x" the colon is at 5, so start is 6 and end is
     * 8, which styles "12". With no colon indexOf gives -1, so styling starts at 0; content must
     * not be null.
     */
    private SpannableString getTextStyle(String content) {
        int start = content.indexOf("：") + 1;
        int end = content.length() - 1;
        SpannableString spannableString = new SpannableString(content);
        StringUtils.toBold(spannableString, start, end);
        StringUtils.toSize(spannableString, start, end, 16);
        StringUtils.toColor(spannableString, start, end, Color.parseColor("#FF0087FC"));
        return spannableString;
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_show_art_fragment17;
    }
}
