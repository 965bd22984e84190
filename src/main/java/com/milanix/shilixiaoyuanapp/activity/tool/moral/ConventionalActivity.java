/*
 * Lets the user pick one photo, either from the camera or from the gallery, and then opens the
 * next screen for either a violation or a praise entry. TakePictureUtils returns camera shots
 * through its listener. Gallery picks go through the permission dispatcher, then Matisse, and come
 * back in onActivityResult with request code 456. Both paths store the file path in photo and swap
 * the two picker icons for the preview layout. reView undoes this. Permission and activity results
 * must be forwarded to takePictureUtils and the dispatcher, or neither flow completes.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.moral;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.GlideEngine4;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.tkk.api.RxEventProcessor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

/**
 * 德育常规
 */
@ActivityInfo(layout = R.layout.activity_tool_conventional)
public class ConventionalActivity extends BaseActivity {
    /**
     * Holds the same text that the event subscriber filters on, so events tagged with it reach
     * reView.
     */
    public static final String tag = "ConventionalActivity";
    ImageView iv_photo;
    ImageView ivCamera;
    ImageView iv_album;
    ImageView ivGallary;
    ImageView ivCamera1;
    RelativeLayout rlChangephoto;
    LinearLayout llViolations;
    LinearLayout llBiaoyang;
    /**
     * An empty string means no picture is chosen yet, and violations and biaoyang refuse to
     * continue until it holds a path.
     */
    String photo = "";

    public TakePictureUtils takePictureUtils;
    private int task_id;

    @Override
    protected void init() {
        // Registers this activity with the shared event processor; onDestroy unbinds it so that no
        // events reach a destroyed screen.
        RxEventProcessor.get().bind(this);
        setTitle("德育常规");
        setRightTitle("历史记录")
                .setOnClickListener(v -> startActivity(ConventionalHistoryActivity.class));
        // Falls back to 0 when the caller passed no task id, and the value is passed on unchanged
        // to the next screen.
        task_id = getIntent().getIntExtra("task_id", 0);
        takePictureUtils = TakePictureUtils.Builder.from(this).isCompressor(false).isTailor(false).creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                // A camera shot sets the same state as a gallery pick: photo holds the path, the
                // picker icons are hidden and the preview is shown.
                photo = file.getPath();
                ivCamera.setVisibility(View.GONE);
                iv_album.setVisibility(View.GONE);
                rlChangephoto.setVisibility(View.VISIBLE);
                Glide.with(ConventionalActivity.this).load(photo)
                        .error(R.color.colord7edfe).placeholder(R.color.colord7edfe)
                        .into(iv_photo);
            }

            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }

    /**
     * Called by the event subscription for events tagged ConventionalActivity; it clears photo and
     * restores the placeholder colour and the picker icons.
     */
    void reView() {
        iv_photo.setImageResource(R.color.colord7edfe);
        photo = "";
        ivCamera.setVisibility(View.VISIBLE);
        iv_album.setVisibility(View.VISIBLE);
        rlChangephoto.setVisibility(View.GONE);
    }

    public void violations() {
        if (TextUtils.isEmpty(photo)) {
            showToast("请选择图片");
            return;
        }
        Intent intent = new Intent(this, ConventionalNextActivity.class);
        // State 1 is sent for the violation entry, where biaoyang sends 2; the next screen
        // receives the same photo path and task id either way.
        intent.putExtra("state", 1);
        intent.putExtra("photo",photo);
        intent.putExtra("task_id",task_id);
        startActivity(intent);
    }

    public void biaoyang() {
        if (TextUtils.isEmpty(photo)) {
            showToast("请选择图片");
            return;
        }
        Intent intent = new Intent(this, ConventionalNextActivity.class);
        intent.putExtra("state", 2);
        intent.putExtra("photo",photo);
        intent.putExtra("task_id",task_id);
        startActivity(intent);
    }

    public void camera() {
        takePictureUtils.getByCarema();
    }

    /**
     * 图库获取图片
     */
    public void album() {
        // Opens the gallery only after the read-storage permission is checked, so that
        // onAgreePermission runs immediately or after the user grants it.
        ConventionalActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(this);
    }


    public void Gallary() {
        ConventionalActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(this);
    }

    /**
     * Starts a new camera shot and shows the picker icons again; the preview returns when the
     * successful callback fires.
     */
    public void camera1() {
        takePictureUtils.getByCarema();
        ivCamera.setVisibility(View.VISIBLE);
        iv_album.setVisibility(View.VISIBLE);
        rlChangephoto.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both helpers receive every result; the dispatcher acts only on its own request code, so
        // the order of these two calls does not change which one handles it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ConventionalActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    //同意读取内存卡内的图片
    void onAgreePermission() {
        // Allows a single image, with camera capture inside the picker through the app's file
        // provider; the request code 456 must match the check in onActivityResult.
        Matisse.from(ConventionalActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .captureStrategy(
                        new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine4())
                .forResult(456);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results are handed to takePictureUtils first, which then calls the listener set
        // in init.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 456 && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            // Only the first URI is read, since maxSelectable(1) allows at most one pick; photo
            // gets a file path, while Glide loads the URI itself.
            String path = FileUtils.getPathByUri(ConventionalActivity.this, mSelected.get(0));
            ivCamera.setVisibility(View.GONE);
            iv_album.setVisibility(View.GONE);
            rlChangephoto.setVisibility(View.VISIBLE);
            photo = path;
            Glide.with(ConventionalActivity.this)
                    .load(mSelected.get(0)).centerCrop()
                    .into(iv_photo);
        }
    }
}
