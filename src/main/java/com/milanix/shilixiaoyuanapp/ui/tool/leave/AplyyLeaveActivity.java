/*
 * Builds and submits a leave request made of a type, start and end time, a duration, a reason,
 * approvers and up to nine images. Camera shots arrive through TakePictureUtils and gallery picks
 * through Matisse once READ_EXTERNAL_STORAGE is granted; both append to picPaths, which the grid
 * adapter reads directly. Approvers are picked in ChosePeopleActivity, and its result comes back
 * as an RxEventProcessor event tagged "AplyyLeaveActivity3" and handled in onChoseObjFinsh. That
 * handler only works between bind in init and unBind in onDestroy. Submitting validates the form,
 * uploads the images, then posts the request with the returned image list.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.leave;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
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
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.BasePickerTypeEntity;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.ui.tool.common.CommonToolHistoryActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.tkk.api.RxEventProcessor;
import com.tkk.api.annotation.Recipient;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@ActivityInfo(layout = R.layout.activity_aplyy_leave
        , rightHint = "历史记录"
        , title = "请假")
@RuntimePermissions
public class AplyyLeaveActivity extends BaseActivity {

    @BindView(R.id.edit_content)
    NumberEditText editContent;
    @BindView(R.id.edit_day)
    EditText editDay;
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.recyc_pic)
    RecyclerView recycerPic;
    /**
     * Backing list shared by reference with the adapter, so every add must be followed by a
     * matching notify call. The nine-image cap is kept by chosePic and by maxSelectable in
     * onAgreePermission.
     */
    ArrayList<String> picPaths = new ArrayList<>();
    ChosePicAdapter adapter;
    /**
     * onActivityResult and onRequestPermissionsResult forward to it, and that forwarding is how it
     * learns the outcome of a camera capture.
     */
    public TakePictureUtils takePictureUtils;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_now_day_time)
    TextView tvNowDayTime;


    /**
     * Holds the approver ids from the last chooser result; each result replaces the whole list. An
     * empty list blocks submission, and the list is sent in ArrayList.toString form, e.g. ids 3
     * and 7 become "[3, 7]".
     */
    List<Integer> sqrIds = new ArrayList<>();
    /**
     * Null until a time is picked; both times hold the text from TimeUtils.dateToStrM, and upData
     * only checks that each is non-empty.
     */
    private String startTime;
    private String endTime;
    public static final String tag = "AplyyLeaveActivity";
    /**
     * Candidate approvers for the chooser. While it is empty, opening the chooser fetches the list
     * first; later, onChoseObjFinsh overwrites it with the list the chooser sends back.
     */
    private ArrayList<PeopleEntity> peopleEntities = new ArrayList<>();

    @Override
    protected void init() {
        // Must run before the chooser can answer, otherwise its event has no receiver; onDestroy
        // undoes it.
        RxEventProcessor.get().bind(this);
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());
        recycerPic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChosePicAdapter(picPaths, this);
        recycerPic.setAdapter(adapter);
        // Compression and cropping are both off, so the captured file's path is stored as-is.
        takePictureUtils = TakePictureUtils.Builder
                .from(this).isCompressor(false).isTailor(false)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                picPaths.add(file.getPath());
                // The new path is the last element, so its position is size minus one; e.g. a
                // third photo goes in at position 2.
                adapter.notifyItemInserted(picPaths.size() - 1);

            }

            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {

            }
        });
    }

    @Override
    protected void onRightTitleClick() {
        CommonToolHistoryActivity__JumpCenter.builder(this)
                .setNetToolType(6).setToolType(1013).create().go();
    }

    /**
     * Checks run in a fixed order: type, start time, end time, duration, reason, approvers. The
     * first missing one shows its own toast and stops the submit.
     */
    @OnClick(R.id.tv_up)
    void upData() {
        if (qjTypeId == -1) {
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
        // Duration is sent as the raw text typed by the user, without being parsed into a number.
        String day = editDay.getText().toString();
        if (TextUtils.isEmpty(day)) {
            showToast("请输入请假时长");
            return;
        }
        String context = editContent.getText();
        if (TextUtils.isEmpty(context)) {
            showToast("请输入请假事由");
            return;
        }

        if (sqrIds.size() == 0) {
            showToast("请选择审批人");
            return;
        }

        // Two steps run in sequence: the images are uploaded under the "auditLeave" key first, and
        // the flatMap then uses the list the upload emits to build the addQj request. That means
        // the request is only sent after the upload emits, and it goes out on the threads set up
        // by getThread.
        UpdataFileUtil.UpImgObservable("auditLeave", picPaths)
                .flatMap(new BaseFunctionCallBack<List<String>, Object>() {
                    @Override
                    public ObservableSource<CommonResult<Object>> back(List<String> data) {
                        // The uploaded image list is joined into a single string parameter by
                        // StringUtils.listToString.
                        String imgs = StringUtils.listToString(data);
                        return HttpHeper.get().toolService()
                                .addQj(qjTypeId, startTime,
                                        endTime, day,
                                        context, imgs,
                                        sqrIds.toString());
                    }
                }).compose(AplyyLeaveActivity.this.getThread())
                .compose(AplyyLeaveActivity.this.bindToLifecycle())
                .subscribe(new CommonCallBack<Object>(true, AplyyLeaveActivity.this) {
                    @Override
                    public void onCallBackSuccess(Object data) {
                        // Success only shows a toast; the form keeps its values.
                        AplyyLeaveActivity.this.showToast("上次成功");
                    }
                });
    }

    @OnClick(R.id.layout_chose_pic)
    void chosePic() {
        // Gallery picks are capped at the remaining slots and the camera adds one image at a time,
        // so this check at exactly nine keeps the total from going above nine.
        if (picPaths.size() == 9) {
            showToast("最多添加9张图片");
            return;
        }
        DialogProvider.getPhotoDialog(AplyyLeaveActivity.this, new DialogProvider.TakePicTypeListener() {
            @Override
            public void takePhoto() {
                takePictureUtils.getByCarema();
            }

            @Override
            public void chosePhoto() {
                // The picker opens only after the permission check; if the permission is not yet
                // held, the dialog result returns through onRequestPermissionsResult.
                AplyyLeaveActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(AplyyLeaveActivity.this);
            }
        });
    }

    /**
     * Arguments come in the order the event's data array carries them: type, display names, the
     * full people list and the selected ids.
     */
    @Recipient(tag = "AplyyLeaveActivity3")
    void onChoseObjFinsh(int type, String selectedNames, List<PeopleEntity> peopleList, List<Integer> selectedIds) {
        // An empty selection clears the label rather than showing the names text.
        tvSpr.setText(selectedIds.size() == 0 ? "" : selectedNames);
        sqrIds.clear();
        sqrIds.addAll(selectedIds);
        // Storing the chooser's list means the next opening reuses it instead of fetching again.
        peopleEntities.clear();
        peopleEntities.addAll(peopleList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to TakePictureUtils first so camera captures get handled. Code 123 is
        // the request that onAgreePermission passes to Matisse.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            for (int i = 0; i < uris.size(); i++) {
                // Each content Uri is turned into a file path so it can be stored with the camera
                // files.
                String path = FileUtils.getPathByUri(this, uris.get(i));
                picPaths.add(path);
            }
            // The range starts at the new size minus the number added; e.g. 2 existing plus 3
            // picked gives size 5, so the insert is at 2 with count 3.
            adapter.notifyItemRangeInserted(picPaths.size() - uris.size(), uris.size());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code and ignores other codes.
        AplyyLeaveActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onAgreePermission() {
        // maxSelectable is the number of free slots, e.g. 4 stored images allow 5 more. The
        // capture strategy uses the app's FileProvider authority.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9 - picPaths.size()).captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine())
                .forResult(123);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    /**
     * -1 means no type has been chosen yet, and upData refuses to submit in that state.
     */
    private int qjTypeId = -1;

    @OnClick(R.id.layout_chose_type)
    public void onLayoutChoseTypeClicked() {
        // The list is rebuilt on every click, and its order defines the ids sent to the server.
        final List<BasePickerTypeEntity> typeEntityList = new ArrayList<>();
        typeEntityList.add(new BasePickerTypeEntity("年假"));
        typeEntityList.add(new BasePickerTypeEntity("事假"));
        typeEntityList.add(new BasePickerTypeEntity("病假"));
        typeEntityList.add(new BasePickerTypeEntity("调休假"));
        typeEntityList.add(new BasePickerTypeEntity("婚假"));
        typeEntityList.add(new BasePickerTypeEntity("产假"));
        typeEntityList.add(new BasePickerTypeEntity("陪产假"));
        typeEntityList.add(new BasePickerTypeEntity("其他"));
        PickerViewProvider.getCommonPicker(this, typeEntityList, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // E.g. picking the third entry gives options1 = 2, so qjTypeId becomes 3.
                tvType.setText(typeEntityList.get(options1).getName());
                // leave type ids are 1-based
                qjTypeId = options1 + 1;
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_start_time)
    public void onLayoutChoseStartTimeClicked() {
        PickerViewProvider.getTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted string is both stored for submission and shown, so the two always
                // match.
                AplyyLeaveActivity.this.startTime = TimeUtils.dateToStrM(date);
                tvStartTime.setText(startTime);
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_end_time)
    public void onLayoutChoseEndTimeClicked() {
        PickerViewProvider.getTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                AplyyLeaveActivity.this.endTime = TimeUtils.dateToStrM(date);
                tvEndTime.setText(endTime);
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {
        // On the first opening the school's approver list is fetched using the current user's
        // school id, and the chooser opens once it arrives. When the list is already filled, the
        // chooser opens right away.
        if (peopleEntities.size() == 0) {
            HttpHeper.get().toolService().getCommonSpr(UserRequest.getInstance().getUser().getSchoolId()).compose(bindToLifecycle()).compose(AplyyLeaveActivity.this.getThread())
                    .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, AplyyLeaveActivity.this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleModel> data) {
                            // Each PeopleModel maps to a PeopleEntity carrying its name, id as UId
                            // and image as head image.
                            for (PeopleModel p : data) { PeopleEntity e = new PeopleEntity(p.getName()); e.setUId(p.getId()); e.setHeadImg(p.getImg()); peopleEntities.add(e); }
                            ChosePeopleActivity__JumpCenter.builder(AplyyLeaveActivity.this).setTag(AplyyLeaveActivity.tag)
                                    .setData(peopleEntities).create().go();
                        }
                    });
        } else {
            ChosePeopleActivity__JumpCenter.builder(AplyyLeaveActivity.this).setTag(tag)
                    .setData(peopleEntities).create().go();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding stops chooser events from reaching a destroyed activity.
        RxEventProcessor.get().unBind(this);
    }
}
