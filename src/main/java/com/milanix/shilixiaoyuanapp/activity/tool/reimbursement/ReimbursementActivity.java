/*
 * Runs the expense-claim form: the user picks a category, a date and approvers, types the claim
 * content and attaches up to nine images, then submits. Photos come from the camera through
 * TakePictureUtils, or from the gallery through Matisse once
 * ReimbursementActivityPermissionsDispatcher has confirmed storage permission. Approvers are
 * chosen in ChosePeopleActivity, and the result comes back as an RxEventProcessor event that the
 * ReimbursementActivity_SUBSCRIBE_INFO binder passes to onChoseObjFinsh. Binding happens in init
 * and unbinding in onDestroy. On submit, commitData uploads the images first and then posts the
 * claim together with the returned image references.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.reimbursement;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.CommonHistoryActivity;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.model.tool.reimbursement.ReimbursementModel;
import com.milanix.shilixiaoyuanapp.model.tool.reimbursement.ReimbursementTypeModel;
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
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.tkk.api.RxEventProcessor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_reimbursement)
public class ReimbursementActivity extends BaseActivity {
    /**
     * Sent as the "tag" extra to ChosePeopleActivity along with action 2.
     */
    public static final String tag = "ReimbursementActivity";

    TextView tv_time;

    TextView tv_bx;

    TextView tvUserName;

    NumberEditText edit_content;

    RecyclerView recyc_pic;

    TextView tvNowDayTime;

    TextView tvSpr;

    CustomStateText tvUp;

    RelativeLayout layoutChoseSpr;


    ChosePicAdapter adapter;
    /**
     * Holds the local paths of the attached images. The same list is handed to the adapter, and
     * additions are followed by adapter notify calls.
     */
    ArrayList<String> picPaths = new ArrayList<>();

    /**
     * Holds the ids of the approvers chosen in the picker. The whole list is replaced on each
     * onChoseObjFinsh, and an empty list blocks submission.
     */
    List<Integer> sqrIds = new ArrayList<>();

    /**
     * Caches the candidate approvers. When it is empty, choseSpr fetches them from the server
     * before opening the picker.
     */
    private ArrayList<PeopleModel> peoples = new ArrayList<>();

    public TakePictureUtils takePictureUtils;

    @Override
    protected void init() {
        // Registers this activity with the event processor so that the approver-selection event
        // can reach onChoseObjFinsh. onDestroy undoes this.
        RxEventProcessor.get().bind(this);
        setTitle("报销");
        setRightTitle("历史记录")
                .setOnClickListener(v -> {
                    Intent intent = new Intent(this, CommonHistoryActivity.class);
                    // toolType 5 matches the type code that commitData sends, so the history
                    // screen lists reimbursement records.
                    intent.putExtra("toolType", 5);
                    startActivity(intent);
                });

        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());

        recyc_pic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChosePicAdapter(picPaths, this);
        recyc_pic.setAdapter(adapter);

        // Photos are taken without compression or cropping; a successful shot is added to picPaths
        // and shown as one new grid item.
        takePictureUtils = TakePictureUtils.Builder.from(this).isCompressor(false).isTailor(false).creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                picPaths.add(file.getPath());
                adapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {

            }
        });
    }

    /**
     * Stores the chosen date as a formatted string. It stays null until the picker is used, and
     * commitData rejects null or empty values.
     */
    private String time;

    private List<ReimbursementTypeModel> typeModels;

    /**
     * A value of -1 means no category has been chosen yet; it is replaced by the id of the picked
     * ReimbursementTypeModel.
     */
    private int bxType = -1;

    void choseTime() {
        PickerViewProvider.getTimePicker(this, (date, v) -> {
            time = TimeUtils.dateToStrM(date);
            tv_time.setText(time);
        }).show();
    }

    void chooseBxType() {
        // Types are loaded lazily: the first call fetches them and then calls this method again,
        // which now shows the picker from the cached list.
        if (typeModels != null) {
            PickerViewProvider.getCommonPicker(this, typeModels, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    tv_bx.setText(typeModels.get(options1).getTypeName());
                    bxType = typeModels.get(options1).getId();
                }
            }).show();
        } else {
            HttpHeper.get().toolService().allReimbursementType(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(getThread()).compose(bindToLifecycle())
                    .subscribe(new CommonCallBack<List<ReimbursementTypeModel>>(true, this) {
                        @Override
                        public void onCallBackSuccess(List<ReimbursementTypeModel> datas) {
                            // An empty or null reply leaves typeModels null, so the next tap
                            // fetches again instead of showing an empty picker.
                            if (datas == null || datas.size() <= 0) return;
                            typeModels = datas;
                            chooseBxType();
                        }
                    });
        }
    }

    void chosePic() {
        // Nine is the cap, and the gallery path also limits selection to the slots still free.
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
                ReimbursementActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(ReimbursementActivity.this);
            }
        });
    }

    void choseSpr() {
        // After a selection, peoples is replaced by the chosen people, so an empty selection
        // empties it and the next tap fetches the full list again.
        if (peoples.size() == 0) {
            HttpHeper.get().toolService().getCommonSpr(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(bindToLifecycle()).compose(getThread())
                    .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleModel> peoples) {
                            ReimbursementActivity.this.peoples.addAll(peoples);
                            Intent intent = new Intent(ReimbursementActivity.this, ChosePeopleActivity.class);
                            intent.putExtra("data", ReimbursementActivity.this.peoples);
                            intent.putExtra("action", 2);
                            intent.putExtra("tag", ReimbursementActivity.tag);
                            ReimbursementActivity.this.startActivity(intent);
                        }
                    });
        } else {
            Intent intent = new Intent(this, ChosePeopleActivity.class);
            intent.putExtra("data", peoples);
            intent.putExtra("action", 2);
            intent.putExtra("tag", tag);
            startActivity(intent);
        }
    }

    void commitData() {
        // Checks run in a fixed order: category, date, content, approvers, images. Only the first
        // missing item is reported.
        if (bxType == -1) {
            showToast("请选择报销类目");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            showToast("请选择发生日期");
            return;
        }
        String context = edit_content.getText();
        if (TextUtils.isEmpty(context)) {
            showToast("请输入报销内容");
            return;
        }
        if (sqrIds.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        if (picPaths.isEmpty()) {
            showToast("请上传图片");
            return;
        }
        // Images are uploaded first; flatMap then builds the claim from the returned list of image
        // references, so the post is sent only after the upload succeeds.
        UpdataFileUtil
                .upLoadObservable("Reimbursement", picPaths)
                .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                    @Override
                    public ObservableSource<CommonResult<String>> back(List<String> s) {
                        ReimbursementModel model = new ReimbursementModel();
                        model.setHappenTime(time);
                        model.setImg(s);
                        model.setReimburesmentContent(context);
                        model.setReimburesmentTypeId(bxType);
                        model.setReimburesmentTypeName(tv_bx.getText().toString());
                        // The claim is sent as a JSON array holding one ReimbursementModel.
                        List<ReimbursementModel> models = new ArrayList<>();
                        models.add(model);
                        Gson gson = new Gson();
                        String result = gson.toJson(models);

                        // approver ids joined with commas
                        String strSprs = "";
                        // The separator goes before every id except the first, so ids [3, 7, 12]
                        // give "3,7,12".
                        for (int i = 0; i < sqrIds.size(); i++) {
                            if (TextUtils.isEmpty(strSprs)) {
                                strSprs = strSprs + sqrIds.get(i);
                            } else {
                                strSprs = strSprs + "," + sqrIds.get(i);
                            }
                        }
                        // The final argument, 5, is the same type code used to open the history
                        // screen.
                        return HttpHeper.get().toolService()
                                .addReimbursement(UserRequest.getInstance().getUser().getCnname(),
                                        UserRequest.getInstance().getUser().getUserId(),
                                        TimeUtils.getNowNyr(),
                                        result,
                                        strSprs,
                                        5);
                    }
                })
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String s) {
                        // On success the server's message is shown and clearContent is called.
                        LoadSuccessAndFailDialog.showSuccess(ReimbursementActivity.this, s);
                        ReimbursementActivity.this.clearContent();
                    }
                });
    }

    void onAgreePermission() {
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
        // Every result is offered to takePictureUtils first so its camera flow can finish; the
        // gallery branch below handles only request 123.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            List<Uri> result = Matisse.obtainResult(data);
            for (int i = 0; i < result.size(); i++) {
                String path = FileUtils.getPathByUri(this, result.get(i));
                picPaths.add(path);
            }
            // The new items are the last result.size() entries. With 2 images already attached and
            // 3 picked, the list grows to 5 and positions 2 to 4 are reported as inserted.
            adapter.notifyItemRangeInserted(picPaths.size() - result.size(), result.size());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both takePictureUtils and the dispatcher see every permission result. Each one reacts
        // only to its own request codes.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ReimbursementActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /*
     * 选择完审批人后回调
     * */
    void onChoseObjFinsh(String data, List<PeopleModel> peoples, List<Integer> ids) {
        // The summary text is shown only when at least one id was chosen; otherwise the field is
        // blanked.
        tvSpr.setText(ids.size() == 0 ? "" : data);
        sqrIds.clear();
        sqrIds.addAll(ids);
        this.peoples.clear();
        this.peoples.addAll(peoples);
    }

    @Override
    protected void onDestroy() {
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }
}
