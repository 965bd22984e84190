/*
 * Shows an art grade page: one request for the current school plus the inherited classId and
 * towArtId, then a line chart of each subject's scores and a list of students with two course
 * levels each. onRealLoaded sets up the list and the colour palette once, then calls refresh,
 * which the StateLayout reload also calls. A successful response first feeds upData to initUpView,
 * which rebuilds chartData through chartDataSet, and then hands downData to initList for a new
 * adapter. A null model or empty upData shows the empty view and leaves chart and list as they
 * were.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Art;

import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ChartFragment;
import com.milanix.shilixiaoyuanapp.model.home.art.ArtGradeModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.LineChartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.xclcharts.chart.LineData;
import org.xclcharts.renderer.XEnum;

import butterknife.BindView;

public class ShowFragmentArtFragment extends ChartFragment {
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.lineChart)
    LineChartView lineChart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Series handed to the line chart; cleared and refilled on each successful response.
     */
    private LinkedList<LineData> chartData = new LinkedList<>();
    /**
     * Palette each chart line picks from at random; the first three colours appear twice in the
     * nine entries, so each is picked with chance 2/9 against 1/9 for the others.
     */
    List<Integer> colors = new ArrayList<>();
    Random random = new Random();

    @Override
    protected void onRealLoaded() {
        // Reload from the state layout re-runs the same request.
        statelayout.setOnReLoadListener(this::refresh);
        // Nested scrolling is off so the list moves with its parent instead of scrolling on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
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
        HttpHeper.get().showService()
                .getArtGrade(UserRequest.getInstance().getUser().getSchoolId(), classId, towArtId)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<ArtGradeModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(ArtGradeModel model) {
                        if (model == null) {
                            statelayout.showEmptyView();
                            return;
                        }
                        List<ArtGradeModel.UpItem> upData = model.getUpData();
                        // An empty chart part counts as no data even when downData has rows.
                        if (upData == null || upData.size() < 1) {
                            statelayout.showEmptyView();
                            return;
                        }
                        initUpView(upData);
                        List<ArtGradeModel.DownItem> downData = model.getDownData();
                        initList(downData);
                    }
                });
    }

    /**
     * Builds a fresh adapter per response. Each row gets a name and an avatar, falling back to
     * R.mipmap.boys when loading fails. When rightData has at least two courses, the row also gets
     * the first two courses' names, levels and trend icons.
     */
    private void initList(List<ArtGradeModel.DownItem> downData) {

        recyclerView.setAdapter(new BaseQuickAdapter<ArtGradeModel.DownItem, BaseViewHolder>(R.layout.item_art_fragment, downData) {
            @Override
            protected void convert(BaseViewHolder holder, ArtGradeModel.DownItem item) {
                holder.setText(R.id.name, item.getLeftStuName());
                CircleImageView head = holder.getView(R.id.head);
                Glide.with(ShowFragmentArtFragment.this).load(item.getLeftStuHead()).error(R.mipmap.boys).into(head);
                ImageView icon1 = holder.getView(R.id.icon_1);
                ImageView icon2 = holder.getView(R.id.icon_2);
                List<ArtGradeModel.Course> rightData = item.getRightData();
                if (rightData != null && rightData.size() > 1) {
                    holder.setText(R.id.type_name_1, rightData.get(0).getCoursesName() + "：")
                            .setText(R.id.count1, rightData.get(0).getCoursesLeval())
                            .setText(R.id.type_name_2, rightData.get(1).getCoursesName() + "：")
                            .setText(R.id.count2, rightData.get(1).getCoursesLeval());
                    // getIsGoUp 1 maps to the up icon, 2 to down and 0 to unchanged; any other
                    // value sets no image on icon1, and the second course follows the same
                    // mapping.
                    switch (rightData.get(0).getIsGoUp()) {
                        case 1:
                            icon1.setImageResource(R.mipmap.score_up);

                            break;
                        case 2:
                            icon1.setImageResource(R.mipmap.score_down);
                            break;
                        case 0:
                            icon1.setImageResource(R.mipmap.score_keep);
                            break;
                    }
                    switch (rightData.get(1).getIsGoUp()) {
                        case 1:
                            icon2.setImageResource(R.mipmap.score_up);

                            break;
                        case 2:
                            icon2.setImageResource(R.mipmap.score_down);
                            break;
                        case 0:
                            icon2.setImageResource(R.mipmap.score_keep);
                            break;
                    }
                } else {
                    holder.setText(R.id.type_name_1, "")
                            .setText(R.id.count1, "")
                            .setImageResource(R.id.icon_1, 0)
                            .setText(R.id.type_name_2, "")
                            .setText(R.id.count2, "")
                            .setImageResource(R.id.icon_2, 0);
                }

            }
        });
    }

    /**
     * Clears chartData before adding one line per UpItem, so lines from an earlier response are
     * dropped. The chart ceiling is maxLen plus 10: a top count of 42 gives 52.
     */
    private void initUpView(List<ArtGradeModel.UpItem> upData) {

        chartData.clear();
        for (ArtGradeModel.UpItem item : upData) {
            chartDataSet(item);
        }
        lineChart.setMaxLen(maxLen + 10);
        lineChart.setChartData(chartData);


    }

    /**
     * Largest score count seen by chartDataSet; nothing here resets it, so after a refresh with
     * lower scores the ceiling still follows the earlier maximum.
     */
    private double maxLen = 0;

    /**
     * Turns one UpItem into a LineData with the subject name as key, the counts of its first three
     * scores as points and a random palette colour. getScore must hold at least three entries or
     * get(2) throws. Entries beyond the third are not plotted but still raise maxLen.
     */
    public void chartDataSet(ArtGradeModel.UpItem upItem) {
        float dx = 1;
        float dy = 1;
        float dz = 1;
        float light = 0.6f;//光源设置
        float specular = 5;//反光设置
        float blur = 5;//模糊设置

        // One emboss filter, lit from direction (1,1,1), is shared by the dot paint and the line
        // paint.
        EmbossMaskFilter emboss = new EmbossMaskFilter(new float[]{dx, dy, dz}, light, specular, blur);


        LinkedList<Double> dataSeries1 = new LinkedList<Double>();
        dataSeries1.add((double) upItem.getScore().get(0).getCount());
        dataSeries1.add((double) upItem.getScore().get(1).getCount());
        dataSeries1.add((double) upItem.getScore().get(2).getCount());

        for (ArtGradeModel.Score score : upItem.getScore()) {
            if (score.getCount() > maxLen) {
                maxLen = score.getCount();
            }
        }

        LineData lineData1 = new LineData(upItem.getSubjects(), dataSeries1,
                colors.get(random.nextInt(colors.size())));

        // Point labels are hidden; dots are rings of radius 5 on a 3-wide line.
        lineData1.setLabelVisible(false);
        lineData1.setDotStyle(XEnum.DotStyle.RING);
        lineData1.getLinePaint().setStrokeWidth(3);

        //点数据的半径
        lineData1.getPlotLine().getPlotDot().setDotRadius(5);

        lineData1.getPlotLine().getDotPaint().setMaskFilter(emboss);


        lineData1.getPlotLine().getLinePaint().setMaskFilter(emboss);


        chartData.add(lineData1);


    }


    @Override
    protected int getResId() {
        return R.layout.fragment_show_art_fragment;
    }
}
