/*
 * Shows a class's score or grade-level results as a chart plus a per-student list, either computed
 * from a roster passed in the intent before upload, or loaded from a saved history record. init
 * reads the extras. When the action equals ResultHistoryActivity.tag, it hides the commit button
 * and calls initDetail, which fetches the record and fills the spline chart or the three dials.
 * Otherwise needCompute buckets the roster on a background thread, filling the shared fields
 * (strings, floats, maxLine, dial values and the has/no lists), then draws the chart and lists on
 * the main thread. toCommit turns hasScore or hasLevel into a JSON list of ResultModel and uploads
 * it.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.result;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.result.LevelDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultHeadModel;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultLevelModel;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultModel;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultScoreModel;
import com.milanix.shilixiaoyuanapp.model.tool.result.ScoreDetailModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.bar.StatusBarUtil;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.DialChartView;
import com.milanix.shilixiaoyuanapp.view.chartView.SplineChartView;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@ActivityInfo(layout = R.layout.activity_result_score_detail)
public class UpLoadScoreDetailActivity extends BaseActivity {
    @BindView(R.id.recycer)
    RecyclerView recycer;
    @BindView(R.id.tipRecycler)
    RecyclerView tipRecycler;
    @BindView(R.id.spline)
    SplineChartView spline;
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.toCommit)
    CustomStateText toCommit;
    @BindView(R.id.dial)
    DialChartView dial;
    @BindView(R.id.dial_2)
    DialChartView dial_2;
    @BindView(R.id.dial_3)
    DialChartView dial_3;
    @BindView(R.id.top_info)
    TextView top_info;
    @BindView(R.id.ll_dial)
    LinearLayout ll_dial;
    /**
     * Read only when loadType is 1: true means one total per student; false means two parts,
     * score1 and score2, each uploaded under its own type (score_type1, score_type2).
     */
    private boolean isOneScore;
    private int score_type;
    private int score_type1;
    private int score_type2;

    /**
     * Sent as the type of every uploaded level record.
     */
    private int level_type;

    /**
     * Top of the score range; initSplineView splits the span from 60 to max into four bands.
     */
    private int max;
    /**
     * Dial percentages run from 0 to 100 and are divided by 100 when passed to a dial; in computed
     * mode they stay 0 when no student has a level.
     */
    private float dial_number1, dial_number2, dial_number3;
    private String dial_tip1, dial_tip2, dial_tip3;
    /**
     * Grid entries for the tip list; read from the intent in both modes.
     */
    private ArrayList<ResultHeadModel> head = null;
    /**
     * Roster with entered scores or levels; needCompute buckets it and percentage denominators
     * come from it.
     */
    private ArrayList<ResultScoreModel> data = null;
    /**
     * Level options; initDialView reads indexes 0 to 2, so it needs at least three entries.
     */
    private ArrayList<ResultLevelModel> level = null;
    private int courseId;
    private int classId;
    private int dateType;
    private int loadType;//1是成绩，否则是等第
    private String className;
    /**
     * The four lists are filled only by the background computation; in history mode they stay
     * empty. toCommit reads hasScore and hasLevel, and the list adapters show the "no" list before
     * the "has" list.
     */
    ArrayList<ResultScoreModel> noScore = new ArrayList<>();//未登记
    ArrayList<ResultScoreModel> hasScore = new ArrayList<>();//已登记
    ArrayList<ResultScoreModel> hasLevel = new ArrayList<>();//已登记
    ArrayList<ResultScoreModel> noLevel = new ArrayList<>();//未登记
    /**
     * Prints up to five decimals and drops trailing zeros, e.g. 85.5 gives "85.5" and 90.0 gives
     * "90".
     */
    DecimalFormat df = new DecimalFormat("#0.#####");
    /**
     * Chart labels and their percentages, paired by index, five of each per computation.
     */
    List<String> strings = new ArrayList<>();
    List<Double> floats = new ArrayList<>();
    /**
     * Largest percentage in floats; the chart top is set to maxLine + 20, leaving headroom above
     * the tallest point.
     */
    private double maxLine;
    private int historyId;

    @Override
    protected void init() {

        // historyId is used only in history mode; the other ids go into the upload request.
        historyId = getIntent().getIntExtra("historyId", 0);
        loadType = getIntent().getIntExtra("loadType", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        classId = getIntent().getIntExtra("classId", 0);
        dateType = getIntent().getIntExtra("dateType", 0);
        className = getIntent().getStringExtra("className");

        // Score mode needs max and the score types; level mode needs level_type and the level
        // options instead.
        if (loadType == 1) {
            isOneScore = getIntent().getBooleanExtra("isOneScore", false);
            max = getIntent().getIntExtra("max", 0);
            if (isOneScore) {
                score_type = getIntent().getIntExtra("score_type", 0);
            } else {
                score_type1 = getIntent().getIntExtra("score_type1", 0);
                score_type2 = getIntent().getIntExtra("score_type2", 0);
            }
        } else {
            level_type = getIntent().getIntExtra("level_type", 0);
            level = (ArrayList<ResultLevelModel>) getIntent().getSerializableExtra("level");

        }
        // head and data are read in both modes, but only the computed path uses them.
        head = (ArrayList<ResultHeadModel>) getIntent().getSerializableExtra("head");
        data = (ArrayList<ResultScoreModel>) getIntent().getSerializableExtra("data");

        StatusBarUtil.setStatusBarDarkTheme(this, false);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color33A0FF));
        setTitle(className);
        String action = getIntent().getAction();


        // History mode shows a saved record read-only, so the commit button is hidden.
        if (ResultHistoryActivity.tag.equals(action)) {
            toCommit.setVisibility(View.GONE);
            // On reload the state layout fetches the record again.
            statelayout.setOnReLoadListener(() -> initDetail());
            initDetail();
        } else {
            // Fresh results are computed locally from the intent roster.
            needCompute();
        }


    }

    /**
     * The service result arrives as a generic Object. It is written back to JSON with Gson and
     * parsed into the typed model for the current loadType, so one request serves both score and
     * level records.
     */
    private void initDetail() {
        HttpHeper.get().toolService().getHistoryDetail(historyId).compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<Object>() {
                    @Override
                    public void onCallBackSuccess(Object result) {
                        Gson gson = new Gson();
                        if (loadType == 1) {
                            ScoreDetailModel scoreDetailModel = gson.fromJson(gson.toJson(result), ScoreDetailModel.class);
                            setScoreDetailView(scoreDetailModel);
                        } else {
                            LevelDetailModel levelDetailModel = gson.fromJson(gson.toJson(result), LevelDetailModel.class);
                            setLevelDetailView(levelDetailModel);
                        }
                    }
                });
    }

    /**
     * Fills the spline from five named groups in the record. Each group's data is a percent string
     * such as "37.5%", which becomes 37.5 once "%" is stripped; Double.valueOf throws
     * NumberFormatException on any other text.
     */
    private void setScoreDetailView(ScoreDetailModel scoreDetailModel) {
        ll_dial.setVisibility(View.GONE);
        // Cleared so a reload does not append a second set of five points.
        strings.clear();
        floats.clear();
        strings.add(scoreDetailModel.getGroup1().getName());
        strings.add(scoreDetailModel.getGroup2().getName());
        strings.add(scoreDetailModel.getGroup3().getName());
        strings.add(scoreDetailModel.getGroup4().getName());
        strings.add(scoreDetailModel.getGroup5().getName());
        floats.add(Double.valueOf(scoreDetailModel.getGroup1().getData().replace("%", "")));
        floats.add(Double.valueOf(scoreDetailModel.getGroup2().getData().replace("%", "")));
        floats.add(Double.valueOf(scoreDetailModel.getGroup3().getData().replace("%", "")));
        floats.add(Double.valueOf(scoreDetailModel.getGroup4().getData().replace("%", "")));
        floats.add(Double.valueOf(scoreDetailModel.getGroup5().getData().replace("%", "")));
        // maxLine is not reset before this loop, so a larger value from an earlier load is kept.
        for (double value : floats) {
            if (value > maxLine) {
                maxLine = value;
            }
        }

        spline.setPercent(maxLine + 20, strings, floats);
        top_info.setText(scoreDetailModel.getState());
        List<ScoreDetailModel.StudentItem> data = scoreDetailModel.getData();
        recycer.setLayoutManager(new LinearLayoutManager(this));
        // A "-1" score from the server shows as "——"; each row shows base, added and total score.
        recycer.setAdapter(new BaseQuickAdapter<ScoreDetailModel.StudentItem, BaseViewHolder>(R.layout.item_result_upload_score_show, data) {
            @Override
            protected void convert(BaseViewHolder helper, ScoreDetailModel.StudentItem  item) {
                helper.setText(R.id.name, item.getStuName())
                        .setText(R.id.score1, "-1".equals(item.getBaseScore()) ? "——" : item.getBaseScore())
                        .setText(R.id.score2, "-1".equals(item.getAddScore()) ? "——" : item.getAddScore())
                        .setText(R.id.scoreAll, "-1".equals(item.getTotalScore()) ? "——" : item.getTotalScore());
                //第一行文字用主色
                TextView name = helper.getView(R.id.name);
                TextView score1 = helper.getView(R.id.score1);
                TextView score2 = helper.getView(R.id.score2);
                TextView scoreAll = helper.getView(R.id.scoreAll);

                LinearLayout item_view = helper.getView(R.id.ll_main);
                // The first row is drawn in the primary colour and the others in dark text; the
                // colour is set in both branches because recycled views keep their old colour.
                if (helper.getAdapterPosition() == 0) {
                    name.setTextColor(getResources().getColor(R.color.colorPrimary));
                    score1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    score2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    scoreAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    name.setTextColor(getResources().getColor(R.color.color_text_333));
                    score1.setTextColor(getResources().getColor(R.color.color_text_333));
                    score2.setTextColor(getResources().getColor(R.color.color_text_333));
                    scoreAll.setTextColor(getResources().getColor(R.color.color_text_333));
                }
                // Rows without a total, and the first row, get a white background; all others get
                // light blue, again set in both branches for recycled views.
                if ("-1".equals(item.getTotalScore()) || helper.getAdapterPosition() == 0) {
                    item_view.setBackgroundResource(R.color.color_white);
                }
                else {
                    item_view.setBackgroundColor(Color.parseColor("#F0F8FF"));
                }
            }


        });
        statelayout.showContentView();

    }


    /**
     * Needs at least three groups, since indexes 0 to 2 are read without a check. A group value
     * like "25%" becomes 25f; the dial gets 0.25 as its fill fraction and 25 as its shown value.
     */
    private void setLevelDetailView(LevelDetailModel levelDetailModel) {
        spline.setVisibility(View.GONE);
        top_info.setText(levelDetailModel.getState());
        List<LevelDetailModel.Item> group = levelDetailModel.getGroup();
        dial_number1 = Float.valueOf(group.get(0).getData().replace("%", ""));
        dial_number2 = Float.valueOf(group.get(1).getData().replace("%", ""));
        dial_number3 = Float.valueOf(group.get(2).getData().replace("%", ""));
        dial_tip1 = group.get(0).getName();
        dial_tip2 = group.get(1).getName();
        dial_tip3 = group.get(2).getName();

        dial.setPercent(dial_number1 / 100, dial_number1, dial_tip1);

        dial_2.setPercent(dial_number2 / 100, dial_number2, dial_tip2);
        dial_3.setPercent(dial_number3 / 100, dial_number3, dial_tip3);


        List<LevelDetailModel.Item> data = levelDetailModel.getData();
        recycer.setLayoutManager(new LinearLayoutManager(this));
        // Level rows fill only the name and scoreAll fields of the shared row layout; a "-1" value
        // shows as "——".
        recycer.setAdapter(new BaseQuickAdapter<LevelDetailModel.Item, BaseViewHolder>(R.layout.item_result_upload_score_show, data) {
            @Override
            protected void convert(BaseViewHolder helper, LevelDetailModel.Item  item) {
                LinearLayout ll_main = helper.getView(R.id.ll_main);
                TextView name = helper.getView(R.id.name);
                TextView scoreAll = helper.getView(R.id.scoreAll);
                name.setText(item.getName());
                scoreAll.setText("-1".equals(item.getData()) ? "——" : item.getData());

                //第一行文字用主色
                if (helper.getAdapterPosition() == 0) {
                    name.setTextColor(getResources().getColor(R.color.colorPrimary));
                    scoreAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    name.setTextColor(getResources().getColor(R.color.color_text_333));
                    scoreAll.setTextColor(getResources().getColor(R.color.color_text_333));
                }
                if ("-1".equals(item.getData()) || helper.getAdapterPosition() == 0) {
                    ll_main.setBackgroundResource(R.color.color_white);
                }
                else {
                    ll_main.setBackgroundColor(Color.parseColor("#F0F8FF"));
                }
            }


        });
        statelayout.showContentView();
    }

    /**
     * Emits the roster once. doOnNext runs the bucketing on the computation scheduler, and
     * subscribe reads the filled fields on the main thread, so every view update happens only
     * after the computation ends.
     */
    private void needCompute() {
        Observable.just(data)
                .subscribeOn(Schedulers.computation())
                .doOnNext(list -> {
                    if (loadType == 1) {
                        initSplineView();
                    } else {
                        initDialView();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    initTipList();
                    if (loadType == 1) {
                        spline.setPercent(maxLine + 20, strings, floats);

                        ll_dial.setVisibility(View.GONE);

                        // Shows entered over total, e.g. 18 scored out of 20 gives "18/20".
                        top_info.setText(hasScore.size() + "/" + data.size());
                        initScoreList();
                    } else {
                        // Level mode hides the spline and shows the three dials in its place.
                        top_info.setText(hasLevel.size() + "/" + data.size());
                        spline.setVisibility(View.GONE);
                        dial.setPercent(dial_number1 / 100, dial_number1, dial_tip1);

                        dial_2.setPercent(dial_number2 / 100, dial_number2, dial_tip2);
                        dial_3.setPercent(dial_number3 / 100, dial_number3, dial_tip3);

                        initLevelList();
                    }
                    statelayout.showContentView();
                });

    }

    /**
     * Band edges use integer division. With max 100: range 40, b 70, c 80, d 90, giving labels
     * 0-59, 60-69, 70-79, 80-89 and 90-100. With max 150: range 90, b 82, c 105, d 127.
     */
    private void initSplineView() {

        int range = max - 60;
        int b = range / 4 + 60;
        int c = range / 2 + 60;
        int d = range * 3 / 4 + 60;
        int o = 0, b1 = 0, c1 = 0, d1 = 0, e = 0;
        for (int i = 0; i < data.size(); i++) {
            ResultScoreModel scoreModel = data.get(i);
            // A negative total marks a student with no score; they go to noScore and are left out
            // of every band.
            if (scoreModel.getScoreAll() < 0) {
                noScore.add(scoreModel);
                continue;

            } else {
                hasScore.add(scoreModel);
            }
            // Bands are checked from the lowest up, so each scored student lands in exactly one:
            // below 60, then below b, below c, below d, else the top band.
            if (scoreModel.getScoreAll() < 60) {
                o++;
            } else if (scoreModel.getScoreAll() < b) {
                b1++;
            } else if (scoreModel.getScoreAll() < c) {
                c1++;
            } else if (scoreModel.getScoreAll() < d) {
                d1++;
            } else {
                e++;
            }
        }
        strings.add("0-59");
        strings.add("60-" + (b - 1));

        strings.add(b + "-" + (c - 1));

        strings.add(c + "-" + (d - 1));

        strings.add(d + "-" + max);

        // The denominator is the whole roster, unscored students included, so the five percentages
        // add up to less than 100 when some scores are missing.
        int size = data.size();

        // Locale.US keeps "." as the decimal mark so Double.valueOf can parse the text again; two
        // fraction digits round, e.g. 1 of 3 gives 33.33. Values stay at or below 100, so no
        // grouping comma appears.
        NumberFormat instance = NumberFormat.getInstance(Locale.US);

        instance.setMaximumFractionDigits(2);
        floats.add(Double.valueOf(instance.format((double) o / size * 100)));

        floats.add(Double.valueOf(instance.format((double) b1 / size * 100)));

        floats.add(Double.valueOf(instance.format((double) c1 / size * 100)));

        floats.add(Double.valueOf(instance.format((double) d1 / size * 100)));

        floats.add(Double.valueOf(instance.format((double) e / size * 100)));
        for (double value : floats) {
            if (value > maxLine) {
                maxLine = value;
            }
        }


    }

    /**
     * An empty level string puts a student in noLevel; every other student goes to hasLevel.
     */
    private void initDialView() {

        for (int i = 0; i < data.size(); i++) {
            ResultScoreModel levelModel = data.get(i);
            if (TextUtils.isEmpty(levelModel.getLevel())) {
                noLevel.add(levelModel);
            } else {
                hasLevel.add(levelModel);
            }

        }
        float number1 = 0, number2 = 0, number3 = 0;
        // Counts matches by levelId against the first three options only; a student whose level
        // matches none of them adds to no dial.
        for (ResultScoreModel scoreModel : hasLevel) {
            if (scoreModel.getLevelId() == level.get(0).getId()) {
                number1++;


            }
            if (scoreModel.getLevelId() == level.get(1).getId()) {
                number2++;


            }
            if (scoreModel.getLevelId() == level.get(2).getId()) {
                number3++;


            }
        }
        NumberFormat instance = NumberFormat.getInstance(Locale.US);

        instance.setMaximumFractionDigits(2);

        // Percentages here are taken over students with a level, not the whole roster, e.g. 3 of 8
        // gives 37.5; the guard avoids dividing by zero, and the dials keep 0 when no one has a
        // level.
        if (!hasLevel.isEmpty()) {
            dial_number1 = Float.valueOf(instance.format(number1 / hasLevel.size() * 100));
            dial_number2 = Float.valueOf(instance.format(number2 / hasLevel.size() * 100));
            dial_number3 = Float.valueOf(instance.format(number3 / hasLevel.size() * 100));
        }
        // Dial captions are the option's level text followed by "等级".
        dial_tip1 = level.get(0).getLevel() + "等级";
        dial_tip2 = level.get(1).getLevel() + "等级";
        dial_tip3 = level.get(2).getLevel() + "等级";
    }

    /**
     * Lays out the head entries in four columns, with each name's text set to 14sp.
     */
    private void initTipList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        tipRecycler.setLayoutManager(gridLayoutManager);
        tipRecycler.setAdapter(new BaseQuickAdapter<ResultHeadModel, BaseViewHolder>(R.layout.item_result_head, head) {
            @Override
            protected void convert(BaseViewHolder helper, ResultHeadModel  item) {
                TextView name = helper.getView(R.id.name);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                name.setText(item.getName());
            }
        });

    }

    /**
     * Unscored students come first, then scored ones, each group in roster order.
     */
    private void initScoreList() {

        ArrayList<ResultScoreModel> list = new ArrayList<>();
        list.addAll(noScore);
        list.addAll(hasScore);
        recycer.setLayoutManager(new LinearLayoutManager(this));
        recycer.setAdapter(new BaseQuickAdapter<ResultScoreModel, BaseViewHolder>(R.layout.item_result_upload_score_show, list) {
            @Override
            protected void convert(BaseViewHolder helper, ResultScoreModel  item) {
                LinearLayout ll_main = helper.getView(R.id.ll_main);
                TextView name = helper.getView(R.id.name);
                TextView score1 = helper.getView(R.id.score1);
                TextView score2 = helper.getView(R.id.score2);
                TextView scoreAll = helper.getView(R.id.scoreAll);
                name.setText(item.getName());
                // In one-score mode the two part columns are blanked and only the total shows.
                if (isOneScore) {
                    score1.setText("");
                    score2.setText("");
                    if (item.getScoreAll() < 0) {

                        scoreAll.setText("——");
                        //没有成绩背景是白色
                        ll_main.setBackgroundResource(R.color.color_white);
                    } else {
                        scoreAll.setText(item.getScoreAll() + "");
                        //有成绩背景是蓝色
                        ll_main.setBackgroundColor(Color.parseColor("#F0F8FF"));
                    }


                } else {

                    // In two-part mode the row is light blue only when both parts are present; a
                    // missing part leaves it white, even when the total is shown.
                    if (item.getScore1() < 0 || item.getScore2() < 0) {
                        //成绩不全背景是白色
                        ll_main.setBackgroundResource(R.color.color_white);
                    } else {
                        ll_main.setBackgroundColor(Color.parseColor("#F0F8FF"));
                    }
                    // Each part and the total are checked on their own, so any negative value
                    // shows as "——".
                    if (item.getScore1() < 0) {

                        score1.setText("——");
                    } else {
                        score1.setText(df.format(item.getScore1()));
                    }
                    if (item.getScore2() < 0) {
                        score2.setText("——");
                    } else {
                        score2.setText(df.format(item.getScore2()));
                    }
                    if (item.getScoreAll() < 0) {

                        scoreAll.setText("——");

                    } else {
                        scoreAll.setText(df.format(item.getScoreAll()));

                    }


                }


            }


        });

    }

    /**
     * Students without a level come first, then those with one, each group in roster order.
     */
    private void initLevelList() {
        ArrayList<ResultScoreModel> list = new ArrayList<>();
        list.addAll(noLevel);
        list.addAll(hasLevel);
        recycer.setLayoutManager(new LinearLayoutManager(this));
        recycer.setAdapter(new BaseQuickAdapter<ResultScoreModel, BaseViewHolder>(R.layout.item_result_upload_score_show, list) {
            @Override
            protected void convert(BaseViewHolder helper, ResultScoreModel  item) {
                LinearLayout ll_main = helper.getView(R.id.ll_main);
                TextView name = helper.getView(R.id.name);
                TextView scoreAll = helper.getView(R.id.scoreAll);
                name.setText(item.getName());

                // An empty level shows "——" on white; otherwise the level text shows on light
                // blue.
                if (TextUtils.isEmpty(item.getLevel())) {

                    scoreAll.setText("——");
                    //没有成绩背景是白色
                    ll_main.setBackgroundResource(R.color.color_white);
                } else {
                    scoreAll.setText(item.getLevel());
                    //有成绩背景是蓝色
                    ll_main.setBackgroundColor(Color.parseColor("#F0F8FF"));

                }


            }


        });
    }

    /**
     * Refuses to upload when neither list holds an entry.
     */
    @OnClick({R.id.toCommit})
    void toCommit() {
        if (hasScore.size() < 1 && hasLevel.size() < 1) {
            showToast("您还没有录入成绩");
            return;
        }
        Gson gson = new Gson();
        String json;
        if (loadType == 1) {
            // One record per scored student, typed with score_type and carrying the df-formatted
            // total.
            if (isOneScore) {
                ArrayList<ResultModel> list = new ArrayList<>();
                for (ResultScoreModel scoreModel : hasScore) {
                    ResultModel model = new ResultModel();

                    model.setId(scoreModel.getId() + "");
                    model.setName(scoreModel.getName());
                    model.setType(score_type + "");
                    model.setScore(df.format(scoreModel.getScoreAll()));

                    list.add(model);
                }
                json = gson.toJson(list);

            } else {
                ArrayList<ResultModel> list = new ArrayList<>();
                // Each present part becomes its own record, so a student with both parts gives two
                // records and one with a single part gives one. hasScore was chosen by a
                // non-negative total, so each part is checked again here.
                for (ResultScoreModel scoreModel : hasScore) {


                    if (scoreModel.getScore1() >= 0) {
                        ResultModel model = new ResultModel();
                        model.setId(scoreModel.getId() + "");
                        model.setName(scoreModel.getName());
                        model.setType(score_type1 + "");
                        model.setScore(df.format(scoreModel.getScore1()));
                        list.add(model);
                    }
                    if (scoreModel.getScore2() >= 0) {
                        ResultModel model = new ResultModel();
                        model.setId(scoreModel.getId() + "");
                        model.setName(scoreModel.getName());
                        model.setType(score_type2 + "");
                        model.setScore(df.format(scoreModel.getScore2()));
                        list.add(model);
                    }
                }
                json = gson.toJson(list);
            }
        } else {
            // For levels, the score field carries the chosen levelId and the type is level_type.
            ArrayList<ResultModel> list = new ArrayList<>();
            for (ResultScoreModel scoreModel : hasLevel) {
                ResultModel model = new ResultModel();
                model.setId(scoreModel.getId() + "");
                model.setName(scoreModel.getName());
                model.setType(level_type + "");
                model.setScore(scoreModel.getLevelId() + "");
                list.add(model);
            }
            json = gson.toJson(list);
        }

        // Sends the JSON list with the class, course, loadType and dateType; on success it shows
        // the server's message in a dialog and passes RESULT_OK to clearFinish.
        HttpHeper.get().toolService().uploadGrade(classId, courseId, loadType, dateType, json)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String result) {
                        LoadSuccessAndFailDialog.showSuccess(UpLoadScoreDetailActivity.this, result);

                        clearFinish(RESULT_OK);
                    }
                });
    }


}
