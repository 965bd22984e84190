/*
 * Runs the course-selection request form: the user picks a category from a server-loaded list,
 * fills in name, place, head count and description, and attaches up to nine images by camera or
 * gallery. On submit it validates the form, uploads the images, then chains the add request with
 * the uploaded paths. picPaths is shared state: it backs the thumbnail adapter, sets the image
 * limit, and is the upload list. typeEntityList caches the categories and type_id holds the chosen
 * category's id. On success it either opens the progress screen or returns result 102 to its
 * caller, depending on how it was started.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.entity.BasePickerTypeEntity;
import com.milanix.shilixiaoyuanapp.model.tool.SelectClassTypeModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.GlideEngine4;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_select)
public class AskForSelectActivity extends BaseActivity {


    /**
     * These view fields are filled and cleared by AskForSelectActivity_ViewBinding; they are null
     * before binding and after unbind.
     */
    TextView tvType111;
    TextView tvType;
    RelativeLayout layoutChoseType;
    TextView tvName;
    RelativeLayout rlName;
    TextView tvAddr;
    RelativeLayout rlAddr;
    TextView tvType1;
    EditText editPeopleNumber;
    TextView tvNumber;
    RelativeLayout layoutPeopleNumber;
    NumberEditText editContent;
    TextView tvType4;
    RelativeLayout layoutChosePic;
    RecyclerView recycerPic;
    CustomStateText tvUp;
    TextView tvNameTitle;
    TextView tvAddrTitle;
    RelativeLayout rlSelectClass;

    /**
     * The list is shared with ChosePicAdapter, so every add must be followed by a matching
     * notifyItem call or the grid shows stale items.
     */
    ArrayList<String> picPaths = new ArrayList<>();


    ChosePicAdapter adapter;
    public TakePictureUtils takePictureUtils;
    /**
     * Stays 0 until a category is picked in the picker; isSave checks the category text, not this
     * id.
     */
    private int type_id;
    /**
     * Category cache, filled only by the first successful fetch that returns items; later taps
     * reuse it without a network call.
     */
    List<BasePickerTypeEntity> typeEntityList = new ArrayList<>();


    @Override
    protected void init() {
        setTitle("选课申请");
        setRightTitle("历史记录").setOnClickListener(v -> startActivity(AskForSelectHistoryActivity.class));
        recycerPic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChosePicAdapter(picPaths, this);
        recycerPic.setAdapter(adapter);

        // Compression and cropping are both off, so the path that is added is the camera file as
        // taken.
        takePictureUtils = TakePictureUtils.Builder.from(this)
                .isCompressor(false)
                .isTailor(false)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                picPaths.add(file.getPath());
                // The new path is the last element: with three images after the add, position 2 is
                // inserted.
                adapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int errorCode, List<String> allDeniedPermissions) {

            }
        });


    }

    /**
     * Handles the three views that the view binding routes here, switching on the id of the
     * clicked view.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_chose_pic:
                // The nine-image cap is checked only when the chooser opens; the gallery picker is
                // then limited to the remaining slots.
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
                        // Gallery access goes through the permission dispatcher, which calls
                        // onAgreePermission directly or after the storage permission is granted.
                        AskForSelectActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(AskForSelectActivity.this);
                    }
                });
                break;
            case R.id.layout_chose_type:
                // Categories are fetched only when the cache is empty; otherwise the cached list
                // is shown directly.
                if (typeEntityList == null || typeEntityList.size() == 0) {
                    HttpHeper.get().toolService().getSelectType(UserRequest.getInstance().getUser().getUserId(),
                            UserRequest.getInstance().getUser().getSchoolId())
                            .compose(getThread()).compose(bindToLifecycle())
                            .subscribe(new CommonCallBack<ArrayList<SelectClassTypeModel>>(true, this) {
                                @Override
                                public void onCallBackSuccess(ArrayList<SelectClassTypeModel> listCommonResult) {
                                    // A null or empty response shows no picker and leaves the
                                    // cache empty, so the next tap fetches again.
                                    if (listCommonResult != null && listCommonResult.size() != 0) {
                                        for (int i = 0; i < listCommonResult.size(); i++) {
                                            typeEntityList.add(new BasePickerTypeEntity(listCommonResult.get(i).getId(), listCommonResult.get(i).getTypeName()));
                                        }
                                        PickerViewProvider.getCommonPicker(AskForSelectActivity.this, typeEntityList, new OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                                // options1 is the index of the chosen row in
                                                // typeEntityList; the name is shown and its id is
                                                // kept for submission.
                                                tvType.setText(typeEntityList.get(options1).getName());
                                                type_id = typeEntityList.get(options1).getId();
                                            }
                                        }).show();
                                    }

                                }

                                @Override
                                public void onFail(String msg) {
                                    showToast(msg);
                                }
                            });
                } else {
                    PickerViewProvider.getCommonPicker(AskForSelectActivity.this, typeEntityList, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tvType.setText(typeEntityList.get(options1).getName());
                            type_id = typeEntityList.get(options1).getId();
                        }
                    }).show();
                }

                break;
            case R.id.tv_up:
                // Nothing is uploaded unless every field and at least one image is present.
                if (isSave()) {
                    // Uploads every local path under the "AskForSelect" tag first; flatMap then
                    // sends the add request with the returned list of remote paths.
                    UpdataFileUtil.upLoadObservable("AskForSelect", picPaths)
                            .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                                @Override
                                public ObservableSource<CommonResult<String>> back(List<String> paths) {
                                    StringUtils.listToString(paths);
                                    return HttpHeper.get().toolService().addSelectClass(
                                            UserRequest.getInstance().getUser().getUserId(),
                                            type_id,
                                            -1,
                                            tvName.getText().toString(),
                                            editContent.getText(),
                                            UserRequest.getInstance().getUser().getSchoolId(),
                                            Integer.valueOf(editPeopleNumber.getText().toString()),
                                            tvAddr.getText().toString(),
                                            paths,
                                            1
                                    );
                                }
                            }).compose(getThread()).compose(bindToLifecycle())
                            .subscribe(new CommonCallBack<String>(true, this) {
                                @Override
                                public void onCallBackSuccess(String commonResult) {
                                    // Shows the server's message, then finishes in one of two
                                    // ways, decided by the starting intent's action.
                                    LoadSuccessAndFailDialog.showSuccess(AskForSelectActivity.this, commonResult);
                                    // When the screen was started with the "ToolHome" action, the
                                    // user goes on to the progress screen instead of back.
                                    if ("ToolHome".equals(getIntent().getAction())) {
                                        startActivity(new Intent(AskForSelectActivity.this, SelectClassProgressActivity.class));
                                        finish();
                                    }else {
                                        // Result code 102 tells the calling screen that a request
                                        // was submitted.
                                        setResult(102);
                                        clearFinish();
                                    }
                                }

                            });
                }

                break;
        }
    }

    /**
     * Checks the fields in form order and stops at the first empty one with a matching toast; it
     * checks only that each field is present, not its format.
     */
    private boolean isSave() {
        if (TextUtils.isEmpty(tvType.getText().toString())) {
            showToast("请选择选课类别");
            return false;
        }

        if (TextUtils.isEmpty(tvName.getText().toString())) {
            showToast("请输入课程名称");
            return false;
        }
        if (TextUtils.isEmpty(tvAddr.getText().toString())) {
            showToast("请输入上课地点");
            return false;
        }
        if (TextUtils.isEmpty(editPeopleNumber.getText())) {
            showToast("请输入上课人数");
            return false;
        }
        if (TextUtils.isEmpty(editContent.getText())) {
            showToast("请输入课程介绍");
            return false;
        }
        // At least one image is required, so the upload step always has a file to send.
        if (picPaths.isEmpty()) {
            showToast("请选择课程图片");
            return false;
        }
        return true;

    }

    /**
     * Both the camera helper and the gallery dispatcher may have requested permissions, so each
     * result is forwarded to both and each one filters by its own request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AskForSelectActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Limits the gallery to the free slots, for example 9 - 4 = 5 when four images are attached;
     * request code 123 is matched in onActivityResult.
     */
    void onAgreePermission() {
        Matisse.from(AskForSelectActivity.this)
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

    /**
     * The camera helper sees every result first and handles its own requests; the Matisse result
     * is handled below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);

        // 123 is the request code of the Matisse picker started in onAgreePermission
        if (requestCode == 123 && resultCode == RESULT_OK) {
            // Each returned Uri is turned into a file path so camera and gallery images are stored
            // the same way in picPaths.
            List<Uri> obtainResult = Matisse.obtainResult(data);
            for (int i = 0; i < obtainResult.size(); i++) {
                String pathByUri = FileUtils.getPathByUri(this, obtainResult.get(i));
                picPaths.add(pathByUri);
            }
            // The inserted range starts at the old size: with two existing images and three
            // picked, start 2 with count 3.
            adapter.notifyItemRangeInserted(picPaths.size() - obtainResult.size(), obtainResult.size());
        }
    }
}
