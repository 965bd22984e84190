/*
 * Fetches a combined subject report for the current school, class and towArtId and renders three
 * parts: a headline with two middle texts, an area chart of per-district counts, and a student
 * list where each row nests a grid of course scores. onRealLoaded prepares the outer list and
 * calls refresh; refresh sends the request and passes the result to initLine, which checks for
 * data, then fills the texts, the chart and the adapters. The state layout's reload action calls
 * refresh again.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.School;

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
import com.milanix.shilixiaoyuanapp.model.home.school.SubjectModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AreaChartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowFragmentSchoolFragment extends ChartFragment {
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.areaChartView)
    AreaChartView areaChartView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.md_text)
    TextView md_text;
    @BindView(R.id.md_text_1)
    TextView md_text_1;
    @BindView(R.id.md_text_2)
    TextView md_text_2;

    /**
     * Layout manager and divider are set once here, not in initLine, so repeated refreshes do not
     * stack dividers.
     */
    @Override
    protected void onRealLoaded() {
        statelayout.setOnReLoadListener(() -> refresh());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        refresh();
    }

    private void refresh() {
        // The callback receives statelayout and gets the model only on success; the chain is bound
        // to the fragment lifecycle.
        HttpHeper.get().showService().subjectsComprehensive(UserRequest.getInstance().getUser().getSchoolId(), classId, towArtId)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<SubjectModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(SubjectModel model) {
                        initLine(model);
                    }
                });
    }

    private void initLine(SubjectModel model) {
        if (model == null) {
            statelayout.showEmptyView();
            return;
        }
        // The empty view is shown when there is no upper list or no lower data, since the chart
        // and the middle texts both read from them.
        if (model.getUpData() == null || model.getUpData().size() < 1 || model.getDownData() == null) {
            statelayout.showEmptyView();
            return;
        }
        //处理中间文字
        SubjectModel.MD mdData = model.getDownData().getMiddleData();
        md_text.setText(mdData.getHeadline());
        md_text_1.setText(mdData.getAdvantage());
        md_text_2.setText(mdData.getInferiorPosition());

        //处理折线图
        double maxInt = 0;
        // One count and one district name per item, kept at the same index; the chart ceiling is
        // the maximum plus 10, so counts 40 and 55 give 65.0.
        List<Integer> datas = new ArrayList<>();
        List<String> areaName = new ArrayList<>();
        List<SubjectModel.UpItem> udata = model.getUpData();
        for (SubjectModel.UpItem item : udata) {
            datas.add(item.getDistrictCount());
            areaName.add(item.getDistrictName());
            if (item.getDistrictCount() > maxInt) {
                maxInt = item.getDistrictCount();
            }
        }
        areaChartView.setPercent(maxInt + 10, areaName, datas);

        //处理人员
        List<SubjectModel.StuData> stuDatas = model.getDownData().getStuData();
        // Each student row builds its own inner grid and adapter when bound, so the nested lists
        // are rebuilt as rows are recycled.
        recyclerView.setAdapter(new BaseQuickAdapter<SubjectModel.StuData, BaseViewHolder>(R.layout.item_school_fragment, stuDatas) {
            @Override
            protected void convert(BaseViewHolder helper, SubjectModel.StuData item) {
                helper.setText(R.id.name, item.getLeftStuName());
                CircleImageView imageView = helper.getView(R.id.head);
                Glide.with(ShowFragmentSchoolFragment.this).load(item.getLeftHeade()).error(R.mipmap.boys).into(imageView);
                String rightData = item.getRightData();
                TextView count = helper.getView(R.id.count);
                count.setText(getTextStyle(rightData));
                RecyclerView contenRecycer = helper.getView(R.id.recycer);
                // One column per course keeps all scores in a single row; Math.max holds the span
                // at 1 or more because GridLayoutManager rejects a span count below 1, so an empty
                // course list still gets one column.
                contenRecycer.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, item.getDownData().size())));
                contenRecycer.setAdapter(new BaseQuickAdapter<SubjectModel.DL, BaseViewHolder>(R.layout.item_school_subject_item, item.getDownData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, SubjectModel.DL item) {
                        helper.setText(R.id.type, item.getDownCourseName() + "：")
                                .setText(R.id.count, item.getDownScore() + "");
                    }
                });
            }
        });
    }

    /**
     * Styles the prefix up to and including the first full-width colon: for "AB：90" indexOf gives
     * 2, so end is 3 and the first three characters get size 12 and color #333333. With no colon,
     * end is 0 and the styled range is empty.
     */
    private SpannableString getTextStyle(String rightData) {
        int end = rightData.indexOf("：") + 1;
        SpannableString spannableString = new SpannableString(rightData);
        StringUtils.toSmall(spannableString, 0, end);
        StringUtils.toSize(spannableString, 0, end, 12);
        StringUtils.toColor(spannableString, 0, end, Color.parseColor("#333333"));
        return spannableString;
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_show_school_fragment;
    }
}
