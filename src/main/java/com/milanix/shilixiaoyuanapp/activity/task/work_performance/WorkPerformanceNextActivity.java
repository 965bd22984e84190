/*
 * Lets a user record a work-performance entry for one student. init reads the title, icon, type,
 * subId and task_id extras, sets up the question list and fills QuestionAdapter from
 * getWorkSelectContent. The student arrives from SelectStudentActivity, and the optional photo
 * arrives from either the camera helper or the Matisse picker; these are written into the shared
 * student and photo fields. On submit, OnClickView first sends any typed remark and reloads the
 * list; otherwise it checks the selections, uploads the photo and posts addWorkCase. A title equal
 * to "表扬" then opens the share screen, other titles show a success dialog and close, and a bus
 * event tagged "8" also closes the screen.
 */
package com.milanix.shilixiaoyuanapp.activity.task.work_performance;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.moral.SelectStudentActivity;
import com.milanix.shilixiaoyuanapp.adapter.task.QuestionAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.task.work_performance.QuestionModel;
import com.milanix.shilixiaoyuanapp.model.tool.moral.StudentModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.net.service.TaskService;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.GlideEngine4;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.tkk.api.RxEventProcessor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_work_performance_next)
public class WorkPerformanceNextActivity extends BaseActivity {
    /**
     * Set by WorkPerformanceNextActivity_ViewBinding, whose unbind resets each of them to null.
     */
    ImageView work_img;
    RelativeLayout rl_delete_photo;
    TextView tv_delete_photo;
    RelativeLayout rl_select_student;
    LinearLayout ll_img_tip;
    ImageView iv_sex;
    LinearLayout llSelectedstudent;
    TextView tv_studentname;
    RelativeLayout rl_studentinfo;
    TextView tv_class;
    TextView tv_studentid;
    TextView tv_selectstudentname;
    RecyclerView rv_conventionalType;
    CustomStateText tv_up;
    private String title;
    private String icon;
    private QuestionAdapter questionAdapter;
    /**
     * Stays null until SelectStudentActivity returns a result, and submit stops with a toast while
     * it is null.
     */
    private StudentModel.AllStuBeansBean student;
    /**
     * Both type and subId default to 0 when the extra is absent, and they are passed unchanged to
     * getWorkSelectContent, addRemark and addWorkCase.
     */
    private int type;
    private int subId;

    public TakePictureUtils takePictureUtils;
    private int task_id;
    /**
     * Holds a local file path, where an empty string means no photo; submit uploads a list only
     * when this is non-empty.
     */
    String photo = "";

    @Override
    protected void init() {
        // Binding lets events tagged "8" reach onSendFinsh; onDestroy unbinds it again.
        RxEventProcessor.get().bind(this);
        title = getIntent().getStringExtra("title");
        icon = getIntent().getStringExtra("icon");
        type = getIntent().getIntExtra("type", 0);
        subId = getIntent().getIntExtra("subId", 0);
        task_id = getIntent().getIntExtra("task_id", 0);
        setTitle(title);
        rv_conventionalType.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter = new QuestionAdapter(this);
        rv_conventionalType.setAdapter(questionAdapter);
        // The camera helper has compression and cropping turned off. Its results depend on
        // onActivityResult and onRequestPermissionsResult forwarding to it.
        takePictureUtils = TakePictureUtils.Builder.from(this)
                .isCompressor(false)
                .isTailor(false)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File path) {
                // A successful capture takes the same steps as a gallery pick: it stores the path,
                // hides the tip and shows the delete overlay. A failure leaves the previous photo
                // state as it was.
                photo = path.getPath();
                ll_img_tip.setVisibility(View.GONE);
                rl_delete_photo.setVisibility(View.VISIBLE);
                Glide.with(WorkPerformanceNextActivity.this).load(photo).error(R.color.colord7edfe)
                .placeholder(R.color.colord7edfe).into(work_img);
            }

            @Override
            public void failed(int code, List<String> errorList) {

            }
        });
        // Runs after the adapter is attached, so the rows it appends are shown.
        getContentInfo();

    }


    void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_photo:
                // Resetting photo to an empty string means the next submit uploads an empty list
                // and sends an empty path.
                photo = "";
                rl_delete_photo.setVisibility(View.GONE);
                ll_img_tip.setVisibility(View.VISIBLE);
                work_img.setImageResource(R.color.colord7edfe);
                break;
            case R.id.rl_select_student:
                // The chosen student is read in onActivityResult under SelectStudentActivity.Code.
                startActivityForResult(new Intent(this, SelectStudentActivity.class), SelectStudentActivity.Code);
                break;
            case R.id.ll_img_tip:
                showPhotoDialog();
                break;
            case R.id.tv_up:
                if (student == null) {
                    showToast("请选择学生");
                    return;
                }
                ///先验证addremark
                for (int i = 0; i < questionAdapter.getData().size(); i++) {
                    // For each type-1 row, the code reaches into that row's inner RecyclerView and
                    // takes the EditText from the inner list's last item. Non-blank text there is
                    // sent with addRemark instead of the work case.
                    if (questionAdapter.getData().get(i).getType() == 1) {
                        RecyclerView recyclerView = (RecyclerView) rv_conventionalType.getLayoutManager().findViewByPosition(i).findViewById(R.id.recycer);
                        EditText editText = (EditText) recyclerView.getLayoutManager().findViewByPosition(recyclerView.getAdapter().getItemCount() - 1)
                                .findViewById(R.id.edit);
                        if (editText.getText().toString().trim().length() > 0) {
                            ///这里需要单独处理添加事项
                            HttpHeper.get().create(TaskService.class).addRemark(subId + "", editText.getText().toString().trim(), type + "").compose(bindToLifecycle()).
                                    compose(getThread())
                                    .subscribe(new CommonCallBack<String>(true, this) {
                                        @Override
                                        public void onCallBackSuccess(String s) {
                                            // addRemark's success clears the adapter first,
                                            // because getContentInfo appends rows rather than
                                            // replacing them.
                                            questionAdapter.getData().clear();
                                            getContentInfo();
                                        }
                                    });
                            // Sending a remark ends this tap, so the work case needs another tap
                            // on submit.
                            return;
                        }
                    }
                }
                List<QuestionModel.ContentItem> checkList = questionAdapter.getCheckList();
                if (checkList.size() < 1) {
                    showToast("请选择事项");
                    return;
                }
                // A measure is required only when the title equals "批评"; other titles may submit
                // with an empty one.
                final String contentItem = questionAdapter.getContentItem();
                if (TextUtils.isEmpty(contentItem) && "批评".equals(title)) {
                    showToast("请选择措施");
                    return;
                }
                // Joins the checked sub_content_id values with commas, so ids 3, 7 and 12 become
                // "3,7,12".
                String ids = "";
                for (int i = 0; i < checkList.size(); i++) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = checkList.get(i).getSub_content_id() + "";
                    } else {
                        ids += "," + checkList.get(i).getSub_content_id() + "";
                    }
                }
                // Holds either zero paths or one path, depending on whether a photo is set.
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(photo)) {
                    list.add(photo);
                }

                final String finalIds = ids;
                // The upload runs first, and flatMap then posts addWorkCase with the first
                // uploaded path, or "" when the list was empty.
                UpdataFileUtil.upLoadObservable("image",list).flatMap(new BaseFunctionCallBack<List<String>,String>() {
                    @Override
                    public ObservableSource<CommonResult<String>> back(final List<String> photo) {
                        String path=photo.size()>0?photo.get(0):"";
                        return HttpHeper.get().taskService().addWorkCase(path, student.getStuId(), finalIds, type, task_id,
                                contentItem, UserRequest.getInstance().getUser().getSchoolId());
                    }
                }).compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<String>(true,this) {
                    @Override
                    public void onCallBackSuccess(String s) {
                        // Praise submissions hide the submit button and open
                        // ShareToCommunityDialogActivity with the icon, student, checked items and
                        // local photo path. This screen stays open, and it can later be closed by
                        // the tag "8" event.
                        if ("表扬".equals(title)) {
                            tv_up.setVisibility(View.GONE);
                            ///跳分享页面
                            Intent intent = new Intent(WorkPerformanceNextActivity.this, ShareToCommunityDialogActivity.class);
                            intent.putExtra("icon", icon);
                            intent.putExtra("student", student);
                            intent.putExtra("checkList", (Serializable) checkList);
                            intent.putExtra("photo",photo);
                            startActivity(intent);
                        } else {
                            // Other titles show the server message in a success dialog and then
                            // call clearFinish.
                            LoadSuccessAndFailDialog.showSuccess(WorkPerformanceNextActivity.this,s);
                            clearFinish();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
                break;
        }
    }

    /**
     * Always appends a type-1 row of content items. It appends a type-2 row of measures only when
     * the punishment list is non-null and non-empty.
     */
    private void getContentInfo() {
        HttpHeper.get().taskService().getWorkSelectContent(subId, type, UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<QuestionModel>() {
                    @Override
                    public void onCallBackSuccess(QuestionModel questionModel) {
                        QuestionAdapter.ListModel listModel = new QuestionAdapter.ListModel();
                        listModel.setType(1);
                        listModel.setList(questionModel.getContentBeans());
                        questionAdapter.addData(listModel);

                        List<String> punishStr = questionModel.getPunishment();
                        if (punishStr != null && punishStr.size() > 0) {
                            QuestionAdapter.ListModel listModel2 = new QuestionAdapter.ListModel();
                            List<QuestionModel.ContentItem> punishment = new ArrayList<>();
                            for (String s : punishStr) {
                                // Each measure item carries only its text, because the server
                                // sends plain strings.
                                QuestionModel.ContentItem contentItem = new QuestionModel.ContentItem();
                                contentItem.setContent(s);
                                punishment.add(contentItem);
                            }
                            listModel2.setType(2);
                            listModel2.setList(punishment);
                            questionAdapter.addData(listModel2);
                        }
                    }
                });
    }

    private void showPhotoDialog() {
        DialogProvider.getPhotoDialog(this, new DialogProvider.TakePicTypeListener() {
            @Override
            public void takePhoto() {
                // The camera path goes straight to the helper, while the gallery path first passes
                // through the storage permission check.
                takePictureUtils.getByCarema();
            }

            @Override
            public void chosePhoto() {
                WorkPerformanceNextActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(WorkPerformanceNextActivity.this);
            }
        });
    }

    void onAgreePermission() {
        // Opens a picker limited to one image; the request code 456 is matched in
        // onActivityResult.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine4())
                .forResult(456);
    }

    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to both the camera helper and the dispatcher, because each one handles only its
        // own request codes.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WorkPerformanceNextActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera helper gets every result before the null-data check, so camera returns
        // without an Intent still reach it.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 456 && resultCode == RESULT_OK) {
            List<Uri> list = Matisse.obtainResult(data);
            // The first Uri is turned into a file path for upload, while Glide displays the Uri
            // directly.
            String photoPath = FileUtils.getPathByUri(this, list.get(0));
            ll_img_tip.setVisibility(View.GONE);
            photo = photoPath;
            rl_delete_photo.setVisibility(View.VISIBLE);
            Glide.with(this).load(list.get(0)).centerCrop().into(work_img);
        } else if (requestCode == SelectStudentActivity.Code && resultCode == RESULT_OK) {
            // A sex value of 0 shows the girl icon, and any other value shows the boy icon.
            student = data.getParcelableExtra("student");
            tv_selectstudentname.setVisibility(View.GONE);
            iv_sex.setVisibility(View.VISIBLE);
            llSelectedstudent.setVisibility(View.VISIBLE);
            tv_studentname.setText(student.getStuName());
            rl_studentinfo.setVisibility(View.VISIBLE);
            tv_studentid.setText("学号：" + student.getStuCode());
            tv_class.setText("班级：" + student.getClassNname());
            rl_select_student.setSelected(true);
            if (student.getSex() == 0) {
                Glide.with(this).load(R.mipmap.girl1).centerCrop().into(iv_sex);
            } else {
                Glide.with(this).load(R.mipmap.boy1).centerCrop().into(iv_sex);
            }
        }
    }


    /**
     * Called from WorkPerformanceNextActivity_SUBSCRIBE_INFO when an event tagged "8" arrives.
     */
    void onSendFinsh() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinds from the bus before super.onDestroy, so no event reaches a destroyed activity.
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }
}
