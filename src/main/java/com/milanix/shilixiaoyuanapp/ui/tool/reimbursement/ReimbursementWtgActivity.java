/*
 * Runs a form screen where the user enters reimbursement content, picks a category, a time and
 * approvers, and attaches up to nine pictures from the camera or the gallery. Picture paths
 * collect in picPaths, which the grid adapter shares, so every append is followed by an insert
 * notification. Camera shots come back through the TakePictureUtils callback. Gallery picks come
 * through onActivityResult under request 123, after a storage-permission check routed through the
 * generated dispatcher. Approver choice is a round trip: peopleEntities goes to the chooser
 * screen, and the result returns through the event processor under tag "3".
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

@ActivityInfo(title = "未通过", layout = R.layout.activity_reimbursement_wtg)
@RuntimePermissions
public class ReimbursementWtgActivity extends BaseActivity {

    @BindView(R.id.edit_content)
    NumberEditText editContent;
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_now_day_time)
    TextView tvNowDayTime;
    @InjectParam
    int id;

    @BindView(R.id.recyc_pic)
    RecyclerView recycerPic;
    ChosePicAdapter adapter;
    public TakePictureUtils takePictureUtils;
    ArrayList<String> picPaths = new ArrayList<>();
    List<Integer> sqrIds = new ArrayList<>();
    /**
     * Starts from test data and is handed to the chooser on each open; onChoseObjFinsh refills
     * this same list object rather than replacing it.
     */
    private ArrayList<PeopleEntity> peopleEntities = TestDataProvider.getChoseSqrData();
    /**
     * Stays -1 until a category has been picked from the picker.
     */
    private int typeId = -1;
    /**
     * Null until the time picker reports a date; holds the formatted string shown in tvTime.
     */
    String time;

    @Override
    protected void init() {
        // Registers this activity for @Recipient methods; without it onChoseObjFinsh would never
        // receive the chooser's result.
        RxEventProcessor.get().bind(this);
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());
        recycerPic.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter keeps the same picPaths reference, so later appends become visible once the
        // adapter is notified.
        adapter = new ChosePicAdapter(picPaths, this);
        recycerPic.setAdapter(adapter);
        // Built with the compressor and tailor flags off, so the callback receives the file as
        // taken.
        takePictureUtils = TakePictureUtils.Builder.from(this).isCompressor(false).isTailor(false).creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File files) {
                picPaths.add(files.getPath());
                // The new item's position is the last index; with two pictures already present,
                // the path is appended at index 2.
                adapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int resultCode, List<String> data) {

            }
        });
    }

    @OnClick(R.id.tv_up)
    void upData() {
        // Only null or zero-length text is rejected, so text made of spaces still counts as
        // content.
        if (TextUtils.isEmpty(editContent.getText())) {
            showToast("请输入报销内容");
        } else {
            TestDataProvider.commit(this);
        }
    }

    @OnClick(R.id.layout_chose_pic)
    void chosePic() {
        // Uses an exact match on nine, which holds because the gallery request caps its picks at
        // the remaining count.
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
                // The generated dispatcher calls onAgreePermission at once if storage access is
                // granted; otherwise it asks, and onRequestPermissionsResult continues the flow.
                ReimbursementWtgActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(ReimbursementWtgActivity.this);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded before the switch, so camera results reach TakePictureUtils
        // whatever their request code.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code passed to forResult in onAgreePermission.
            case 123:
                if (resultCode == RESULT_OK) {
                    List<Uri> mResults = Matisse.obtainResult(data);
                    for (int i = 0; i < mResults.size(); i++) {
                        String p = FileUtils.getPathByUri(this, mResults.get(i));
                        picPaths.add(p);
                    }
                    // The start index is computed after appending: with 3 existing and 2 picked,
                    // size is 5, so items 3 and 4 are inserted.
                    adapter.notifyItemRangeInserted(picPaths.size() - mResults.size(), mResults.size());
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both helpers see every permission result; the dispatcher then routes to
        // onAgreePermission or onDeniedPermission.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ReimbursementWtgActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onAgreePermission() {
        // maxSelectable keeps the total at nine; with 4 pictures attached, up to 5 more can be
        // picked.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)//有序选择图片 123456...
                .maxSelectable(9 - picPaths.size())//总数最多为9
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同，用于适配7.0系统 必须设置
                .imageEngine(new GlideEngine())//图片加载引擎
                .forResult(123);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    @Recipient(tag = "3")
    void onChoseObjFinsh(int id, String name, List<PeopleEntity> peopleEntities, List<Integer> integers) {
        // An empty id list blanks the approver label; otherwise the combined name from the chooser
        // is shown.
        tvSpr.setText(integers.size() == 0 ? "" : name);
        sqrIds.clear();
        sqrIds.addAll(integers);
        // Clears and refills the existing list so the next chooser launch receives the latest
        // selection.
        this.peopleEntities.clear();
        this.peopleEntities.addAll(peopleEntities);
    }

    @OnClick(R.id.layout_chose_type)
    public void onLayoutChoseTypeClicked() {
        // Ten placeholder categories are rebuilt on every click.
        final List<BasePickerTypeEntity> typeEntityList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            typeEntityList.add(new BasePickerTypeEntity("报销类目" + i));
        }
        PickerViewProvider.getCommonPicker(this, typeEntityList, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the chosen row in typeEntityList.
                tvType.setText(typeEntityList.get(options1).getName());
                typeId = 1;
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_time)
    public void onLayoutChoseStartTimeClicked() {
        PickerViewProvider.getTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time = TimeUtils.dateToStrM(date);
                tvTime.setText(time);
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {
        // Opens the chooser with the current selection; its answer arrives later through the tag
        // "3" recipient.
        ChosePeopleActivity__JumpCenter.builder(this)
                .setData(peopleEntities)
                .create()
                .go();
    }
}
