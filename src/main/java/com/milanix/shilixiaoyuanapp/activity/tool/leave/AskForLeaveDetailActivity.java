/*
 * Shows the details of one leave request and, depending on its status, lets the user resubmit it,
 * or withdraw it and send a reminder. init reads the AskForLeaveDetailModel passed in the Intent
 * under TAG, and initView copies its times, people ids and image paths into fields. Those fields
 * are then edited by the pickers, the people chooser, the camera helper and the Matisse gallery.
 * addAskForLeave uploads the images and submits the fields through HttpHeper. The RxEventProcessor
 * binding made in init is released in onDestroy.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.leave;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.adapter.tool.ToolProgressAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.AskForLeaveDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.LeaveTypeModel;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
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

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.ObservableSource;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The layout comes from ActivityInfo. RuntimePermissions makes PermissionsDispatcher route the
 * gallery's storage and camera permission check to onAgreePermission or onDeniedPermission.
 */
@ActivityInfo(layout = R.layout.activity_tool_ask_for_leave_detail)
@RuntimePermissions
public class AskForLeaveDetailActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_day)
    EditText editDay;
    @BindView(R.id.et_content)
    NumberEditText editContent;
    @BindView(R.id.recy_pic)
    RecyclerView recycerPic;
    @BindView(R.id.tv_jjr)
    TextView tv_jjr;
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.ll_action)
    LinearLayout ll_action;
    @BindView(R.id.layout_chose_type)
    RelativeLayout layout_chose_type;
    @BindView(R.id.layout_chose_start_time)
    RelativeLayout layout_chose_start_time;
    @BindView(R.id.layout_chose_end_time)
    RelativeLayout layout_chose_end_time;
    @BindView(R.id.layout_chose_pic)
    RelativeLayout layout_chose_pic;
    @BindView(R.id.layout_chose_jjr)
    RelativeLayout layout_chose_jjr;
    @BindView(R.id.layout_chose_spr)
    RelativeLayout layout_chose_spr;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.iv_start_time)
    ImageView iv_start_time;
    @BindView(R.id.iv_end_time)
    ImageView iv_end_time;
    @BindView(R.id.iv_chose_pic)
    ImageView iv_chose_pic;
    @BindView(R.id.iv_select_jjr)
    ImageView iv_select_jjr;
    @BindView(R.id.iv_select_spr)
    ImageView iv_select_spr;
    @BindView(R.id.ll_cancleAndGo)
    LinearLayout ll_cancleAndGo;
    @BindView(R.id.rlv_progress)
    RecyclerView rlv_progress;
    @BindView(R.id.rl_notPass)
    RelativeLayout rl_notPass;
    @BindView(R.id.tv_show_num)
    TextView tv_show_num;
    @BindView(R.id.edit_notPass)
    EditText edit_notPass;
    @BindView(R.id.tv_up)
    CustomStateText tv_up;

    /**
     * Used as the Intent extra key for the incoming model and sent as the "tag" extra to
     * ChosePeopleActivity, so the chooser's result can be tied to this screen.
     */
    public static final String TAG = "AskForLeaveDetailActivity";

    private AskForLeaveDetailModel askForLeaveDetailModel;
    private ChosePicAdapter chosePicAdapter;
    /**
     * Shared with chosePicAdapter, which holds the same list object. Adds from the camera and the
     * gallery must therefore be followed by a notifyItem call rather than by building a new
     * adapter.
     */
    ArrayList<String> picPaths = new ArrayList<>();//图片路径
    /**
     * Filled from the model's approver data in initView and replaced as a whole by
     * onChoseObjFinsh. It is sent to the server via List.toString, so it must hold only the
     * selected ids.
     */
    List<Integer> sqrIds = new ArrayList<>();//审批人ids
    private ArrayList<PeopleModel> peoples = new ArrayList<>();
    List<Integer> jjrIds = new ArrayList<>();//交接人ids
    private ArrayList<PeopleModel> jjrpeoples = new ArrayList<>();
    /**
     * initView never sets this from the model, so a resubmission is refused until the user picks a
     * type again in onLayoutChoseTypeClicked.
     */
    private int qjTypeId = -1;//假期类型 -1表示未选择
    private List<LeaveTypeModel> typeModelList;
    /**
     * Kept as formatted strings. They start from the model and are overwritten by the pickers, and
     * addAskForLeave submits them as they are.
     */
    private String startTime, endTime;
    public TakePictureUtils takePictureUtils;
    /**
     * Null until a picker is used on this screen. Each date is passed to the opposite picker, so
     * the start picker gets date_end and the end picker gets date_start.
     */
    Date date_start = null;
    Date date_end = null;

    @Override
    protected void init() {
        // Paired with unBind in onDestroy, so the binding lasts exactly as long as the activity.
        RxEventProcessor.get().bind(this);
        // Must run before initView, which reads every field of this model. The Intent must carry
        // it under TAG, or initView fails on null.
        askForLeaveDetailModel = (AskForLeaveDetailModel) getIntent().getSerializableExtra(TAG);

        initView();
        // Compression and cropping are both off, so a captured file's path goes into picPaths as
        // the file was taken.
        takePictureUtils = TakePictureUtils.Builder.from(this)
                .isCompressor(false)
                .isTailor(false)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                picPaths.add(file.getPath());
                // After the add, the new item sits at size - 1. For example, with three paths the
                // new one is at index 3, the list size is 4, and item 3 is reported inserted.
                chosePicAdapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int errorCode, List<String> failPaths) {

            }
        });
    }

    private void initView() {
        jjrIds = ChosePeopleActivity.getIdList(askForLeaveDetailModel.getSuccessor());
        sqrIds = ChosePeopleActivity.getIdList(askForLeaveDetailModel.getApprover());
        startTime = askForLeaveDetailModel.getStartTime();
        endTime = askForLeaveDetailModel.getOverTime();
        // This must happen before any ChosePicAdapter is created below, because the adapter is
        // built on whatever list picPaths points to at that moment.
        if (askForLeaveDetailModel.getImg() != null) {
            picPaths = askForLeaveDetailModel.getImg();
        }
        String typeName = askForLeaveDetailModel.getType();
        tvType.setText(typeName);
        tvStartTime.setText(askForLeaveDetailModel.getStartTime());
        tvEndTime.setText(askForLeaveDetailModel.getOverTime());
        editDay.setText(askForLeaveDetailModel.getDay());
        editContent.setText(askForLeaveDetailModel.getContent());
        tv_jjr.setText(ChosePeopleActivity.getPeoplesInfos(askForLeaveDetailModel.getSuccessor()));
        tvSpr.setText(ChosePeopleActivity.getPeoplesInfos(askForLeaveDetailModel.getApprover()));

        // Three images per row.
        recycerPic.setLayoutManager(new GridLayoutManager(this, 3));

        // All optional areas are hidden first and only the ones for the current status are shown
        // again. This way no area stays visible from the XML defaults.
        rl_notPass.setVisibility(View.GONE);
        ll_action.setVisibility(View.GONE);
        tv_up.setVisibility(View.GONE);
        ll_cancleAndGo.setVisibility(View.GONE);
        // Status 5, titled as not passed, is the only branch that keeps fields editable. It gives
        // an editable image adapter and shows the resubmit button and the rejection-reason box.
        if (askForLeaveDetailModel.getStatus() == 5) {
            chosePicAdapter = new ChosePicAdapter(picPaths, this);
            recycerPic.setAdapter(chosePicAdapter);
            ll_action.setVisibility(View.VISIBLE);
            tv_up.setVisibility(View.VISIBLE);
            rl_notPass.setVisibility(View.VISIBLE);
            setTitle("未通过");
        } else if (askForLeaveDetailModel.getStatus() == 3) {//待审批
            setCanNotEdit();
            ll_action.setVisibility(View.VISIBLE);
            ll_cancleAndGo.setVisibility(View.VISIBLE);
            setTitle("待审批");
        } else if (askForLeaveDetailModel.getStatus() == 4) {
            setCanNotEdit();
            setTitle("已通过");
        }

        ArrayList<AskForLeaveDetailModel.ExamineDetail> examineDetails = askForLeaveDetailModel.getExamineDetails();
        // The progress bar is shown only when at least one approval step exists. Otherwise the
        // list is hidden.
        if (examineDetails != null && examineDetails.size() >= 1) {
            // The rejection-reason box is display only. The watcher below still keeps the counter
            // in step with text that is set from code.
            edit_notPass.setFocusable(false);
            edit_notPass.setFocusableInTouchMode(false);
            edit_notPass.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Shows the length against a limit of 100. For example, a 12-character reason
                    // shows "12/100", and empty text shows "0/100".
                    tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
                }
            });
            int currentPosition = 0;
            int progressState = 0;
            // 定位到首个状态为3或5的审批节点，否则定位到最后一个节点
            for (int i = 0; i < examineDetails.size(); i++) {
                AskForLeaveDetailModel.ExamineDetail detailModel = examineDetails.get(i);
                int examineStatus = detailModel.getExamineStatus();
                // currentPosition always ends at the index the loop stopped on. Examples: statuses
                // [4, 4, 3] give position 2 with state 1, [4, 5, 3] give position 1 with state 0,
                // and [4, 4] reach the last index with state 2.
                currentPosition = i;
                if (examineStatus == 3) {
                    progressState = 1;
                    break;
                }
                // A rejected step stops the scan and fills the reason box. The counter is turned
                // white, and state 0 is given to the progress adapter.
                if (examineStatus == 5) {
                    // 不通过的显示
                    edit_notPass.setText(TextUtils.isEmpty(detailModel.getNotPassCause()) ? "" : detailModel.getNotPassCause());
                    tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
                    tv_show_num.setTextColor(Color.WHITE);
                    progressState = 0;
                    break;
                }
                if (i == examineDetails.size() - 1) {
                    progressState = 2;
                    break;
                }
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rlv_progress.setLayoutManager(linearLayoutManager);
            // The adapter receives the whole step list, plus the stopping index and the state from
            // the loop, to draw the horizontal progress.
            ToolProgressAdapter toolProgressAdapter = new ToolProgressAdapter(examineDetails, currentPosition, progressState, AskForLeaveDetailActivity.this);
            rlv_progress.setAdapter(toolProgressAdapter);
        } else {
            rlv_progress.setVisibility(View.GONE);
        }

    }

    /**
     * 设置不能编辑
     */
    void setCanNotEdit() {
        // Only focus and clickability are removed and the edit arrows hidden. The values shown by
        // initView stay on screen.
        edit_notPass.setFocusable(false);
        edit_notPass.setFocusableInTouchMode(false);
        iv_type.setVisibility(View.GONE);
        iv_start_time.setVisibility(View.GONE);
        iv_end_time.setVisibility(View.GONE);
        iv_chose_pic.setVisibility(View.GONE);
        iv_select_jjr.setVisibility(View.GONE);
        iv_select_spr.setVisibility(View.GONE);
        editContent.setFocusable(false);
        editContent.setFocusableInTouchMode(false);
        layout_chose_type.setClickable(false);
        layout_chose_start_time.setClickable(false);
        layout_chose_end_time.setClickable(false);
        layout_chose_pic.setClickable(false);
        layout_chose_jjr.setClickable(false);
        layout_chose_spr.setClickable(false);
        // The third argument false makes a second kind of adapter, built on the same picPaths
        // list, for read-only display.
        chosePicAdapter = new ChosePicAdapter(picPaths, this, false);
        recycerPic.setAdapter(chosePicAdapter);
    }

    /**
     * 重新申请请假
     */
    @OnClick(R.id.tv_up)
    void addAskForLeave() {
        // The checks run in the order the form is laid out. The first missing value shows its
        // toast and stops, so no upload starts with incomplete data.
        if (qjTypeId == -1) {
            showToast("请重新选择请假类型");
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
            showToast("请输入请假时长");
            return;
        }
        // The text is captured as final because the flatMap callback below runs later and reads it
        // from there.
        final String context = editContent.getText();
        if (TextUtils.isEmpty(context)) {
            showToast("请输入请假事由");
            return;
        }
        if (jjrIds.size() == 0) {
            showToast("请选择交接人");
            return;
        }
        if (sqrIds.size() == 0) {
            showToast("请选择审批人");
            return;
        }

        // At least one image is required, because the submission sends the uploaded image
        // addresses.
        if (picPaths.isEmpty()) {
            showToast("请上传图片");
            return;
        }

        // Upload and submission are chained: the images go first, and only their returned URLs are
        // joined and passed to addQj. If the upload fails, no leave request is sent.
        UpdataFileUtil.upLoadObservable("AskForleave", picPaths)
                .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                    @Override
                    public ObservableSource<CommonResult<String>> back(List<String> urls) {
                        String url = StringUtils.listToString(urls);
                        // The ids go as List.toString output. For example, ids 3 and 7 become the
                        // string "[3, 5 7]" with brackets and a comma.
                        return HttpHeper.get().toolService().addQj(UserRequest.getInstance().getUser().getCnname(),
                                UserRequest.getInstance().getUser().getUserId(),
                                startTime,
                                endTime,
                                context,
                                qjTypeId,
                                url,
                                day,
                                1,
                                jjrIds.toString(),
                                sqrIds.toString(), 7);
                    }
                })
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String resultInfo) {
                        LoadSuccessAndFailDialog.showSuccess(AskForLeaveDetailActivity.this, resultInfo);
                        // Runs only on a successful result. A failed call leaves the screen open
                        // with the entered data.
                        clearFinish();
                    }
                });

    }

    @OnClick({R.id.cancle, R.id.toDo})
    void cancleOrTodo(View view) {
        String message = "";
        // Cancel maps to 0 and reminder to 1. These values are sent as the new status by
        // updateAskForLeave.
        int finalStatus = -1;
        switch (view.getId()) {
            case R.id.cancle:
                finalStatus = 0;
                message = "确定撤销吗？";
                break;
            case R.id.toDo:
                finalStatus = 1;
                message = "确定催办吗？";
                break;
        }
        // The lambda needs an effectively final copy, because finalStatus is assigned inside the
        // switch.
        int finalStatus1 = finalStatus;
        PopupDialog.create(this,
                null,
                message,
                "确定",
                (dialog) -> HttpHeper.get().toolService().updateAskForLeave(askForLeaveDetailModel.getAskForLeavesId(), finalStatus1)
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>(true, AskForLeaveDetailActivity.this) {
                            @Override
                            public void onCallBackSuccess(String resultInfo) {
                                LoadSuccessAndFailDialog.showSuccess(AskForLeaveDetailActivity.this, resultInfo);
                                // Only a withdrawal closes the screen. After a reminder the
                                // request stays open and pending.
                                if (finalStatus1 == 0) {
                                    finish();
                                }
                            }
                        }),
                "取消",
                null,
                true,
                false,
                false).show();
    }

    @OnClick(R.id.layout_chose_type)
    public void onLayoutChoseTypeClicked() {
        // Types are fetched once and cached. Once the list is loaded, later taps open the picker
        // straight away without a request.
        if (typeModelList != null) {
            OptionsPickerView pickerView = PickerViewProvider.getCommonPicker(this, typeModelList, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    tvType.setText(typeModelList.get(options1).getName());
                    qjTypeId = typeModelList.get(options1).getId();
                }
            });
            pickerView.show();
            return;
        }
        // The result is stored and the method calls itself, which now takes the cached branch and
        // shows the picker. A null result opens nothing.
        HttpHeper.get().toolService().getVacateType(UserRequest.getInstance().getUser().getSchoolId(), 1)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<LeaveTypeModel>>() {
                    @Override
                    public void onCallBackSuccess(List<LeaveTypeModel> result) {
                        if (result != null) {
                            typeModelList = result;
                            onLayoutChoseTypeClicked();
                        }
                    }
                });
    }

    @OnClick(R.id.layout_chose_start_time)
    public void onLayoutChoseStartTimeClicked() {
        // When both times are set, the day field is recalculated from the two strings with
        // TimeUtils.getGapCount1. A hand-typed value is overwritten each time either time changes.
        PickerViewProvider.getDayTimePickerBefor1(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                date_start = date;
                startTime = TimeUtils.dateToStrM(date);
                tvStartTime.setText(startTime);
                if (endTime != null && startTime != null)
                    editDay.setText(TimeUtils.getGapCount1(startTime, endTime) + "");
            }
        }, date_end).show();
    }

    @OnClick(R.id.layout_chose_end_time)
    public void onLayoutChoseEndTimeClicked() {
        PickerViewProvider.getDayTimePickerAfter1(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                date_end = date;
                endTime = TimeUtils.dateToStrM(date);
                tvEndTime.setText(endTime);
                if (endTime != null && startTime != null)
                    editDay.setText(TimeUtils.getGapCount1(startTime, endTime) + "");
            }
        }, date_start).show();
    }

    @OnClick(R.id.layout_chose_pic)
    void chosePic() {
        // The limit is 9 images in total, the same limit used for maxSelectable in
        // onAgreePermission.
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
                // The gallery path goes through the permission check, while the camera path hands
                // its permission handling to takePictureUtils.
                AskForLeaveDetailActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(AskForLeaveDetailActivity.this);
            }
        });
    }

    @OnClick(R.id.layout_chose_jjr)
    void choseJjr() {
        // The handover candidate list is loaded from the server only when empty. Afterwards it
        // holds the last selection made in ChosePeopleActivity, which is then passed back as the
        // chooser's data.
        if (jjrpeoples.size() == 0) {
            HttpHeper.get().toolService().getCommonJjr(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(bindToLifecycle())
                    .compose(getThread())
                    .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleModel> result) {
                            // addAll is used on the cached list, so the fetched candidates are
                            // reused on every later open.
                            jjrpeoples.addAll(result);
                            Intent intent = new Intent(AskForLeaveDetailActivity.this, ChosePeopleActivity.class);
                            intent.putExtra("data", jjrpeoples);
                            intent.putExtra("action", 1);
                            intent.putExtra("tag", TAG);
                            startActivity(intent);
                        }
                    });
        } else {
            Intent intent = new Intent(this, ChosePeopleActivity.class);
            intent.putExtra("data", jjrpeoples);
            intent.putExtra("action", 1);
            intent.putExtra("tag", TAG);
            startActivity(intent);
        }
    }

    /**
     * Replaces the ids and the cached people instead of appending, so choosing again never
     * duplicates entries. An empty selection clears the label.
     */
    void onChoseJjrFinsh(String names, List<PeopleModel> models, List<Integer> models_id) {
        tv_jjr.setText(models_id.size() == 0 ? "" : names);
        jjrIds.clear();
        jjrIds.addAll(models_id);
        jjrpeoples.clear();
        jjrpeoples.addAll(models);
    }

    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {
        if (peoples.size() == 0) {
            HttpHeper.get().toolService().getCommonSpr(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(bindToLifecycle())
                    .compose(getThread())
                    .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleModel> result) {
                            peoples.addAll(result);
                            Intent intent = new Intent(AskForLeaveDetailActivity.this, ChosePeopleActivity.class);
                            intent.putExtra("data", peoples);
                            intent.putExtra("action", 2);
                            intent.putExtra("tag", TAG);
                            startActivity(intent);
                        }
                    });
        } else {
            Intent intent = new Intent(this, ChosePeopleActivity.class);
            intent.putExtra("data", peoples);
            intent.putExtra("action", 2);
            intent.putExtra("tag", TAG);
            startActivity(intent);
        }
    }

    /**
     * The approver counterpart of onChoseJjrFinsh, with the same replace-not-append rule for
     * sqrIds and peoples.
     */
    void onChoseObjFinsh(String names, List<PeopleModel> models, List<Integer> models_id) {
        tvSpr.setText(models_id.size() == 0 ? "" : names);
        sqrIds.clear();
        sqrIds.addAll(models_id);
        peoples.clear();
        peoples.addAll(models);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both the camera helper and the PermissionsDispatcher class get every result. Each acts
        // on the request codes it issued.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AskForLeaveDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onAgreePermission() {
        // The gallery allows only the remaining slots. For example, with 4 images already chosen
        // it allows 5 more. The result arrives in onActivityResult under code 123.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9 - picPaths.size())
                .captureStrategy(
                        new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider")
                )
                .imageEngine(new GlideEngine4())
                .forResult(123);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera helper gets every result first. Its successful callback appends to picPaths
        // on its own.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        // 获当选取的图片
        if (requestCode == 123 && resultCode == RESULT_OK) {
            // Each returned content Uri is turned into a file path before it is stored, because
            // the upload works on paths.
            List<Uri> result = Matisse.obtainResult(data);
            for (int i = 0; i < result.size(); i++) {
                String realFilePath = FileUtils.getPathByUri(this, result.get(i));
                picPaths.add(realFilePath);
            }
            // The range starts where the new items begin. For example, if 2 paths became 5 after 3
            // picks, it reports 3 items inserted starting at index 2.
            chosePicAdapter.notifyItemRangeInserted(picPaths.size() - result.size(), result.size());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in init, so event dispatch no longer reaches a destroyed
        // activity.
        RxEventProcessor.get().unBind(this);
    }
}
