/*
 * Leave-request screen where the user picks a leave type, start and end times, a duration, a
 * reason, handover people, approvers and at least one picture, then submits them. init sets up the
 * picture grid, the camera helper and the history button; camera shots and gallery picks both
 * append to picPaths, which the adapter displays. People are chosen in ChosePeopleActivity and
 * come back as event-bus events that reach onChoseJjrFinsh and onChoseObjFinsh, so init binds to
 * RxEventProcessor and onDestroy unbinds. Submitting uploads the pictures first and then sends the
 * form together with the upload result.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.leave;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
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
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.tkk.api.RxEventProcessor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_leave)
public class AskForLeaveActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView  tvType;
    @BindView(R.id.edit_day)
    EditText  editDay;
    @BindView(R.id.tv_startTime)
    TextView  tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView  tvEndTime;
    @BindView(R.id.edit_content)
    NumberEditText editContent;
    @BindView(R.id.recyclerView)
    RecyclerView recycerPic;
    @BindView(R.id.tv_jjr)
    TextView  tv_jjr;
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.tv_nowDayTime)
    TextView  tvNowDayTime;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    public TakePictureUtils takePictureUtils;
    private String          endTime;
    private String          startTime;

    /**
     * The adapter reads this same list, so every add must be followed by a matching notify call on
     * adapter or the grid falls out of step.
     */
    ArrayList<String>  picPaths   = new ArrayList<>();
    ChosePicAdapter adapter;

    public static final String tag = "AskForLeaveActivity";

    //审批人ids
    List<Integer> sqrIds = new ArrayList<Integer>();
    /**
     * Candidate approvers cached after the first request; once non-empty, later clicks open the
     * chooser without asking the server again.
     */
    private ArrayList<PeopleModel> peoples = new ArrayList<>();//缓存中 人

    //交接人ids
    List<Integer> jjrIds = new ArrayList<Integer>();
    private ArrayList<PeopleModel> jjrpeoples = new ArrayList<>();//缓存中 人

    /**
     * Stays null until a type request returns data; after that the picker reuses it without
     * another request.
     */
    private List<LeaveTypeModel> typeModelList;//缓存中 列表数据
    /**
     * -1 means no type has been chosen, and addAskForLeave refuses to submit while it stays -1.
     */
    private int qjTypeId = -1;
    /**
     * Start time in milliseconds, used to reject an earlier end time; it is 0 until a start is
     * picked, so an end chosen first always passes that check.
     */
    private long startPoint;

    @Override
    protected void init() {
        // Registers this activity's bus subscriptions; results from the people chooser only arrive
        // while it is bound.
        RxEventProcessor.get().bind(this);
        setTitle("请假");
        ExtButton rightTextBtn = setRightTitle("历史记录");
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());

        recycerPic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChosePicAdapter(picPaths, this);
        recycerPic.setAdapter(adapter);

        // Camera shots are kept at full size and uncropped.
        takePictureUtils = TakePictureUtils.Builder.from(this)
            .isCompressor(false)
            .isTailor(false)
            .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {

            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {

            }

            @Override
            public void successful(File file) {
                picPaths.add(file.getPath());
                // The new path was appended, so its position is the last index, e.g. size 3 gives
                // position 2.
                adapter.notifyItemInserted(picPaths.size() - 1);
            }
        });
        rightTextBtn.setOnClickListener(view -> {
            startActivity(AskForLeaveHistoryActivity.class);
        });
    }

    //-----------------------逻辑方法------------------------

    /**
     * 提交请假申请
     */
    @OnClick(R.id.bt_addAskForLeave)
    void addAskForLeave() {
        //参数校验
        if (qjTypeId == -1) {
            // Checks run in a fixed order and return at the first missing item, so only one toast
            // shows per tap.
            showToast("请选择请假类型");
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
        // The duration is sent exactly as it stands in the text box, so a value the user typed
        // over the computed gap is what gets submitted.
        String day = editDay.getText().toString();
        if (TextUtils.isEmpty(day)) {
            showToast("请输入请假时长");
            return;
        }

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
        // At least one picture is required before anything is uploaded.
        if (picPaths.isEmpty()) {
            showToast("请上传图片");
            return;
        }

        // The form is sent from inside flatMap after the upload emits its list of stored names, so
        // the request always carries the uploaded images rather than local paths.
        UpdataFileUtil.upLoadObservable("AskForleave", picPaths)
            .flatMap(new BaseFunctionCallBack<List<String>, String>() {

                @Override
                public ObservableSource<CommonResult<String>> back(List<String> ret) {
                    //成功
                    String img = StringUtils.listToString(ret);
                    // jjrIds and sqrIds are sent in List.toString form, e.g. [3, 7], and the
                    // joined image list goes in img.
                    return HttpHeper.get()
                        .toolService()
                        .addQj(UserRequest.getInstance().getUser().getCnname(),
                            UserRequest.getInstance().getUser().getUserId(), startTime, endTime,
                            context, qjTypeId, img, day, 1, jjrIds.toString(), sqrIds.toString(), 7);
                }
            })
            .compose(getThread())
            .compose(bindToLifecycle())
            .subscribe(new CommonCallBack<String>(true, this) {
                @Override
                public void onCallBackSuccess(String data) {
                    LoadSuccessAndFailDialog.showSuccess(AskForLeaveActivity.this, data);
                    clearContent();
                }
            });
    }

    /**
     * 请假类型
     */
    @OnClick(R.id.layout_chose_type)
    public void onLayoutChoseTypeClicked() {
        // With types cached, show the picker; otherwise fetch them, cache them, and call this
        // method again, which then takes this cached branch.
        if (typeModelList != null) {
            PickerViewProvider.getCommonPicker(this, typeModelList, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes typeModelList, e.g. picking the second row shows and stores
                    // the name and id of typeModelList.get(1).
                    tvType.setText(typeModelList.get(options1).getName());
                    qjTypeId = typeModelList.get(options1).getId();
                }
            }).show();
            return;
        }
        HttpHeper.get().toolService()
            .getVacateType(UserRequest.getInstance().getUser().getSchoolId(), 1)
            .compose(getThread())
            .compose(bindToLifecycle())
            .subscribe(new CommonCallBack<List<LeaveTypeModel>>(true, this) {
                @Override
                public void onCallBackSuccess(List<LeaveTypeModel> data) {
                    // A null result leaves the cache null, so the next tap requests the types
                    // again.
                    if (data == null) return;
                    typeModelList = data;
                    onLayoutChoseTypeClicked();
                }
            });
    }
    /**
     * Each chosen date is handed to the other picker as its bound: the start picker gets date_end
     * and the end picker gets date_start; both are null until picked.
     */
    Date date_start=null;
    Date date_end=null;
    /**
     * 开始时间
     */
    @OnClick(R.id.layout_chose_startTime)
    public void onLayoutChoseStartTimeClicked() {
        PickerViewProvider.getDayTimePickerBefor1(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                date_start=date;
                startTime = TimeUtils.dateToStrM(date);
                startPoint = date.getTime();
                tvStartTime.setText(startTime);
                // Recomputes the duration whenever both times exist, which overwrites anything
                // typed into editDay.
                if(endTime!=null&&startTime!=null){
                    editDay.setText(""+TimeUtils.getGapCount1(startTime,endTime));
                }
            }
        },date_end).show();
    }

    /**
     * 结束时间
     */
    @OnClick(R.id.layout_chose_endTime)
    public void onLayoutChoseEndTimeClicked() {
        PickerViewProvider.getDayTimePickerAfter1(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Only a negative gap is rejected, so an end equal to the start passes; a rejected
                // date is not stored and endTime keeps its previous value.
                if (date.getTime() - startPoint < 0) {
                    showToast("结束时间需要大于开始时间");
                    return;
                }
                date_end=date;
                endTime = TimeUtils.dateToStrM(date);
                tvEndTime.setText(endTime);
                if(endTime!=null&&startTime!=null){
                    editDay.setText(""+TimeUtils.getGapCount1(startTime,endTime));
                }
            }
        },date_start).show();
    }

    /**
     * 选图片
     */
    @OnClick(R.id.iv_chosePic)
    void chosePic() {
        // Nine pictures is the cap here, and onAgreePermission limits the gallery to 9 minus the
        // current count.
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
                        // The gallery goes through the permission dispatcher, which calls
                        // onAgreePermission at once if storage reading is already granted, or
                        // after the user grants it.
                        AskForLeaveActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(AskForLeaveActivity.this);
            }
        });
    }

    /**
     *选择交接人
     */
    @OnClick(R.id.layout_chose_jjr)
    void choseJjr() {
        // An empty cache means fetching handover candidates first; later taps send whatever list
        // onChoseJjrFinsh last stored.
        if (jjrpeoples.size() == 0) {
            HttpHeper.get().toolService()
                .getCommonJjr(UserRequest.getInstance().getUser().getSchoolId())
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                    @Override
                    public void onCallBackSuccess(ArrayList<PeopleModel> data) {
                        jjrpeoples.addAll(data);
                        Intent intent = new Intent(AskForLeaveActivity.this, ChosePeopleActivity.class);
                        intent.putExtra("data", jjrpeoples);
                        // The bus subscriber filters on tags AskForLeaveActivity1 and
                        // AskForLeaveActivity2, which pair with this tag and action 1 or 2.
                        intent.putExtra("action", 1);
                        intent.putExtra("tag", AskForLeaveActivity.tag);
                        startActivity(intent);
                    }

                });
        } else {
            Intent intent = new Intent(this, ChosePeopleActivity.class);
            intent.putExtra("data", jjrpeoples);
            intent.putExtra("action", 1);
            intent.putExtra("tag", AskForLeaveActivity.tag);
            startActivity(intent);
        }

    }
    //选择教接人后回调
    void onChoseJjrFinsh(String name, List<PeopleModel> peopleModels, List<Integer> ids) {
        // An empty id list blanks the label; ids and people are replaced rather than merged, so
        // removing someone in the chooser takes effect here.
        tv_jjr.setText(ids.size() == 0 ? "" : name);
        jjrIds.clear();
        jjrIds.addAll(ids);
        jjrpeoples.clear();
        jjrpeoples.addAll(peopleModels);

    }
    /**
     * 选择审批人
     */
    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {

        // Same cache-or-fetch flow as choseJjr, but for approvers with action 2.
        if (peoples.size() == 0) {
            HttpHeper.get().toolService().getCommonSpr(UserRequest.getInstance().getUser().getSchoolId())
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                    @Override
                    public void onCallBackSuccess(ArrayList<PeopleModel> data) {
                        peoples.addAll(data);
                        Intent intent = new Intent(AskForLeaveActivity.this, ChosePeopleActivity.class);
                        intent.putExtra("data", peoples);
                        intent.putExtra("action", 2);
                        intent.putExtra("tag", AskForLeaveActivity.tag);
                        startActivity(intent);
                    }

                });
        } else {
            Intent intent = new Intent(this, ChosePeopleActivity.class);
            intent.putExtra("data", peoples);
            intent.putExtra("action", 2);
            intent.putExtra("tag", AskForLeaveActivity.tag);
            startActivity(intent);
        }

    }
    //选择审批人后回调
    void onChoseObjFinsh(String name, List<PeopleModel> peopleModels, List<Integer> ids) {
        // Replaces the approver ids checked by addAskForLeave and the cache passed to the next
        // chooser launch.
        tvSpr.setText(ids.size() == 0 ? "" : name);
        sqrIds.clear();
        sqrIds.addAll(ids);
        peoples.clear();
        peoples.addAll(peopleModels);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to both the camera helper and the dispatcher; the dispatcher acts only
        // on its own request code.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AskForLeaveActivityPermissionsDispatcher
            .onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onAgreePermission() {
        // Request code 123 is what onActivityResult matches to read the gallery selection.
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(9 - picPaths.size())
            .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
            .imageEngine(new GlideEngine4())
            .forResult(123);
    }

    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera helper sees every result first; the gallery branch below handles only request
        // 123 with RESULT_OK.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            for (int index = 0; index < mSelected.size(); index++) {
                // Each selected content Uri is turned into a file path before it is stored.
                String path = FileUtils.getPathByUri(this, mSelected.get(index));
                picPaths.add(path);
            }
            // The range starts at the old size, e.g. 2 existing plus 3 chosen notifies positions 2
            // to 4.
            adapter.notifyItemRangeInserted(picPaths.size() - mSelected.size(), mSelected.size());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding drops the bus subscriptions so chooser events no longer reach this destroyed
        // activity.
        RxEventProcessor.get().unBind(this);
    }
}
