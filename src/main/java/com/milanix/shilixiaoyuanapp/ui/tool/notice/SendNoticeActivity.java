/*
 * Builds and checks a notice before submission: the user picks recipients, enters a title and
 * content, and attaches up to nine pictures plus a list of files. Pictures come from the camera
 * through takePictureUtils or from the Matisse gallery after a storage-permission check in
 * SendNoticeActivityPermissionsDispatcher; each is appended to picPaths and announced to the grid
 * adapter. Files come from ExFilePicker or FileChooserDialog into filePaths. Recipients return as
 * a tag "3" event from RxEventProcessor, which init binds and onDestroy unbinds. upData checks
 * recipients, title and content in that order before handing off.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.notice;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.folderselector.FileChooserDialog;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.ui.common.adapter.FileAdapter;
import com.milanix.shilixiaoyuanapp.util.TestDataProvider;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.tkk.api.RxEventProcessor;
import com.tkk.api.annotation.Recipient;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import ru.bartwell.exfilepicker.ExFilePicker;
import ru.bartwell.exfilepicker.data.ExFilePickerResult;

/**
 * 发布通知
 */
@ActivityInfo(
        title = "发布通知",
        rightHint = "历史记录",
        layout = R.layout.activity_send_notice
)
@RuntimePermissions
public class SendNoticeActivity extends BaseActivity implements FileChooserDialog.FileCallback {

    @BindView(R.id.tv_obj)
    TextView tvObj;//选择的对象
    @BindView(R.id.edit_title)
    EditText editTitle; //通知标题
    @BindView(R.id.recyc_pic)
    RecyclerView recycerPic; //选择的图片
    @BindView(R.id.recyc_file)
    RecyclerView recycFile; //选择的文件
    @BindView(R.id.edit_content)
    NumberEditText editContent; //发布内容

    /**
     * The adapters are built on picPaths and filePaths; each place that changes those lists
     * follows with a notify call on the matching adapter.
     */
    ChosePicAdapter adapter; //图片适配器
    FileAdapter fileAdapter;
    ArrayList<String> picPaths = new ArrayList<>();
    ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Configured in init without compression or cropping; it needs every activity result and
     * permission result, which onActivityResult and onRequestPermissionsResult forward to it.
     */
    public TakePictureUtils takePictureUtils;

    /**
     * IDs of the chosen recipients; while this is empty, upData refuses to submit.
     */
    List<Integer> sqrIds = new ArrayList<>();
    /**
     * Starts as the test data list and is passed to the recipient chooser; onChoseObjFinsh refills
     * it in place, so reopening the chooser passes the list it last returned.
     */
    private ArrayList<PeopleEntity> peopleEntities = TestDataProvider.getChoseSqrData();

    @Override
    protected void init() {
        // Subscribes this screen to the tag "3" event that carries the chooser result; onDestroy
        // releases it.
        RxEventProcessor.get().bind(this);
        // Pictures show three per row, files one per row with dividers.
        recycerPic.setLayoutManager(new GridLayoutManager(this, 3));
        recycFile.setLayoutManager(new LinearLayoutManager(this));
        recycFile.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new ChosePicAdapter(picPaths, this);
        fileAdapter = new FileAdapter(this, filePaths);
        recycerPic.setAdapter(adapter);
        recycFile.setAdapter(fileAdapter);
        takePictureUtils = TakePictureUtils.Builder.from(this)
                .isCompressor(false)
                .isTailor(false)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                // Each shot appends one path, so the new item is at the last index: size 4 means
                // index 3.
                picPaths.add(file.getPath());
                adapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int stat, List<String> msg) {

            }
        });
    }

    @Override
    protected void onRightTitleClick(){
        startActivity(NoticeHistoryListActivity.class);
    }

    @OnClick(R.id.layout_chose_obj)
    void choseObj() {
        ChosePeopleActivity__JumpCenter.builder(this).setData(peopleEntities).create().go();
    }

    @Recipient(tag = "3")
    void onChoseObjFinsh(int type, String name, List<PeopleEntity> people, List<Integer> ids) {
        // An empty ID list clears the label instead of showing the returned name.
        tvObj.setText(ids.size() == 0 ? "" : name);
        sqrIds.clear();
        sqrIds.addAll(ids);
        peopleEntities.clear();
        peopleEntities.addAll(people);
    }

    @OnClick(R.id.layout_chose_pic)
    void chosePic() {
        // The cap is nine; this only stops the dialog from opening once the list is full, and the
        // gallery is then limited to the remaining slots.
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
                // Goes through the dispatcher so the gallery opens only once READ_EXTERNAL_STORAGE
                // is held or granted.
                SendNoticeActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(SendNoticeActivity.this);
            }
        });
    }

    /**
     * 选择文件
     */
    @OnClick(R.id.layout_chose_file)
    public void onLayoutChoseFileClicked() {
        ExFilePicker picker = new ExFilePicker();
        picker.setChoiceType(ExFilePicker.ChoiceType.FILES);
        // 456 is the request code that onActivityResult matches for picked files.
        picker.start(this, 456);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the result check so the camera helper sees every result, cancelled ones
        // included, and can pick out its own request.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 123 matches forResult in onAgreePermission.
                case 123:
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    for (int i = 0; i < mSelected.size(); i++) {
                        String path = FileUtils.getPathByUri(this, mSelected.get(i));
                        picPaths.add(path);
                    }
                    // New paths were appended at the end, so the range starts at the old size:
                    // with 2 paths and 3 selected, size becomes 5 and the range is start 2, count
                    // 3.
                    adapter.notifyItemRangeInserted(picPaths.size() - mSelected.size(), mSelected.size());
                    break;
                case 456://选择文件
                    ExFilePickerResult result = ExFilePickerResult.getFromIntent(data);
                    // A null or empty result leaves the file list unchanged.
                    if (result != null && result.getCount() > 0) {
                        List<String> names = result.getNames();
                        filePaths.addAll(names);
                        fileAdapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both the camera helper and the dispatcher receive every permission result; the
        // dispatcher acts only on its own request code.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SendNoticeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onAgreePermission() {
        Matisse.from(SendNoticeActivity.this)
                .choose(MimeType.ofImage())//图片类型
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(9 - picPaths.size())//可选的最大数
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine())//图片加载引擎
                .forResult(123);
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    @Override
    public void onFileSelection(@NonNull FileChooserDialog dialog, @NonNull File file) {
        // Dialog picks append the full path and notify only the new last item.
        filePaths.add(file.getPath());
        fileAdapter.notifyItemInserted(filePaths.size() - 1);
    }

    @Override
    public void onFileChooserDismissed(@NonNull FileChooserDialog dialog) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxEventProcessor.get().unBind(this);
    }

    @OnClick(R.id.tv_up)
    void upData() {
        // Checks run in order recipients, title, content; the first failure shows its toast and
        // stops.
        if (sqrIds.size() == 0) {
            showToast("请选择发布对象");
            return;
        }
        if (TextUtils.isEmpty(editTitle.getText().toString())) {
            showToast("请输入通知题目");
            return;
        }
        if (TextUtils.isEmpty(editContent.getText())) {
            showToast("请输入通知内容");
            return;
        }
        // Reached only when all three checks pass.
        TestDataProvider.commit(this);
    }
}
