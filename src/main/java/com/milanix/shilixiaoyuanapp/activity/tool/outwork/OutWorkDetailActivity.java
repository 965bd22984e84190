/*
 * Shows one business-trip application, received as a serialized OutWorkDetailModel extra, and lets
 * the user act on it. init binds the event processor and reads the model. initView fills the
 * fields, then initProgress builds the approval progress strip, the approver label and sqrIds, and
 * records the current user's examineStatus. Only after that does initDetail (form 0, the
 * applicant's view) or initApproval (the approver's view) set visibility and titles. Approvers
 * picked in ChosePeopleActivity come back as an event through the generated binder into
 * onChoseObjFinsh, and after an approval decision toNewPage reloads the record and replaces this
 * screen with a fresh instance in the approver's view.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.outwork;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.adapter.tool.ToolProgressAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.Enum.ToolType;
import com.milanix.shilixiaoyuanapp.model.tool.AskForLeaveDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.model.tool.outwork.OutWorkDetailModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

@ActivityInfo(layout = R.layout.activity_tool_outwork_detail)
public class OutWorkDetailActivity extends BaseActivity {
    @BindView(R.id.tv_up)
    CustomStateText tv_up;
    @BindView(R.id.iv_select_spr)
    ImageView iv_select_spr;
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.layout_chose_spr)
    RelativeLayout layout_chose_spr;
    @BindView(R.id.edit_where)
    TextView editWhere;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.edit_day)
    TextView editDay;
    @BindView(R.id.edit_content)
    NumberEditText editContent;
    @BindView(R.id.layout_chose_type)
    RelativeLayout layout_chose_type;
    @BindView(R.id.layout_chose_start_time)
    RelativeLayout layout_chose_start_time;
    @BindView(R.id.layout_chose_end_time)
    RelativeLayout layout_chose_end_time;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.rlv_progress)
    RecyclerView rlv_progress;
    @BindView(R.id.edit_not_pass)
    EditText edit_notPass;
    @BindView(R.id.tv_show_num)
    TextView tv_show_num;
    @BindView(R.id.rl_not_pass)
    RelativeLayout rl_notPass;
    @BindView(R.id.tv_not_pass)
    TextView tv_notPass;

    @BindView(R.id.ll_cancleAndgo)
    LinearLayout ll_cancleAndGo;
    @BindView(R.id.cancle)
    CustomStateText cancle;
    @BindView(R.id.todo)
    CustomStateText toDo;
    /**
     * Read once in init, and every handler takes its id and state from it; it is never refreshed
     * in place, because toNewPage starts a new activity instead.
     */
    private OutWorkDetailModel detailModel;

    /**
     * Approver ids sent by commitData. initProgress fills it from the auditor list, skipping the
     * first entry, and onChoseObjFinsh replaces it with the chooser's result.
     */
    List<Integer> sqrIds = new ArrayList<>();
    /**
     * Serves as the extra key for the model here and in toNewPage, and is also passed to the
     * chooser under "tag".
     */
    public static final String tag = "OutWorkDetailActivity";

    /**
     * Time strings, first loaded from the model and later overwritten by the pickers; commitData
     * only checks that they are non-empty.
     */
    private String startTime;
    private String endTime;

    /**
     * Cache of approver candidates for the chooser; it stays empty until the first fetch in
     * onLayoutChoseSprClicked.
     */
    private ArrayList<PeopleModel> peoples = new ArrayList<>();

    @Override
    protected void init() {
        // Binding here lets chooser events reach onChoseObjFinsh; it is paired with unBind in
        // onDestroy.
        RxEventProcessor.get().bind(this);
        setTitle("出差");
        // The caller must put an OutWorkDetailModel under tag, because initView dereferences it
        // directly.
        detailModel = (OutWorkDetailModel) getIntent().getSerializableExtra(tag);
        initView();
    }

    private void initView() {
        startTime = detailModel.getApplyData().getStartTime();
        endTime = detailModel.getApplyData().getEndTime();
        editWhere.setText(detailModel.getApplyData().getTripPosition() + "");
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        // The stored duration is shown as is; it is recomputed only when both time pickers are
        // used on this screen.
        editDay.setText(detailModel.getApplyData().getTripDuration());
        editContent.setText(detailModel.getApplyData().getTripCase());
        // These controls start hidden, and initDetail or initApproval shows only what the current
        // state needs.
        tv_up.setVisibility(View.GONE);
        rl_notPass.setVisibility(View.GONE);
        ll_cancleAndGo.setVisibility(View.GONE);
        // initProgress has to run before initApproval, because it sets examineStatus, which
        // initApproval reads when the state is 3.
        initProgress();
        edit_notPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter of typed length against a 100-character limit, e.g. "abc" shows "3/100".
                tv_show_num.setText("".equals(edit_notPass.getText().toString()) ? "0/100" : (edit_notPass.getText().toString().length() + "/100"));
            }
        });
        // Form 0 gets the applicant's view; any other value, including the 1 set by toNewPage,
        // gets the approver's view.
        if (detailModel.getForm() == 0) {
            initDetail();
        } else {
            initApproval();
        }
    }

    private void initDetail() {
        cancle.setText("撤  销");
        toDo.setText("催  办");
        int state = detailModel.getApplyData().getState();
        rl_notPass.setVisibility(View.GONE);
        switch (state) {
            //待审批
            case 2:
                setTitle("待审批");
                ll_cancleAndGo.setVisibility(View.VISIBLE);
                setCanNotEdit();
                break;
            //已驳回
            case 5:
                setTitle("未通过");
                tv_up.setVisibility(View.VISIBLE);
                iv_select_spr.setVisibility(View.VISIBLE);
                rl_notPass.setVisibility(View.VISIBLE);
                break;
            case 3:
                setTitle("待审批");
                ll_cancleAndGo.setVisibility(View.VISIBLE);
                setCanNotEdit();
                break;
            //已通过
            case 4:
                setTitle("已通过");
                setCanNotEdit();
                break;
        }
    }

    /**
     * The current user's own examine status, set by initProgress only from an auditor entry whose
     * id matches the user and whose sort isn't 1; otherwise it stays 0.
     */
    private int examineStatus;

    /**
     * Approver view, always read-only except for the reason box while pending. An overall state 3
     * is replaced by the user's own examineStatus, so a user status of 5 shows the rejected layout
     * and a status of 3 shows the pending layout. If examineStatus is still 0, no branch matches
     * and only the locked layout remains.
     */
    private void initApproval() {
        setCanNotEdit();
        layout_chose_spr.setVisibility(View.GONE);
        cancle.setText("未通过");
        toDo.setText("通  过");
        int state = detailModel.getApplyData().getState();
        if (state == 3) {
            state = examineStatus;
        }
        if (state == 5) {
            rl_notPass.setVisibility(View.VISIBLE);
            setTitle("未通过");
            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg2);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_white));
            tv_notPass.setTextColor(getResources().getColor(R.color.color_white));
            edit_notPass.setFocusable(false);// 不能聚焦
            edit_notPass.setFocusableInTouchMode(false);
        } else if (state == 3) {
            ll_cancleAndGo.setVisibility(View.VISIBLE);
            rl_notPass.setVisibility(View.VISIBLE);
            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_text_333));
            tv_notPass.setTextColor(getResources().getColor(R.color.progress_line_green));
            edit_notPass.setFocusable(true);
            edit_notPass.setFocusableInTouchMode(true);

            setTitle("待审批");
        } else if (state == 4) {
            setTitle("已通过");
        }
    }

    /**
     * Converts each auditor into an ExamineDetail for ToolProgressAdapter, builds the approver
     * label and sqrIds, and picks the step to highlight. An empty list hides the strip and leaves
     * the label and sqrIds untouched.
     */
    private void initProgress() {
        List<OutWorkDetailModel.Auditor> auditor = detailModel.getAuditors();
        if (auditor.size() < 1) {
            rlv_progress.setVisibility(View.GONE);
            return;
        }
        int currentPosition = 1;  //  默认先 假设审核中
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OutWorkDetailActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_progress.setLayoutManager(linearLayoutManager);
        ArrayList<AskForLeaveDetailModel.ExamineDetail> details = new ArrayList<>();
        // "0" marks the first pass, so the first auditor is left out of spr and sqrIds; e.g.
        // auditors A, B, C give "B,C" and the ids of B and C.
        String spr = "0";
        for (OutWorkDetailModel.Auditor obj : auditor) {
            if (obj.getId() == UserRequest.getInstance().getUser().getUserId()) {
                if (obj.getSort() != 1) {
                    examineStatus = obj.getExamineStatus();
                }
            }
            AskForLeaveDetailModel.ExamineDetail detail = new AskForLeaveDetailModel.ExamineDetail();
            detail.setName(obj.getName());
            detail.setExamineStatus(obj.getExamineStatus());
            detail.setTime(obj.getTime());
            detail.setNotPassCause(obj.getNotPassCause());
            details.add(detail);

            //审批人
            if (spr.equals("0")) {
                spr = "";
            } else if (TextUtils.isEmpty(spr)) {
                spr = obj.getName();
                sqrIds.add(obj.getId());
            } else {
                spr += "," + obj.getName();
                sqrIds.add(obj.getId());
            }

            // A rejected step copies its reason into the box and turns the counter white; a later
            // rejected entry overwrites an earlier one.
            if (detail.getExamineStatus() == 5) {
                edit_notPass.setText(TextUtils.isEmpty(detail.getNotPassCause()) ? "" : detail.getNotPassCause());
                tv_show_num.setText("".equals(edit_notPass.getText().toString()) ? "0/100" : (edit_notPass.getText().toString().length() + "/100"));
                tv_show_num.setTextColor(Color.WHITE);
            }
        }
        tvSpr.setText(spr);
        // x outlives the loop, because the adapter receives it as the index where scanning
        // stopped.
        int x = 0;
        // Stops at the first pending (3) or rejected (5) step with position 0, or at the last step
        // with position 2. E.g. statuses 4,3,1 give x=1 and position 0, while 4,4 give x=1 and
        // position 2. A status of 3 or 5 on the last step still yields 0, since those checks come
        // first.
        for (int j = details.size(); x < j; x++) {
            AskForLeaveDetailModel.ExamineDetail detail = details.get(x);
            if (detail.getExamineStatus() == 3) {
                currentPosition = 0;
                break;
            } else if (detail.getExamineStatus() == 5) {//驳回
                currentPosition = 0;
                edit_notPass.setText(TextUtils.isEmpty(detail.getNotPassCause()) ? "" : detail.getNotPassCause());
                tv_show_num.setText("".equals(edit_notPass.getText().toString()) ? "0/100" : (edit_notPass.getText().toString().length() + "/100"));
                tv_show_num.setTextColor(Color.WHITE);
                break;
            } else if (x == j - 1) {   //  最后一人
                currentPosition = 2;
                break;
            }
        }
        rlv_progress.setAdapter(new ToolProgressAdapter(details, x, currentPosition, this));
    }


    /**
     * Hides the picker arrows and disables the pickers and both text boxes. initApproval
     * re-enables the reason box afterwards when the user still has to decide.
     */
    private void setCanNotEdit() {
        iv1.setVisibility(View.GONE);
        iv2.setVisibility(View.GONE);
        iv3.setVisibility(View.GONE);
        layout_chose_type.setClickable(false);
        layout_chose_start_time.setClickable(false);
        layout_chose_end_time.setClickable(false);
        layout_chose_spr.setClickable(false);
        editContent.getEditText().setFocusable(false);// 不能聚焦
        editContent.getEditText().setFocusableInTouchMode(false);
        edit_notPass.setFocusable(false);
        edit_notPass.setFocusableInTouchMode(false);
    }

    //  选择城市
    @OnClick(R.id.layout_chose_city)
    public void onLayoutChoseCityClicked() {
        CityPicker cityPicker = new CityPicker.Builder(this).textSize(14)
                .title("")
                .backgroundPop(Color.parseColor("#1A000000"))
                .titleBackgroundColor("#ffffff")
                .confirTextColor("#0087FC")
                .cancelTextColor("#696969")
                .province("四川省")
                .city("成都市")
                .district("武侯区")
                .textColor(Color.parseColor("#333333"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(true)
                .build();
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                // Indexes 2 and 3 are read as well, so the result must carry at least four
                // strings; only the first two reach the screen.
                String code = citySelected[3];

                editWhere.setText(province.trim() + " " + city.trim());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Dates picked on this screen, null until chosen. Each picker receives the other one as its
     * bound, and the duration needs both.
     */
    Date date_start = null;
    Date date_end = null;

    //  选择开始时间
    @OnClick(R.id.layout_chose_start_time)
    public void onLayoutChoseStartTimeClicked() {
        // The current end date, or null if none has been picked yet, is passed as this picker's
        // limit.
        PickerViewProvider.getDayTimePickerBefor1(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                date_start = date;
                startTime = TimeUtils.dateToStrM(date);
                tvStartTime.setText(startTime);
                if (date_end != null && date_start != null) {
                    // TimeUtils.getGapCount recomputes the duration only once both dates exist, so
                    // changing one time alone keeps the loaded duration.
                    editDay.setText(TimeUtils.getGapCount(date_start, date_end) + "");
                }
            }
        }, date_end).show();
    }

    //  选择结束时间
    @OnClick(R.id.layout_chose_end_time)
    public void onLayoutChoseEndTimeClicked() {
        PickerViewProvider.getDayTimePickerAfter1(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                date_end = date;
                endTime = TimeUtils.dateToStrM(date);
                tvEndTime.setText(endTime);
                if (date_end != null && date_start != null) {
                    editDay.setText(TimeUtils.getGapCount(date_start, date_end) + "");
                }
            }
        }, date_start).show();
    }

    //  选择审批人
    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {
        // Candidates are fetched once for the user's school. Later taps reuse peoples, which
        // onChoseObjFinsh may already have replaced with the last selection.
        if (peoples.size() == 0) {
            HttpHeper.get()
                    .toolService()
                    .getCommonSpr(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(bindToLifecycle())
                    .compose(getThread())
                    .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleModel> peopleModels) {
                            peoples.addAll(peopleModels);
                            Intent intent = new Intent(OutWorkDetailActivity.this, ChosePeopleActivity.class);
                            intent.putExtra("data", peoples);
                            intent.putExtra("action", 2);
                            intent.putExtra("tag", tag);
                            startActivity(intent);
                        }
                    });
        } else {
            Intent intent = new Intent(OutWorkDetailActivity.this, ChosePeopleActivity.class);
            intent.putExtra("data", peoples);
            intent.putExtra("action", 2);
            intent.putExtra("tag", tag);
            startActivity(intent);
        }
    }

    /**
     * Called by the generated binder with a chooser event. Empty ids blank the label. sqrIds and
     * peoples are replaced rather than merged, so the next chooser launch receives objs.
     */
    void onChoseObjFinsh(String spr, List<PeopleModel> objs, List<Integer> ids) {
        tvSpr.setText(ids.size() == 0 ? "" : spr);
        sqrIds.clear();
        sqrIds.addAll(ids);
        peoples.clear();
        peoples.addAll(objs);
    }

    //  提交数据
    void commitData() {
        String where = editWhere.getText().toString();
        if (TextUtils.isEmpty(where)) {
            showToast("请选择出差地点");
            return;
        }

        if (TextUtils.isEmpty(startTime)) {
            showToast("请选择开始时间");
            return;
        }

        if (TextUtils.isEmpty(endTime)) {
            showToast("请选择结束时间");
            return;
        }

        String day = editDay.getText().toString();
        if (TextUtils.isEmpty(day)) {
            showToast("请输入出差时长");
            return;
        }

        String content = editContent.getText();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入出差事由");
            return;
        }

        if (sqrIds.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        // Joins the ids with commas, e.g. [12, 7] becomes "12,7".
        String s = "";
        for (int i = 0; i < sqrIds.size(); i++) {
            s = TextUtils.isEmpty(s) ? "" + String.valueOf(sqrIds.get(i)) : s + "," + String.valueOf(sqrIds.get(i));
        }
        // Sends the applicant's id and name, today's date from TimeUtils.getNowNyr, the form
        // fields and the id string. On success it shows the result dialog and calls clearFinish.
        HttpHeper.get()
                .toolService()
                .commitTripApply(UserRequest.getInstance().getUser().getUserId(),
                        UserRequest.getInstance().getUser().getCnname(),
                        TimeUtils.getNowNyr(), where, startTime, endTime, day, content, 6, s)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String s) {
                        LoadSuccessAndFailDialog.showSuccess(OutWorkDetailActivity.this, s);
                        clearFinish();
                    }
                });
    }

    @OnClick(R.id.cancle)
    void toCancle() {
        if (detailModel.getForm() == 1) {
            String str = edit_notPass.getText().toString();
            // A rejection needs a non-empty reason from the box that initApproval re-enabled.
            if (TextUtils.isEmpty(str)) {
                showToast("如未通过，请填写未通过原因...");
                return;
            }
            HttpHeper.get().toolService()
                    .updateAskForLeaveExamine(ToolType.CC.getType(),
                            2, str, detailModel.getApplyData().getId())
                    .compose(getThread())
                    .compose(bindToLifecycle())
                    .subscribe(new CommonCallBack<String>() {
                        @Override
                        public void onCallBackSuccess(String s) {
                            LoadSuccessAndFailDialog.showSuccess(OutWorkDetailActivity.this, s);
                            toNewPage();
                        }

                        @Override
                        public void on1004CodeCallBack(String s) {
                            PopupDialog.create(OutWorkDetailActivity.this,
                                    null, s, "确定", v -> toNewPage(), null, null,
                                    true, false, false).show();
                        }
                    });
            return;
        }
        // Applicant branch: it asks for confirmation, then closes the screen once the cancel
        // succeeds.
        PopupDialog.create(this, null, "确定撤销申请吗", "确定",
                v -> {
                    HttpHeper.get()
                            .toolService()
                            .cancleTripApply(detailModel.getApplyData().getId())
                            .compose(getThread())
                            .compose(bindToLifecycle())
                            .subscribe(new CommonCallBack<String>(true, this) {
                                @Override
                                public void onCallBackSuccess(String s) {
                                    finish();
                                }
                            });
                }, "取消", null, true, false, false)
                .show();
    }

    @OnClick(R.id.todo)
    void toDo() {
        if (detailModel.getForm() == 1) {  // 1 通过 ，2 驳回
            HttpHeper.get().toolService()
                    .updateAskForLeaveExamine(ToolType.CC.getType(),
                            1, "", detailModel.getApplyData().getId())
                    .compose(getThread())
                    .compose(bindToLifecycle())
                    .subscribe(new CommonCallBack<String>() {
                        @Override
                        public void onCallBackSuccess(String s) {
                            LoadSuccessAndFailDialog.showSuccess(OutWorkDetailActivity.this, s);
                            toNewPage();
                        }

                        @Override
                        public void on1004CodeCallBack(String s) {
                            PopupDialog.create(OutWorkDetailActivity.this,
                                    null, s, "确定", v -> toNewPage(), null, null,
                                    true, false, false).show();
                        }
                    });
        } else {
            PopupDialog.create(this, null, "确定催办申请吗", "确定",
                    v -> {
                        HttpHeper.get()
                                .toolService()
                                .postUrgeTip(detailModel.getApplyData().getId())
                                .compose(getThread())
                                .compose(bindToLifecycle())
                                .subscribe(new CommonCallBack<String>(true, OutWorkDetailActivity.this) {
                                    @Override
                                    public void onCallBackSuccess(String s) {
                                        LoadSuccessAndFailDialog.showSuccess(OutWorkDetailActivity.this, s);
                                    }
                                });
                    }, "取消", null, true, false, false)
                    .show();
        }

    }

    /**
     * Fetches the detail as a generic Object, and a Gson round trip maps it onto
     * OutWorkDetailModel. setForm(1) makes the new instance open in the approver's view, and
     * finish removes the stale screen.
     */
    private void toNewPage() {
        HttpHeper.get()
                .toolService()
                .allTypeAskForLeaveDetails(detailModel.getApplyData().getId(), ToolType.CC.getType())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<Object>() {
                    @Override
                    public void onCallBackSuccess(Object obj) {
                        Gson gson = new Gson();
                        OutWorkDetailModel model = gson.fromJson(gson.toJson(obj), OutWorkDetailModel.class);
                        model.setForm(1);
                        Intent intent = new Intent(OutWorkDetailActivity.this, OutWorkDetailActivity.class);
                        intent.putExtra(tag, model);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unbinds before super so that no event reaches onChoseObjFinsh after destruction.
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }
}
