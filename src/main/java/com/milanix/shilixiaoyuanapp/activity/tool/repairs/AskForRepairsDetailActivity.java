/*
 * Shows one repair application, received as a serialized model, either to its applicant or to an
 * approver, and lets each side act on it. init reads the model and sets up photo capture. initView
 * then fills the fields and builds the approval progress strip with initProgress. Only after that
 * does it pick the applicant layout (initDetail) or the approver layout (initApproval), because
 * the approver layout reads the examineStatus that initProgress stores. onViewClicked resubmits,
 * urges, withdraws, approves or rejects through the tool service. picPaths and sqrIds are shared
 * by the photo pickers, the approver chooser and resubmission.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.repairs;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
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
import com.milanix.shilixiaoyuanapp.model.tool.GetOneRepairsApplyModel;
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
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;
import com.tkk.api.RxEventProcessor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_ask_for_repairs_detial)
public class AskForRepairsDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which the application model arrives; it is also sent as "tag" when
     * opening ChosePeopleActivity.
     */
    public static final String tag = "AskForRepairsDetailActivity";
    EditText editName;
    NumberEditText editContent;
    RecyclerView recycPic;
    RelativeLayout layoutChosePic;
    RecyclerView rlv_progress;
    ImageButton ibtnTitleBarLeft;
    TextView tvTitleName;
    CustomStateText tvUp;
    CustomStateText cancle;
    CustomStateText toDo;
    LinearLayout llCancleAndGo;
    TextView tvSpr;
    ImageView ivSelectSpr;
    RelativeLayout layoutChoseSpr;
    RelativeLayout layoutName;
    RelativeLayout rl_notPass;
    EditText edit_notPass;
    TextView tv_show_num;
    LinearLayout llTitleBar;
    ExtButton btnTitleBarRight;
    TextView tvType3;
    TextView tvType4;
    TextView tvType6;
    TextView tv_notPass;


    ChosePicAdapter adapter;
    /**
     * Cached approver candidates, filled from getCommonSpr while empty and replaced by each
     * selection in onChoseObjFinsh, so the chooser reopens with the last list.
     */
    private ArrayList<PeopleModel> peoples = new ArrayList<>();
    /**
     * Approver ids sent on resubmission; initProgress seeds it with every auditor after the first,
     * and onChoseObjFinsh replaces it.
     */
    List<Integer> sqrIds = new ArrayList<>();
    /**
     * Image paths shown by the grid adapter; initView may swap in the model's own list, and every
     * adapter is built on this same list so the insert notifications match its contents.
     */
    ArrayList<String> picPaths = new ArrayList<>();
    private GetOneRepairsApplyModel detailModel;
    /**
     * Examine status of the current user's own approval step as found by initProgress; it stays 0
     * when no auditor past sort 1 matches the user or when there are fewer than two auditors.
     */
    private int examineStatus;

    @Override
    protected void init() {
        RxEventProcessor.get().bind(this);//EventBus管理
        setTitle("报修");//设置头部标题显示

        // Every later step dereferences this model, so the extra must be present.
        detailModel = (GetOneRepairsApplyModel) getIntent().getSerializableExtra(tag);
        takePictureUtils = TakePictureUtils.Builder.from(this).isCompressor(false).isTailor(false).creat();
        // Camera results are appended to picPaths and announced as one insertion at the last
        // index, which relies on adapter already existing; failures are ignored.
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                picPaths.add(file.getPath());
                adapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int errorCode, List<String> errorInfo) {

            }
        });
        initView();
    }

    private void initView() {
        editName.setText(detailModel.getApplyData().getDeviceName());
        editContent.setText(detailModel.getApplyData().getDeviceCase());
        // Only a non-null image list replaces picPaths and sets up a three-column grid; otherwise
        // picPaths stays the empty list created with the field.
        if (detailModel.getApplyData().getImgList() != null) {
            picPaths = detailModel.getApplyData().getImgList();
            recycPic.setLayoutManager(new GridLayoutManager(this, 3));
            adapter = new ChosePicAdapter(picPaths, this, false);
            recycPic.setAdapter(adapter);
        }

        // Action rows start hidden; initDetail or initApproval reveals only those the current
        // state allows.
        tvUp.setVisibility(View.GONE);
        llCancleAndGo.setVisibility(View.GONE);
        rl_notPass.setVisibility(View.GONE);


        edit_notPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counter shows the current length out of 100, e.g. 37 characters give "37/100",
                // and "0/100" when the box is empty.
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");

            }
        });
        // Must run before initApproval, which reads the examineStatus this call sets.
        initProgress();
        // Form 0 is the applicant's view; any other value, including the 1 set by toNewPage, gives
        // the approver's view.
        if (detailModel.getForm() == 0) {
            initDetail();
        } else {
            initApproval();
        }

    }

    //如果是详情的话
    private void initDetail() {
        cancle.setText("撤  销");
        toDo.setText("催  办");
        // States 2 and 3 keep the record read-only but show the withdraw and urge buttons; 4 is
        // read-only with no actions; 5 reopens the fields, shows the resubmit button and the
        // rejection reason. Any other state leaves the initial hidden layout.
        switch (detailModel.getApplyData().getState()) {
            case 2:
                setTitle("已催办");
                llCancleAndGo.setVisibility(View.VISIBLE);
                setCanNotEdit();
                break;
            case 3:
                setTitle("待审批");
                llCancleAndGo.setVisibility(View.VISIBLE);
                setCanNotEdit();
                break;
            case 4:
                setTitle("已通过");
                setCanNotEdit();
                break;
            case 5:
                setTitle("未通过");
                tvUp.setVisibility(View.VISIBLE);
                setCanEdit();
                ivSelectSpr.setVisibility(View.VISIBLE);
                rl_notPass.setVisibility(View.VISIBLE);

                break;
        }

    }

    private void initApproval() {
        setCanNotEdit();
        // Approvers cannot change who approves, so the chooser row is hidden.
        layoutChoseSpr.setVisibility(View.GONE);

        int currentState = detailModel.getApplyData().getState();
        cancle.setText("未通过");
        toDo.setText("通  过");
        // While the application is pending overall, the layout follows this user's own step
        // instead: own status 5 shows the rejected look, 4 shows approved, and 3 shows the approve
        // and reject buttons with an editable reason. An examineStatus of 0 matches no branch and
        // leaves the buttons hidden.
        if (currentState == 3) {
            currentState = examineStatus;
        }
        if (currentState == 5) {
            rl_notPass.setVisibility(View.VISIBLE);
            setTitle("未通过");
            // Rejected: the reason box takes the white, non-focusable style so the stored reason
            // reads as fixed text.
            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg2);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_white));
            tv_notPass.setTextColor(getResources().getColor(R.color.color_white));
            edit_notPass.setFocusable(false);
            edit_notPass.setFocusableInTouchMode(false);
        } else if (currentState == 3) {
            // Still this user's turn: buttons plus an editable reason box in the normal colors.
            llCancleAndGo.setVisibility(View.VISIBLE);
            rl_notPass.setVisibility(View.VISIBLE);
            setTitle("待审批");
            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_text_333));
            tv_notPass.setTextColor(getResources().getColor(R.color.progress_line_green));
            edit_notPass.setFocusable(true);
            edit_notPass.setFocusableInTouchMode(true);
        } else if (currentState == 4) {
            setTitle("已通过");
        }
    }


    private void initProgress() {
        List<GetOneRepairsApplyModel.AuditorsBean> datas = detailModel.getAuditors();
        // With fewer than two auditors the strip is hidden and nothing else here runs, so tvSpr,
        // sqrIds and examineStatus keep their defaults.
        if (datas.size() < 2) {
            rlv_progress.setVisibility(View.GONE);
            return;
        }
        int currentState = 0;//0代表未通过 1代表进行中 2代表审批完
        LinearLayoutManager dd = new LinearLayoutManager(this);
        dd.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_progress.setLayoutManager(dd);
        ArrayList<AskForLeaveDetailModel.ExamineDetail> examineInfoList = new ArrayList<>();

        // "0" marks the first pass, so the first auditor is left out of the names and ids and
        // later names are joined with commas; e.g. auditors A, B, C give "B,C" and sqrIds holding
        // B's and C's ids.
        String spr = "0";
        for (GetOneRepairsApplyModel.AuditorsBean data : datas) {
            // The user's own step is an auditor entry with the user's id and a sort other than 1;
            // if several match, the last one wins.
            if (data.getId() == UserRequest.getInstance().getUser().getUserId() && data.getSort() != 1) {
                examineStatus = data.getExamineStatus();
            }
            AskForLeaveDetailModel.ExamineDetail detail = new AskForLeaveDetailModel.ExamineDetail();
            detail.setName(data.getName());
            detail.setExamineStatus(data.getExamineStatus());
            detail.setTime(data.getTime());
            detail.setNotPassCause(data.getNotPassCause());
            examineInfoList.add(detail);

            if (spr.equals("0")) {
                spr = "";
            } else {
                if (TextUtils.isEmpty(spr)) {
                    spr = data.getName();
                    sqrIds.add(data.getId());
                } else {
                    spr = spr + "," + data.getName();
                    sqrIds.add(data.getId());
                }
            }
            // Each rejected step writes its reason into the reason box and counter, so a later
            // rejection overwrites an earlier one.
            if (detail.getExamineStatus() == 5) {//如果已和未通过
                edit_notPass.setText(TextUtils.isEmpty(detail.getNotPassCause()) ? "" : detail.getNotPassCause());
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
                tv_show_num.setTextColor(0xffffffff);
            }
        }
        tvSpr.setText(spr);
        int position = 1;//当前审批进度所在位置
        // The marker lands on the first pending step (currentState 1), else the first rejected
        // step (currentState stays 0), else the last step (currentState 2). E.g. statuses 4,4,3
        // give position 2 and state 1; 4,5,3 give position 1 and state 0; 4,4,4 give position 2
        // and state 2.
        for (int i = 0; i < examineInfoList.size(); i++) {
            AskForLeaveDetailModel.ExamineDetail detail = examineInfoList.get(i);
            int state = detail.getExamineStatus();
            if (state == 3) {
                currentState = 1;
                position = i;
                break;
            } else if (state == 5) {
                position = i;
                edit_notPass.setText(TextUtils.isEmpty(detail.getNotPassCause()) ? "" : detail.getNotPassCause());
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
                tv_show_num.setTextColor(0xffffffff);
                break;
            } else if (i == examineInfoList.size() - 1) {
                currentState = 2;
                position = i;
                break;
            }
        }
        ToolProgressAdapter adapter = new ToolProgressAdapter(examineInfoList, position, currentState, this);
        rlv_progress.setAdapter(adapter);
    }

    //初始化审批可改界面
    private void setCanEdit() {
        layoutChosePic.setClickable(true);
        layoutChoseSpr.setClickable(true);
        editName.setFocusable(true);
        editName.setFocusableInTouchMode(true);
        editContent.getEditText().setFocusable(true);
        editContent.getEditText().setFocusableInTouchMode(true);
        // A new adapter with the edit flag set lets the grid show editable images, still backed by
        // picPaths.
        adapter = new ChosePicAdapter(picPaths, this, true);
        edit_notPass.setFocusable(true);
        edit_notPass.setFocusableInTouchMode(true);
        recycPic.setAdapter(adapter);

    }

    //初始化审批不可改界面
    private void setCanNotEdit() {
        edit_notPass.setFocusable(false);
        edit_notPass.setFocusableInTouchMode(false);
        layoutChosePic.setClickable(false);
        layoutChoseSpr.setClickable(false);
        editName.setFocusable(false);
        editName.setFocusableInTouchMode(false);
        editContent.getEditText().setFocusable(false);
        editContent.getEditText().setFocusableInTouchMode(false);
        // A fresh read-only adapter replaces any earlier one, still backed by picPaths.
        adapter = new ChosePicAdapter(picPaths, this, false);
        recycPic.setAdapter(adapter);
    }


    /**
     * Click handler dispatched by view id for resubmit, add photo, choose approvers, confirm and
     * cancel.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_up:
                //上传
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    showToast("请输入报修设备名称");
                    return;
                }
                String content = editContent.getText();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入设备损坏详情");
                    return;
                }
                if (picPaths.isEmpty()) {
                    showToast("请上传图片");
                    return;
                }
                if (sqrIds.size() == 0) {
                    showToast("请选择审批人");
                    return;
                }
                // Photos are uploaded first and flatMap sends the application only once the upload
                // emits its list; content is read before the upload, while the device name is read
                // again when the request is built.
                UpdataFileUtil.upLoadObservable("AskForRepairs", picPaths)
                        .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                            @Override
                            public ObservableSource<CommonResult<String>> back(List<String> imglist) {
                                // img only feeds the log line; the request itself carries imglist.
                                String img = StringUtils.listToString(imglist);
                                Log.e("result", imglist.toString() + "img=" + img + "sqrIds=" + sqrIds);
                                return HttpHeper.get().toolService().upRepairs(UserRequest.getInstance().getUser().getUserId(),
                                        UserRequest.getInstance().getUser().getCnname(),
                                        TimeUtils.getNowNyr(),
                                        editName.getText().toString(),
                                        10,
                                        content,
                                        imglist,
                                        sqrIds);
                            }
                        }).compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>(true, this) {
                            @Override
                            public void onCallBackSuccess(String s) {
                                // On success the server message is shown and clearFinish closes
                                // the page.
                                LoadSuccessAndFailDialog.showSuccess(AskForRepairsDetailActivity.this, s);
                                clearFinish();
                            }
                        });
                break;
            case R.id.layout_chose_pic:
                // Hard cap of nine photos in total; the gallery picker is also limited to the
                // remaining slots.
                if (picPaths.size() == 9) {
                    showToast("最多添加9张图片");
                    return;
                }
                // The camera choice goes straight to takePictureUtils, while the gallery choice
                // passes through the permission dispatcher first.
                DialogProvider.getPhotoDialog(this, new DialogProvider.TakePicTypeListener() {
                    @Override
                    public void takePhoto() {
                        takePictureUtils.getByCarema();
                    }

                    @Override
                    public void chosePhoto() {
                        AskForRepairsDetailActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(AskForRepairsDetailActivity.this);

                    }
                });

                break;
            case R.id.layout_chose_spr:
                // Candidates are fetched only while the cache is empty; a null or empty response
                // leaves it empty, so the next click fetches again. Both paths open the chooser
                // with action 2 and this activity's tag.
                if (peoples.size() == 0) {
                    HttpHeper.get().toolService().getCommonSpr(UserRequest.getInstance().getUser().getSchoolId()).compose(bindToLifecycle()).compose(getThread()).subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleModel> peopleModels) {
                            if (peopleModels != null && peopleModels.size() != 0) {
                                peoples.addAll(peopleModels);
                            }
                            Intent intent = new Intent(AskForRepairsDetailActivity.this, ChosePeopleActivity.class);
                            intent.putExtra("data", peoples);
                            intent.putExtra("action", 2);
                            intent.putExtra("tag", AskForRepairsDetailActivity.tag);
                            startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent(this, ChosePeopleActivity.class);
                    intent.putExtra("data", peoples);
                    intent.putExtra("action", 2);
                    intent.putExtra("tag", AskForRepairsDetailActivity.tag);
                    startActivity(intent);
                }
                break;
            case R.id.toDo:
                // Approver view approves with result code 1 and an empty reason; applicant view
                // urges after a confirmation dialog.
                if (detailModel.getForm() == 1) {
                    HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.BXIU.getType(), 1, "", detailModel.getApplyData().getId())
                            .compose(getThread())
                            .compose(bindToLifecycle())
                            .subscribe(new CommonCallBack<String>() {
                                @Override
                                public void onCallBackSuccess(String s) {
                                    LoadSuccessAndFailDialog.showSuccess(AskForRepairsDetailActivity.this, s);
                                    toNewPage();
                                }

                                @Override
                                public void on1004CodeCallBack(String message) {
                                    PopupDialog.create(AskForRepairsDetailActivity.this, null, message, "确定", view -> toNewPage(), null, null, true, false, false).show();
                                }
                            });
                } else {
                    PopupDialog.create(this, null, "确定催办申请吗", "确定", view1 -> HttpHeper.get().toolService().postRepairsUrgeTip(detailModel.getApplyData().getId())
                            .compose(getThread())
                            .compose(bindToLifecycle())
                            .subscribe(new RepairsUrgeCallBack(this, true, this)), "取消", null, true, false, false).show();
                }
                break;
            case R.id.cancle:
                // Approver view rejects with code 2 and needs a non-empty reason; applicant view
                // withdraws after confirmation, with the outcome handled by RepairsCancelCallBack.
                if (detailModel.getForm() == 1) {
                    String text = edit_notPass.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        showToast("如未通过，请填写未通过原因...");
                        return;
                    }
                    HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.BXIU.getType(), 2, text, detailModel.getApplyData().getId())
                            .compose(getThread())
                            .compose(bindToLifecycle())
                            .subscribe(new CommonCallBack<String>() {
                                @Override
                                public void onCallBackSuccess(String s) {
                                    LoadSuccessAndFailDialog.showSuccess(AskForRepairsDetailActivity.this, s);
                                    toNewPage();
                                }

                                @Override
                                public void on1004CodeCallBack(String message) {
                                    PopupDialog.create(AskForRepairsDetailActivity.this, null, message, "确定", view -> toNewPage(), null, null, true, false, false).show();
                                }
                            });
                } else {
                    PopupDialog.create(this, null, "确定撤销申请吗", "确定", view1 -> HttpHeper.get().toolService().cancleRepairsApply(detailModel.getApplyData().getId())
                            .compose(getThread())
                            .compose(bindToLifecycle())
                            .subscribe(new RepairsCancelCallBack(this, true, this)), "取消", null, true, false, false).show();
                }
                break;
        }
    }

    /**
     * Reloads the application by id and reopens it in a new approver-view instance so the updated
     * state gets a fresh layout.
     */
    private void toNewPage() {
        HttpHeper.get().toolService().allTypeAskForLeaveDetails(detailModel.getApplyData().getId(), ToolType.BXIU.getType())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<Object>() {
                    @Override
                    public void onCallBackSuccess(Object o) {
                        Gson gson = new Gson();
                        // The response arrives untyped, so it is turned back into JSON and parsed
                        // into the model.
                        GetOneRepairsApplyModel result = gson.fromJson(gson.toJson(o), GetOneRepairsApplyModel.class);
                        Intent intent = new Intent(AskForRepairsDetailActivity.this, AskForRepairsDetailActivity.class);
                        // Form 1 forces the approver layout in the new instance.
                        result.setForm(1);
                        intent.putExtra(tag, result);
                        startActivity(intent);
                        // Finishing leaves only the refreshed page in place of this one.
                        finish();
                    }
                });
    }


    /**
     * Request code that marks gallery picker results in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 123;
    /**
     * Camera helper created in init; it also receives every permission and activity result.
     */
    public TakePictureUtils takePictureUtils;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to the camera helper and to the dispatcher alike.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AskForRepairsDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }

    /**
     * Opens the image-only picker with numbered selection, limited to 9 minus the current count,
     * e.g. 3 existing photos allow 6 more; results return under REQUEST_CODE_CHOOSE.
     */
    void onAgreePermission() {

        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9 - picPaths.size())
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine4())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera helper sees each result before the gallery case is checked.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> images = Matisse.obtainResult(data);
            for (int i = 0; i < images.size(); i++) {
                String realPathFromUri = FileUtils.getPathByUri(this, images.get(i));
                picPaths.add(realPathFromUri);
            }
            // New items occupy the tail: with 2 existing and 3 chosen, picPaths holds 5 and the
            // range starts at 5 - 3 = 2 with count 3.
            adapter.notifyItemRangeInserted(picPaths.size() - images.size(), images.size());
        }
    }


    /**
     * 选择好审批人后回调的方法
     */
    void onChoseObjFinsh(String names, List<PeopleModel> peopleModels, List<Integer> selectId) {
        // An empty selection clears the shown names.
        tvSpr.setText(selectId.size() == 0 ? "" : names);
        // Both lists are replaced, not merged, so the next resubmission and chooser use exactly
        // this selection.
        sqrIds.clear();
        sqrIds.addAll(selectId);
        peoples.clear();
        peoples.addAll(peopleModels);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in init.
        RxEventProcessor.get().unBind(this);
    }
}
