/*
 * Screen for composing a community post from text, up to nine pictures and an optional place name.
 * Pictures reach picPaths, the list the grid adapter is built with, in three ways: a path passed
 * in the launching intent, the camera helper's success callback, and the Matisse picker result
 * with request code 123. Actions that need permissions go through
 * SendCommunityActivityPermissionsDispatcher, so permission results must be forwarded to it.
 * sendCommunity uploads the pictures, then posts the filtered text, address and uploaded picture
 * list, and on success sends event "5" through RxEventProcessor, which init binds and onDestroy
 * unbinds.
 */
package com.milanix.shilixiaoyuanapp.activity.community;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.community.SendCirclePicAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.community.CommunityModel;
import com.milanix.shilixiaoyuanapp.model.tool.ToolLocationEntity;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.GlideEngine4;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.tkk.api.RxEventProcessor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_community_send_message)
public class SendCommunityActivity extends BaseActivity implements SendCirclePicAdapter.OnAddPicListener {
    public static final String tag = "SendCommunityActivity";
    //1、代表选择地图
    //5、发表成功

    EditText numberEditText;
    RecyclerView picRecyclerView;
    TextView tvAddress;
    ImageView imgPos;
    ImageView imgRead;
    TextView tvRead;
    RecyclerView recycerRead;

    /**
     * Every append to this list is followed by an adapter notify call so the grid stays in step
     * with it.
     */
    ArrayList<String> picPaths = new ArrayList<>();
    SendCirclePicAdapter adapter;
    String path;
    String content;

    @Override
    protected void init() {
        RxEventProcessor.get().bind(this);
        setTitle("发布动态");
        setRightTitle("发布").setOnClickListener(v -> {
            sendCommunity();
        });
        // The grid has three columns, so nine pictures fill three rows.
        picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The 9 passed here is the same cap that the 9 checks in the camera callback, the picker
        // limit and onActivityResult enforce.
        adapter = new SendCirclePicAdapter(this, picPaths, 9);
        picRecyclerView.setAdapter(adapter);

        // The camera helper is built without compression or cropping, and it must exist before the
        // permission and activity-result callbacks, which use it without a null check.
        takePictureUtils = TakePictureUtils.Builder.from(this)
                .isCompressor(false)
                .isTailor(false)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                picPaths.add(file.getPath());
                adapter.notifyItemInserted(picPaths.size() - 1);
                // When the ninth picture arrives, item 9, the cell past the last picture, is
                // reported removed so the grid stops showing it.
                if (picPaths.size() == 9) {
                    adapter.notifyItemRemoved(9);
                }
            }

            @Override
            public void failed(int Code, List<String> errorList) {

            }
        });
        adapter.setListener(this);
        //路径
        path = getIntent().getStringExtra("path");
        content = getIntent().getStringExtra("content");
        //图片路径
        if (!TextUtils.isEmpty(path)) {
            picPaths.add(path);
            adapter.notifyItemRangeInserted(picPaths.size(), 1);
        }
        //内容
        if (!TextUtils.isEmpty(content)) {
            numberEditText.setText(content);
        }
    }

    void sendCommunity() {
        String body = numberEditText.getText().toString();

        if (TextUtils.isEmpty(body)) {
            body = "";
        }

        //没有文本也没有图片
        if (picPaths.isEmpty() && body.isEmpty()) {
                showToast("请发布内容");
            return;
        }

        //过滤
        final String bodyStr = StringUtils.filterEmoji(body);

        // Pictures are uploaded first, and the list the upload emits is joined into one string by
        // listToString and sent together with the text and the current address label.
        UpdataFileUtil.upLoadObservable("classDynamic", picPaths)
                .flatMap(new BaseFunctionCallBack<List<String>, CommunityModel>() {
                    @Override
                    public ObservableSource<CommonResult<CommunityModel>> back(List<String> list) {
                        String picsStr = StringUtils.listToString(list);
                        return HttpHeper.get().communityService().addCommunity(bodyStr, tvAddress.getText().toString(), picsStr,
                                2,
                                2);
                    }
                })
                .compose(this.getThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CommonCallBack<CommunityModel>(true, this) {
                    @Override
                    public void onCallBackSuccess(CommunityModel communityModel) {
                        LoadSuccessAndFailDialog.showSuccess(SendCommunityActivity.this,
                                "发表成功");
                        // Event "5" matches the publish-success code listed at the top of the
                        // class, and it carries the created model to any bound receivers.
                        RxEventProcessor.get().post("5", communityModel);
                        // finish waits 1500 ms, so the success dialog stays on screen before the
                        // activity closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }
                });


    }

    //选择地址
    void chosePos() {
        // Location access is checked first, and only a grant leads to onHaveLocPermission, which
        // opens the position chooser.
        SendCommunityActivityPermissionsDispatcher.onHaveLocPermissionWithPermissionCheck(this);
    }

    //添加图片 监听
    @Override
    public void onAddClick() {
        DialogProvider.getPhotoDialog(SendCommunityActivity.this, new DialogProvider.TakePicTypeListener() {
            @Override
            public void takePhoto() {
                takePictureUtils.getByCarema();
            }

            @Override
            public void chosePhoto() {
                SendCommunityActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(SendCommunityActivity.this);
            }
        });
    }

    /**
     * An empty title clears the address and resets the icon to grey; any other title is shown and
     * tints the icon with the accent colour. sendCommunity sends whatever text tvAddress shows.
     */
    void onPosChecked(ToolLocationEntity entity) {
        if (TextUtils.isEmpty(entity.getTitle())) {
            tvAddress.setText("");
            imgPos.clearColorFilter();
            imgPos.setColorFilter(ContextCompat.getColor(this, R.color.color_text_666));
        } else {
            tvAddress.setText(entity.getTitle());
            imgPos.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
        }
    }

    void onAgreePermission() {
        Matisse.from(SendCommunityActivity.this)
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

    //选择地址
    void onHaveLocPermission() {
        startActivity(ChosePositionActivity.class);
    }

    void onLocPermissionDenied() {
        showToast("请开启定位权限...");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to both the camera helper and the dispatcher, because camera
        // capture and the gallery and location actions each request their own permissions.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SendCommunityActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the camera helper first; only code 123 with RESULT_OK is
        // handled here as a picker result.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            for (int i = 0; i < mSelected.size(); i++) {
                String path = FileUtils.getPathByUri(this, mSelected.get(i));
                picPaths.add(path);
            }
            // The insert range starts where the new paths begin; for example, with 4 pictures and
            // 3 selected the size becomes 7, so items 4 to 6 are inserted.
            adapter.notifyItemRangeInserted(picPaths.size() - mSelected.size(), mSelected.size());
            if (picPaths.size() == 9) {
                adapter.notifyItemRemoved(9);
            }
        }
    }

    public TakePictureUtils takePictureUtils;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This matches the bind in init, so the activity is no longer registered for events once
        // it is destroyed.
        RxEventProcessor.get().unBind(this);


    }
}
