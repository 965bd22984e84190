/*
 * Shows a single reimbursement request passed in through the intent and lets the user act on it in
 * one of two modes, chosen by the model's form value. In the submitter mode the user can revoke or
 * urge the request, or edit and resubmit it after a rejection. In the approver mode the user can
 * approve it, or reject it with a reason. initView fills the fields from the first reimbursement
 * entry, and initProgress turns the examine steps into a horizontal progress strip, the approver
 * list and the current user's own step status. initDetail or initApproval then set title,
 * visibility and editability from those values. Pictures come from the camera helper or the
 * Matisse gallery picker and are appended to picPaths, which backs the grid adapter; resubmission
 * uploads them before posting the request, and approval actions reload the detail and restart this
 * screen in approver mode.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.reimbursement;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.adapter.tool.ToolProgressAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.Enum.ToolType;
import com.milanix.shilixiaoyuanapp.model.tool.AskForLeaveDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.model.tool.common.ExamineModel;
import com.milanix.shilixiaoyuanapp.model.tool.reimbursement.ReimbursementDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.reimbursement.ReimbursementModel;
import com.milanix.shilixiaoyuanapp.model.tool.reimbursement.ReimbursementTypeModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.GlideEngine4;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;
import com.tkk.api.RxEventProcessor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
@ActivityInfo(layout = R.layout.activity_tool_reimbursement_detail)
public class ReimbursementDetailActivity extends BaseActivity {
    /**
     * Key under which the detail model arrives in the intent, also the key used when reopening
     * this screen in toNewPage, and the value sent to ChosePeopleActivity as "tag".
     */
    public static final String tag = "ReimbursementDetailActivity";
    /**
     * Handles camera capture; it is created in init after initView, and its results and permission
     * callbacks reach it only because onActivityResult and onRequestPermissionsResult forward
     * them.
     */
    public TakePictureUtils takePictureUtils;
    @BindView(R.id.rlv_progress)
    RecyclerView rlv_progress;
    @BindView(R.id.layout_bxType)
    RelativeLayout layout_bxType;
    @BindView(R.id.layout_chose_time)
    RelativeLayout layout_chose_time;
    @BindView(R.id.layout_chose_pic)
    RelativeLayout layout_chose_pic;
    @BindView(R.id.recyc_pic)
    RecyclerView recyc_pic;
    @BindView(R.id.layoutChoseSpr)
    RelativeLayout layoutChoseSpr;
    @BindView(R.id.ll_cancleAndGo)
    LinearLayout ll_cancleAndGo;
    @BindView(R.id.rl_notPass)
    RelativeLayout rl_notPass;
    @BindView(R.id.edit_notPass)
    EditText edit_notPass;
    @BindView(R.id.edit_content)
    NumberEditText edit_content;
    @BindView(R.id.tv_bx)
    TextView tv_bx;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_show_num)
    TextView tv_show_num;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tvUp)
    CustomStateText tvUp;
    @BindView(R.id.tvSpr)
    TextView tvSpr;
    @BindView(R.id.iv_select_spr)
    ImageView iv_select_spr;
    @BindView(R.id.tv_notPass)
    TextView tv_notPass;
    /**
     * Picture entries shown in the grid; initView may swap in the list from the detail model, and
     * the adapter is built afterwards from whatever list this holds, so additions here are
     * followed by adapter notify calls.
     */
    List<String> picPaths = new ArrayList<>();
    /**
     * Approver ids, first filled from the examine steps in initProgress and then replaced by
     * onChoseObjFinsh; commitData refuses to submit while this is empty.
     */
    List<Integer> sqrIds = new ArrayList<>();
    @BindView(R.id.cancle)
    CustomStateText cancle;
    @BindView(R.id.toDo)
    CustomStateText toDo;
    /**
     * Occurrence date string, seeded from the detail and overwritten by the time picker;
     * commitData rejects an empty value.
     */
    private String time;
    /**
     * The current user's own step status, set in initProgress and read by initApproval; it stays 0
     * if the user has no step or only a sort-1 step.
     */
    private int examineStatus;
    /**
     * Created by setCanNotEdit in read-only mode or by the status-5 branch of initDetail in
     * editable mode; otherwise it stays null.
     */
    ChosePicAdapter adapter;
    /**
     * Cached approver candidates; choseSpr fetches only while this is empty, and onChoseObjFinsh
     * replaces it with the chosen people.
     */
    private ArrayList<PeopleModel> peoples = new ArrayList<>();
    private ReimbursementDetailModel detailModel;
    /**
     * -1 means no category chosen, which blocks submission; initView seeds it from the detail's
     * type id and the picker overwrites it.
     */
    private int bxType = -1;
    /**
     * Category list loaded lazily on the first picker tap and reused afterwards.
     */
    private List<ReimbursementTypeModel> typeModels;

    @Override
    protected void init() {
        // Registers this activity with the event processor; onDestroy undoes this.
        RxEventProcessor.get().bind(this);
        // Required: every init step below reads this model, and initView reads its first
        // reimbursement entry, so that list must not be empty.
        detailModel = (ReimbursementDetailModel) getIntent().getSerializableExtra(tag);
        initView();
        // Built without compression or cropping; since it is created after initView, nothing in
        // initView may use it.
        takePictureUtils = TakePictureUtils.Builder.from(this).isCompressor(false).isTailor(false).creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                // Appends the captured file and notifies only the new last slot rather than
                // refreshing the whole grid.
                picPaths.add(file.getPath());
                adapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int code, List<String> list) {

            }
        });
    }

    private void initView() {
        // Hide the resubmit button, the action bar and the rejection-reason row by default; the
        // mode methods below reveal only what their status needs.
        tvUp.setVisibility(View.GONE);
        ll_cancleAndGo.setVisibility(View.GONE);
        rl_notPass.setVisibility(View.GONE);
        // All shown fields come from the first reimbursement entry only.
        tv_bx.setText(detailModel.getReimbursementDetail().get(0).getReimburesmentTypeName());
        bxType = detailModel.getReimbursementDetail().get(0).getReimburesmentTypeId();
        time = detailModel.getReimbursementDetail().get(0).getHappenTime();
        tv_time.setText(time + "");
        edit_content.setText(detailModel.getReimbursementDetail().get(0).getReimburesmentContent() + "");
        List<String> img = detailModel.getReimbursementDetail().get(0).getImg();
        // Keeps the empty list when the model has no images, so later adds and size checks never
        // see null.
        if (img != null) picPaths = img;
        // Must come before initDetail or initApproval, because it sets examineStatus, which
        // initApproval reads.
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
                // Counter shows characters typed out of 100, e.g. typing "abc" shows "3/100"; an
                // empty field shows "0/100".
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
            }
        });
        // Form 0 is the submitter's view with revoke and urge buttons; any other value, including
        // the 1 set by toNewPage, is the approver's view with reject and approve buttons.
        if (detailModel.getForm() == 0) initDetail();
        else initApproval();

        // The adapter is attached only here, after the mode methods above have created it.
        recyc_pic.setLayoutManager(new GridLayoutManager(this, 3));
        recyc_pic.setAdapter(adapter);
    }

    private void initDetail() {
        cancle.setText("撤  销");
        toDo.setText("催  办");
        // Status 2 or 3 means pending, 4 approved and 5 rejected; for any other status nothing is
        // locked and no adapter is made.
        switch (detailModel.getReimbursementDetail().get(0).getStatus()) {
            case 2:
            case 3:
                setTitle("待审批");
                ll_cancleAndGo.setVisibility(View.VISIBLE);
                setCanNotEdit();
                break;
            case 4:
                setTitle("已通过");
                setCanNotEdit();
                break;
            case 5:
                // A rejected request stays editable: setCanNotEdit is not called, the resubmit
                // button and approver arrow are shown, and the picture adapter is built in
                // editable mode.
                setTitle("未通过");
                tvUp.setVisibility(View.VISIBLE);
                iv_select_spr.setVisibility(View.VISIBLE);
                rl_notPass.setVisibility(View.VISIBLE);
                adapter = new ChosePicAdapter(picPaths, this, true);
                break;
        }
    }

    private void initApproval() {
        // Approvers never edit the request itself or the approver chain, so all inputs are locked
        // and the chooser row is hidden.
        setCanNotEdit();
        layoutChoseSpr.setVisibility(View.GONE);
        cancle.setText("未通过");
        toDo.setText("通  过");
        // While the request as a whole is not at status 3, its overall status decides the title;
        // only at status 3 does the current user's own step status decide.
        if (detailModel.getReimbursementDetail().get(0).getStatus() != 3) {
            if (detailModel.getReimbursementDetail().get(0).getStatus() == 4) setTitle("已通过");
            else if (detailModel.getReimbursementDetail().get(0).getStatus() == 5) {
                rl_notPass.setVisibility(View.VISIBLE);
                setTitle("未通过");
                // Rejected entries use the second dashed background with white text, a different
                // style from the editable pending case below.
                rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg2);
                edit_notPass.setTextColor(getResources().getColor(R.color.color_white));
                tv_notPass.setTextColor(getResources().getColor(R.color.color_white));
            }
            return;
        }
        // examineStatus comes from initProgress; if it stayed 0, none of these branches apply and
        // no title is set.
        if (examineStatus == 5) {
            rl_notPass.setVisibility(View.VISIBLE);
            setTitle("未通过");
            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg2);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_white));
            tv_notPass.setTextColor(getResources().getColor(R.color.color_white));
        } else if (examineStatus == 3) {
            // Only here does the approver get the action buttons and a focusable reason field,
            // undoing the lock set by setCanNotEdit.
            ll_cancleAndGo.setVisibility(View.VISIBLE);
            rl_notPass.setVisibility(View.VISIBLE);
            setTitle("待审批");
            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_text_333));
            tv_notPass.setTextColor(getResources().getColor(R.color.progress_line_green));
            edit_notPass.setFocusable(true);
            edit_notPass.setFocusableInTouchMode(true);
        } else if (examineStatus == 4) {
            setTitle("已通过");
        }
    }

    //初始化流程
    private void initProgress() {
        List<ExamineModel> examine = detailModel.getExamine();
        int size = examine.size();
        // With no steps the progress strip is hidden, and the approver label and sqrIds are left
        // untouched.
        if (size < 1) {
            rlv_progress.setVisibility(View.GONE);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rlv_progress.setLayoutManager(layoutManager);

        // These starting values are always overwritten: the list is non-empty here and the second
        // loop breaks at the latest on its last entry.
        int currentPosition = 1;
        int type = 0;
        ArrayList<AskForLeaveDetailModel.ExamineDetail> list = new ArrayList<>();
        ExamineModel examineModel;
        // "0" marks the first step. That step is skipped when names are joined, then the string
        // becomes "" so the following names are joined with commas.
        String spName = "0";
        for (Iterator<ExamineModel> iterator = examine.iterator(); iterator.hasNext(); ) {
            examineModel = iterator.next();
            // Records the current user's own step status, except for a sort-1 step.
            if (examineModel.getId() == UserRequest.getInstance().getUser().getUserId()) {
                if (examineModel.getSort() != 1) examineStatus = examineModel.getExamineStatus();
            }

            AskForLeaveDetailModel.ExamineDetail examineDetail = new AskForLeaveDetailModel.ExamineDetail();
            examineDetail.setName(examineModel.getName());
            // The progress entry takes getStatus, while the check above reads getExamineStatus.
            examineDetail.setExamineStatus(examineModel.getStatus());
            examineDetail.setTime(examineModel.getTime());
            examineDetail.setNotPassCause(examineModel.getNotPassCause());
            list.add(examineDetail);

            // Worked example: steps A, B, C give spName "B,C" and add the ids of B and C to
            // sqrIds; the first step contributes neither.
            if (spName.equals("0")) spName = "";
            else {
                if (TextUtils.isEmpty(spName)) {
                    spName = examineModel.getName();
                    sqrIds.add(examineModel.getId());
                }
                else {
                    spName = spName + "," + examineModel.getName();
                    sqrIds.add(examineModel.getId());
                }
            }

            // Any rejected step fills the reason field and counter, so if several are rejected the
            // last one's cause stays after this loop.
            if (examineDetail.getExamineStatus() == 5) {
                edit_notPass.setText(TextUtils.isEmpty(examineDetail.getNotPassCause()) ? "" : examineDetail.getNotPassCause());
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
                tv_show_num.setTextColor(Color.WHITE);
            }
        }
        tvSpr.setText(spName);

        // Second pass picks the highlighted position and style: the first step at status 3 gives
        // type 1, else the first at 5 gives type 0, else the last step gives type 2.
        for (int i = 0; i < list.size(); i++) {
            AskForLeaveDetailModel.ExamineDetail examineDetail = list.get(i);
            // This local shadows the field of the same name, so the value set in the first loop is
            // not changed here.
            int examineStatus = examineDetail.getExamineStatus();
            // Example: statuses 4,4,3,1 give position 2, type 1; statuses 4,4 give position 1,
            // type 2; statuses 4,3 give position 1, type 1, because this check comes before the
            // last-entry check.
            if (examineStatus == 3) {
                currentPosition = i;
                type = 1;
                break;
            }
            if (examineStatus == 5) {
                // This pass runs after the first loop, so the first rejected step reached here
                // replaces the cause that loop left in the field.
                edit_notPass.setText(TextUtils.isEmpty(examineDetail.getNotPassCause()) ? "" : examineDetail.getNotPassCause());
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
                tv_show_num.setTextColor(Color.WHITE);
                currentPosition = i;
                type = 0;
                break;
            }

            if (i == list.size() - 1) {
                type = 2;
                currentPosition = i;
                break;
            }
        }
        rlv_progress.setAdapter(new ToolProgressAdapter(list, currentPosition, type, this));
    }

    private void setCanNotEdit() {
        // Hides iv1 and iv2 and disables focus and clicks on every input, so only the buttons stay
        // active.
        iv1.setVisibility(View.GONE);
        iv2.setVisibility(View.GONE);
        edit_notPass.setFocusable(false);
        edit_notPass.setFocusableInTouchMode(false);
        layout_bxType.setClickable(false);
        layoutChoseSpr.setClickable(false);
        layout_chose_time.setClickable(false);
        layout_chose_pic.setClickable(false);
        edit_content.setFocusable(false);
        edit_content.setFocusableInTouchMode(false);
        // Read-only adapter; picPaths must already hold its final list when this runs.
        adapter = new ChosePicAdapter(picPaths, this, false);
    }


    @OnClick(R.id.layout_bxType)
    void chooseBxType() {
        // Cached categories open the picker at once; the first tap loads them instead.
        if (typeModels != null) {
            PickerViewProvider.getCommonPicker(ReimbursementDetailActivity.this, typeModels, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes typeModels directly, so the picker shows the categories in
                    // list order.
                    tv_bx.setText(typeModels.get(options1).getTypeName());
                    bxType = typeModels.get(options1).getId();
                }
            }).show();
            return;
        }
        HttpHeper.get().
                toolService().
                allReimbursementType(UserRequest.getInstance().getUser().getSchoolId()).
                compose(getThread()).
                compose(bindToLifecycle()).
                subscribe(new CommonCallBack<List<ReimbursementTypeModel>>() {
                    @Override
                    public void onCallBackSuccess(List<ReimbursementTypeModel> strings) {
                        // A null or empty result shows nothing; otherwise the list is cached and
                        // the method calls itself, now taking the cached branch that opens the
                        // picker.
                        if (strings != null && strings.size() > 0) {
                            typeModels = strings;
                            chooseBxType();
                        }
                    }
                });
    }

    @OnClick(R.id.layout_chose_time)
    void choseTime() {
        PickerViewProvider.getTimePicker(ReimbursementDetailActivity.this, (date, v) -> {
            // Stored as the string made by TimeUtils.dateToStrM; this is the value sent at
            // submission.
            time = TimeUtils.dateToStrM(date);
            tv_time.setText(time);
        }).show();
    }

    @OnClick(R.id.layout_chose_pic)
    void chosePic() {
        // Nine pictures is the cap; the gallery limit in onAgreePermission is derived from the
        // same number.
        if (picPaths.size() == 9) {
            showToast("最多添加9张图片");
            return;
        }
        DialogProvider.getPhotoDialog(this, new DialogProvider.TakePicTypeListener() {
            @Override
            public void takePhoto() {
                takePictureUtils.getByCarema();
            }

            @Override
            public void chosePhoto() {
                // Gallery access goes through the generated dispatcher, which calls
                // onAgreePermission once READ_EXTERNAL_STORAGE is granted and onDeniedPermission
                // if it is refused.
                ReimbursementDetailActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(ReimbursementDetailActivity.this);
            }
        });
    }

    @OnClick(R.id.layoutChoseSpr)
    void choseSpr() {
        // Candidates load once; later taps reuse the cached list.
        if (peoples.size() == 0) {
            HttpHeper.get().toolService().
                    getCommonSpr(UserRequest.getInstance().getUser().getSchoolId()).
                    compose(bindToLifecycle()).
                    compose(getThread()).
                    subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, ReimbursementDetailActivity.this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleModel> peopleModels) {
                            peoples.addAll(peopleModels);
                            Intent intent = new Intent(ReimbursementDetailActivity.this, ChosePeopleActivity.class);
                            // Both branches launch the chooser with the same extras: the candidate
                            // list, action 2 and this screen's tag.
                            intent.putExtra("data", peoples);
                            intent.putExtra("action", 2);
                            intent.putExtra("tag", tag);
                            startActivity(intent);
                        }
                    });
        } else {
            Intent intent = new Intent(ReimbursementDetailActivity.this, ChosePeopleActivity.class);
            intent.putExtra("data", peoples);
            intent.putExtra("action", 2);
            intent.putExtra("tag", tag);
            startActivity(intent);
        }
    }

    void onChoseObjFinsh(String names, List<PeopleModel> names2, List<Integer> ids) {
        // An empty id list clears the label even when names is not empty.
        tvSpr.setText(ids.size() == 0 ? "" : names);
        // Replaces rather than appends, so reselecting approvers never stacks onto the ids taken
        // from initProgress.
        sqrIds.clear();
        sqrIds.addAll(ids);
        peoples.clear();
        peoples.addAll(names2);
    }

    //撤销，催办，未通过，通过
    @OnClick({R.id.cancle, R.id.toDo})
    void action(View view) {
        // The same two buttons mean revoke and urge for form 0, and reject and approve otherwise.
        if (detailModel.getForm() == 0) {
            cancleOrTodo(view);
        } else yesOrNo(view);
    }

    //撤销或催办
    void cancleOrTodo(View view) {
        String content = "";
        // 0 means revoke and 1 means urge; it is sent as the second argument of
        // updateToolReimbursement.
        int type = -1;
        switch (view.getId()) {
            case R.id.cancle:
                content = "确定撤销吗？";
                type = 0;
                break;
            case R.id.toDo:
                content = "确定催办吗？";
                type = 1;
                break;
        }
        // Copied into a final local because the lambda below may only capture effectively final
        // variables.
        int finalType = type;
        PopupDialog.create(this, null, content, "确定", view1 -> {
            HttpHeper.get().
                    toolService().
                    updateToolReimbursement(detailModel.getId(), finalType).
                    compose(getThread()).
                    compose(bindToLifecycle()).
                    subscribe(new ReimbursementUpdateCallBack(this, true, this, finalType));
        }, "取消", null, true, false, false).show();
    }

    //审批时的通过或未通过
    void yesOrNo(View view) {
        switch (view.getId()) {
            case R.id.cancle://未通过
                String notPassCause = edit_notPass.getText().toString();
                // A rejection needs a reason; an empty field stops here with a prompt and sends
                // nothing.
                if (TextUtils.isEmpty(notPassCause)) {
                    showToast("如未通过，请填写未通过原因...");
                    return;
                }
                // Decision 2 with the reason rejects this reimbursement; the approve branch below
                // sends 1 with an empty reason.
                HttpHeper.get().
                        toolService().
                        updateAskForLeaveExamine(ToolType.BX.getType(), 2, notPassCause, detailModel.getId()).
                        compose(getThread()).
                        compose(bindToLifecycle()).
                        subscribe(new CommonCallBack<String>() {
                            @Override
                            public void onCallBackSuccess(String s) {
                                LoadSuccessAndFailDialog.showSuccess(ReimbursementDetailActivity.this, s);
                                toNewPage();
                            }

                            @Override
                            public void on1004CodeCallBack(String msg) {
                                PopupDialog.create(
                                        ReimbursementDetailActivity.this,
                                        null,
                                        msg,
                                        "确定",
                                        view1 -> toNewPage(),
                                        null,
                                        null,
                                        true,
                                        false,
                                        false
                                ).show();
                            }
                        });
                break;

            case R.id.toDo://通过
                // Same flow as the rejection branch, with decision 1 and no reason.
                HttpHeper.get().
                        toolService().
                        updateAskForLeaveExamine(ToolType.BX.getType(), 1, "", detailModel.getId()).
                        compose(getThread()).
                        compose(bindToLifecycle()).
                        subscribe(new CommonCallBack<String>() {
                            @Override
                            public void onCallBackSuccess(String s) {
                                LoadSuccessAndFailDialog.showSuccess(ReimbursementDetailActivity.this, s);
                                toNewPage();
                            }

                            @Override
                            public void on1004CodeCallBack(String msg) {
                                PopupDialog.create(
                                        ReimbursementDetailActivity.this,
                                        null,
                                        msg,
                                        "确定",
                                        view1 -> toNewPage(),
                                        null,
                                        null,
                                        true,
                                        false,
                                        false
                                ).show();
                            }
                        });
                break;
        }
    }

    private void toNewPage() {
        // Reloads the detail after an approval action and replaces this screen with a fresh
        // instance.
        HttpHeper.get().toolService().allTypeAskForLeaveDetails(detailModel.getId(), ToolType.BX.getType())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<Object>() {
                    @Override
                    public void onCallBackSuccess(Object o) {
                        // The response arrives as a plain Object, so it is written to JSON and
                        // parsed back to get a typed ReimbursementDetailModel.
                        Gson gson = new Gson();
                        String json = gson.toJson(o);
                        ReimbursementDetailModel detailModel = gson.fromJson(json, ReimbursementDetailModel.class);
                        // The id is copied from the current model and the form is forced to 1, so
                        // the new screen opens in approver mode for the same request.
                        detailModel.setId(ReimbursementDetailActivity.this.detailModel.getId());
                        detailModel.setForm(1);
                        Intent intent = new Intent(ReimbursementDetailActivity.this, ReimbursementDetailActivity.class);
                        intent.putExtra(tag, detailModel);
                        startActivity(intent);
                        // Finishing removes this instance, so going back skips the stale screen.
                        finish();
                    }
                });
    }

    @OnClick(R.id.submit)
    void commitData() {
        // Checks run in this order and stop at the first missing field: category, date, content,
        // approvers, pictures.
        if (bxType == -1) {
            showToast("请选择报销类目");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            showToast("请选择发生日期");
            return;
        }
        String context = edit_content.getText();
        if (TextUtils.isEmpty(context)) {
            showToast("请输入报销内容");
            return;
        }
        if (sqrIds.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        if (picPaths.isEmpty()) {
            showToast("请上传图片");
            return;
        }

        // Uploads every entry in picPaths under "Reimbursement" first; flatMap then builds the
        // submission from the URLs the upload returns, not from the local paths.
        UpdataFileUtil.upLoadObservable("Reimbursement", picPaths
        ).flatMap(new BaseFunctionCallBack<List<String>, String>() {
            @Override
            public ObservableSource<CommonResult<String>> back(List<String> urls) {
                ReimbursementModel reimbursementModel = new ReimbursementModel();
                reimbursementModel.setHappenTime(time);
                reimbursementModel.setImg(urls);
                reimbursementModel.setReimburesmentContent(context);
                reimbursementModel.setReimburesmentTypeId(bxType);
                reimbursementModel.setReimburesmentTypeName(tv_bx.getText().toString());
                List<ReimbursementModel> reimbursementModels = new ArrayList<>();
                reimbursementModels.add(reimbursementModel);
                // The detail is sent as a JSON array holding this single entry.
                String rDetail = new Gson().toJson(reimbursementModels);
                String sprs = "";
                // Joins ids with commas, e.g. ids 12 and 7 give "12,7".
                for (int i = 0; i < sqrIds.size(); i++) {
                    if (TextUtils.isEmpty(sprs)) sprs = sqrIds.get(i) + "";
                    else sprs = sprs + "," + sqrIds.get(i);
                }
                return HttpHeper
                        .get()
                        .toolService()
                        .addReimbursement(
                                UserRequest.getInstance().getUser().getCnname(),
                                UserRequest.getInstance().getUser().getUserId(),
                                TimeUtils.getNowNyr(),
                                rDetail,
                                sprs,
                                5
                        );
            }
        }).compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<String>(true, this) {
            @Override
            public void onCallBackSuccess(String o) {
                LoadSuccessAndFailDialog.showSuccess(ReimbursementDetailActivity.this, o);
                clearFinish();
            }
        });
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onAgreePermission() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9 - picPaths.size())
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine4())
                .forResult(123);
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to takePictureUtils first so camera results reach it; gallery
        // results are handled below.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            for (int i = 0; i < uris.size(); i++) {
                // Each picked Uri is turned into a file path before being stored.
                String path = FileUtils.getPathByUri(this, uris.get(i));
                picPaths.add(path);
            }
            // Example: 2 pictures plus 3 picked gives size 5, so the inserted range starts at 2
            // with count 3.
            adapter.notifyItemRangeInserted(picPaths.size() - uris.size(), uris.size());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both the camera helper and the generated dispatcher get the result, so each can act on
        // its own permission request.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ReimbursementDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Undoes the binding made in init before the activity is torn down.
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }
}
