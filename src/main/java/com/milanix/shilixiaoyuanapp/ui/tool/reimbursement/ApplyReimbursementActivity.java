/*
 * Collects a reimbursement request: a category, a time, text content, approvers and up to 9
 * pictures. Pictures come from the camera through TakePictureUtils, or from the gallery through
 * Matisse after a storage permission check. Both paths append to picPaths and notify the grid
 * adapter. Approver choices arrive as a tag "3" event through RxEventProcessor, which is bound in
 * init and unbound in onDestroy. upData checks each field in order before calling
 * TestDataProvider.commit. The title bar's right action opens a history list.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.reimbursement;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.ui.tool.common.CommonToolHistoryActivity__JumpCenter;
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

@ActivityInfo(layout = R.layout.activity_apply_reimbursement,
        title = "报销",
        rightHint = "历史记录"
)
@RuntimePermissions
public class ApplyReimbursementActivity extends BaseActivity {

    /**
     * The same list object is handed to ChosePicAdapter, so every append here must be followed by
     * a matching notify call for the grid to stay in sync.
     */
    ArrayList<String> picPaths = new ArrayList<>();
    ChosePicAdapter adapter;
    public TakePictureUtils takePictureUtils;
    /**
     * User ids from the latest approver choice; an empty list blocks upData.
     */
    List<Integer> sqrIds = new ArrayList<>();
    @BindView(R.id.recyc_pic)
    RecyclerView recycerPic;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_now_day_time)
    TextView tvNowDayTime;
    @BindView(R.id.edit_content)
    NumberEditText editContent;
    /**
     * Passed to the approver picker as the current selection and refilled in place by
     * onChoseObjFinsh.
     */
    private ArrayList<PeopleEntity> peopleEntities = TestDataProvider.getChoseSqrData();

    /**
     * -1 means no category has been picked yet; upData rejects that value.
     */
    private int typeId = -1;
    /**
     * Stays null until the time picker sets it, and upData treats empty as unset.
     */
    String time;

    @Override
    protected void init() {
        // Required for @Recipient methods such as onChoseObjFinsh to receive events; it is paired
        // with unBind in onDestroy.
        RxEventProcessor.get().bind(this);

        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());
        recycerPic.setLayoutManager(new GridLayoutManager(ApplyReimbursementActivity.this, 3));
        adapter = new ChosePicAdapter(picPaths, this);
        recycerPic.setAdapter(adapter);

        takePictureUtils = TakePictureUtils.Builder.from(this)
                .isCompressor(false).isTailor(false).creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                // A photo is appended at the end, so its index is size - 1. For example, 2
                // existing paths put the new one at index 2.
                picPaths.add(file.getPath());
                adapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int code, List<String> rejectedList) {
            }
        });
    }

    @Override
    protected void onRightTitleClick() {
        CommonToolHistoryActivity__JumpCenter.builder(this)
                .setToolType(1011)
                .create()
                .go();
    }

    @OnClick(R.id.layout_chose_pic)
    void chosePic() {

        // Stops at exactly 9. The gallery path caps its own count at 9 - picPaths.size(), and the
        // camera path adds one photo per tap after this check.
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
                // The gallery goes through the permission dispatcher, which runs onAgreePermission
                // once READ_EXTERNAL_STORAGE is held.
                ApplyReimbursementActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(ApplyReimbursementActivity.this);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to takePictureUtils first, so camera results reach its successful
        // callback. Code 123 matches forResult(123) in onAgreePermission.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> result = Matisse.obtainResult(data);
            for (int i = 0; i < result.size(); i++) {
                String path = FileUtils.getPathByUri(this, result.get(i));
                picPaths.add(path);
            }
            // The range starts at the new size minus the number added. With 3 existing and 2
            // picked, the size becomes 5, so the range starts at 3 with a count of 2.
            adapter.notifyItemRangeInserted(picPaths.size() - result.size(), result.size());
        }
    }

    @Recipient(tag = "3")
    void onChoseObjFinsh(
            int typeId, String sqrName, List<PeopleEntity> peopleEntitells, List<Integer> userIds
    ) {
        // The approver text is cleared when the choice holds no user ids.
        tvSpr.setText(userIds.size() == 0 ? "" : sqrName);
        sqrIds.clear();
        sqrIds.addAll(userIds);
        // The list is refilled rather than reassigned, so the same object keeps being passed to
        // the approver picker.
        this.peopleEntities.clear();
        this.peopleEntities.addAll(peopleEntitells);
    }

    @OnClick(R.id.tv_up)
    void upData() {
        // Checks run in the order category, time, content, approvers; the first failure shows its
        // toast and stops.
        if (typeId == -1) {
            showToast("请选择报销类目");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            showToast("请选择发生时间");
            return;
        }
        if (TextUtils.isEmpty(editContent.getText())) {
            showToast("请输入报销内容");
            return;
        }
        if (sqrIds.size() == 0) {
            showToast("请选择审批人");
            return;
        }

        TestDataProvider.commit(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both the picture helper and the permission dispatcher see every result, and each acts on
        // its own request codes.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ApplyReimbursementActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onAgreePermission() {
        // The number of selectable images is the free space left. For example, 7 existing paths
        // allow 2 more. The capture strategy uses the app's fileprovider authority.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9 - picPaths.size())
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine())
                .forResult(123);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    @OnClick(R.id.layout_chose_type)
    public void onLayoutChoseTypeClicked() {
        List<BasePickerTypeEntity> typeEntityList = new ArrayList<>();
        // Builds ten entries named "报销类目0" to "报销类目9" for the picker.
        for (int i = 0; i < 10; i++) {
            typeEntityList.add(new BasePickerTypeEntity("报销类目" + i));
        }
        PickerViewProvider.getCommonPicker(this, typeEntityList, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvType.setText(typeEntityList.get(options1).getName());
                // Any selection moves typeId off -1, which is the condition upData checks.
                typeId = 1;
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_time)
    public void onLayoutChoseStartTimeClicked() {
        PickerViewProvider.getTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The stored string is the same text shown in tvTime and checked by upData.
                time = TimeUtils.dateToStrM(date);
                tvTime.setText(time);
            }
        })
                .show();
    }

    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {
        ChosePeopleActivity__JumpCenter.builder(this)
                .setData(peopleEntities)
                .create()
                .go();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the event subscriptions so no event reaches this activity after it is destroyed.
        RxEventProcessor.get().unBind(this);
    }
}
