/*
 * Leave request form: the user enters a duration and a reason, picks a type from a list, picks
 * start and end times, chooses approvers on another screen, and adds up to nine pictures by camera
 * or gallery. Pictures from either source are appended to picPaths, which ChosePicAdapter shows in
 * a three-column grid. Approver results arrive as an event tagged "3", bound in init and unbound
 * in onDestroy. Gallery access goes through LeaveWtgActivityPermissionsDispatcher, and both camera
 * and gallery results come back through onActivityResult.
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
import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.BasePickerTypeEntity;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.util.TestDataProvider;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * permissions.dispatcher -->每个runtimePermission方法都会在需要申请权限时的地方自动生成一个工具类
 */
@ActivityInfo(layout = R.layout.activity_leave_wtg, title = "未通过")
@RuntimePermissions
public class LeaveWtgActivity extends BaseActivity {

    @BindView(R.id.recyc_pic)
    RecyclerView recycerPic;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.edit_day)
    EditText editDay;
    @BindView(R.id.edit_content)
    NumberEditText editContent;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_now_day_time)
    TextView tvNowDayTime;

    /**
     * Written by LeaveWtgActivity__JumpCenter.bind from the long "id" extra.
     */
    @InjectParam
    long id;

    ChosePicAdapter adapter;
    public TakePictureUtils takePictureUtils;
    /**
     * Shared with the adapter, so every add here must be followed by a notify call for the grid to
     * show it.
     */
    ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Approver ids from the latest approver result; the whole list is replaced on each result.
     */
    List<Integer> sqrIds = new ArrayList<>();
    private String startTime;
    private String endTime;
    /**
     * Starts with TestDataProvider data, is replaced by each approver result, and is handed back
     * to the chooser screen.
     */
    private ArrayList<PeopleEntity> peopleEntities = TestDataProvider.getChoseSqrData();
    /**
     * Holds -1 until a type is picked.
     */
    private int qjTypeId = -1;

    @Override
    protected void init() {
        // Subscribes the tag "3" handler; paired with unBind in onDestroy.
        RxEventProcessor.get().bind(this);
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());
        recycerPic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChosePicAdapter(picPaths, this);
        recycerPic.setAdapter(adapter);
        // Camera helper with compression and cropping turned off; its file arrives in successful
        // below once onActivityResult forwards the result.
        takePictureUtils = TakePictureUtils.Builder.from(this)
                .isCompressor(false)
                .isTailor(false)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                picPaths.add(file.getPath());
                // The new path is last in the list, so its position is size - 1.
                adapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int errorno, List<String> imagePath) {
            }
        });
    }

    @OnClick(R.id.tv_up)
    void upData() {
        // Only duration and reason are required: each empty field shows its own toast and returns
        // before commit.
        if (TextUtils.isEmpty(editDay.getText().toString())) {
            showToast("请输入请假时长");
            return;
        }
        if (TextUtils.isEmpty(editContent.getText())) {
            showToast("请输入请假事由");
            return;
        }

        TestDataProvider.commit(this);
    }

    /**
     * Receives events tagged "3", whose data must be int, String, List<PeopleEntity>,
     * List<Integer> in that order, matching LeaveWtgActivity_SUBSCRIBE_INFO.
     */
    @Recipient(tag = "3")
    void onChoseObjFinsh(int qjId, String names, List<PeopleEntity> peopleList, List<Integer> objIds) {
        // An empty id list blanks the approver text instead of showing names.
        tvSpr.setText(objIds.size() == 0 ? "" : names);
        sqrIds.clear();
        sqrIds.addAll(objIds);
        peopleEntities.clear();
        peopleEntities.addAll(peopleList);
    }

    @OnClick(R.id.layout_chose_pic)
    void chosePic() {
        // Both routes keep the total at nine or fewer: the camera adds one picture only when fewer
        // than nine are held, and the gallery is capped at 9 - size.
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
                // Opens the gallery at once if storage read permission is held; otherwise
                // permission is requested first.
                LeaveWtgActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(LeaveWtgActivity.this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so camera results reach takePictureUtils; gallery results are recognised
        // by request code 123, the code passed to forResult.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            for (int i = 0; i < mSelected.size(); i++) {
                String path = FileUtils.getPathByUri(this, mSelected.get(i));
                picPaths.add(path);
            }
            // Example: with 2 pictures held and 3 picked, size becomes 5, so the inserted range
            // starts at 5 - 3 = 2 and covers 3 items.
            adapter.notifyItemRangeInserted(picPaths.size() - mSelected.size(), mSelected.size());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result goes to both the camera helper and the dispatcher; the dispatcher acts only
        // on its own request code 5.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LeaveWtgActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onAgreePermission() {
        // maxSelectable uses the count at launch, so with 4 pictures held, 5 more can be selected.
        Matisse.from(this)
                .choose(MimeType.ofImage()) // 选择 mime 的类型
                .countable(true)
                .maxSelectable(9 - picPaths.size()) // 图片选择的最多数量
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine())
                .forResult(123);
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    @OnClick(R.id.layout_chose_type)
    public void onLayoutChoseTypeClicked() {
        final List<BasePickerTypeEntity> typeEntityList = new ArrayList<>();
        // Builds ten entries named with the indices 0 to 9; the chosen entry's name is shown in
        // tvType.
        for (int i = 0; i < 10; i++) {
            typeEntityList.add(new BasePickerTypeEntity("请假类型" + i));
        }
        PickerViewProvider.getCommonPicker(this, typeEntityList, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvType.setText(typeEntityList.get(options1).getName());
                // qjTypeId moves from -1 to 1 on any selection, whichever option is chosen.
                qjTypeId = 1;
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_start_time)
    public void onLayoutChoseStartTimeClicked() {
        PickerViewProvider.getTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Kept as the string from TimeUtils.dateToStrM and shown unchanged; the end-time
                // picker below works the same way.
                startTime = TimeUtils.dateToStrM(date);
                tvStartTime.setText(startTime);
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_end_time)
    public void onLayoutChoseEndTimeClicked() {
        PickerViewProvider.getTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = TimeUtils.dateToStrM(date);
                tvEndTime.setText(endTime);
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {
        // Passes peopleEntities, so the chooser gets the list from the latest approver result, or
        // the initial list if none has arrived.
        ChosePeopleActivity__JumpCenter.builder(this)
                .setData(peopleEntities)
                .create()
                .go();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the event subscription so no tag "3" event reaches this activity after it is
        // destroyed.
        RxEventProcessor.get().unBind(this);
    }
}
