/*
 * Shows the classes returned by the grade-upload service in a two-column grid and lets the user
 * pick a scoring way (score or level) and an exam type (midterm or final) before opening
 * UploadScoreActivity for the chosen class. refresh loads the list and hands the selected class to
 * setLoadTypeView, which enables the way buttons from that class's ways and clicks the first
 * enabled one in code. That click runs selectScore or selectLevel, which call setLoadType to
 * enable the exam-type buttons and pick one automatically. The shared fields position, loadType,
 * dateType and courseId hold this selection, drive the hint drawn in each grid cell and become the
 * extras sent by toCommit.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.result;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.result.GradeUploadModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.GridItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_result_upload)
public class ResultUploadActivity extends BaseActivity {

    /**
     * Assigned by ResultUploadActivity_ViewBinding; rlButton1 to rlButton4 are the score, level,
     * midterm and final toggles, and setButtonCan and setButtonSelect expect each toggle's child 0
     * to be its label and child 1 its tick image.
     */
    StateLayout statelayout;
    TextView typeName1;
    ImageView ivTip1;
    RelativeLayout rlButton1;
    TextView typeName2;
    ImageView ivTip2;
    RelativeLayout rlButton2;
    TextView typeName3;
    ImageView ivTip3;
    RelativeLayout rlButton3;
    TextView typeName4;
    ImageView ivTip4;
    RelativeLayout rlButton4;
    RecyclerView recycer;
    CustomStateText toCommit;
    /**
     * 班级列表
     */
    private BaseQuickAdapter adapter;

    /**
     * 考试类型 1.期中 2.期末
     */
    private int dateType = 0;

    /**
     * 打分方式 1.分数 2.等级
     */
    private int loadType = 0;

    /**
     * 课程id
     */
    private int courseId = 0;

    /**
     * 选中哪个班级
     */
    private int position = 0;

    @Override
    protected void init() {
        setTitle("成绩上传");
        setRightTitle("历史记录").setOnClickListener(v -> startActivity(ResultHistoryActivity.class));
        initView();
        // The reload action and the first load share refresh, so a failed request can be retried
        // without re-running initView.
        statelayout.setOnReLoadListener(this::refresh);
        refresh();
    }

    /**
     * 刷新布局
     */
    private void refresh() {
        HttpHeper.get().toolService().getGradeUpload()
                .compose(getThread()).compose(this.<List<GradeUploadModel>>bindToLifecycle())
                .subscribe(new CommonCallBack<List<GradeUploadModel>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(List<GradeUploadModel> result) {
                        adapter.setNewData(result);
                        // position is kept across refreshes so the same class stays selected after
                        // an upload; if the list shrank, e.g. position 3 with 2 classes, it falls
                        // back to 0 so get(position) stays in range.
                        if (position >= result.size()) {
                            position = 0;
                        }
                        // With an empty list no class is set up and the buttons keep their current
                        // state.
                        if (!result.isEmpty()) {
                            setLoadTypeView(result.get(position));
                        }
                    }
                });
    }

    /**
     * 设置打分方式 及 考试类型是否可以让点击
     *
     * @param model 班级下的对象
     */


    private void setLoadTypeView(GradeUploadModel model) {
        List<GradeUploadModel.WayModel> model1 = model.getWay();
        // All four toggles are disabled and deselected and both choices reset to 0 first, so
        // nothing from the previously selected class carries over; only a way whose state is 1
        // re-enables its button.
        setButtonCan(rlButton1, false);
        setButtonCan(rlButton2, false);
        setButtonCan(rlButton3, false);
        setButtonCan(rlButton4, false);
        dateType = 0;
        loadType = 0;
        if (model1 != null && model1.size() >= 1) {
            for (GradeUploadModel.WayModel wayModel : model1) {
                if ("分数".equals(wayModel.getName())) {
                    setButtonCan(rlButton1, wayModel.getState() == 1);
                    // The WayModel is stored as the tag because setLoadType reads it back from the
                    // clicked view.
                    rlButton1.setTag(wayModel);
                }
                if ("等级".equals(wayModel.getName())) {
                    setButtonCan(rlButton2, wayModel.getState() == 1);
                    rlButton2.setTag(wayModel);
                }

            }
            // performClick fires the bound click listener, so selectScore runs as if tapped, or
            // selectLevel when only level is enabled; score wins when both are enabled. With no
            // ways, nothing is clicked and loadType and dateType stay 0.
            if (rlButton1.isClickable()) {
                rlButton1.performClick();
            } else if (rlButton2.isClickable()) {
                rlButton2.performClick();
            }
        }
    }

    private void initView() {
        // Starts empty; refresh replaces the list through setNewData.
        List<GradeUploadModel> data = new ArrayList<>();
        GridItemDecoration item = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(DisplayUtil.dip2px(this, 10))
                .setVerticalSpan(DisplayUtil.dip2px(this, 10))
                .setColorResource(R.color.color_white)
                .setShowLastLine(true)
                .build();
        recycer.setLayoutManager(new GridLayoutManager(this, 2));
        recycer.addItemDecoration(item);
        recycer.setNestedScrollingEnabled(false);
        adapter = new BaseQuickAdapter<GradeUploadModel, BaseViewHolder>(R.layout.item_class_select, data) {
            @Override
            protected void convert(BaseViewHolder helper, GradeUploadModel model) {
                helper.setText(R.id.class_name, model.getClassName());
                TextView className = helper.getView(R.id.class_name);
                RelativeLayout rl = helper.getView(R.id.rl_select);
                ImageView select = helper.getView(R.id.select_tip);
                TextView resultTip = helper.getView(R.id.result_tip);
                if (helper.getAdapterPosition() == position) {
                    rl.setSelected(true);
                    className.setTextColor(getResources().getColor(R.color.color33A0FF));
                    select.setVisibility(View.VISIBLE);
                } else {
                    rl.setSelected(false);
                    className.setTextColor(getResources().getColor(R.color.color_text_333));
                    select.setVisibility(View.GONE);
                }
                // A tap records the cell as selected and re-runs the button setup for its class;
                // the grid is redrawn by the notifyDataSetChanged in selectScore or selectLevel
                // that the resulting performClick reaches when a way button is enabled.
                helper.itemView.setOnClickListener(view -> {
                    position = helper.getAdapterPosition();
                    setLoadTypeView(model);
                });
                // The hint is hidden unless a matching exam type has a non-empty cache. Example:
                // loadType 2 and dateType 1 look for the way of type 2, then its exam type named
                // "期中", and show that cache.
                resultTip.setVisibility(View.GONE);
                if (loadType == 1) {
                    if (dateType == 1) {
                        for (GradeUploadModel.WayModel wayModel : model.getWay()) {
                            if (wayModel.getType() == 1) {
                                String cache = getExamCache(wayModel, "期中");
                                if (!TextUtils.isEmpty(cache)) {
                                    resultTip.setText(cache);
                                    resultTip.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        for (GradeUploadModel.WayModel wayModel : model.getWay()) {
                            if (wayModel.getType() == 1) {
                                // In this branch dateType is 2 or 0; with 0 no exam type is
                                // chosen, so cache is null and the hint stays hidden.
                                String cache = dateType == 2 ? getExamCache(wayModel, "期末") : null;
                                if (!TextUtils.isEmpty(cache)) {
                                    resultTip.setText(cache);
                                    resultTip.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } else if (loadType == 2) {
                    if (dateType == 1) {
                        for (GradeUploadModel.WayModel wayModel : model.getWay()) {
                            if (wayModel.getType() == 2) {
                                String cache = getExamCache(wayModel, "期中");
                                if (!TextUtils.isEmpty(cache)) {
                                    resultTip.setText(cache);
                                    resultTip.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        for (GradeUploadModel.WayModel wayModel : model.getWay()) {
                            if (wayModel.getType() == 2) {
                                String cache = dateType == 2 ? getExamCache(wayModel, "期末") : null;
                                if (!TextUtils.isEmpty(cache)) {
                                    resultTip.setText(cache);
                                    resultTip.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }
        };
        recycer.setAdapter(adapter);
    }

    /**
     * Returns the cache of the first exam type whose name equals name, or null when none matches,
     * which callers treat like an empty hint.
     */
    private String getExamCache(GradeUploadModel.WayModel wayModel, String name) {
        for (GradeUploadModel.ExamType examType : wayModel.getExamType()) {
            if (name.equals(examType.getName())) {
                return examType.getCache();
            }
        }
        return null;
    }

    /**
     * 点击期中
     */
    void selectMid() {
        setButtonSelect(rlButton3, true);
        // The other toggle is deselected only when enabled, because setButtonSelect(false) would
        // recolour its label to normal text and lose the grey look that setButtonCan gives a
        // disabled button.
        if (rlButton4.isClickable()) {
            setButtonSelect(rlButton4, false);
        }
        dateType = 1;
        // Rebinds every cell so the hints switch to the newly chosen exam type.
        adapter.notifyDataSetChanged();
    }

    /**
     * 点击期末
     */
    void selectEnd() {
        setButtonSelect(rlButton4, true);
        // Same guard as in selectMid, for the midterm toggle.
        if (rlButton3.isClickable()) {
            setButtonSelect(rlButton3, false);
        }
        dateType = 2;
        adapter.notifyDataSetChanged();
    }

    /**
     * 点击分数 赋值 考试方式
     */
    void selectScore(View v) {
        setButtonSelect(rlButton1, true);
        // Same guard as in selectMid, for the level toggle.
        if (rlButton2.isClickable()) {
            setButtonSelect(rlButton2, false);
        }
        // setLoadType reads the WayModel from v's tag, so v must be a way button already tagged by
        // setLoadTypeView.
        setLoadType(v);
        adapter.notifyDataSetChanged();

    }

    /**
     * 点击等级 赋值 考试方式
     */
    void selectLevel(View v) {
        setButtonSelect(rlButton2, true);
        if (rlButton1.isClickable()) {
            setButtonSelect(rlButton1, false);
        }
        setLoadType(v);
        adapter.notifyDataSetChanged();
    }

    /**
     * 上传成绩按钮
     */
    void toCommit() {
        //判断是哪个班级
        if (adapter.getData().isEmpty()) return;
        // position indexes the current data; refresh keeps it below the list size.
        GradeUploadModel model = (GradeUploadModel) adapter.getData().get(position);
        // A class without ways cannot be uploaded, so its tip from the server is shown instead.
        if (model.getWay() != null && model.getWay().size() >= 1) {
            //判断是因为什么没法上传成绩
            if (loadType == 0) {
                showToast("请选择打分方式");

                return;
            }
            if (dateType == 0) {
                showToast("请选择考试类型");

                return;
            }
            // courseId is the id of the way chosen in setLoadType; request code 1 is matched in
            // onActivityResult.
            Intent intent = new Intent(this, UploadScoreActivity.class);
            intent.putExtra("loadType", loadType);
            intent.putExtra("courseId", courseId);
            intent.putExtra("dateType", dateType);
            //班级名称
            intent.putExtra("className", model.getClassName());
            //班级id
            intent.putExtra("classId", model.getClassId());
            startActivityForResult(intent, 1);

        } else {
            // 班级没有数据可以提示
            showToast(model.getTip());
        }
    }


    /**
     * 设置按钮的是否可用
     *
     * @param can true 可点击 false 不可点击
     */
    private void setButtonCan(RelativeLayout btn, boolean can) {
        // Both branches clear the selected state and hide the tick, so a button set here starts
        // unselected; the label is dark when enabled and grey when disabled, and the instanceof
        // checks skip children that are not a label or image.
        btn.setSelected(false);
        View view = btn.getChildAt(0);
        View v = btn.getChildAt(1);
        if (can) {
            btn.setClickable(true);
            btn.setBackgroundResource(R.drawable.selectstudent_bg);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.parseColor("#333333"));
            }
            if (v instanceof ImageView) {
                v.setVisibility(View.GONE);
            }
        } else {
            btn.setClickable(false);
            btn.setBackgroundResource(R.drawable.select_unclick);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.parseColor("#bbbbbb"));
            }
            if (v instanceof ImageView) {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置点击的控制
     *
     * @param btn    布局按钮
     * @param select boolean 是否点击
     */
    private void setButtonSelect(RelativeLayout btn, boolean select) {
        // Changes only the selected look, with the label in the primary colour and the tick shown
        // when selected; clickability is untouched, which is why callers check isClickable before
        // deselecting.
        View view = btn.getChildAt(0);
        View iv = btn.getChildAt(1);
        btn.setSelected(select);
        if (select) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            if (iv instanceof ImageView) {
                iv.setVisibility(View.VISIBLE);
            }
        } else {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.color_text_333));
            }
            if (iv instanceof ImageView) {
                iv.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 分数和等级的点击后续操作
     *
     * @param v 分数或者等级
     */
    private void setLoadType(View v) {
        // Each exam type named "期中" or "期末" enables rlButton3 or rlButton4 when its state is 1,
        // and setButtonCan also clears any earlier selection on that toggle.
        GradeUploadModel.WayModel mode = (GradeUploadModel.WayModel) v.getTag();
        List<GradeUploadModel.ExamType> model = mode.getExamType();
        for (GradeUploadModel.ExamType examType : model) {
            if ("期中".equals(examType.getName())) {
                setButtonCan(rlButton3, examType.getState() == 1);
            }
            if ("期末".equals(examType.getName())) {
                setButtonCan(rlButton4, examType.getState() == 1);
            }
        }
        // courseId comes from the chosen way, not the class, so switching between score and level
        // can change it.
        loadType = mode.getType();
        courseId = mode.getId();
        for (GradeUploadModel.ExamType examType : model) {
            if ("期中".equals(examType.getName())) {
                setButtonCan(rlButton3, examType.getState() == 1);
            }
            if ("期末".equals(examType.getName())) {
                setButtonCan(rlButton4, examType.getState() == 1);
            }
        }
        // Midterm is preferred when both exam types are enabled, e.g. both states 1 give dateType
        // 1; if neither is enabled, dateType keeps its current value, which is 0 when reached from
        // setLoadTypeView.
        if (rlButton3.isClickable()) {
            setButtonSelect(rlButton3, true);
            dateType = 1;
        } else if (rlButton4.isClickable()) {
            setButtonSelect(rlButton4, true);
            dateType = 2;
        }
        // The commit button is enabled only once both a way and an exam type are set.
        if (loadType != 0 && dateType != 0) {
            toCommit.setEnabled(true);
        } else {
            toCommit.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from UploadScoreActivity reloads, so the cache hints reflect
        // the new upload while position keeps the same class selected.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //成绩上传完成后,刷新数据
            refresh();
        }
    }
}
