/*
 * Builds the screen for composing a post with text, up to nine pictures and a location. Pictures
 * come either from the camera helper or from the Matisse picker. Each path is appended to
 * picPaths, the same list the grid adapter reads, so every append is followed by a matching notify
 * call. Location is kept in latitude and longitude: the location client fills it first, and a
 * position delivered through the RxEventProcessor binding overwrites it. Runtime permission
 * results go both to the picture helper and to the permissions dispatcher, which then calls the
 * annotated grant or denial methods.
 */
package com.milanix.shilixiaoyuanapp.ui.find;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.ToolLocationEntity;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePosMapActivity;
import com.milanix.shilixiaoyuanapp.util.LocationClientUtils;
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

@ActivityInfo(layout = R.layout.activity_send_circle, title = "发布操场", rightHint = "发表")
@RuntimePermissions
public class SendCircleActivity extends BaseActivity implements SendCirclePicAdapter.OnAddPicListener, View.OnClickListener {
    //正文内容
    @BindView(R.id.et_send_circle_content)
    NumberEditText numberEditText;
    //添加的图片
    @BindView(R.id.recyc_pic)
    RecyclerView picRecyclerView;
    @BindView(R.id.layout_chose_address)
    LinearLayout layoutAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_chose_people)
    LinearLayout layoutPeople;
    @BindView(R.id.tv_people)
    TextView tvPeople;

    /**
     * Shows picPaths followed by an add tile, and stops at nine pictures.
     */
    SendCirclePicAdapter adapter;
    public TakePictureUtils takePictureUtils;

    /**
     * The adapter holds this same instance and reads and deletes from it directly, so only mutate
     * it in place and notify the adapter; never replace it.
     */
    ArrayList<String> picPaths = new ArrayList<>();

    /**
     * Both stay 0.0 until the location client reports error code 0 or a position is picked;
     * whichever writes last wins.
     */
    private double latitude;
    private double longitude;


    LocationClientUtils locationClientUtils;
    @Override
    protected void init() {
        // Must run before any delivery to onPosChecked; it is released in onDestroy.
        RxEventProcessor.get().bind(this);
        setRightTitleColor(R.color.color_green);
        initView();
        initLocal();
        initListener();
    }

    private void initListener() {
        layoutAddress.setOnClickListener(this);
        layoutPeople.setOnClickListener(this);
    }

    private void initLocal() {
        // A fix with a nonzero error code is ignored and the previous coordinates stay. The client
        // only starts in onHaveLocPermission.
        locationClientUtils = new LocationClientUtils(location -> {
            if (location.getErrorCode() == 0) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        });
    }

    //初始化视图
    private void initView() {
        picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // This 9 must agree with the literal 9 checks below and in onAgreePermission.
        adapter = new SendCirclePicAdapter(this, picPaths, 9);
        picRecyclerView.setAdapter(adapter);
        takePictureUtils = TakePictureUtils.Builder.from(this)
                .isCompressor(false)
                .isTailor(false)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                // A camera result adds one picture at the end, just before the add tile.
                picPaths.add(file.getPath());
                adapter.notifyItemInserted(picPaths.size() - 1);
                // At nine pictures getItemCount no longer counts the add tile. The insert has
                // pushed that tile to index 9, so it must be removed there to keep the view in
                // step with the count.
                if (picPaths.size() == 9) {
                    adapter.notifyItemRemoved(9);
                }
            }

            @Override
            public void failed(int requestCode, List<String> deniedPermissions) {
            }
        });
        adapter.setListener(this);
    }

    @Override
    protected void onRightTitleClick() {
        super.onRightTitleClick();
        showToast("发朋友圈咯~");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClientUtils.stop();
        RxEventProcessor.get().unBind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so that camera results reach the helper; 123 is the request code passed
        // to forResult in onAgreePermission.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> pathList = Matisse.obtainResult(data);
            for (int i = 0; i < pathList.size(); i++) {
                // Each picked Uri is turned into a file path before it is stored.
                String path = FileUtils.getPathByUri(this,pathList.get(i));
                picPaths.add(path);
            }
            // Example: with 2 pictures and 3 chosen, the size is 5, so items 2 to 4 are inserted
            // and the add tile moves to index 5.
            adapter.notifyItemRangeInserted(picPaths.size() - pathList.size(),pathList.size());
            // Reaching nine hides the add tile, the same as in the camera callback.
            if (picPaths.size() == 9) {
                adapter.notifyItemRemoved(9);
            }
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void onAgreePermission() {
        // The limit shrinks as pictures are chosen: with 4 pictures already present the picker
        // allows 5 more. The capture strategy turns on taking photos inside the picker, saved
        // through the named file provider.
        Matisse.from(SendCircleActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9 - picPaths.size())
                .captureStrategy(new CaptureStrategy(true,"com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine())
                .forResult(123);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result goes to the picture helper and to the dispatcher; the dispatcher calls
        // onAgreePermission or onHaveLocPermission, or their denial handlers.
        SendCircleActivityPermissionsDispatcher.onRequestPermissionsResult(SendCircleActivity.this, requestCode, grantResults);
    }

    //选择地点后回表
    @Recipient(tag = "1")
    void onPosChecked(ToolLocationEntity locationEntity) {
        // Replaces any coordinates the location client set with those of the picked place.
        latitude = locationEntity.getLat();
        longitude = locationEntity.getLon();
        tvAddress.setText(locationEntity.getTitle() + 
                "-" + locationEntity.getContent());
    }

    //申请定位权限
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onHaveLocPermission() {
        locationClientUtils.start();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocPermissionDenied() {
        showToast("请开启定位权限...");
    }


    @Override
    public void onAddClick() {
        DialogProvider.getPhotoDialog(this, new DialogProvider.TakePicTypeListener() {
            @Override
            public void takePhoto() {
                // The result comes back through the TakePictureListener set in initView.
                takePictureUtils.getByCarema();
            }

            @Override
            public void chosePhoto() {
                // Picking from the gallery passes the camera-permission check before the picker
                // opens.
                SendCircleActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(SendCircleActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == layoutAddress) {
            // The permission request and the map launch happen together, so the map screen opens
            // whether or not location is granted.
            SendCircleActivityPermissionsDispatcher.onHaveLocPermissionWithPermissionCheck(SendCircleActivity.this);
            startActivity(ChosePosMapActivity.class);
        }else if (v == layoutPeople) {

        }
    }
}
