/*
 * Repair request form: the user names the device, describes the damage, attaches up to nine photos
 * from the camera or gallery and picks approvers, then submits. Photos are kept as local paths in
 * picPaths, which ChosePicAdapter displays. Commit uploads the photos first and passes the
 * returned image list to the repair request in one RxJava chain. Approver candidates are fetched
 * once and cached in peoples, and the picked ids reach sqrIds through onChoseObjFinsh. The
 * activity binds to RxEventProcessor in init and unbinds in onDestroy.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.repairs;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.CommonHistoryActivity;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.GlideEngine4;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.tkk.api.RxEventProcessor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_aplyy_repair)
public class AskForRepairsActivity extends BaseActivity {

    public static final String tag = "AskForRepairsActivity";
    // Views are bound in AskForRepairsActivity_ViewBinding
    TextView tvUserName;
    TextView tvNowDayTime;
    EditText editName;
    NumberEditText editContent;
    RelativeLayout layoutChosePic;
    RecyclerView recycPic;
    TextView tvSpr;
    RelativeLayout layoutChoseSpr;
    CustomStateText tvUp;

    ChosePicAdapter adapter;
    /**
     * Approver candidates. This list is empty until the first fetch in choseSpr and is reused
     * afterwards, so later opens skip the network call. onChoseObjFinsh replaces its contents with
     * the list handed back from the picker.
     */
    private ArrayList<PeopleModel> peoples = new ArrayList<>();
    /**
     * Ids of the chosen approvers. commitRepairs refuses to submit while this list is empty.
     */
    List<Integer> sqrIds = new ArrayList<>();
    /**
     * Local file paths of the attached photos. The same list object is given to ChosePicAdapter,
     * so each add here is followed by a notify call on the adapter. chosePic and the gallery limit
     * in onAgreePermission keep it at nine or fewer.
     */
    ArrayList<String> picPaths = new ArrayList<>();

    public TakePictureUtils takePictureUtils;

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's life.
        RxEventProcessor.get().bind(this);
        setTitle("报修");
        setRightTitle("历史记录").setOnClickListener(v -> {
            Intent intent = new Intent(this, CommonHistoryActivity.class);
            intent.putExtra("toolType", 10);
            startActivity(intent);
        });

        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());

        recycPic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChosePicAdapter(picPaths, this);
        recycPic.setAdapter(adapter);

        // Camera helper set up without compression or cropping. It also needs the activity results
        // and permission results forwarded to it, which onActivityResult and
        // onRequestPermissionsResult below do.
        takePictureUtils = TakePictureUtils.Builder.from(this).isCompressor(false).isTailor(false).creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                picPaths.add(file.getPath());
                // The path was just appended, so its index is the size minus one. For example,
                // with two photos already attached, the new one sits at index 2.
                adapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int errorCode, List<String> errorInfo) {

            }
        });
    }

    void chosePic() {
        // Blocks at exactly nine. The camera path adds one photo per call and the gallery path is
        // limited to 9 minus the current count, so neither can take the list past nine.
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
                // Gallery access goes through the permissions dispatcher, which also receives the
                // grant results in onRequestPermissionsResult.
                AskForRepairsActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(AskForRepairsActivity.this);
            }
        });
    }

    void choseSpr() {
        // Only the first open fetches the school's common approver list. Later opens send the
        // cached list straight to the picker, including whatever onChoseObjFinsh stored.
        if (peoples.size() == 0) {
            HttpHeper.get().toolService().getCommonSpr(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(bindToLifecycle())
                    .compose(getThread())
                    .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleModel> peopleModels) {
                            // A null or empty result still opens the picker, just with an empty
                            // list.
                            if (peopleModels != null && peopleModels.size() != 0) {
                                peoples.addAll(peopleModels);
                            }
                            Intent intent = new Intent(AskForRepairsActivity.this, ChosePeopleActivity.class);
                            intent.putExtra("data", peoples);
                            intent.putExtra("action", 2);
                            intent.putExtra("tag", AskForRepairsActivity.tag);
                            startActivity(intent);
                        }
                    });
        } else {
            Intent intent = new Intent(this, ChosePeopleActivity.class);
            intent.putExtra("data", peoples);
            intent.putExtra("action", 2);
            intent.putExtra("tag", AskForRepairsActivity.tag);
            startActivity(intent);
        }
    }

    /**
     * The checks run in form order and stop at the first failure with a toast: device name, damage
     * details, at least one photo, at least one approver.
     */
    void commitRepairs() {
        if (TextUtils.isEmpty(editName.getText().toString())) {
            showToast("请输入报修设备名称");
            return;
        }
        // content is read once here and captured by the upload callback. The device name, by
        // contrast, is read again inside the callback after the upload emits.
        String content = editContent.getText();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入设备损坏详情");
            return;
        }
        if (picPaths.isEmpty()) {
            showToast("请上传图片");
            return;
        }
        if (sqrIds.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        // Uploads all photos first. flatMap then sends the repair request with the list of image
        // strings the upload returned, so the request is made only after the upload emits.
        // getThread moves the work to the io scheduler with results on the main thread.
        UpdataFileUtil.upLoadObservable("AskForRepairs", picPaths)
                .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                    @Override
                    public ObservableSource<CommonResult<String>> back(List<String> imglist) {
                        return HttpHeper.get().toolService().upRepairs(UserRequest.getInstance().getUser().getUserId(),
                                UserRequest.getInstance().getUser().getCnname(),
                                TimeUtils.getNowNyr(),
                                editName.getText().toString(),
                                10,
                                content,
                                imglist,
                                sqrIds);
                    }
                }).compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String s) {
                        LoadSuccessAndFailDialog.showSuccess(AskForRepairsActivity.this, s);
                        // clearContent empties every EditText in the page content. picPaths,
                        // sqrIds and peoples keep their values.
                        clearContent();
                    }
                });
    }

    void onAgreePermission() {
        // The gallery picker is limited to the remaining slots: with 4 photos attached, the user
        // may pick 5. Request code 123 must match the check in onActivityResult.
        Matisse.from(this)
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded on every result so the camera helper can handle its own request codes. The
        // branch below handles only the gallery's 123.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> images = Matisse.obtainResult(data);
            for (int i = 0; i < images.size(); i++) {
                // Each Uri is turned into a file path, so gallery photos are stored the same way
                // as camera photos.
                picPaths.add(FileUtils.getPathByUri(this, images.get(i)));
            }
            // The range starts at the old size. For example, 3 existing photos plus 2 picked gives
            // size 5, start 3, count 2.
            adapter.notifyItemRangeInserted(picPaths.size() - images.size(), images.size());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AskForRepairsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 选择好审批人后回调的方法
     */
    void onChoseObjFinsh(String names, List<PeopleModel> peopleModels, List<Integer> selectId) {
        // An empty selection clears the label instead of showing names.
        tvSpr.setText(selectId.size() == 0 ? "" : names);
        sqrIds.clear();
        sqrIds.addAll(selectId);
        // peoples is replaced with the picker's list, so reopening the picker shows the same state
        // without a new fetch.
        peoples.clear();
        peoples.addAll(peopleModels);
    }

    @Override
    protected void onDestroy() {
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }
}
