/*
 * Collects a repair request: the device name, a damage description, up to nine photos and a list
 * of approvers, with the user's getCnname value and today's date shown at the top. Photos come
 * from the camera through takePictureUtils, or from the Matisse gallery once the read-storage
 * permission passes through AplyyRepairActivityPermissionsDispatcher. Both paths append to
 * picPaths, which ChosePicAdapter shows in a three-column grid. Approvers arrive as an
 * RxEventProcessor event tagged "3" and reach onChoseObjFinsh through the generated subscriber,
 * which init binds and onDestroy unbinds. upData checks the fields in order and stops at the first
 * missing one.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.repair;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.ui.tool.common.CommonToolHistoryActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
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

/**
 * 报修或申请维修申请页面
 */
@ActivityInfo(layout = R.layout.activity_aplyy_repair, title = "报修",rightHint = "历史记录")
@RuntimePermissions
public class AplyyRepairActivity extends BaseActivity {
    public static final String tag="AplyyRepairActivity";
    @BindView(R.id.recyc_pic)
    RecyclerView recycerPic;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_now_day_time)
    TextView tvNowDayTime;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_content)
    NumberEditText editContent;


    /**
     * Built on picPaths in init; every append to picPaths below is followed by a notify call for
     * the inserted positions.
     */
    ChosePicAdapter adapter;

    /**
     * 图片路径列表
     */
    ArrayList<String> picPaths = new ArrayList<>();

    /**
     * Approver ids from the last selection, replaced as a whole by onChoseObjFinsh; upData refuses
     * to go on while this is empty.
     */
    List<Integer> sqrIds=new ArrayList<>();
    @BindView(R.id.tv_spr)
    TextView tvSpr;

    /**
     * People from the last selection, handed to ChosePeopleActivity when the approver picker is
     * opened again.
     */
    private ArrayList<PeopleEntity> peopleEntities = new ArrayList<>();

    /**
     * 拍照处理类
     */
    public TakePictureUtils takePictureUtils;

    @Override
    protected void init() {
        // Registers this activity for RxEventProcessor events; the matching unBind is in
        // onDestroy, so the two calls bracket the activity's life.
        RxEventProcessor.get().bind(this);
        recycerPic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChosePicAdapter(picPaths, this);
        recycerPic.setAdapter(adapter);
        // Camera helper built with isCompressor and isTailor both false; its results come back
        // through onActivityResult and onRequestPermissionsResult, which forward to it.
        takePictureUtils = TakePictureUtils.Builder.from(this)
                .isCompressor(false).isTailor(false)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File outfile) {
                // Appends and then notifies at the new last index, e.g. with 2 photos already, the
                // new one lands at position 2.
                picPaths.add(outfile.getPath());
                adapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int code, List<String> reasons) {

            }
        });


        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());

    }

    @OnClick(R.id.tv_up)
    void upData() {

        // Checks run in the order name, description, approvers, and only the first failure is
        // shown as a toast.
        if (TextUtils.isEmpty(editName.getText().toString())) {
            showToast("请输入报修设备名称");
            return;
        }
        if (TextUtils.isEmpty(editContent.getText())) {
            showToast("请输入损坏情况");
            return;
        }
        // sqrIds is filled only by onChoseObjFinsh, so this check fails until an approver event
        // has arrived.
        if (sqrIds.size()==0){
            showToast("请选择审批人");return;
        }

    }

    /**
     * 查看历史记录
     */
    @Override
    protected void onRightTitleClick() {
        CommonToolHistoryActivity__JumpCenter.builder(this).setToolType(1016).create().go();
    }

    /**
     * Called by AplyyRepairActivity_SUBSCRIBE_INFO for events tagged "3", whose data array holds
     * the type, display text, people and ids in that order. Both lists are cleared and then
     * refilled, so each event replaces the earlier selection rather than adding to it. An empty
     * ids list also blanks the approver label.
     */
    @Recipient(tag = "3")
    void onChoseObjFinsh(int type, String data, List<PeopleEntity> peopleEntiyst, List<Integer> ids) {
        tvSpr.setText(ids.size() == 0 ? "" : data);
        this.sqrIds.clear();
        this.sqrIds.addAll(ids);
        this.peopleEntities.clear();
        this.peopleEntities.addAll(peopleEntiyst);
    }



    /**
     * 选择图片
     */
    @OnClick(R.id.layout_chose_pic)
    void chosePic() {
        // Nine is the photo cap; the gallery path also limits itself to 9 - picPaths.size() so
        // that route keeps the total at nine.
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
                // is held; otherwise the system prompt comes first and its answer returns through
                // onRequestPermissionsResult.
                AplyyRepairActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(AplyyRepairActivity.this);
            }
        });

    }


    /**
     * 选择审批人
     */
    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {
        ChosePeopleActivity__JumpCenter.builder(this).setData(peopleEntities).create().go();
    }

    /**
     * 拍照回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to takePictureUtils first so that camera captures reach its
        // successful callback; the Matisse branch below is handled separately.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        // 123 is the request code given to forResult in onAgreePermission.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            for (int i = 0; i < uris.size(); i++) {
                String path = FileUtils.getPathByUri(this, uris.get(i));
                picPaths.add(path);
            }
            // The range starts where the new paths begin, e.g. 3 existing plus 2 picked gives size
            // 5, so positions 3 and 4 are announced.
            adapter.notifyItemRangeInserted(picPaths.size() - uris.size(), uris.size());

        }

    }


    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both helpers see every result; the dispatcher acts only on its own request code.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AplyyRepairActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onAgreePermission() {
        Matisse.from(this)
                .choose(MimeType.ofImage()) //类型
                .countable(true) //是否显示选了第几个
                .maxSelectable(9 - picPaths.size()) //最大的可选个数
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider")) //获取拍照的图片
                .imageEngine(new GlideEngine())
                .forResult(123);
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxEventProcessor.get().unBind(this);
    }

}
