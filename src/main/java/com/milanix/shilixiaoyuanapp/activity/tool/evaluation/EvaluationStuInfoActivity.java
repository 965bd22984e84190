/*
 * Shows one student's evaluation results for a class and subject, chosen from a student grid and a
 * term-wide weekly chart. Loading runs in a chain: getStudent fills the grid and picks the first
 * student, getAllWeekInfo loads that student's weeks into the chart, and getListInfo loads the
 * detail list and score for one week. The shared fields stuId, date1 and date2 carry the current
 * selection between these steps. Tapping a student or a chart point rewrites that state and
 * restarts the chain at the matching step, and lineMoveTo slides a marker line under the chosen
 * point.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.evaluation.EvaluationShowAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.home.class_magnifier.StuModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.util.bar.StatusBarUtil;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AreaLineChartView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.xclcharts.event.click.ChartPointListener;
import org.xclcharts.event.click.PointPosition;

@ActivityInfo(layout = R.layout.activity_tool_evaluation_stu)
public class EvaluationStuInfoActivity extends BaseActivity {


    @BindView(R.id.statelayout)
    StateLayout stateLayout;
    @BindView(R.id.spline)
    AreaLineChartView spline;
    @BindView(R.id.recycer)
    RecyclerView recycer;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.intValue)
    TextView intValue;

    @BindView(R.id.floatValue)
    TextView floatValue;

    @BindView(R.id.tv_stuName)
    TextView tv_stuName;

    @BindView(R.id.type_name)
    TextView type_name;

    @BindView(R.id.which_week)
    TextView which_week;

    @BindView(R.id.rl_allList)
    RelativeLayout rl_allList;

    @BindView(R.id.rlv_list)
    RecyclerView rlv_list;


    @BindView(R.id.showList)
    ImageButton showList;

    @BindView(R.id.hideList)
    ImageButton hideList;


    /**
     * Read from the launching intent; sent with stuId on every evaluation request.
     */
    private int classId;
    private int subId;
    /**
     * Set by getStudent to the first student, or by a tap in the grid; getAllWeekInfo and
     * getListInfo read it.
     */
    private int stuId;

    private int width;//屏幕的长度
    /**
     * Parallel chart series: strings holds the week labels and floats the plotted values, one
     * entry per week, in the order the server returns them.
     */
    private List<String> strings = new ArrayList<>();
    private List<Double> floats = new ArrayList<>();
    private EvaluationShowAdapter adapter;
    private BaseQuickAdapter stuAdapter;
    /**
     * Start and end of the selected week, passed to getStuSLE; they stay "-1" until a week list
     * with at least one entry has arrived.
     */
    private String date1 = "-1";
    private String date2 = "-1";

    @Override
    protected void init() {

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);

        // Pixel width of the display; lineMoveTo spreads the marker positions across it.
        width = getResources().getDisplayMetrics().widthPixels;
        // Both IDs fall back to 0 when the intent lacks the extra.
        classId = getIntent().getIntExtra("classId", 0);
        subId = getIntent().getIntExtra("subId", 0);
        recycer.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; getListInfo replaces its contents for each selected week.
        adapter = new EvaluationShowAdapter(this, null);
        recycer.setAdapter(adapter);

        // initStuList must run first, because the response handler in getStudent writes into
        // stuAdapter.
        initStuList();
        getStudent();
        line.setAlpha(0.4f);
    }

    private void initStuList() {
        // Students are laid out five per row.
        rlv_list.setLayoutManager(new GridLayoutManager(this, 5));
        stuAdapter = new BaseQuickAdapter<StuModel, BaseViewHolder>(R.layout.item_class_student, null) {
            @Override
            protected void convert(BaseViewHolder helper, StuModel item) {
                helper.setText(R.id.name, item.getStuName())
                        .setText(R.id.img, item.getSurname());
                View pot = helper.getView(R.id.img);
                View layouts = helper.getView(R.id.layout);
                // Any value other than "男", null included, gets the pink styling.
                if ("男".equals(item.getSex())) {
                    pot.setBackgroundResource(R.drawable.oval_blue_point);
                    layouts.setBackgroundResource(R.drawable.shape_border_blue_10dp);
                } else {
                    pot.setBackgroundResource(R.drawable.oval_pink_point);
                    layouts.setBackgroundResource(R.drawable.shape_border_pink_10dp);
                }
                // A tap switches the whole screen to this student: it records stuId, closes the
                // overlay, and reloads the weekly chart, which in turn reloads the week details.
                helper.itemView.setOnClickListener(v -> {
                    tv_stuName.setText(item.getStuName());

                    stuId = item.getStu_id();
                    tohideList();
                    getAllWeekInfo();
                });
            }
        };
        rlv_list.setAdapter(stuAdapter);
    }

    private void getStudent() {
        HttpHeper.get().toolService().getStudentBean(classId)
                .compose(getThread())
                .compose(getThread())
                .subscribe(new CommonCallBack<List<StuModel>>(true, this) {
                    @Override
                    public void onCallBackSuccess(List<StuModel> stuModels) {
                        // The new data is applied before the empty check, so an empty response
                        // still clears the grid.
                        stuAdapter.setNewData(stuModels);
                        if (stuModels == null || stuModels.isEmpty())
                            return;
                        // With no tap yet, the first student is the default selection.
                        tv_stuName.setText(stuModels.get(0).getStuName());
                        stuId = stuModels.get(0).getStu_id();
                        getAllWeekInfo();
                    }
                });

    }

    private void getAllWeekInfo() {
        HttpHeper.get().evaluationService().getTermaAllWeek(classId, subId, stuId)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<StuWeekInfoModel>(true, this) {
                    @Override
                    public void onCallBackSuccess(StuWeekInfoModel bean) {
                        // Hides the loading or empty state once a week list has arrived.
                        stateLayout.setVisibility(View.GONE);
                        List<StuWeekInfoModel.Week> listWeek = bean.getWeekList();

                        // The first week becomes the default detail view; with no weeks, date1 and
                        // date2 keep their previous values and no detail request is sent.
                        if (!listWeek.isEmpty()) {
                            StuWeekInfoModel.Week week = listWeek.get(0);
                            date1 = week.getStartTime();
                            date2 = week.getOverTime();
                            getListInfo();
                        }

                        // Both series are rebuilt from scratch, so switching students leaves no
                        // old points behind.
                        strings.clear();
                        floats.clear();
                        double mm = 0;
                        for (StuWeekInfoModel.Week week_one : listWeek) {
                            strings.add("" + week_one.getWeek());
                            // Each point is raised by 15, and mm tracks the highest raw score; the
                            // chart's top is then mm + 20. For scores 60 and 80 the points are 75
                            // and 95 and the top is 100, so the highest point sits just under the
                            // top.
                            floats.add(week_one.getScore() + 15d);
                            if (mm < week_one.getScore()) {
                                mm = week_one.getScore();
                            }
                        }

                        // The first load calls setPercent; every later load calls setNewPercent.
                        if (isLoad) {
                            spline.setNewPercent(mm + 20d, strings, floats);
                        } else {
                            spline.setPercent(mm + 20d, strings, floats);
                        }

                        isLoad = true;
                        // A new listener is set on each load, so it captures this response's
                        // listWeek and a tap indexes the current student's weeks.
                        spline.setOnPlotClickListener(new ChartPointListener() {
                            @Override
                            public void onClick(PointF pointF, PointPosition pointPosition) {
                                if (pointPosition == null)
                                    return;
                                // getDataChildID is the point's index in the series, and the same
                                // index is used in listWeek.
                                int selectedPoisition = pointPosition.getDataChildID();
                                lineMoveTo(selectedPoisition, listWeek.size());
                                StuWeekInfoModel.Week week_one = listWeek.get(selectedPoisition);
                                date1 = week_one.getStartTime();
                                date2 = week_one.getOverTime();
                                getListInfo();
                            }
                        });
                    }
                });
    }

    private boolean isLoad = false;

    /**
     * Loads the detail rows and total score for the week bounded by date1 and date2, scoped to the
     * current user's school.
     */
    private void getListInfo() {
        HttpHeper.get().evaluationService().getStuSLE(classId, subId,
                stuId, date1, date2, UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<EvaluationStuWeekInfoModel>() {
                    @Override
                    public void onCallBackSuccess(EvaluationStuWeekInfoModel bean) {
                        adapter.setNewData(bean.getData());
                        which_week.setText("（" + bean.getGradeName() + "）");

                        Double d = bean.getScore();
                        String kk = String.valueOf(bean.getScore());
                        // Whole scores show only the integer part: 90.0 shows "90" and "".
                        // Otherwise the decimal string is split at the dot and the fraction is
                        // cut, not rounded, to two digits: 87.125 shows "87" and ".12".
                        if (d.intValue() == d.floatValue()) {
                            intValue.setText(d.intValue() + "");
                            floatValue.setText("");
                        } else {
                            if (kk.contains(".")) {
                                String[] kks = kk.split("\\.");
                                intValue.setText("" + kks[0]);
                                floatValue.setText("." + kks[1].substring(0, Math.min(2, kks[1].length())));
                            }
                        }
                    }
                });
    }


    /**
     * @param dataChildCheck 代表第几位
     * @param size           代表有几位
     */
    private void lineMoveTo(int dataChildCheck, int size) {
        // Points are spread evenly over the width minus 58dp, starting 29dp in. For example, if
        // pads is 900 and there are 4 points, each step is 300, so index 2 lands at 600 plus the
        // 29dp offset. A single point has step 0 and stays at the offset.
        int pads = width - DisplayUtil.dip2px(this, 58);
        int leftDis = size > 1 ? pads / (size - 1) : 0;
        int current = leftDis * dataChildCheck + DisplayUtil.dip2px(this, 29);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line.getLayoutParams();
        int leftMargin = params.leftMargin;
        // Skips the animation when the marker is already in place.
        if (current == leftMargin)
            return;
        ValueAnimator animator = ValueAnimator.ofInt(leftMargin, current);
        animator.setDuration(1000);
        // The same params object is changed on every frame and set again. The null check stops
        // updates once the views have been unbound while the one-second animation is still
        // running.
        animator.addUpdateListener(animation -> {
            params.leftMargin = (int) animation.getAnimatedValue();
            if (line == null)
                return;
            line.setLayoutParams(params);
        });
        animator.start();
    }

    /**
     * Opens the full student grid overlay.
     */
    @OnClick(R.id.showList)
    void toshowList() {
        rl_allList.setVisibility(View.VISIBLE);
    }

    /**
     * Both a tap on the overlay itself and the hide button close it; a student tap calls this too.
     */
    @OnClick({R.id.rl_allList, R.id.hideList})
    void tohideList() {
        rl_allList.setVisibility(View.GONE);
    }

}
