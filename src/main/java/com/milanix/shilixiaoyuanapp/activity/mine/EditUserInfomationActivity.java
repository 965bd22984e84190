/*
 * Shows and edits the current UserRequest user's profile. init sets up two three-column picture
 * grids, loads the profile into data and renders it with initView. onClick opens the nickname,
 * community-picture or award-picture screens with request code 1, and onActivityResult then
 * reloads and redraws the profile. An avatar change starts at showPhotoDialog: the camera path
 * runs through takePictureUtils and its listener, and the gallery path runs through the
 * storage-permission check to Matisse with code 123. Both paths add a file path to picPaths,
 * upload it under "MineCenterHead", set the shared user's head image to the first returned URL,
 * then call updateHeadImg.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.mine.CommPictureListAdapter;
import com.milanix.shilixiaoyuanapp.adapter.mine.PictureListAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.mine.AwardsImgBean;
import com.milanix.shilixiaoyuanapp.model.mine.UserDetailInfoModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.GlideEngine4;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.GridItemDecoration;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_mine_information)
public class EditUserInfomationActivity extends BaseActivity {

    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.tv_xl)
    TextView tvXl;

    @BindView(R.id.rlv_commPicList)
    RecyclerView rlv_commPicList;
    @BindView(R.id.commPicCount)
    TextView commPicCount;
    @BindView(R.id.rlv_horPicList)
    RecyclerView rlv_horPicList;
    @BindView(R.id.horPicCount)
    TextView horPicCount;

    @BindView(R.id.tv_graduateShcool)
    TextView tv_graduateShcool;

    private PictureListAdapter pictureListAdapter;
    private CommPictureListAdapter commPictureListAdapter;

    /**
     * Null until the first getUserInfo reply. onClick ignores taps while it is null, and each
     * request-code-1 reload replaces it.
     */
    private UserDetailInfoModel data;

    private TakePictureUtils takePictureUtils;
    /**
     * Local paths of the avatar image being changed. The list is emptied when the head row is
     * tapped, then filled by the camera listener or the gallery result. Its size also sets how
     * many images Matisse lets the user pick.
     */
    ArrayList<String> picPaths = new ArrayList<>();

    @Override
    protected void init() {
        setTitle("编辑资料");

        GridLayoutManager commLayoutManager = new GridLayoutManager(this, 3);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // One decoration instance is added to both grids: vertical span 10, horizontal span 0,
        // white, with the last line not shown.
        GridItemDecoration mItemDecoration = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(0)
                .setVerticalSpan(10)
                .setColorResource(R.color.color_white)
                .setShowLastLine(false)
                .build();
        commPictureListAdapter = new CommPictureListAdapter(this, true);
        commPictureListAdapter.setCanLookBigPic(false);
        rlv_commPicList.addItemDecoration(mItemDecoration);
        rlv_commPicList.setLayoutManager(commLayoutManager);
        rlv_commPicList.setAdapter(commPictureListAdapter);

        rlv_horPicList.addItemDecoration(mItemDecoration);
        rlv_horPicList.setLayoutManager(layoutManager);
        pictureListAdapter = new PictureListAdapter(this, true);
        pictureListAdapter.setCanLookBigPic(false);
        rlv_horPicList.setAdapter(pictureListAdapter);

        HttpHeper.get().userService().getUserInfo(UserRequest.getInstance().getUser().getUserId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<UserDetailInfoModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(UserDetailInfoModel model) {
                        data = model;
                        initView(data);
                    }
                });

        // Built once here. onActivityResult and onRequestPermissionsResult forward every result to
        // it, so it must exist before either of them runs.
        takePictureUtils = TakePictureUtils.Builder.from(this)
                .isTailor(true)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File pictureFile) {
                // The path is appended rather than replacing the list, so picPaths must have been
                // cleared by the head-row tap for the first uploaded URL to belong to this photo.
                picPaths.add(pictureFile.getPath());
                UpdataFileUtil.upLoadObservable("MineCenterHead",picPaths)
                        .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                            // Runs after the upload returns its URLs. The user's head image is set
                            // locally to strings.get(0) before updateHeadImg is sent, so the local
                            // copy has already changed when the server call starts.
                            @Override
                            public ObservableSource<CommonResult<String>> back(List<String> strings) {
                                //头像更改
                                UserRequest.getInstance().getUser().setHeadimg(strings.get(0));
                                return HttpHeper.get().userService().updateHeadImg(UserRequest.getInstance().getUser().getUserId(),strings.get(0));
                            }
                        })
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>() {
                            @Override
                            public void onCallBackSuccess(String s) {
                                // upDataUser is called only after updateHeadImg succeeds.
                                UserRequest.getInstance().upDataUser();
                                LoadSuccessAndFailDialog.showSuccess(EditUserInfomationActivity.this,"头像更改成功");
                            }
                        });
            }

            @Override
            public void failed(int code, List<String> errorMsg) {

            }
        });
    }

    @OnClick({R.id.ll_horPicture, R.id.rl_head, R.id.ll_commPicture, R.id.rl_nickName})
    protected void onClick(View view) {
        // Taps before the profile has loaded are ignored, so the extras below never read from a
        // null model.
        if(data==null){
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_commPicture:
                intent.setClass(this, CommPictureActivity.class);
                List<String> img = data.getCommunityImg();
                // The cast requires getCommunityImg to return an ArrayList; any other List type
                // throws ClassCastException here.
                intent.putStringArrayListExtra("CommunityImg", (ArrayList<String>) img);

                break;
            case R.id.ll_horPicture:
                // The award-pictures screen gets no extras.
                intent.setClass(this, PictureActivity.class);
                break;
            case R.id.rl_head://头像更改
                // Clearing the list keeps an earlier avatar path from being uploaded again and
                // resets the Matisse limit to 1 - 0 = 1.
                picPaths.clear();
                showPhotoDialog();
                // Uses return, not break: the photo dialog takes the place of a sub-screen, so no
                // request-code-1 activity is started.
                return;
            case R.id.rl_nickName://昵称更改
                String nickName = data.getUser().getNickName();
                intent.setClass(this, EditNickNameActivity.class);
                // A null nickname is sent as an empty string.
                intent.putExtra("nickName", nickName == null ? "" : nickName);
                break;
        }
        // Request code 1 makes onActivityResult reload the profile when the sub-screen closes,
        // whatever its result code.
        startActivityForResult(intent, 1);
    }

    /**
     * Fills the text rows and the two preview grids from model. TextUtils.isEmpty treats null and
     * "" alike, and both show "暂无数据".
     */
    private void initView(UserDetailInfoModel model) {
        if (TextUtils.isEmpty(model.getUser().getNickName())) {
            tvNickName.setText("暂无数据");
        } else {
            tvNickName.setText(model.getUser().getNickName());
        }

        if (TextUtils.isEmpty(model.getUser().getCnname())) {
            tvName.setText("暂无数据");
        } else {
            tvName.setText(model.getUser().getCnname());
        }

        if (TextUtils.isEmpty(model.getUser().getPosition())) {
            tvPost.setText("暂无数据");
        } else {
            tvPost.setText(model.getUser().getPosition());
        }

        if (TextUtils.isEmpty(model.getUser().getClassesStr())) {
            tvZc.setText("暂无数据");
        } else {
            tvZc.setText(model.getUser().getClassesStr());
        }

        if (TextUtils.isEmpty(model.getGraduateShcool())) {
            tv_graduateShcool.setText("暂无数据");
        } else {
            tv_graduateShcool.setText(model.getGraduateShcool());
        }

        if (TextUtils.isEmpty(model.getDegreeName())) {
            tvXl.setText("暂无数据");
        } else {
            tvXl.setText(model.getDegreeName());
        }

        // 预览最多显示 3 张
        ArrayList<String> allCommunityImg = (ArrayList<String>) model.getCommunityImg();
        // With three or fewer images the full list is used as is. Longer lists are copied down to
        // their first three, e.g. 5 images give a 3-image preview labelled "5张".
        ArrayList<String> communityImg = allCommunityImg;
        if (allCommunityImg.size() > 3) {
            communityImg = new ArrayList<>(allCommunityImg.subList(0, 3));
        }

        // With no images, the count label is blanked and the grid is hidden rather than showing
        // "0张".
        if (communityImg.size() < 1) {
            commPicCount.setText("");
            rlv_commPicList.setVisibility(View.GONE);
        } else {
            // The label counts every image in the model, not just the previewed ones.
            commPicCount.setText(model.getCommunityImg().size() + "张");
            rlv_commPicList.setVisibility(View.VISIBLE);
            commPictureListAdapter.addAllItem(communityImg);
        }

        // Award images follow the same three-item preview rule as community images, including the
        // requirement that the list be an ArrayList.
        ArrayList<AwardsImgBean> allAwardsImg = (ArrayList<AwardsImgBean>) model.getAwardsImg();
        ArrayList<AwardsImgBean> awardsImg = allAwardsImg;
        if (allAwardsImg.size() > 3) {
            awardsImg = new ArrayList<>(allAwardsImg.subList(0, 3));
        }

        if (awardsImg.size() < 1) {
            horPicCount.setText("");
            rlv_horPicList.setVisibility(View.GONE);
        } else {
            horPicCount.setText(model.getAwardsImg().size() + "张");
            rlv_horPicList.setVisibility(View.VISIBLE);
            pictureListAdapter.addAllItem(awardsImg);
        }
    }

    /**
     * 选择获取图片的方式
     */
    private void showPhotoDialog() {
        // The camera choice goes straight to takePictureUtils; the gallery choice first passes the
        // storage-permission check.
        DialogProvider.getPhotoDialog(this, new DialogProvider.TakePicTypeListener() {
            @Override
            public void takePhoto() {
                takePictureUtils.getByCarema();
            }

            @Override
            public void chosePhoto() {
                EditUserInfomationActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(EditUserInfomationActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code, before the checks below, so camera results reach
        // takePictureUtils.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        Log.e("requestCode",requestCode+"=="+resultCode+"===123==-1");
        // 123 is the code onAgreePermission passes to Matisse; a cancelled pick returns another
        // result code and uploads nothing.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> obtainResult = Matisse.obtainResult(data);

            // After the head-row tap has cleared picPaths, maxSelectable is 1, so at most one path
            // is added here.
            for (int i = 0; i < obtainResult.size(); i++) {
                String path = FileUtils.getPathByUri(EditUserInfomationActivity.this, obtainResult.get(i));
                picPaths.add(path);
            }
            // Same upload chain as the camera listener: set the local head image to the first URL,
            // send updateHeadImg, then call upDataUser on success.
            UpdataFileUtil.upLoadObservable("MineCenterHead",picPaths)
                    .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                        @Override
                        public ObservableSource<CommonResult<String>> back(List<String> strings) {
                            //头像更改
                            UserRequest.getInstance().getUser().setHeadimg(strings.get(0));
                            return HttpHeper.get().userService().updateHeadImg(UserRequest.getInstance().getUser().getUserId(),strings.get(0));
                        }
                    })
                    .compose(getThread())
                    .compose(bindToLifecycle())
                    .subscribe(new CommonCallBack<String>() {
                        @Override
                        public void onCallBackSuccess(String s) {
                            UserRequest.getInstance().upDataUser();
                            LoadSuccessAndFailDialog.showSuccess(EditUserInfomationActivity.this,"头像更改成功");
                        }
                    });

        }

        // Any return from a sub-screen started by onClick reloads the whole profile and redraws it
        // through initView.
        if(requestCode==1){
            //刷新界面
            HttpHeper.get().userService().getUserInfo(UserRequest.getInstance().getUser().getUserId())
                    .compose(getThread())
                    .compose(bindToLifecycle())
                    .subscribe(new CommonCallBack<UserDetailInfoModel>() {
                        @Override
                        public void onCallBackSuccess(UserDetailInfoModel model) {
                            EditUserInfomationActivity.this.data = model;
                            initView(EditUserInfomationActivity.this.data);
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to both takePictureUtils and the dispatcher; the dispatcher
        // acts only on its own request code 8.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EditUserInfomationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher once READ_EXTERNAL_STORAGE is held. It is package-private so that
     * the dispatcher in this package can call it.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onAgreePermission() {
        // maxSelectable(1 - picPaths.size()) is 1 after the head-row tap empties picPaths. The
        // pick returns with code 123, and the capture strategy uses this app's FileProvider
        // authority for photos taken inside the picker.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1 - picPaths.size())
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine4())
                .forResult(123);
    }

    /**
     * Marked for the denied storage-permission case. It only shows a toast and leaves picPaths and
     * the avatar unchanged.
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

}
