/*
 * Shows one meeting-topic application, passed in as a serialized GetOneMeetingApplyModel, either
 * to its applicant (form 0) or to an approver (any other form value). init reads the model and
 * initView fills the fields, then calls initProgress. initProgress builds the horizontal
 * approval-progress list and records the current user's own examine status, and only after that do
 * initDetail or initApproval set title, buttons and editability from the application state.
 * onViewClicked routes taps to pickers, resubmission, cancel, urge, approve or reject requests,
 * and approve and reject end in toNewPage, which reloads the record and reopens this screen. The
 * member string, the id lists and the cached people lists are shared by initialisation, the picker
 * callbacks and the resubmit request.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.discussion;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChoseCommentPeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.CommonHistoryActivity;
import com.milanix.shilixiaoyuanapp.adapter.tool.ToolProgressAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.Enum.ToolType;
import com.milanix.shilixiaoyuanapp.model.tool.AskForLeaveDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.CommentPeopleModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneMeetingApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The layout is declared through the ActivityInfo annotation, and all setup in this class runs
 * from the init override.
 */
@ActivityInfo(layout = R.layout.activity_topic_for_discussion_detial)
public class TopicForDiscussionDetialActivity extends BaseActivity {
    /**
     * Key of the intent extra holding the model; init reads it and toNewPage writes it, so both
     * must keep using this constant.
     */
    public static final String tag = "TopicForDiscussionDetialActivity";
    TextView tvTitleName;
    ImageButton ibtnTitleBarLeft;
    ExtButton btnTitleBarRight;
    LinearLayout llTitleBar;
    TextView tv_show_num;
    CustomStateText tvUp;
    TextView tvTime;
    TextView tvPeople;
    RelativeLayout layoutAddr;
    RelativeLayout layoutDiscussionName;
    TextView tvSpr;
    EditText editDiscussionName;
    EditText editAddr;
    NumberEditText editContent;
    RelativeLayout layoutChosePeople;
    RelativeLayout layoutChoseSpr;
    RelativeLayout layoutChoseTime;
    ImageView iv1;
    ImageView iv2;
    RecyclerView rlv_progress;
    TextView tv_notPass;
    EditText edit_notPass;
    RelativeLayout rl_notPass;
    CustomStateText cancle;
    CustomStateText toDo;
    LinearLayout llCancleAndGo;
    TextView tvType5;
    TextView tvType6;
    ImageView ivSelectSpr;
    TextView tvType3;
    TextView tvType2;
    TextView tvChosePeople;
    /**
     * Application being shown; assigned in init and read by nearly every method, so it must be set
     * before initView runs.
     */
    private GetOneMeetingApplyModel detailModel;
    /**
     * Comma-joined member names for display, e.g. "A,B" for two members.
     */
    private String members = "";
    private String sprNmae = "";
    /**
     * Approver candidates cached after the first non-empty fetch in the layout_chose_spr branch
     * and replaced by onChoseObjFinsh, so later taps skip the request.
     */
    private ArrayList<PeopleModel> peoples = new ArrayList<>();
    /**
     * Attendee candidates, cached and replaced the same way through the layout_chose_people branch
     * and onChoseMeetingFinsh.
     */
    private ArrayList<CommentPeopleModel> meetingPeoples = new ArrayList<>();
    /**
     * Approver ids sent on resubmit in List.toString form, e.g. "[12, 15]"; initProgress seeds it
     * from every auditor except the first entry.
     */
    List<Integer> sqrIds = new ArrayList<>();
    /**
     * Attendee ids; resubmit only checks that it is non-empty, while the member string carries the
     * ids to the server.
     */
    List<Integer> mrIds = new ArrayList<>();
    /**
     * Meeting time as shown in tvTime; seeded from the record and replaced by the time picker.
     */
    private String meetingTime;
    /**
     * Attendees as JSON-like array text, e.g. [{"memberId":3,"memberName":"A"}]; stays empty when
     * there are no members.
     */
    private String member = "";
    //审批状态
    private int examineStatus;

    /**
     * Binds this activity to RxEventProcessor, paired with unBind in onDestroy, then loads the
     * model before any view is filled.
     */
    @Override
    protected void init() {
        RxEventProcessor.get().bind(this);
        setTitle("议题");
        detailModel = (GetOneMeetingApplyModel) getIntent().getSerializableExtra(tag);
        initView();

    }

    private void initView() {
        // Both branches add the id and one JSON entry with a trailing comma; they differ only in
        // whether the display name gets a leading comma. Members A(3) and B(7) give members "A,B",
        // mrIds [3, 7].
        for (int i = 0; i < detailModel.getMembers().size(); i++) {
            if (TextUtils.isEmpty(members)) {
                members = detailModel.getMembers().get(i).getMemberName();
                mrIds.add(detailModel.getMembers().get(i).getId());
                member += "{\"memberId\":" + detailModel.getMembers().get(i).getId() + ",\"memberName\":\"" + detailModel.getMembers().get(i).getMemberName() + "\"},";
            } else {
                members += "," + detailModel.getMembers().get(i).getMemberName();
                mrIds.add(detailModel.getMembers().get(i).getId());
                member += "{\"memberId\":" + detailModel.getMembers().get(i).getId() + ",\"memberName\":\"" + detailModel.getMembers().get(i).getMemberName() + "\"},";
            }
        }
        // Drops the last trailing comma and wraps the entries: "{..},{..}," becomes "[{..},{..}]".
        // The guard stops substring from being called with end index -1 when there are no members.
        if (!member.isEmpty()) {
            member = "[" + member.substring(0, member.length() - 1) + "]";
        }
        tvPeople.setText(members);
        tvTime.setText(detailModel.getApplyData().getMeetingTime());
        meetingTime = detailModel.getApplyData().getMeetingTime();
        editAddr.setText(detailModel.getApplyData().getMeetingPosition());
        editDiscussionName.setText(detailModel.getApplyData().getMeetingName());
        editContent.setText(detailModel.getApplyData().getMeetingDetail());

        // Hides the resubmit button, the button row and the rejection-reason area first; the state
        // branches below re-show only what applies.
        tvUp.setVisibility(View.GONE);
        llCancleAndGo.setVisibility(View.GONE);
        rl_notPass.setVisibility(View.GONE);

        // Must run before initApproval, because initApproval reads the examineStatus that
        // initProgress sets.
        initProgress();

        // Form 0 is the applicant's view; any other value gives the approver's view.
        if (detailModel.getForm() == 0) {
            initDetail();
        } else {
            initApproval();
        }

    }

    /**
     * 初始化页面--详情
     */
    private void initDetail() {
        cancle.setText("撤  销");
        toDo.setText("催  办");
        // States 2 and 3 show the cancel and urge buttons on read-only fields, 4 is read-only with
        // no buttons, and 5 unlocks editing. Any other state leaves everything hidden and does not
        // change field editability.
        switch (detailModel.getApplyData().getState()) {
            case 2:
                //已催办
                setTitle("已催办");
                llCancleAndGo.setVisibility(View.VISIBLE);
                setCanNotEdit();
                break;
            case 3:
                //待审批
                setTitle("待审批");
                llCancleAndGo.setVisibility(View.VISIBLE);
                setCanNotEdit();
                break;
            case 4:
                //已通过
                setTitle("已通过");
                setCanNotEdit();
                break;
            case 5:
                //未通过
                setTitle("未通过");
                // A rejected application can be edited and resubmitted through tv_up, with the
                // rejection reason filled in by initProgress shown below it.
                tvUp.setVisibility(View.VISIBLE);
                setCanEdit();
                ivSelectSpr.setVisibility(View.VISIBLE);
                rl_notPass.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 初始化页面--审批
     */
    private void initApproval() {
        // Locks all fields, including the reason field, and hides approver selection; the pending
        // branch unlocks only the reason field.
        setCanNotEdit();
        layoutChoseSpr.setVisibility(View.GONE);
        cancle.setText("未通过");
        toDo.setText("通  过");
        int state = detailModel.getApplyData().getState();

        // A pending application is shown with this user's own status, so an approver who already
        // acted sees that result. If no auditor entry matched the user, examineStatus is still 0
        // and none of the branches below runs.
        if (state == 3) {
            state = examineStatus;//如果上一级审批人为待审批，需要获取该人的审批状态
        }

        if (state == 5) {
            // Rejected: the reason is shown read-only on the second background with white text.
            rl_notPass.setVisibility(View.VISIBLE);
            setTitle("未通过");
            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg2);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_white));
            tv_notPass.setTextColor(getResources().getColor(R.color.color_white));
            edit_notPass.setFocusable(false);
            edit_notPass.setFocusableInTouchMode(false);

        } else if (state == 3) {
            // Still waiting on this user: the reject and approve buttons appear and the reason
            // field becomes editable.
            llCancleAndGo.setVisibility(View.VISIBLE);
            rl_notPass.setVisibility(View.VISIBLE);
            setTitle("待审批");
            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_text_333));
            tv_notPass.setTextColor(getResources().getColor(R.color.progress_line_green));
            edit_notPass.setFocusable(true);
            edit_notPass.setFocusableInTouchMode(true);
            // Added each time this branch runs; only afterTextChanged does work.
            edit_notPass.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the character count against 100, e.g. 12 characters give "12/100"; the
                    // limit is only displayed here, not enforced.
                    tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
                }
            });

        } else if (state == 4) {
            setTitle("已通过");
        }
    }

    /**
     * 初始化审批进度
     */
    private void initProgress() {
        List<GetOneMeetingApplyModel.AuditorsBean> list = detailModel.getAuditors();
        // With no auditors the progress list is hidden and approver ids stay empty, so resubmit
        // would stop at the approver check.
        if (list.size() < 1) {
            rlv_progress.setVisibility(View.GONE);
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_progress.setLayoutManager(linearLayoutManager);
        ArrayList<AskForLeaveDetailModel.ExamineDetail> detailList = new ArrayList<>();

        // "0" marks that the first auditor has not been seen yet. The first entry only clears it
        // and is left out of the text and of sqrIds, so auditors A, B, C give "B,C" and the ids of
        // B and C.
        String gg = "0";
        for (GetOneMeetingApplyModel.AuditorsBean auditor : list) {

            // Records the status from the entry matching the current user, skipping an entry with
            // sort 1; if several entries match, the last one wins.
            if (auditor.getId() == UserRequest.getInstance().getUser().getUserId()) {
                if (auditor.getSort() != 1) {//排除审批人是申请人本身的情况
                    examineStatus = auditor.getExamineStatus();
                }
            }

            // Copies each auditor into the item type the progress adapter takes.
            AskForLeaveDetailModel.ExamineDetail detail = new AskForLeaveDetailModel.ExamineDetail();
            detail.setName(auditor.getName());
            detail.setExamineStatus(auditor.getExamineStatus());
            detail.setTime(auditor.getTime());
            detail.setNotPassCause(auditor.getNotPassCause());
            detailList.add(detail);
            //审批人
            if (gg.equals("0")) {
                gg = "";
            } else {
                if (TextUtils.isEmpty(gg)) {
                    gg = auditor.getName();
                    sqrIds.add(auditor.getId());
                } else {
                    gg += "," + auditor.getName();
                    sqrIds.add(auditor.getId());
                }
            }
            // Shows the reason of a rejecting entry; the second loop below overwrites it with the
            // first rejecting entry's reason.
            if (detail.getExamineStatus() == 5) {
                edit_notPass.setText(TextUtils.isEmpty(detail.getNotPassCause()) ? "" : detail.getNotPassCause());
            }
        }

        tvSpr.setText(gg);

        // Finds the step to highlight: the first status 3 gives nowStatus 1 and the first status 5
        // gives 0, both at that index k. Statuses [4,4,3] give k=2, nowStatus 1. [4,5,3] give k=1,
        // nowStatus 0. [4,4,4] give k=2, nowStatus 2.
        int nowStatus = 1;//当前审批阶段红色进度条（0-未通过 1-审批中 2-全部通过）
        int k;
        for (k = 0; k < detailList.size(); k++) {
            AskForLeaveDetailModel.ExamineDetail examp = detailList.get(k);
            int status = detailList.get(k).getExamineStatus();
            if (status == 3) {
                nowStatus = 1;
                break;
            } else if (status == 5) {
                nowStatus = 0;
                edit_notPass.setText(TextUtils.isEmpty(examp.getNotPassCause()) ? "" : examp.getNotPassCause());
                break;
            } else {
                // With no 3 or 5 in the list, k stops at the last index with nowStatus 2. The
                // early return for an empty list means the loop always ends through a break.
                if (k == detailList.size() - 1) {
                    nowStatus = 2;
                    break;
                } else {
                    continue;
                }
            }
        }

        // The adapter gets the step list, the highlighted index and the stage code worked out
        // above.
        ToolProgressAdapter adapter = new ToolProgressAdapter(detailList, k, nowStatus, TopicForDiscussionDetialActivity.this);
        rlv_progress.setAdapter(adapter);
    }

    /**
     * Unlocks the picker rows and the three text fields; it leaves the rejection-reason field
     * unchanged.
     */
    private void setCanEdit() {
        iv1.setVisibility(View.VISIBLE);
        iv2.setVisibility(View.VISIBLE);
        layoutChoseSpr.setClickable(true);
        layoutChosePeople.setClickable(true);
        layoutChoseTime.setClickable(true);
        editAddr.setFocusable(true);
        editAddr.setFocusableInTouchMode(true);
        editDiscussionName.setFocusable(true);
        editDiscussionName.setFocusableInTouchMode(true);
        editContent.getEditText().setFocusable(true);
        editContent.getEditText().setFocusableInTouchMode(true);
    }

    /**
     * Unlike setCanEdit, this also locks the rejection-reason field.
     */
    private void setCanNotEdit() {
        edit_notPass.setFocusable(false);
        edit_notPass.setFocusableInTouchMode(false);
        iv1.setVisibility(View.GONE);
        iv2.setVisibility(View.GONE);
        layoutChoseSpr.setClickable(false);
        layoutChosePeople.setClickable(false);
        layoutChoseTime.setClickable(false);
        editAddr.setFocusable(false);
        editAddr.setFocusableInTouchMode(false);
        editDiscussionName.setFocusable(false);
        editDiscussionName.setFocusableInTouchMode(false);
        editContent.getEditText().setFocusable(false);
        editContent.getEditText().setFocusableInTouchMode(false);
    }

    public void onViewClicked(View view) {
        // Dispatches on the id of the tapped view; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.btn_title_bar_right:
                Intent i = new Intent(this, CommonHistoryActivity.class);
                // Tool type 8 is also the type number sent by the resubmit request below.
                i.putExtra("toolType", 8);
                startActivity(i);
                break;
            case R.id.layout_chose_spr:
                // The approver list is fetched for the user's school only while the cache is
                // empty; otherwise the picker opens with the cached list.
                if (peoples.size() == 0) {
                    HttpHeper.get().toolService()
                            .getCommonSpr(UserRequest.getInstance().getUser().getSchoolId())
                            .compose(bindToLifecycle())
                            .compose(getThread())
                            .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                                @Override
                                public void onCallBackSuccess(ArrayList<PeopleModel> list) {
                                    // An empty or null result leaves the cache empty, but the
                                    // picker still opens, and the next tap fetches again.
                                    if (list != null && list.size() != 0) {
                                        peoples.addAll(list);
                                    }
                                    Intent intent = new Intent(TopicForDiscussionDetialActivity.this, ChosePeopleActivity.class);
                                    intent.putExtra("data", peoples);
                                    intent.putExtra("action", 2);
                                    intent.putExtra("tag", "TopicForDiscussionDetialActivity");
                                    startActivity(intent);
                                }
                            });
                } else {
                    Intent intent = new Intent(this, ChosePeopleActivity.class);
                    intent.putExtra("data", peoples);
                    intent.putExtra("action", 2);
                    intent.putExtra("tag", "TopicForDiscussionDetialActivity");
                    startActivity(intent);
                }

                break;
            case R.id.tv_up:
                //重新提交审批
                if (mrIds.size() == 0) {
                    showToast("请选择与会人员");
                    return;
                }
                if (TextUtils.isEmpty(meetingTime)) {
                    showToast("请选择会议时间");
                    return;
                }
                if (TextUtils.isEmpty(editAddr.getText().toString())) {
                    showToast("请输入会议地点");
                    return;
                }
                if (TextUtils.isEmpty(editDiscussionName.getText().toString())) {
                    showToast("请输入议题名称");
                    return;
                }
                // Reads the detail text through the custom view's getText.
                String content = editContent.getText();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入议题详情");
                    return;
                }
                if (sqrIds.size() == 0) {
                    showToast("请选择审批人");
                    return;
                }
                Log.i("sqrIds", "sqrIds=" + sqrIds);
                // Sends the current user, today's date from TimeUtils.getNowNyr, the chosen time,
                // address, name, detail, type 8, the member array text and approver ids such as
                // "[12, 15]".
                HttpHeper.get().toolService()
                        .upMeetingAsk(UserRequest.getInstance().getUser().getUserId(), UserRequest.getInstance().getUser().getCnname(), TimeUtils.getNowNyr(), meetingTime, editAddr.getText().toString(),
                                editDiscussionName.getText().toString(), content, 8, member, sqrIds.toString())
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>(true, this) {
                            @Override
                            public void onCallBackSuccess(String s) {
                                // After a successful resubmit, shows the server message and closes
                                // the screen.
                                LoadSuccessAndFailDialog.showSuccess(TopicForDiscussionDetialActivity.this, s);
                                finish();
                            }
                        });
                break;
            case R.id.layout_chose_people:
                // Same lazy fetch-and-cache pattern as approver selection, but with the meeting
                // candidate list and picker action 1.
                if (meetingPeoples.size() == 0) {
                    HttpHeper.get().toolService().getMeetingSpr(UserRequest.getInstance().getUser().getSchoolId())
                            .compose(bindToLifecycle())
                            .compose(getThread())
                            .subscribe(new CommonCallBack<List<CommentPeopleModel>>(true, this) {
                                @Override
                                public void onCallBackSuccess(List<CommentPeopleModel> list) {
                                    if (list != null && list.size() != 0) {
                                        meetingPeoples.addAll(list);
                                    }
                                    Intent intent = new Intent(TopicForDiscussionDetialActivity.this, ChoseCommentPeopleActivity.class);
                                    intent.putExtra("data", meetingPeoples);
                                    intent.putExtra("action", 1);
                                    intent.putExtra("tag", "TopicForDiscussionDetialActivity");
                                    startActivity(intent);
                                }
                            });
                } else {
                    Intent intent = new Intent(this, ChoseCommentPeopleActivity.class);
                    intent.putExtra("data", meetingPeoples);
                    intent.putExtra("action", 1);
                    intent.putExtra("tag", "TopicForDiscussionDetialActivity");
                    startActivity(intent);
                }
                break;
            case R.id.layout_chose_time:
                // The picked date is formatted by TimeUtils.dateToStrM and stored both in
                // meetingTime and on screen; resubmit uses meetingTime.
                PickerViewProvider.getTimePicker2(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        meetingTime = TimeUtils.dateToStrM(date);
                        Log.e("meetingTime", meetingTime);
                        tvTime.setText(meetingTime);
                    }
                }).show();
                break;
            case R.id.cancle:
                // For an approver, this button rejects, and a reason is required before any
                // request is sent.
                if (detailModel.getForm() == 1) {
                    //不通过
                    String content1 = edit_notPass.getText().toString();
                    if (TextUtils.isEmpty(content1)) {
                        showToast("如未通过，请填写未通过原因...");
                        return;
                    }
                    // Result 2 with the reason marks a rejection of this application. Both success
                    // and the 1004 result path end in toNewPage.
                    HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.YT.getType(), 2, content1, detailModel.getApplyData().getId()).compose(getThread())
                            .compose(bindToLifecycle())
                            .subscribe(new CommonCallBack<String>() {
                                @Override
                                public void onCallBackSuccess(String s) {
                                    LoadSuccessAndFailDialog.showSuccess(TopicForDiscussionDetialActivity.this, s);
                                    toNewPage();
                                }

                                @Override
                                public void on1004CodeCallBack(String tip) {
                                    // On the 1004 result, the server tip is shown and confirming
                                    // it reloads the record.
                                    PopupDialog.create(TopicForDiscussionDetialActivity.this, null,
                                            tip, "确定", v -> toNewPage(), null, null, true, false, false).show();
                                }
                            });

                } else {
                    //撤销
                    PopupDialog.create(this, null,
                            "确定撤销申请吗", "确定", v -> {
                                // For the applicant, cancelling happens only after the confirm
                                // dialog, and TopicCancelCallBack handles the response.
                                HttpHeper.get().toolService().cancleMeetingApply(detailModel.getApplyData().getId()).compose(getThread())
                                        .compose(bindToLifecycle())
                                        .subscribe(new TopicCancelCallBack(this, true, this));
                            }, "取消", null, true, false, false).show();

                }

                break;
            case R.id.toDo:
                // For an approver, this button approves with result 1 and an empty reason, then
                // reloads the same way as a rejection.
                if (detailModel.getForm() == 1) {
                    //通过
                    HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.YT.getType(), 1, "", detailModel.getApplyData().getId()).compose(getThread())
                            .compose(bindToLifecycle())
                            .subscribe(new CommonCallBack<String>() {
                                @Override
                                public void onCallBackSuccess(String s) {
                                    LoadSuccessAndFailDialog.showSuccess(TopicForDiscussionDetialActivity.this, s);
                                    toNewPage();
                                }

                                @Override
                                public void on1004CodeCallBack(String tip) {
                                    PopupDialog.create(TopicForDiscussionDetialActivity.this, null,
                                            tip, "确定", v -> toNewPage(), null, null, true, false, false).show();
                                }
                            });

                } else {
                    //催办
                    PopupDialog.create(this, null,
                            "确定催办申请吗", "确定", v -> {
                                // For the applicant, this button sends an urge request after
                                // confirmation, handled by TopicUrgeCallBack.
                                HttpHeper.get().toolService().postMeetingUrgeTip(detailModel.getApplyData().getId()).compose(getThread())
                                        .compose(bindToLifecycle())
                                        .subscribe(new TopicUrgeCallBack(this, true, this));
                            }, "取消", null, true, false, false).show();
                }
                break;
        }
    }

    /**
     * 审批完成后换页面
     */
    private void toNewPage() {
        // Refetches the record after an approval decision. The untyped result goes through a Gson
        // toJson/fromJson round trip to become a GetOneMeetingApplyModel. Form is forced to 1 so
        // the reopened screen shows the approver view, and finish removes the old screen.
        HttpHeper.get().toolService().allTypeAskForLeaveDetails(detailModel.getApplyData().getId(), ToolType.YT.getType())
                .compose(TopicForDiscussionDetialActivity.this.getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<Object>() {
                    @Override
                    public void onCallBackSuccess(Object o) {
                        Gson gson = new Gson();
                        String t = gson.toJson(o);
                        GetOneMeetingApplyModel topicForDiscussionModel = gson.fromJson(t,
                                GetOneMeetingApplyModel.class);
                        Intent intent = new Intent(TopicForDiscussionDetialActivity.this, TopicForDiscussionDetialActivity.class);
                        topicForDiscussionModel.setForm(1);
                        intent.putExtra(tag, topicForDiscussionModel);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Rebuilds the attendee data from the picker result; the display text is cleared when no ids
     * come back.
     */
    void onChoseMeetingFinsh(String name, List<CommentPeopleModel> datas, List<Integer> ids) {
        member = "";
        String a = name;
        tvPeople.setText(ids.size() == 0 ? "" : a);
        mrIds.clear();
        mrIds.addAll(ids);
        meetingPeoples.clear();
        meetingPeoples.addAll(datas);
        // Only checked entries become JSON entries, built from userId and userName; if none is
        // checked, member stays empty.
        for (int i = 0; i < meetingPeoples.size(); i++) {
            if (meetingPeoples.get(i).isCheck()) {
                member += "{\"memberId\":" + meetingPeoples.get(i).getUserId() + ",\"memberName\":\"" + meetingPeoples.get(i).getUserName() + "\"},";
            }
        }
        if (!member.isEmpty()) {
            member = "[" + member.substring(0, member.length() - 1) + "]";
        }
        Log.e("onChoseMeetingFinsh", mrIds.toString() + "===" + member);
    }

    /**
     * Replaces the approver ids and cached candidates with the picker result; the display text is
     * cleared when no ids come back.
     */
    void onChoseObjFinsh(String name, List<PeopleModel> datas, List<Integer> ids) {
        String a = name;
        tvSpr.setText(ids.size() == 0 ? "" : a);
        sqrIds.clear();
        sqrIds.addAll(ids);
        peoples.clear();
        peoples.addAll(datas);
    }

    @Override
    protected void onDestroy() {
        // Unbinds from RxEventProcessor before the base class tears down, matching the bind in
        // init.
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }

}
