/*
 * Lets the user place the students of one class, subject and option into three score groups for a
 * chosen week and upload the result. init reads the ids from the intent, wires the right button
 * that switches between browsing and selecting, then starts the score-name and week-list requests.
 * The week-list response picks the week holding the current time and triggers loadStuData, and
 * tapping another week triggers it again. selectScore moves the selected students between the
 * groups held in the adapter, and sureCommit sends all groups as JSON together with the chosen
 * week's dates and the shared status value.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.evaluation.EvaluationDateAdapter;
import com.milanix.shilixiaoyuanapp.adapter.tool.evaluation.EvaluationSelectStuAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_evaluation_week)
public class EvaluationWeekActivity extends BaseActivity {

    RecyclerView recycer;
    /**
     * Read from intent extras with 0 as the default, and passed unchanged to every evaluation
     * request.
     */
    private int classId, subId, optionId;
    private String title;
    CustomStateText sure;
    LinearLayout ll_select_number;
    TextView select_one, select_two, select_three;
    /**
     * Becomes true only after at least three score names arrive, and the right button ignores taps
     * until then.
     */
    private boolean loadScore = false;
    private ExtButton rightButton;
    private boolean isUpLoad = false;
    private EvaluationSelectStuAdapter adapter;
    private EvaluationDateAdapter dateAdapter;
    RecyclerView recycerDate;
    /**
     * Stay "-1" until the week list loads, and are then set to the start and end of the chosen
     * week. The student request and the commit both send them.
     */
    private String date1 = "-1", date2 = "-1";
    /**
     * Index of the week whose range contains the current time. It stays 0 if no range matches.
     */
    private int nowPos = 0;
    TextView show_time;
    ImageView show_state;
    /**
     * Sent with the commit. It is 0 before any week loads, 2 while the current week is chosen and
     * 1 after another week is tapped.
     */
    private int status = 0;

    @Override
    protected void init() {
        title = getIntent().getStringExtra("title");
        classId = getIntent().getIntExtra("classId", 0);
        subId = getIntent().getIntExtra("subId", 0);
        optionId = getIntent().getIntExtra("optionId", 0);
        setTitle(title);
        rightButton = setRightTitle("赋分");
        // The button text also serves as state: showOrHide checks for "完成" to tell that select
        // mode is on.
        rightButton.setOnClickListener(view -> {
            if (!loadScore) {
                return;
            }
            if (adapter == null) {
                return;
            }
            if (adapter.isCanSelect()) {
                adapter.setSelectModel(false);
                rightButton.setText("赋分");
                sure.setVisibility(View.VISIBLE);
                ll_select_number.setVisibility(View.GONE);
            } else {
                adapter.setSelectModel(true);
                rightButton.setText("完成");
                sure.setVisibility(View.GONE);
                ll_select_number.setVisibility(View.VISIBLE);
                // Entering select mode hides the week grid, and showOrHide will not reopen it
                // until the mode ends.
                recycerDate.setVisibility(View.GONE);
            }
        });
        initView();
        // The two requests run independently. The student list is requested only from the
        // week-list callback, because it needs date1 and date2.
        loadScore();
        loadDayData();
    }

    private void initView() {
        recycer.setLayoutManager(new LinearLayoutManager(this));
        recycer.addItemDecoration(new DividerItemDecoration(this, R.color.color_f567
                , DisplayUtil.dip2px(this, 10)));
        /*周选择*/
        recycerDate.setLayoutManager(new GridLayoutManager(this, 3));
        dateAdapter = new EvaluationDateAdapter(null);
        recycerDate.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dateAdapter.setPosition(position);
                // Tapping the current week sets status back to 2. For example, with nowPos 2,
                // tapping item 2 gives status 2 and tapping item 0 gives status 1.
                if (position != nowPos) {
                    status = 1;
                } else {
                    status = 2;
                }
                date1 = dateAdapter.getData().get(position).getStartTime();
                date2 = dateAdapter.getData().get(position).getOverTime();
                // The label has the form "grade week". Only the first space-separated token is
                // kept, and the tapped week's name is appended to it.
                String[] strings = show_time.getText().toString().split(" ");
                show_time.setText(strings[0] + " " + dateAdapter.getData().get(position).getWeekName());
                loadStuData();
            }
        });
    }

    private void loadDayData() {
        HttpHeper.get().evaluationService()
                .getWeekInfo(classId, subId, optionId, "-1"
                        , UserRequest.getInstance().getUser().getSchoolId())
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<List<WeekInfoModel>>(true, this) {
                    @Override
                    public void onCallBackSuccess(List<WeekInfoModel> weekInfoModels) {
                        // Only the last element of the response is used. With no weeks the method
                        // returns before loadStuData, so adapter stays null and both the right
                        // button and sureCommit do nothing.
                        if (weekInfoModels.isEmpty() || weekInfoModels.get(weekInfoModels.size() - 1).getWeeks().isEmpty()) {
                            return;
                        }
                        WeekInfoModel curenWeekInfoModel = weekInfoModels.get(weekInfoModels.size() - 1);
                        List<WeekInfoModel.Item> models = curenWeekInfoModel.getWeeks();
                        dateAdapter.setNewData(models);
                        long now = System.currentTimeMillis();
                        // The loop does not break, so if several ranges contain now, the highest
                        // index wins. The comparisons are strict, so a time exactly equal to a
                        // parsed bound does not match. A range that fails to parse is skipped.
                        for (int i = 0; i < models.size(); i++) {
                            WeekInfoModel.Item model = models.get(i);
                            try {
                                long one = TimeUtils.stringToLong(model.getStartTime(), "yyyy-MM-dd");
                                long tow = TimeUtils.stringToLong(model.getOverTime(), "yyyy-MM-dd");
                                if (now > one && now < tow) {
                                    nowPos = i;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        dateAdapter.setPosition(nowPos);
                        date1 = models.get(nowPos).getStartTime();
                        date2 = models.get(nowPos).getOverTime();
                        status = 2;
                        // This sets the "grade week" label that the week-tap handler later splits
                        // on its first space.
                        show_time.setText(curenWeekInfoModel.getGradeName() + " "
                                + models.get(nowPos).getWeekName());
                        loadStuData();
                    }
                });
    }

    /**
     * This is the only request here made without the (true, this) callback arguments. Fewer than
     * three names leave loadScore false and the labels unchanged.
     */
    private void loadScore() {
        HttpHeper.get().evaluationService()
                .getScore(UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<EvaluationScoreModel>>() {
                    @Override
                    public void onCallBackSuccess(List<EvaluationScoreModel> evaluationScoreModels) {
                        if (evaluationScoreModels == null || evaluationScoreModels.size() < 3) {
                            return;
                        }
                        select_one.setText(evaluationScoreModels.get(0).getScoreName());
                        select_two.setText(evaluationScoreModels.get(1).getScoreName());
                        select_three.setText(evaluationScoreModels.get(2).getScoreName());
                        loadScore = true;
                    }
                });
    }

    /**
     * Each response builds a new adapter through initList, so the groups and selection state of
     * the previous week's adapter are discarded.
     */
    private void loadStuData() {
        HttpHeper.get().evaluationService()
                .getStuInfo(classId, subId, optionId, date1,
                        date2, 0, UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<EvaluationStuScoreModel>>(true, this) {
                    @Override
                    public void onCallBackSuccess(List<EvaluationStuScoreModel> evaluationStuScoreModels) {
                        initList(evaluationStuScoreModels);
                    }
                });
    }

    private void initList(List<EvaluationStuScoreModel> models) {
        adapter = new EvaluationSelectStuAdapter(models, this);
        recycer.setAdapter(adapter);
    }

    /**
     * Flips the week grid's visibility and its arrow icon, but does nothing while the button reads
     * "完成".
     */
    void showOrHide() {
        String s = rightButton.getText().toString();
        if (s.equals("完成")) {
            return;
        }
        if (recycerDate.getVisibility() == View.VISIBLE) {
            show_state.setImageResource(R.drawable.ic_down);
            recycerDate.setVisibility(View.GONE);
        } else {
            show_state.setImageResource(R.drawable.ic_up);
            recycerDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Assumes the adapter holds at least three groups: lineList.get fails with fewer. The selected
     * students are first removed from all three groups, using Stu's equals through contains and
     * remove, and then added to the group of the tapped view. For example, a student in group 2
     * who is selected and then select_one is tapped ends up only in group 1.
     */
    void selectScore(View view) {
        List<EvaluationStuScoreModel> sendList = new ArrayList<>();
        List<EvaluationStuScoreModel.Stu> selectList = adapter.getStuList();
        List<EvaluationStuScoreModel> lineList = adapter.getData();
        EvaluationStuScoreModel stuScoreModel1 = lineList.get(0);
        EvaluationStuScoreModel stuScoreModel2 = lineList.get(1);
        EvaluationStuScoreModel stuScoreModel3 = lineList.get(2);
        for (EvaluationStuScoreModel.Stu stu : selectList) {
            if (lineList.get(0).getStus().contains(stu)) {
                lineList.get(0).getStus().remove(stu);
            }
            if (lineList.get(1).getStus().contains(stu)) {
                lineList.get(1).getStus().remove(stu);
            }
            if (lineList.get(2).getStus().contains(stu)) {
                lineList.get(2).getStus().remove(stu);
            }
        }
        // For a view id outside the three cases, the selected students have already been removed
        // and are added nowhere, so they leave every group.
        switch (view.getId()) {
            case R.id.select_one:
                stuScoreModel1.getStus().addAll(selectList);
                break;
            case R.id.select_two:
                stuScoreModel2.getStus().addAll(selectList);
                break;
            case R.id.select_three:
                stuScoreModel3.getStus().addAll(selectList);
                break;
        }
        // The same three group objects are re-wrapped in a new list so setNewData refreshes the
        // rows. Select mode stays on and the selection is cleared for the next move.
        sendList.add(stuScoreModel1);
        sendList.add(stuScoreModel2);
        sendList.add(stuScoreModel3);
        adapter.setNewData(sendList);
        adapter.setSelectModel(true);
        adapter.clearStuList();
    }

    /**
     * Does nothing until a student list has loaded.
     */
    void sureCommit() {
        if (adapter == null) {
            return;
        }
        List<EvaluationStuScoreModel> evaluationStuScoreModels = adapter.getData();
        List<EvaluationScoreUpModel> upList = new ArrayList<>();
        // Each group becomes one upload entry: its scoreTypeId as a string and a list of its
        // students' ids and names.
        for (EvaluationStuScoreModel model : evaluationStuScoreModels) {
            EvaluationScoreUpModel upModel = new EvaluationScoreUpModel();
            upModel.setScoreId(model.getScoreTypeId() + "");
            List<EvaluationStuScoreModel.Stu> scoreList = model.getStus();
            List<EvaluationScoreUpModel.Stu> stuList = new ArrayList<>();
            for (EvaluationStuScoreModel.Stu s : scoreList) {
                EvaluationScoreUpModel.Stu stu = new EvaluationScoreUpModel.Stu();
                stu.setStuId(s.getStuId() + "");
                stu.setStuName(s.getStuName());
                stuList.add(stu);
            }
            upModel.setStuIds(stuList);
            upList.add(upModel);
        }
        Gson gson = new Gson();
        // The whole list is sent as one Gson JSON string alongside the week's dates and status. On
        // success a dialog shows the server's returned message.
        HttpHeper.get().evaluationService()
                .commitStuInDate(classId, subId, optionId, gson.toJson(upList), date1, date2, status)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String s) {
                        LoadSuccessAndFailDialog.showSuccess(EvaluationWeekActivity.this, s);
                    }
                });
    }
}
