/*
 * Shows a class's evaluation summary. It first loads the class-and-subject list for the user's
 * school and picks the first class and its first subject. It then fetches the weekly page for that
 * pair and fills the score text, the area line chart and the list of evaluation options. classId,
 * subId and the two date strings form the shared selection that getDetail reads. chooseClass
 * rewrites that selection and reloads, returning from any child screen reloads too, and tapping an
 * option opens a day or week screen with the same selection.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.evaluation.EvaluationButtonAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.bar.StatusBarUtil;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AreaLineChartView;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_evaluation)
public class EvaluationActivity extends BaseActivity {
    /**
     * Holds the option rows; its data is replaced on every successful detail load.
     */
    private EvaluationButtonAdapter adapter;
    StateLayout stateLayout;
    /**
     * Week labels for the chart, cleared and refilled together with floats on each load so the two
     * lists stay the same length and in step.
     */
    List<String> strings = new ArrayList<>();
    List<Double> floats = new ArrayList<>();
    AreaLineChartView spline;
    RecyclerView recycer;
    TextView tv_className;
    /**
     * Full class list from the first request; it stays empty until that arrives, which chooseClass
     * uses as its guard.
     */
    List<ClassSubjectModel> classSubjectModels = new ArrayList<>();
    TextView intValue;
    TextView floatValue;
    TextView whichWeek;

    /**
     * Current class and subject selection, sent with each detail request and passed on to every
     * child screen.
     */
    private int subId;
    private int classId;
    /**
     * False until the chart has been drawn once; it picks between setPercent and setNewPercent.
     */
    private boolean isLoad = false;
    /**
     * Date arguments for the detail request; here they are only ever set to -1, including on a
     * class change.
     */
    private String date1 = "-1";
    private String date2 = "-1";

    @Override
    protected void init() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        // Relies on the view fields being bound before init runs; the adapter starts with null
        // data and is filled by getDetail.
        recycer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EvaluationButtonAdapter(this, null);
        recycer.setAdapter(adapter);
        // Type 1 opens the day screen and type 2 the week screen; any other type returns without
        // starting anything.
        adapter.setOnChildItemClickListener((title, optionId, type) -> {
            Intent intent = new Intent();
            switch (type) {
                case 1:
                    intent.setClass(EvaluationActivity.this, EvaluationDayActivity.class);
                    break;
                case 2:
                    intent.setClass(EvaluationActivity.this, EvaluationWeekActivity.class);
                    break;
                default:
                    return;
            }
            intent.putExtra("title", title);
            intent.putExtra("optionId", optionId);
            intent.putExtra("subId", subId);
            intent.putExtra("classId", classId);
            // Request code 1 is not checked on return, because onActivityResult reloads for any
            // result.
            startActivityForResult(intent, 1);
        });
        getClassSubj();
    }


    /**
     * First request of the chain: on success it sets the default selection and calls getDetail, so
     * the detail never loads before the class list does.
     */
    private void getClassSubj() {
        HttpHeper.get().evaluationService()
                .getTercharClassSub(UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<ClassSubjectModel>>() {
                    @Override
                    public void onCallBackSuccess(List<ClassSubjectModel> classSubjectModels) {
                        // With no classes the empty view is shown and no detail request is made,
                        // leaving classSubjectModels empty.
                        if (classSubjectModels == null || classSubjectModels.isEmpty()) {
                            stateLayout.showEmptyView();
                            return;
                        }
                        EvaluationActivity.this.classSubjectModels = classSubjectModels;
                        // Expects the first class to carry at least one subject; that subject
                        // becomes the default.
                        tv_className.setText(classSubjectModels.get(0).getClassName() + "("
                                + classSubjectModels.get(0).getSubs().get(0).getSubName() + ")");
                        classId = classSubjectModels.get(0).getClassId();
                        subId = classSubjectModels.get(0).getSubs().get(0).getSubId();
                        getDetail();
                    }
                });
    }

    private void getDetail() {
        HttpHeper.get().evaluationService()
                .getStudyPage(classId, subId, date1, date2, UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<WeekShowModel>(true, stateLayout) {
                    @Override
                    public void onCallBackSuccess(WeekShowModel model) {
                        String a = String.format("第%d周班级平均赋分", model.getWeek());
                        whichWeek.setText(a);
                        Double value = model.getScore();
                        String v = String.valueOf(model.getScore());
                        // Whole scores show only the integer part, so 85.0 shows 85 with an empty
                        // fraction. Otherwise the decimal text is split and the fraction is cut,
                        // not rounded, to two digits, so 87.456 shows 87 and .45.
                        if (value.intValue() == value.floatValue()) {
                            intValue.setText(value.intValue() + "");
                            floatValue.setText("");
                        } else if (v.contains(".")) {
                            String[] numbers = v.split("\\.");
                            intValue.setText(numbers[0] + "");
                            floatValue.setText("." + numbers[1].substring(0, Math.min(2, numbers[1].length())));
                        }
                        List<WeekShowModel.WeekScoreItem> weekScoreItems = model.getWeeks();
                        // Tracks the highest raw week score, starting from 0.
                        double lastScore = 0;
                        strings.clear();
                        floats.clear();

                        for (WeekShowModel.WeekScoreItem item : weekScoreItems) {
                            strings.add(item.getWeek() + "");
                            // Each point is raised by 20, and the chart ceiling is the top raw
                            // score plus 25. Scores 60 and 75 therefore plot as 80 and 95 under a
                            // ceiling of 100, which keeps the highest point 5 below the top.
                            floats.add(item.getScore() + 20);
                            if (lastScore < item.getScore()) {
                                lastScore = item.getScore();
                            }
                        }
                        if (isLoad) {
                            spline.setNewPercent(lastScore + 25, strings, floats);
                        } else {
                            spline.setPercent(lastScore + 25, strings, floats);
                        }
                        // Set only after drawing, so the first successful load always takes the
                        // setPercent branch.
                        isLoad = true;
                        List<WeekShowModel.EvaluateItem> evaluateItems = model.getStudyTypes();
                        adapter.setNewData(evaluateItems);
                    }
                });
    }

    /**
     * Opens the per-student screen for the current class and subject.
     */
    void toLookStu() {
        //详细
        Intent intent = new Intent(this, EvaluationStuInfoActivity.class);
        intent.putExtra("subId", subId);
        intent.putExtra("classId", classId);
        startActivityForResult(intent, 1);
    }

    void chooseClass() {
        //切换班级
        if (classSubjectModels.isEmpty()) {
            return;
        }
        // Builds the second picker column parallel to classSubjectModels: entry i is the subject
        // list of class i, so options1 indexes the class and options2 its subject.
        List<List<ClassSubjectModel.SubItem>> items = new ArrayList<>();
        for (ClassSubjectModel classSubjectModel : classSubjectModels) {
            items.add(classSubjectModel.getSubs());
        }
        PickerViewProvider.getClasSubPicker(this, classSubjectModels, items, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_className.setText(classSubjectModels.get(options1).getClassName() + "(" +
                        classSubjectModels.get(options1).getSubs().get(options2).getSubName() + ")");
                classId = classSubjectModels.get(options1).getClassId();
                subId = classSubjectModels.get(options1).getSubs().get(options2).getSubId();
                // A new class or subject puts both date arguments back to -1 before reloading.
                date1 = "-1";
                date2 = "-1";
                getDetail();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads regardless of request or result code, so changes made on the day, week or
        // student screens show on return.
        getDetail();
    }
}
