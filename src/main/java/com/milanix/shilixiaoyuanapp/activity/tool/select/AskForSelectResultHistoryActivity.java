/*
 * Shows grade results for a course as three dials, a graded-to-total count and a student list, in
 * one of two modes. When the intent action is "AskForSelectDetailActivity", initDetail fetches
 * saved results from the server and hides the submit button. Otherwise needCompute works from the
 * data and level lists passed in. In that mode initDialView splits the students and computes the
 * percentages on a background thread, and the UI is then filled on the main thread. toCommit sends
 * the graded students and closes with RESULT_OK.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectHistoryDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectLevelModel;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectStuResultModel;
import com.milanix.shilixiaoyuanapp.model.tool.select.StuPramterModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.bar.StatusBarUtil;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.DialChartView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 录入成绩历史
 */
@ActivityInfo(layout = R.layout.activity_tool_ask_for_select_result_history)
public class AskForSelectResultHistoryActivity extends BaseActivity {
    StateLayout statelayout;
    RecyclerView recycer;
    TextView top_info;
    DialChartView dial;
    DialChartView dial_2;
    DialChartView dial_3;
    CustomStateText toCommit;


    /**
     * Students received from the grading screen, possibly including its header rows; read only in
     * compute mode.
     */
    List<AskForSelectStuResultModel> data;
    /**
     * Grade levels; initDialView reads the first three, so at least three are needed.
     */
    List<AskForSelectLevelModel> level;
    /**
     * Filled by initDialView; toCommit sends hasLevel, and ungraded rows are shown first.
     */
    ArrayList<AskForSelectStuResultModel> hasLevel = new ArrayList<>();
    ArrayList<AskForSelectStuResultModel> noLevel = new ArrayList<>();

    private String className;

    /**
     * Percentages from 0 to 100 and matching labels; they are written before any dial reads them.
     */
    private float dial_number1;
    private float dial_number2;
    private float dial_number3;
    private String dial_tip1;
    private String dial_tip2;
    private String dial_tip3;
    private int courseId;

    @Override
    protected void init() {
        className = getIntent().getStringExtra("className");
        // Defaults to 0 when the extra is missing.
        courseId = getIntent().getIntExtra("courseId", 0);
        data = (List<AskForSelectStuResultModel>) getIntent().getSerializableExtra("data");
        level = (List<AskForSelectLevelModel>) getIntent().getSerializableExtra("level");
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color33A0FF));

        setTitle(className);
        // The intent action alone selects read-only detail mode.
        if ("AskForSelectDetailActivity".equals(getIntent().getAction())) {
            toCommit.setVisibility(View.GONE);
            statelayout.setOnReLoadListener(this::initDetail);
            initDetail();
        } else {
            needCompute();

        }
    }

    private void initDetail() {
        HttpHeper.get().toolService().stuRateDetail(courseId, UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<AskForSelectHistoryDetailModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(AskForSelectHistoryDetailModel data) {
                        top_info.setText(data.getAccomplish());
                        List<AskForSelectHistoryDetailModel.Grade> grade = data.getGrade();
                        // The server's grade list must have at least three entries; get(2) throws
                        // otherwise.
                        dial_number1 = grade.get(0).getPercent();
                        dial_number2 = grade.get(1).getPercent();
                        dial_number3 = grade.get(2).getPercent();
                        dial_tip1 = grade.get(0).getLevel() + "等级";
                        dial_tip2 = grade.get(1).getLevel() + "等级";
                        dial_tip3 = grade.get(2).getLevel() + "等级";

                        // Each dial gets a fraction (percent / 100), the percent itself and a
                        // label.
                        dial.setPercent(dial_number1 / 100, dial_number1, dial_tip1);
                        dial_2.setPercent(dial_number2 / 100, dial_number2, dial_tip2);
                        dial_3.setPercent(dial_number3 / 100, dial_number3, dial_tip3);

                        initLevelList(data.getStus());

                    }
                });

    }

    private void needCompute() {
        // initDialView runs on a computation thread; observeOn makes the UI code below run
        // afterwards on the main thread, so it sees the filled fields.
        Observable.just(data)
                .subscribeOn(Schedulers.computation()).doOnNext(s -> {
            initDialView();
            return;
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Shows graded count over total count, such as "3/7".
                    top_info.setText(hasLevel.size() + "/" + data.size());
                    dial.setPercent(dial_number1 / 100, dial_number1, dial_tip1);
                    dial_2.setPercent(dial_number2 / 100, dial_number2, dial_tip2);
                    dial_3.setPercent(dial_number3 / 100, dial_number3, dial_tip3);

                    // Ungraded students are listed before graded ones.
                    ArrayList<AskForSelectStuResultModel> showData = new ArrayList<>();
                    showData.addAll(noLevel);
                    showData.addAll(hasLevel);

                    initLevelList(showData);
                    statelayout.showContentView();
                });
    }

    private void initDialView() {
        for (int i = 0; i < data.size(); i++) {
            AskForSelectStuResultModel item = data.get(i);
            // An empty level counts as ungraded.
            if (TextUtils.isEmpty(item.getLevel())) {
                noLevel.add(item);
            } else {
                hasLevel.add(item);
            }
        }
        float number1 = 0;
        float number2 = 0;
        float number3 = 0;
        // A student adds to each of the first three levels whose id matches; a graded student
        // matching none still counts in the divisor.
        for (AskForSelectStuResultModel item : hasLevel) {
            if (item.getLevelId() == level.get(0).getLevelId()) {
                number1 = number1 + 1;
            }
            if (item.getLevelId() == level.get(1).getLevelId()) {
                number2 = number2 + 1;
            }
            if (item.getLevelId() == level.get(2).getLevelId()) {
                number3 = number3 + 1;
            }
        }
        // Rounds to at most two decimals, then parses back: 3 of 7 graded at level 0 gives
        // 42.857…, formatted "42.86", stored as 42.86f; values up to 100 have no grouping
        // separator, so the parse works.
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(2);
        dial_number1 = Float.valueOf(format.format(number1 / hasLevel.size() * 100));
        dial_number2 = Float.valueOf(format.format(number2 / hasLevel.size() * 100));
        dial_number3 = Float.valueOf(format.format(number3 / hasLevel.size() * 100));
        // Each label is the level name followed by "等级".
        dial_tip1 = level.get(0).getLevel() + "等级";
        dial_tip2 = level.get(1).getLevel() + "等级";
        dial_tip3 = level.get(2).getLevel() + "等级";
    }

    private void initLevelList(List<AskForSelectStuResultModel> stus) {
        // A new layout manager and adapter are set on every call.
        recycer.setLayoutManager(new LinearLayoutManager(this));
        recycer.setAdapter(new BaseQuickAdapter<AskForSelectStuResultModel, BaseViewHolder>(R.layout.item_result_upload_score_show,
                stus) {
            @Override
            protected void convert(BaseViewHolder helper, AskForSelectStuResultModel item) {
                LinearLayout ll_main = helper.getView(R.id.ll_main);
                TextView name = helper.getView(R.id.name);
                TextView scoreAll = helper.getView(R.id.scoreAll);

                name.setText(item.getStuName());
                // The dash string "——" is treated the same as no level: the dash is shown on a
                // white background.
                if (!TextUtils.isEmpty(item.getLevel()) && !"——".equals(item.getLevel())) {
                    String levelName = item.getLevel();
                    scoreAll.setText(levelName);
                    // Graded rows get a tinted background.
                    ll_main.setBackgroundColor(Color.parseColor("#F0F8FF"));
                } else {
                    scoreAll.setText("——");
                    ll_main.setBackgroundResource(R.color.color_white);
                }
            }
        });

    }

    void toCommit() {
        Gson gson = new Gson();
        StuPramterModel stuPramterModel = new StuPramterModel();
        stuPramterModel.setTest("0");
        stuPramterModel.setCourseId(courseId + "");
        stuPramterModel.setSchoolId(UserRequest.getInstance().getUser().getSchoolId() + "");
        // Only graded students are sent, with type 2 and test "0".
        stuPramterModel.setStus(hasLevel);
        HttpHeper.get().toolService().commitStuRate(2, gson.toJson(stuPramterModel))
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String data) {
                        LoadSuccessAndFailDialog.showSuccess(AskForSelectResultHistoryActivity.this, data);
                        // Closing with RESULT_OK makes AskForSelectResultActivity close as well.
                        clearFinish(RESULT_OK);
                    }
                });
    }
}
