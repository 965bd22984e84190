/*
 * Repair-report screen that shows the current user's name and today's date, takes a device name
 * and a damage description, lets the user attach up to nine pictures, and picks an approver.
 * Camera shots arrive through the TakePictureUtils callback, and gallery picks arrive in
 * onActivityResult after the storage-permission check in the dispatcher. Both kinds of picture go
 * into picPaths, which the grid adapter displays. Approver choices come from a local picker or
 * from a tag "3" event, which is delivered only between the bind in init and the unBind in
 * onDestroy.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.repair;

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
import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.BasePickerTypeEntity;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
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
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@ActivityInfo(
        title = "未通过",
        layout = R.layout.activity_repair_wtg
)
@RuntimePermissions
public class RepairWtgActivity extends BaseActivity{

    /**
     * Set from the launching intent's "id" extra by the jump helper's setValueByIntent; a missing
     * extra leaves the field's current value.
     */
    @InjectParam
    int id;

    @BindView(R.id.recyc_pic)
    RecyclerView recycerPic;

    @BindView(R.id.tv_spr)
    TextView tvSpr;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_now_day_time)
    TextView tvNowDayTime;

    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.edit_content)
    NumberEditText editContent;

    /**
     * 选择图片
     */
    ArrayList<String> picPaths = new ArrayList<>();

    /**
     * Built in init; camera capture and permission results for it are forwarded here from the
     * activity callbacks.
     */
    public TakePictureUtils takePictureUtils;

    /**
     * Displays the same list object as picPaths, so every add to picPaths must be followed by a
     * matching notify call.
     */
    ChosePicAdapter adapter;

    /**
     * Replaced as a whole by each approver event, never appended to.
     */
    List<Integer> sqrIds = new ArrayList<>();

    /*选择人层初始开始*/
    private ArrayList<PeopleEntity> peopleEntities = TestDataProvider.getChoseSqrData();
    /*选择人层初始结束*/

    @Override
    protected void init() {
        // Registers the tag "3" subscriber; it must stay paired with the unBind in onDestroy.
        RxEventProcessor.get().bind(this);
        recycerPic.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives picPaths itself, not a copy of it.
        adapter = new ChosePicAdapter(picPaths, this);
        recycerPic.setAdapter(adapter);
        // Neither compression nor cropping is applied, so the captured file path is used as it is.
        takePictureUtils = TakePictureUtils.Builder.from(this).isCompressor(false).isTailor(false)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File photoFile) {
                picPaths.add(photoFile.getPath());
                // The add runs first, so the new item sits at size - 1, e.g. the third picture
                // makes the size 3 and is inserted at index 2.
                adapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {

            }
        });
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());
    }


    @OnClick(R.id.tv_up)
    void upData(){
        // The device name is checked before the damage text; the first empty field shows its toast
        // and stops before commit.
        if(TextUtils.isEmpty(editName.getText().toString())){
            showToast("请输入报修设备名称");
            return;
        }
        if(TextUtils.isEmpty(editContent.getText())){
            showToast("请输入损坏情况");
            return;
        }
        TestDataProvider.commit(this);
    }

    /**
     * 选择审批人的回调
     */
    @Recipient(tag = "3")
    void onChoseObjFinsh(int flag,String usernames,List<PeopleEntity> entities,List<Integer> sqrIds){
        // An empty id list clears the label instead of showing whatever usernames text was sent.
        tvSpr.setText(sqrIds.size()==0?"":usernames);
        // The contents are copied rather than the caller's list being kept, so later changes to
        // the event's lists do not reach this screen.
        this.sqrIds.clear();
        this.sqrIds.addAll(sqrIds);
        this.peopleEntities.clear();
        this.peopleEntities.addAll(entities);
    }

    /**
     * 选择图片操作
     */
    @OnClick(R.id.layout_chose_pic)
    void chosePic(){
        // With nine pictures no dialog opens; the gallery path is also capped by the remaining
        // slots in onAgreePermission.
        if(picPaths.size()==9){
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
                // Runs onAgreePermission at once if read-storage permission is already held,
                // otherwise requests it and resumes in onRequestPermissionsResult.
                RepairWtgActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(RepairWtgActivity.this);
            }
        });
    }

    /**
     * 选择审批人操作
     */
    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {
        // Ten placeholder entries are built, numbered 0 to 9 after the label text.
        final List<BasePickerTypeEntity> typeEntityList = new ArrayList<>();
        for(int i=0;i<10;i++){
            typeEntityList.add(new BasePickerTypeEntity("审批人"+i));
        }
        PickerViewProvider.getCommonPicker(RepairWtgActivity.this, typeEntityList, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvSpr.setText(typeEntityList.get(options1).getName());

            }
        }).show();
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the request-code check so that camera results are handled whatever the
        // code; Matisse results use 123, the same code passed to forResult.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            for(int i=0;i<uris.size();i++){
                String picPath = FileUtils.getPathByUri(this,uris.get(i));
                picPaths.add(picPath);
            }
            // The range starts after the old items, e.g. 2 existing plus 3 picked gives size 5,
            // start 5 - 3 = 2 and count 3.
            adapter.notifyItemRangeInserted(picPaths.size() - uris.size(),uris.size());
        }

    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both handlers get every result; the dispatcher acts only on its own request code.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RepairWtgActivityPermissionsDispatcher.onRequestPermissionsResult(RepairWtgActivity.this,requestCode, grantResults);
    }

    /**
     * 图片选择权限授予
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onAgreePermission(){
        // Selection is limited to the free slots, e.g. 4 attached pictures allow 5 more;
        // captureStrategy enables the picker's camera through the given file-provider authority.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9-picPaths.size()) //选择最大的图片数量 括号内是最大数量
                .captureStrategy(new CaptureStrategy(true,"com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine())
                .forResult(123);

    }

    /**
     * 图片选择权限拒绝
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onDeniedPermission(){
        showToast("读取照片权限获取失败");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the event subscription so that tag "3" events no longer call into a destroyed
        // activity.
        RxEventProcessor.get().unBind(this);
    }
}
