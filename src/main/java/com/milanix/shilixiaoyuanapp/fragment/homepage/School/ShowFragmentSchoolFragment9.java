/*
 * Loads per-subject scores for the current school, class and type, draws them on a radar chart,
 * and lists students along with the subjects they are strongest in. onRealLoaded configures the
 * list and the retry hook, then refresh sends the request and hands the result to initRadar.
 * initRadar scales the radar from the highest score and builds a new list adapter for each result.
 * Each student row holds a grid with one column per course, where the student's superior subjects
 * are highlighted. A missing result or an empty upData shows the empty view.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.School;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ChartFragment;
import com.milanix.shilixiaoyuanapp.model.home.HomeResult;
import com.milanix.shilixiaoyuanapp.model.home.school.DownData9;
import com.milanix.shilixiaoyuanapp.model.home.school.RadarModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.RadarChartView;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;
import java.util.List;

/**
 * 学生优势学科：雷达图与学生列表
 */
public class ShowFragmentSchoolFragment9 extends ChartFragment {

    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.radarChartView)
    RadarChartView radarChartView;




    /**
     * Stores the type in the fragment's arguments, which refresh reads back, so refresh requires
     * instances built through this factory.
     */
    public static ShowFragmentSchoolFragment9 getFrag(int type) {

        ShowFragmentSchoolFragment9 fragment = new ShowFragmentSchoolFragment9();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_show_school_fragment9;
    }


    @Override
    protected void onRealLoaded() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                1));

        // Retry reruns refresh with the same arguments.
        statelayout.setOnReLoadListener(() -> {
            ShowFragmentSchoolFragment9.this.refresh();
        });

        // The adapter is attached only in initRadar, so the list has no adapter until a non-empty
        // result arrives.
        refresh();
    }


    private void refresh() {

        int type = getArguments().getInt("type");

        // classId and towArtId come from ChartFragment. The result carries radar points in upData
        // and the course and student lists in downData.
        HttpHeper.get().showService().getStrongSubj(UserRequest.getInstance().getUser().getSchoolId(),
                classId, type,towArtId)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<HomeResult<List<RadarModel>, DownData9>>(statelayout) {

                    @Override
                    public void onCallBackSuccess(HomeResult<List<RadarModel>, DownData9> result) {

                        initRadar(result);
                    }
                });
    }


    private void initRadar(HomeResult<List<RadarModel>, DownData9> result) {

        if (result != null) {
            // Titles and scores are kept in parallel lists in upData order, so entry k of each
            // list describes the same axis.
            List<String> time = new LinkedList<String>();
            List<Double> data = new LinkedList<Double>();
            List<RadarModel> upData = result.getUpData();

            if (upData != null && upData.size() >= 1) {


                // max starts at 0, so if no score exceeds 0, both the max length and the step are
                // 0.
                double max = 0;
                for (RadarModel value : upData) {
                    time.add(value.getTitle());
                    data.add(value.getScore());
                    if(value.getScore() > max){
                        max = value.getScore();
                    }
                }




                // The axis length is max plus a quarter and the step is a quarter of max, which
                // gives five rings out to the edge: a max of 80 gives a length of 100 and a step
                // of 20.
                radarChartView.setMaxLen((max * 5) / 4);
                radarChartView.setStep( max / 4);
                radarChartView.setData(time, data);

                // courses is read once here and shared by every row's grid, so all rows show the
                // same subjects in the same order.
                List<String> courses = result.getDownData().getCourses();
                List<DownData9.Item> stus = result.getDownData().getStus();
                recyclerView.setAdapter(new BaseQuickAdapter<DownData9.Item,
                        BaseViewHolder>(R.layout.item_school_fragment_9, stus) {

                    @Override
                    protected void convert(BaseViewHolder helper, DownData9.Item item) {
                        helper.setText(R.id.name, item.getLeftStuName());

                        CircleImageView view = helper.getView(R.id.head);
                        Glide.with(ShowFragmentSchoolFragment9.this).load(item.getLeftStuHead())
                                .error(R.mipmap.boys).into(view);

                        List<String> superiorityName = item.getSuperiorityName();

                        RecyclerView recyclerView = helper.getView(R.id.recycer);
                        // The column count equals the number of courses, so all courses sit side
                        // by side in a single grid row.
                        recyclerView.setLayoutManager(new GridLayoutManager(ShowFragmentSchoolFragment9.this.getContext(),
                                courses.size()));


                        recyclerView.setAdapter(new BaseQuickAdapter<String,
                                BaseViewHolder>(R.layout.item_school_sub_item, courses) {

                            @Override
                            protected void convert(BaseViewHolder helper, String item) {
                                TextView name = helper.getView(R.id.name);
                                name.setText(item);
                                // A course is highlighted in the primary color at 14sp only when
                                // it appears in that student's superiorityName; otherwise it gets
                                // the plain text color at 12sp. Both branches set color and size
                                // because grid cells are reused.
                                if (superiorityName != null && !superiorityName.isEmpty() && superiorityName.contains(item)) {
                                    name.setTextColor(ShowFragmentSchoolFragment9.this.getContext().getResources().getColor(R.color.colorPrimary));
                                    name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                }else {
                                    name.setTextColor(ShowFragmentSchoolFragment9.this.getContext().getResources().getColor(R.color.color_text_333));
                                    name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                }
                            }
                        });
                    }
                });
                return;
            }
        }

        statelayout.showEmptyView();
    }
}
