/*
 * Loads a course's students and grade levels, shows them sorted with a letter side bar, and lets
 * the teacher assign grade levels. init reads the course from the intent and calls refresh, which
 * fetches data. initList then merges both student lists, sorts them, inserts a header row before
 * each group, and wires the adapter and the side bar. toCommit passes the graded list to
 * AskForSelectResultHistoryActivity for review, and closes this screen when that screen reports
 * success. On back, onBackPressed offers to save grades entered so far through saveData.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.select.AskForSelectLevelAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectHistoryModel;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectLevelModel;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectResultModel;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectStuResultModel;
import com.milanix.shilixiaoyuanapp.model.tool.select.StuPramterModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.PinyingUtils;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import me.zhouzhuo.zzletterssidebar.ZzLetterSideBar;
import me.zhouzhuo.zzletterssidebar.interf.OnLetterTouchListener;
import me.zhouzhuo.zzletterssidebar.widget.ZzRecyclerView;

/**
 * 学生成绩评级
 */
@ActivityInfo(layout = R.layout.activity_tool_ask_for_select_result)
public class AskForSelectResultActivity extends BaseActivity {

    StateLayout statelayout;
    ZzRecyclerView mRecyclerView;
    TextView tvDialog;
    ZzLetterSideBar sideBar;

    /**
     * Shared by sortData and the adapter; after sortData it also holds header rows, and it is
     * refilled in place on each reload.
     */
    private List<AskForSelectStuResultModel> stuResultModels = new ArrayList<>();
    /**
     * Letter last touched on the side bar; onActionUp reads it when the finger lifts.
     */
    private String letter;
    /**
     * Stays null until a load returns at least one student and one grade; onBackPressed uses null
     * to mean nothing was loaded.
     */
    private AskForSelectLevelAdapter adapter;
    private String className;
    private AskForSelectHistoryModel.Course course;

    @Override
    protected void init() {
        // The course extra is required: init and every request read its name and id.
        course = (AskForSelectHistoryModel.Course) getIntent().getSerializableExtra("course");

        // A reload retries the same ratings request through refresh.
        statelayout.setOnReLoadListener(this::refresh);
        className = course.getCourseName();
        // Keeps only the text before the first full-width "（", so "X（Y）" becomes "X"; if the name
        // has none, indexOf returns -1 and substring throws.
        className = className.substring(0, className.indexOf("（"));
        setTitle(className + "(评级)");

        refresh();
    }

    private void refresh() {
        HttpHeper.get().toolService().stuRate(course.getCourseId(),
                UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<AskForSelectResultModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(AskForSelectResultModel data) {
                        // Cleared before refilling so a reload does not append a second copy of
                        // every student.
                        stuResultModels.clear();
                        initList(data);
                    }
                });
    }

    private void initList(AskForSelectResultModel data) {
        // Students from getEnteringStus come first, then those from getStus; either list may be
        // null and is then skipped.
        if (data.getEnteringStus() != null) {
            stuResultModels.addAll(data.getEnteringStus());
        }
        if (data.getStus() != null) {
            stuResultModels.addAll(data.getStus());
        }
        // Both a student and a grade are needed to build the list; otherwise the empty view shows
        // and adapter stays null.
        if (stuResultModels.size() >= 1 && data.getGrades() != null && data.getGrades().size() >= 1) {
            sortData(stuResultModels);
            adapter = new AskForSelectLevelAdapter(this, stuResultModels, data.getGrades());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(adapter);
            // Touching only records the letter; the scroll happens in onActionUp, once the finger
            // lifts.
            sideBar.setLetterTouchListener(mRecyclerView, adapter, tvDialog, new OnLetterTouchListener() {
                @Override
                public void onLetterTouch(String letter, int position) {
                    AskForSelectResultActivity.this.letter = letter;
                }

                @Override
                public void onActionUp() {
                    int position = -1;
                    for (int i = 0; i < stuResultModels.size(); i++) {
                        // Header rows are recognised by stuId -1 and a name equal to the letter;
                        // the first match wins.
                        if (stuResultModels.get(i).getStuId() == -1 && stuResultModels.get(i).getStuName().equals(letter)) {
                            position = i;
                            break;
                        }
                    }
                    // Offset 0 puts the header at the top of the list; if no header matches, the
                    // list does not move.
                    if (position != -1) {
                        ((LinearLayoutManager) (mRecyclerView.getLayoutManager())).scrollToPositionWithOffset(position, 0);
                    }
                }
            });
        } else {
            statelayout.showEmptyView();
        }
    }

    private void sortData(List<AskForSelectStuResultModel> sortList) {
        // Orders by the cn2FirstSpell key of each name, compared with an English Collator, which
        // is created again for every comparison.
        Collections.sort(sortList, (o1, o2) -> {
            String a = PinyingUtils.cn2FirstSpell(o1.getStuName());
            String b = PinyingUtils.cn2FirstSpell(o2.getStuName());
            Comparator cmp = Collator.getInstance(Locale.ENGLISH);
            return cmp.compare(a, b);
        });


        // Adds a header row before the first item and wherever the key changes: keys a, a, b give
        // [header a, s1, s2, header b, s3].
        List<AskForSelectStuResultModel> dataList = new LinkedList<>();
        for (int i = 0; i < sortList.size(); i++) {
            if (i == 0) {
                dataList.add(new AskForSelectStuResultModel(PinyingUtils.cn2FirstSpell(
                        sortList.get(i).getStuName())));
            } else if (!PinyingUtils.cn2FirstSpell(sortList.get(i).getStuName()).equals(
                    PinyingUtils.cn2FirstSpell(sortList.get(i - 1).getStuName()))) {
                dataList.add(new AskForSelectStuResultModel(PinyingUtils.cn2FirstSpell(
                        sortList.get(i).getStuName())));
            }
            dataList.add(sortList.get(i));
        }
        // Replaced in place, so the caller's list, which is the shared field, now holds the header
        // rows as well.
        sortList.clear();
        sortList.addAll(dataList);

    }

    void toCommit() {
        List<AskForSelectStuResultModel> data = adapter.getData();
        boolean uploadAble = false;
        // At least one row must have a non-empty level before the summary screen opens.
        for (AskForSelectStuResultModel item : data) {
            if (!TextUtils.isEmpty(item.getLevel())) {
                uploadAble = true;
            }
        }
        if (!uploadAble) {
            showToast("您还没有录入成绩");
            return;
        }

        List<AskForSelectLevelModel> level = adapter.getLevel();

        Intent toResultHistory = new Intent(this, AskForSelectResultHistoryActivity.class);
        // The full list, header rows included, goes to the summary screen with the levels, class
        // name and course id; request code 1 is checked in onActivityResult.
        toResultHistory.putExtra("data", (Serializable) data);
        toResultHistory.putExtra("level", (Serializable) level);
        toResultHistory.putExtra("className", className);
        toResultHistory.putExtra("courseId", course.getCourseId());
        startActivityForResult(toResultHistory, 1);
    }

    @Override
    public void onBackPressed() {
        // Nothing was loaded, so there is nothing to save.
        if (adapter == null) {
            super.onBackPressed();
            return;
        }
        List<AskForSelectStuResultModel> data = adapter.getData();
        boolean uploadAble = false;
        for (AskForSelectStuResultModel item : data) {
            if (!TextUtils.isEmpty(item.getLevel())) {
                uploadAble = true;
            }
        }
        // Asks only when a level was entered: confirm saves and closes through saveData, cancel
        // leaves without saving.
        if (uploadAble) {
            PopupDialog.create(this, null, "是否保存录入的成绩",
                    "确定", v -> {
                        saveData();

                    }, "取消", v -> {
                        super.onBackPressed();

                    }, true, false, false)
                    .show();
        } else {
            super.onBackPressed();
        }


    }

    private void saveData() {
        List<AskForSelectStuResultModel> data = adapter.getData();
        // Only rows with a level are sent, with type 1 and test "0", as JSON built by Gson.
        List<AskForSelectStuResultModel> data2 = new ArrayList<>();
        for (AskForSelectStuResultModel item : data) {
            if (!TextUtils.isEmpty(item.getLevel())) {
                data2.add(item);
            }
        }
        Gson gson = new Gson();
        StuPramterModel stuPramterModel = new StuPramterModel();
        stuPramterModel.setTest("0");
        stuPramterModel.setCourseId(course.getCourseId() + "");
        stuPramterModel.setSchoolId(UserRequest.getInstance().getUser().getSchoolId() + "");
        stuPramterModel.setStus(data2);
        HttpHeper.get().toolService().commitStuRate(1, gson.toJson(stuPramterModel))
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String data) {
                        LoadSuccessAndFailDialog.showSuccess(AskForSelectResultActivity.this, data);
                        // The screen closes only after the server reports success.
                        clearFinish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The summary screen returns RESULT_OK after a successful submit; this screen then passes
        // OK back to its own caller and closes.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
