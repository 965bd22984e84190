/*
 * Lets the user enter either numeric scores or grade levels for one class and course, depending on
 * the loadType extra, and either passes them on for review or saves them directly. init reads the
 * class, course, type and date extras and calls refresh, which fetches the header, the student
 * list and, in level mode, the level choices. The header decides which grade type maps to which
 * column. The students are then mapped onto those columns, sorted by first-letter spelling with
 * group header rows inserted, and shown in one of three adapters. toCommit reads the adapter's
 * rows back and opens the detail screen, while a back press with unsaved entries offers to save
 * them through saveResult. The types, maxima, isOneScore, headList and adapter are all set during
 * loading, so the later steps depend on refresh having succeeded.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.result;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.result.UploadLevelAdapter;
import com.milanix.shilixiaoyuanapp.adapter.tool.result.UploadOneScoreAdapter;
import com.milanix.shilixiaoyuanapp.adapter.tool.result.UploadScoreAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultHeadModel;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultInputModel;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultLevelModel;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultModel;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultScoreModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.PinyingUtils;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;

import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;
import me.zhouzhuo.zzletterssidebar.ZzLetterSideBar;
import me.zhouzhuo.zzletterssidebar.adapter.BaseSortRecyclerViewAdapter;
import me.zhouzhuo.zzletterssidebar.interf.OnLetterTouchListener;
import me.zhouzhuo.zzletterssidebar.widget.ZzRecyclerView;

@ActivityInfo(layout = R.layout.activity_result_score_upload)
public class UploadScoreActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.score_1)
    TextView score_1;
    @BindView(R.id.score_2)
    TextView score_2;
    @BindView(R.id.all_score)
    TextView all_score;
    @BindView(R.id.recycer)
    ZzRecyclerView mRecyclerView;
    @BindView(R.id.tv_dialog)
    TextView tvDialog;
    @BindView(R.id.sidebar)
    ZzLetterSideBar sideBar;
    @BindView(R.id.statelayout)
    StateLayout statelayout;

    /**
     * Four header labels in the order name, part one, part two, total or level, passed to the
     * detail screen; null until refresh succeeds.
     */
    private ArrayList<ResultHeadModel> headList = null;
    /**
     * Comes from the server response; when true, a back press leaves without offering to save.
     */
    private boolean hasUpload;

    /**
     * Last letter touched on the side bar, read when the finger lifts to find the matching group
     * header.
     */
    private String letter;
    /**
     * One of the three upload adapters, chosen by mode; it stays null until data loads, and
     * toCommit does nothing while it is null.
     */
    private BaseSortRecyclerViewAdapter adapter;
    /**
     * Maximum scores of the two part columns and of the total, read from header entries 1, 2 and
     * 3.
     */
    private int max_1, max_2, max_all;

    private int loadType;
    private int courseId;
    private int dateType;
    private int classId;
    private String className;

    /**
     * Formats scores with no trailing zeros and at most five decimals, e.g. 90.0 becomes "90" and
     * 87.25 stays "87.25".
     */
    DecimalFormat df = new DecimalFormat("#0.#####");
    /**
     * True when the header held only name and total, so each student has a single score column.
     */
    private boolean isOneScore;
    /**
     * Grade type id of the level column, read from header entry 1 in level mode.
     */
    private int level_type;
    /**
     * Grade type ids of the total, first and second columns; each student's grade entries are
     * matched against these.
     */
    private int score_type;
    private int score_type1;
    private int score_type2;

    // loadType 为 1 时录入成绩，其余录入等级

    @Override
    protected void init() {
        // Missing extras fall back to 0, so loadType 0 selects level mode; className may be null.
        loadType = getIntent().getIntExtra("loadType", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        classId = getIntent().getIntExtra("classId", 0);
        dateType = getIntent().getIntExtra("dateType", 0);
        className = getIntent().getStringExtra("className");
        setTitle(className);

        //重试
        statelayout.setOnReLoadListener(() -> refresh());
        // Loads once on start; the state layout's reload listener above repeats the same request
        // on retry.
        refresh();
    }

    /**
     * Fetches the entry form for the current class, course, mode and date. On success the header
     * is handled first, because the student views read the types and maxima it sets.
     */
    private void refresh() {
        HttpHeper.get().toolService().inputGrade(classId, courseId, loadType, dateType)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<ResultInputModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(ResultInputModel model) {
                        // Read later by onBackPressed.
                        hasUpload = model.isHasUpload();

                        List<ResultHeadModel> head = model.getHead();
                        initTopView(head);
                        // Score mode maps students by grade type; level mode also needs the list
                        // of levels to choose from.
                        if (loadType == 1) {
                            List<ResultScoreModel> students = model.getStudents();
                            initScoreView(students);
                        } else {
                            List<ResultLevelModel> level = model.getLevel();
                            List<ResultScoreModel> students = model.getStudents();
                            initLevelView(students, level);
                        }
                    }
                });
    }

    /**
     * In score mode the header must hold either exactly two entries (name and total) or at least
     * four (name, part one, part two, total), because the reads below go up to index 3. Two
     * entries get two blank placeholders, e.g. [name, total] becomes [name, "", "", total], so
     * indices 1 to 3 always mean part one, part two and total. The inserts change the list taken
     * from the model, and that same list becomes headList.
     */
    private void initTopView(List<ResultHeadModel> list) {
        if (loadType == 1) {
            if (list.size() == 2) { //只有一个成绩
                isOneScore = true;
                list.add(1, new ResultHeadModel(""));
                list.add(2, new ResultHeadModel(""));
            }
            max_1 = list.get(1).getMax();
            max_2 = list.get(2).getMax();
            max_all = list.get(3).getMax();
            // This cast needs the response to supply an ArrayList.
            headList = (ArrayList<ResultHeadModel>) list;

            score_type1 = list.get(1).getType();
            score_type2 = list.get(2).getType();
            score_type = list.get(3).getType();
            name.setText(list.get(0).getName());
            score_1.setText(list.get(1).getName());
            score_2.setText(list.get(2).getName());
            all_score.setText(list.get(3).getName());
        }else{
            // Level mode reads only header entry 1, for the level type. headList is rebuilt as
            // name, two blanks and level, which matches the positions used in score mode.
            level_type = list.get(1).getType();
            headList = new ArrayList<>();
            headList.add(new ResultHeadModel("姓名"));
            headList.add(new ResultHeadModel(""));
            headList.add(new ResultHeadModel(""));
            headList.add(new ResultHeadModel("等级"));
            name.setText(list.get(0).getName());
            // Level mode shows its column title in the score_2 label; score_1 and all_score are
            // not set here.
            score_2.setText(list.get(1).getName());
        }
    }

    /**
     * Copies each student's grades into the three column fields by matching grade types. A column
     * with no matching grade gets -1, and later checks test for >= 0, so -1 counts as not entered.
     * Example: grades [{type score_type1, 80}] give score1 80, score2 -1 and scoreAll -1. The list
     * is then sorted and grouped in place before the adapter is built over it.
     */
    private void initScoreView(List<ResultScoreModel> list) {
        for (ResultScoreModel model : list) {
            List<ResultScoreModel.Grade> gradeList = model.getGradeList();
            if(gradeList != null && gradeList.size() > 0){
                boolean one = false;
                boolean two = false;
                boolean all= false;
                for (ResultScoreModel.Grade grade : gradeList) {
                    // The three ifs are independent, so a grade whose type equals more than one
                    // column's type fills each of those columns.
                    if(grade.getType() == score_type1){
                        model.setScore1(grade.getScore());
                        one = true;
                    }
                    if(grade.getType() == score_type2){
                        model.setScore2(grade.getScore());
                        two = true;
                    }
                    if(grade.getType() == score_type){
                        model.setScoreAll(grade.getScore());
                        all = true;
                    }
                }
                if(!one){
                    model.setScore1(-1);
                }
                if(!two){
                    model.setScore2(-1);
                }
                if(!all){
                    model.setScoreAll(-1);
                }
            }else{
                model.setScore1(-1);
                model.setScore2(-1);
                model.setScoreAll(-1);
            }
        }
        sortData(list);
        // The single-score adapter takes no part maxima; the two-part adapter is given max_1 and
        // max_2.
        if(isOneScore){
            adapter = new UploadOneScoreAdapter(this, list);
        }else{
            adapter = new UploadScoreAdapter(this, list);
            ((UploadScoreAdapter) adapter).setMax_1(max_1);
            ((UploadScoreAdapter) adapter).setMax_2(max_2);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        initSideBar(list);
    }

    /**
     * Level mode sets all three score fields to -1 and reads only the first grade entry, whose
     * score holds a level id. Example: a first grade score of 3.0 sets levelId 3 and, if a level
     * with id 3 exists, that level's name. With no match the level keeps the model's value, and
     * levelId is still 3.
     */
    private void initLevelView(List<ResultScoreModel> list, List<ResultLevelModel> level) {
        for (ResultScoreModel model : list) {
            model.setScore1(-1);
            model.setScore2(-1);
            model.setScoreAll(-1);
            List<ResultScoreModel.Grade> gradeList = model.getGradeList();
            if(gradeList != null && gradeList.size() > 0){
                float score = gradeList.get(0).getScore();
                model.setLevelId((int)score);
                for (ResultLevelModel resultLevelModel : level) {
                    if(resultLevelModel.getId() == score){
                        model.setLevel(resultLevelModel.getLevel());
                    }
                }
            }
        }
        sortData(list);
        adapter = new UploadLevelAdapter(this, list, level);
        mRecyclerView.setLinearLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        initSideBar(list);
    }

    /**
     * A side bar drag only records the letter; the jump happens on release. The target row is a
     * group header inserted by sortData, found by id -1 and a name equal to the letter, and it is
     * scrolled to the top with zero offset. If no header matches, the list stays where it is.
     */
    private void initSideBar(final List<ResultScoreModel> data) {
        sideBar.setLetterTouchListener(mRecyclerView, adapter, tvDialog, new OnLetterTouchListener() {
            @Override
            public void onLetterTouch(String letter, int position) {
                UploadScoreActivity.this.letter = letter;
            }

            @Override
            public void onActionUp() {
                int index = -1;
                for (int i = 0; i < data.size(); i++) {
                    // Relies on header rows carrying id -1 and on no student row having that id
                    // together with the same name.
                    if (data.get(i).getId() == -1 && data.get(i).getName().equals(letter)) {
                        index = i;//该字母分组的标题行
                        break;
                    }
                }
                if (index != -1) {
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                }
            }
        });
    }


    //排序
    private void sortData(List<ResultScoreModel> list) {
        // Orders students by the first-letter spelling of the name under an English collator, then
        // rebuilds the list with a header row before each run of equal spellings. Example:
        // spellings A, A, B give [header A, s1, s2, header B, s3]. The spelling of the whole name
        // is compared, not only its first letter, and an empty list stays empty.
        Collections.sort(list,(o1,o2)->{
            String str1 = PinyingUtils.cn2FirstSpell(o1.getName());
            String str2 = PinyingUtils.cn2FirstSpell(o2.getName());
            return Collator.getInstance(Locale.ENGLISH).compare(str1, str2);
        });

        List<ResultScoreModel> letterList = new LinkedList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                letterList.add(new ResultScoreModel(PinyingUtils.cn2FirstSpell(list.get(i).getName())));
            } else {
                if (!PinyingUtils.cn2FirstSpell(list.get(i).getName()).equals(PinyingUtils.cn2FirstSpell(list.get(i - 1).getName()))) {
                    letterList.add(new ResultScoreModel(PinyingUtils.cn2FirstSpell(list.get(i).getName())));
                }
            }
            letterList.add(list.get(i));
        }

        // The list is cleared and refilled in place so that the caller's list, which the adapter
        // is built on, holds the grouped rows.
        list.clear();
        list.addAll(letterList);
    }

    /**
     * Collects the adapter's current rows, header rows included, and stops with a toast unless at
     * least one row has a non-negative score or a non-empty level. Otherwise it passes the rows,
     * the ids, headList and the mode's types and maximum to the detail screen, then waits for a
     * result with request code 1.
     */
    @OnClick(R.id.toCommit)
    void toCommit() {
        if (adapter == null) return;
        ArrayList<ResultScoreModel> data = null;
        ArrayList<ResultLevelModel> level = null;
        if (adapter instanceof UploadScoreAdapter) {
            data = (ArrayList<ResultScoreModel>) ((UploadScoreAdapter) adapter).getData();
        } else if (adapter instanceof UploadLevelAdapter) {
            data = (ArrayList<ResultScoreModel>) ((UploadLevelAdapter) adapter).getData();
            level = (ArrayList<ResultLevelModel>) ((UploadLevelAdapter) adapter).getLevel();
        } else if (adapter instanceof UploadOneScoreAdapter) {
            data = (ArrayList<ResultScoreModel>) ((UploadOneScoreAdapter) adapter).getData();
        }

        if (data == null) return;
        boolean has = false;
        for (ResultScoreModel model : data) {
            if(model.getScore1() >= 0 || model.getScore2() >= 0 || model.getScoreAll() >= 0 || !TextUtils.isEmpty(model.getLevel())){
                has = true;
            }
        }
        if (!has) {
            showToast("您还没有录入成绩");
            return;
        }
        Intent intent = new Intent(this, UpLoadScoreDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("className", className);
        intent.putExtra("classId", classId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("loadType", loadType);
        intent.putExtra("dateType", dateType);
        intent.putExtra("head", headList);

        if(loadType == 1){
            intent.putExtra("isOneScore", isOneScore);
            if(isOneScore){
                intent.putExtra("max", max_all);
                intent.putExtra("score_type", score_type);
            }else{
                // The detail screen's maximum is the sum of the two parts, e.g. 40 and 60 give
                // 100.
                intent.putExtra("max", max_1 + max_2);
                intent.putExtra("score_type1", score_type1);
                intent.putExtra("score_type2", score_type2);
            }
        }else{
            intent.putExtra("level_type", level_type);
            // The level list is set only by the level adapter branch above; it stays null for the
            // score adapters.
            intent.putExtra("level", level);
        }
        startActivityForResult(intent, 1);
    }

    /**
     * When nothing is uploaded yet and at least one value has been entered, a dialog asks whether
     * to save: confirming calls saveResult, cancelling leaves as a normal back press. Without
     * entered values, or when the server reported the data as uploaded, the activity leaves at
     * once.
     */
    @Override
    public void onBackPressed() {
        if(hasUpload){
            super.onBackPressed();
        }else{
            boolean has = false;
            ArrayList<ResultScoreModel> data = null;
            if (adapter != null){
                if (adapter instanceof UploadScoreAdapter) {
                    data = (ArrayList<ResultScoreModel>) ((UploadScoreAdapter) adapter).getData();
                } else if (adapter instanceof UploadLevelAdapter) {
                    data = (ArrayList<ResultScoreModel>) ((UploadLevelAdapter) adapter).getData();
                } else if (adapter instanceof UploadOneScoreAdapter) {
                    data = (ArrayList<ResultScoreModel>) ((UploadOneScoreAdapter) adapter).getData();
                }

                if(data != null){
                    for (ResultScoreModel model : data) {
                        if(model.getScore1() >= 0 || model.getScore2() >= 0 || model.getScoreAll() >= 0 || !TextUtils.isEmpty(model.getLevel())){
                            has = true;
                        }
                    }
                }
            }

            if (has) {
                // Copied into an effectively final local so the lambda can capture it.
                ArrayList<ResultScoreModel> finalData = data;
                PopupDialog.create(this, null, "是否保存录入的成绩", "确定", v -> {
                    saveResult(finalData);
                }
                        , "取消", v -> {
                            super.onBackPressed();
                        }, true, false, false).show();
            }else{
                super.onBackPressed();
            }
        }
    }

    /**
     * Builds the grade_list JSON for saveGrade, with one entry per stored value holding the
     * student id, name, grade type and the value as text. Single-score mode sends scoreAll under
     * score_type. Two-part mode keeps rows whose scoreAll is non-negative and sends each
     * non-negative part score under its own type, so one student can yield two entries. Level mode
     * sends levelId under level_type for each row that has a level name.
     */
    private void saveResult(ArrayList<ResultScoreModel> list) {
        Gson gson = new Gson();
        String grade_list = null;
        if(loadType == 1){
            if(isOneScore){
                ArrayList<ResultScoreModel> data = new ArrayList<>();
                for (ResultScoreModel scoreModel : list) {
                    if(scoreModel.getScoreAll() >= 0){
                        data.add(scoreModel);
                    }
                }
                ArrayList<ResultModel> list1 = new ArrayList<>();
                for (ResultScoreModel model : data) {
                    ResultModel m = new ResultModel();
                    m.setId(model.getId() + "");
                    m.setName(model.getName());
                    m.setType(score_type + "");
                    // df drops trailing zeros, so 90.0 is sent as "90" and 87.5 as "87.5".
                    m.setScore(df.format(model.getScoreAll()));
                    list1.add(m);
                }
                grade_list = gson.toJson(list1);
            }else{
                ArrayList<ResultScoreModel> data = new ArrayList<>();
                for (ResultScoreModel scoreModel : list) {
                    if(scoreModel.getScoreAll() >= 0){
                        data.add(scoreModel);
                    }
                }
                ArrayList<ResultModel> list1 = new ArrayList<>();
                for (ResultScoreModel model : data) {
                    if(model.getScore1() >= 0){
                        ResultModel m = new ResultModel();
                        m.setId(model.getId() + "");
                        m.setName(model.getName());
                        m.setType(score_type1 + "");
                        m.setScore(df.format(model.getScore1()));
                        list1.add(m);
                    }
                    if(model.getScore2() >= 0){
                        ResultModel m = new ResultModel();
                        m.setId(model.getId() + "");
                        m.setName(model.getName());
                        m.setType(score_type2 + "");
                        m.setScore(df.format(model.getScore2()));
                        list1.add(m);
                    }
                }
                grade_list = gson.toJson(list1);
            }
        }else{
            ArrayList<ResultScoreModel> data = new ArrayList<>();
            for (ResultScoreModel scoreModel : list) {
                if(!TextUtils.isEmpty(scoreModel.getLevel())){
                    data.add(scoreModel);
                }
            }
            ArrayList<ResultModel> list1 = new ArrayList<>();
            for (ResultScoreModel model : data) {
                ResultModel m = new ResultModel();
                m.setId(model.getId() + "");
                m.setName(model.getName());
                m.setType(level_type + "");
                // The stored value is the level id, not the level name.
                m.setScore(String.valueOf(model.getLevelId()));
                list1.add(m);
            }
            grade_list = gson.toJson(list1);
        }

        HttpHeper.get().toolService().saveGrade(classId, courseId, loadType, dateType, grade_list)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String s) {
                        // Shows the server's message on success; no error handler is overridden
                        // here, so failures take CommonCallBack's default path.
                        LoadSuccessAndFailDialog.showSuccess(UploadScoreActivity.this, s);
                        clearFinish(-1);
                    }
                });
    }

    /**
     * When the detail screen returns RESULT_OK for request 1, this screen closes as well, so the
     * user goes back past it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            finish();
        }
    }
}
