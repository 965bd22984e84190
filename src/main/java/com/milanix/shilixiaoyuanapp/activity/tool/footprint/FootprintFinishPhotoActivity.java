/*
 * Lets the user attach up to three photos to a finished activity and upload them. Photos come from
 * the camera through TakePictureUtils, or from the gallery through Matisse once read-storage
 * permission is granted via the dispatcher. Both paths append to picPaths, which the grid adapter
 * displays, and notify the adapter. Uploading sends the files first, turns the returned strings
 * into one record each, posts the records as JSON with the class id, and closes the screen on
 * success.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintFinishPhotoModel;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.GlideEngine4;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_footprint_finish_photo)
public class FootprintFinishPhotoActivity extends BaseActivity {

    RecyclerView recycPic;
    TextView tvTitle;
    CustomStateText tvUp;
    LinearLayout llTitleBar;
    LinearLayout llAddPhoto;
    View dottedLine;
    ChosePicAdapter adapter;
    /**
     * Shared with ChosePicAdapter, so every append here must be followed by a matching notify call
     * to keep the grid in step.
     */
    ArrayList<String> picPaths = new ArrayList<>();
    private FootprintModel.DetailModel detailModel;
    public TakePictureUtils takePictureUtils;
    TextView tvTitleName;

    /**
     * Rebuilt on every upload from the strings the file upload returns.
     */
    private List<FootprintFinishPhotoModel> listDatas = new ArrayList<>();

    @Override
    protected void init() {
        // This screen reads the extra under "detailModel" in lower case, unlike
        // FootprintCustomActivity.
        detailModel = (FootprintModel.DetailModel) getIntent().getSerializableExtra("detailModel");
        setTitle(detailModel.getActiviyName());
        tvTitle.setText(detailModel.getNum() + "名学生的等级评价已上传");
        recycPic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChosePicAdapter(picPaths, this);
        recycPic.setAdapter(adapter);
        takePictureUtils = TakePictureUtils.Builder.from(this)
                .isCompressor(false)
                .isTailor(false)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                // A camera photo is appended and announced at the last index; for example, with
                // two paths already present it is inserted at index 2.
                picPaths.add(file.getPath());
                adapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int errorCode, List<String> faileds) {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_photo:
                // The cap is checked before the dialog opens, and the gallery limit in
                // onAgreePermission keeps a multi-pick from going past three.
                if (picPaths.size() == 3) {
                    showToast("最多添加3张图片");
                    return;
                }
                DialogProvider.getPhotoDialog(this, new DialogProvider.TakePicTypeListener() {
                    @Override
                    public void takePhoto() {
                        takePictureUtils.getByCarema();
                    }

                    @Override
                    public void chosePhoto() {
                        // The gallery is opened through the dispatcher, which first asks for
                        // storage permission if it is not yet held.
                        FootprintFinishPhotoActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(FootprintFinishPhotoActivity.this);
                    }
                });
                break;
            case R.id.tv_up:
                if (picPaths.isEmpty()){
                    showToast("请上传图片");
                    return;
                }
                // flatMap chains the save request onto the list of strings that the file upload
                // emits.
                UpdataFileUtil.upLoadObservable("FootprintFinishPhoto", picPaths)
                        .flatMap(new BaseFunctionCallBack<List<String>, String>() {

                            @Override
                            public ObservableSource<CommonResult<String>> back(List<String> list) {
                                // Clearing first keeps a repeated upload from carrying over
                                // records from the last attempt. Record i gets the activity id as
                                // text and the i-th returned string as its image address, so two
                                // returned strings yield two records in the same order.
                                listDatas.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    listDatas.add(new FootprintFinishPhotoModel());
                                    listDatas.get(i).setActivityId(detailModel.getAct_id()+"");
                                    listDatas.get(i).setImgAddress(list.get(i));
                                }
                                Gson gson = new Gson();
                                Log.e("detals",gson.toJson(listDatas));
                                // The records go to the server as one JSON string, together with
                                // the class id.
                                return HttpHeper.get().toolService().addTeamPicture(gson.toJson(listDatas),detailModel.getClass_id());
                            }
                        })
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>(true,this) {
                            @Override
                            public void onCallBackSuccess(String strData) {
                                LoadSuccessAndFailDialog.showSuccess(FootprintFinishPhotoActivity.this,strData);
                                clearFinish();
                            }
                        });
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both TakePictureUtils and the dispatcher receive every permission result, and the
        // dispatcher only acts on its own request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FootprintFinishPhotoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onAgreePermission() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(3 - picPaths.size())
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine4())
                .forResult(123);
    }

    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed to TakePictureUtils first; the gallery branch below runs only for
        // code 123 with RESULT_OK.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            for (int i = 0; i < uris.size(); i++) {
                // Each picked Uri is resolved to a file path, because picPaths and the upload work
                // with path strings.
                String realPath = FileUtils.getPathByUri(this, uris.get(i));
                picPaths.add(realPath);
            }
            // The inserted range starts at the old size: with one existing photo and two picked,
            // picPaths grows to 3 and rows 1 and 2 are announced.
            adapter.notifyItemRangeInserted(picPaths.size() - uris.size(), uris.size());
        }
    }
}
