/*
 * Builds and sends a homework assignment. The teacher picks target classes, a subject, a homework
 * type, a knowledge point, a deadline and up to nine pictures, and the activity then uploads the
 * pictures and posts the assignment. The class, subject and type options come from one
 * HomeWorkInfoEntity that is fetched on the first click of any of those fields; the clicked picker
 * then opens once the response arrives. Choices are kept in the id fields, where -1 or an empty
 * objIds means nothing is chosen yet, and upData checks all of them before sending. Pictures reach
 * picPaths either from the camera through TakePictureUtils or from the gallery through Matisse
 * after a permission check.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.homework;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.entity.HomeWorkInfoEntity;
import com.milanix.shilixiaoyuanapp.entity.KnowledgeAllEntity;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.milanix.shilixiaoyuanapp.view.choosedialog.ChooseDialog;
import com.tkk.api.RxEventProcessor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 布置作业
 */
@RuntimePermissions
@ActivityInfo(layout = R.layout.activity_assignment,rightHint = "历史记录", title = "布置作业")
public class AssignmentActivity extends BaseActivity implements ChooseDialog.OnSureClickListener<HomeWorkInfoEntity.GradeEntity> {
    @BindView(R.id.tv_obj)
    TextView tvObj;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_km)
    TextView tvKm;

    @BindView(R.id.tv_work_type)
    TextView tvWorkType;

    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.recyc_pic)
    RecyclerView recycerPic;
    @BindView(R.id.edit_content)
    NumberEditText editContent;
    /**
     * Local paths of the attached pictures. The same list object is handed to ChosePicAdapter, so
     * every add must be followed by a notify call on the adapter.
     */
    ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Class ids from the last accepted class choice. onSureClick rejects any choice that spans
     * more than one year, so all ids here share one year.
     */
    List<Integer> objIds = new LinkedList<>();
    /**
     * -1 means no subject has been chosen yet; chosePoint and upData both test for it.
     */
    int subjectId = -1;
    int homeWorkTypeId = -1;
    int knowledgeId = -1;
    /**
     * Deadline text produced by TimeUtils.dateToStrM. It stays null until a time is picked, and
     * upData refuses to send while it is empty.
     */
    String time;
    ChosePicAdapter adapter;
    /**
     * Null until getHomeWorkInfos succeeds. The class dialog and both option pickers below are
     * built in the same callback, so a non-null infos means they exist too.
     */
    HomeWorkInfoEntity infos;
    ChooseDialog<HomeWorkInfoEntity.GradeEntity> choseObjDialog;
    public TakePictureUtils takePictureUtils;
    OptionsPickerView pickerKmView;
    OptionsPickerView pickerWorkTypeView;
    OptionsPickerView pickerKnowledgeView;

    /**
     * Binds to RxEventProcessor (released in onDestroy) and shows pictures in a three-column grid.
     * It also builds a TakePictureUtils with compression and cropping turned off, whose success
     * callback appends the photo's path.
     */
    @Override
    protected void init() {
        RxEventProcessor.get().bind(this);
        recycerPic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChosePicAdapter(picPaths, this);
        recycerPic.setAdapter(adapter);
        takePictureUtils = TakePictureUtils.Builder.from(this).isCompressor(false).isTailor(false).creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                picPaths.add(file.getPath());
                // After the append, size - 1 is the index of the new photo.
                adapter.notifyItemInserted(picPaths.size() - 1);
            }

            @Override
            public void failed(int code, List<String> strings) {

            }
        });
    }

    @Override
    protected void onRightTitleClick() {
        startActivity(WorkHistoryListActivity.class);
    }

    /**
     * When the options are not loaded yet, this fetches them with type 1 so that the class dialog
     * opens once the response arrives; otherwise it reuses the existing dialog.
     */
    @OnClick(R.id.layout_chose_obj)
    void choseObj() {
        if (infos == null) {
            getHomeWorkInfos(1);
        } else {
            choseObjDialog.show();
        }
    }

    @OnClick(R.id.layout_chose_km)
    void choseKm() {
        if (infos == null) {
            getHomeWorkInfos(2);
        } else {
            pickerKmView.show();

        }
    }

    @OnClick(R.id.layout_chose_work_type)
    void choseWorkType() {
        if (infos == null) {
            getHomeWorkInfos(3);
        } else {
            pickerWorkTypeView.show();

        }
    }

    /**
     * Fetches the option data, bound to the activity lifecycle and switched through getThread. On
     * success it replaces infos and rebuilds the class dialog and both pickers, then opens the one
     * named by type: 1 for classes, 2 for subject, 3 for homework type. Any other value only loads
     * the data.
     */
    private void getHomeWorkInfos(int type) {
        HttpHeper.get().toolService().getHomeWorkInfos()
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<HomeWorkInfoEntity>(this) {
                    @Override
                    public void onCallBackSuccess(HomeWorkInfoEntity homeWorkInfoEntity) {
                        infos = homeWorkInfoEntity;
                        choseObjDialog = new ChooseDialog<>(AssignmentActivity.this, infos.getGrade());
                        choseObjDialog.setListener(AssignmentActivity.this);
                        pickerKmView = PickerViewProvider.getCommonPicker(AssignmentActivity.this,
                                infos.getSubject(),
                                (optionData1, optionData2, options3, v) -> {
                                    // optionData1 is the selected row index in the subject list.
                                    tvKm.setText(infos.getSubject().get(optionData1).getName());
                                    subjectId = infos.getSubject().get(optionData1).getId();
                                    // A knowledge point is looked up per subject, so picking a
                                    // subject discards any earlier point.
                                    knowledgeId = -1;
                                    tvPoint.setText("");
                                });
                        pickerWorkTypeView = PickerViewProvider.getCommonPicker(AssignmentActivity.this,
                                infos.getHomeworkType(),
                                (optionData1, optionData2, options3, v) -> {
                                    tvWorkType.setText(infos.getHomeworkType().get(optionData1).getName());
                                    homeWorkTypeId = infos.getHomeworkType().get(optionData1).getId();
                                });
                        if (type == 1) {
                            choseObjDialog.show();
                        } else
                            if (type == 2) {
                                pickerKmView.show();
                            } else
                                if (type == 3) {
                                    pickerWorkTypeView.show();
                                }
                    }
                });
    }

    /**
     * Handles the confirmed class list. The LinkedHashSet collects the distinct years; for
     * example, two classes from different years give a set of size 2, so a toast is shown, objIds
     * is emptied and the method returns early, leaving tvObj and the knowledge point as they were.
     */
    @Override
    public void onSureClick(List<HomeWorkInfoEntity.GradeEntity> list) {
        if (!list.isEmpty()) {
            objIds.clear();
            LinkedHashSet<Integer> set = new LinkedHashSet<>();
            String showText;
            for (HomeWorkInfoEntity.GradeEntity entity : list) {
                set.add(entity.getYear());
                objIds.add(entity.getCId());
            }

            if (set.size() > 1) {
                showToast("只能同时选择一直年级");
                objIds.clear();
                return;
            }

            // Builds the label. One class shows its name; two show both names joined by a comma;
            // three or more show the first two names plus the total, so five classes read
            // "name1,name2等5班级".
            switch (list.size()) {
                case 1:
                    showText = list.get(0).getClassName();
                    break;
                case 2:
                    showText = list.get(0).getClassName() + "," + list.get(1).getClassName();
                    break;
                default:
                    showText = list.get(0).getClassName() + "," + list.get(1).getClassName() + "等" + list.size() + "班级";
                    break;
            }
            tvObj.setText(showText);
        } else {
            tvObj.setText("");
        }
        // Reached for an accepted choice or an empty one. The knowledge list is queried by class,
        // so any earlier point is reset.
        knowledgeId = -1;
        tvPoint.setText("");

    }

    /**
     * Requires a subject and at least one class. It queries knowledge points for the first class
     * id and the subject, and each response builds a new picker.
     */
    @OnClick(R.id.layout_chose_point)
    void chosePoint() {
        if (subjectId == -1 || objIds.size() == 0) {
            showToast("请先选择科目和发布对象");
            return;
        }
        HttpHeper.get().toolService().getKnowledge(objIds.get(0), subjectId)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<List<KnowledgeAllEntity>>(this) {
                    @Override
                    public void onCallBackSuccess(List<KnowledgeAllEntity> list) {

                        // Flattens the knowledge lists of all returned groups into one list, so a
                        // single picker index maps straight into entities.
                        List<KnowledgeAllEntity.KnowledgeEntity> entities = new ArrayList<>();
                        for (KnowledgeAllEntity entity : list) {
                            entities.addAll(entity.getKnowledge());
                        }
                        pickerKnowledgeView = PickerViewProvider.getCommonPicker(AssignmentActivity.this,
                                entities,
                                (optionData1, optionData2, options3, v) -> {
                                    tvPoint.setText(entities.get(optionData1).getKName());
                                    knowledgeId = entities.get(optionData1).getKId();
                                });
                        pickerKnowledgeView.show();
                    }
                });
    }

    /**
     * Builds a new time picker on each click and stores the formatted date both in time and in the
     * label.
     */
    @OnClick(R.id.layout_chose_time)
    void choseTime() {
        PickerViewProvider.getTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time = TimeUtils.dateToStrM(date);
                tvTime.setText(time);
            }
        }).show();
    }

    /**
     * Stops once nine pictures are attached; otherwise offers camera or gallery.
     */
    @OnClick(R.id.layout_chose_pic)
    void chosePic() {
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
                // The dispatcher calls onAgreePermission straight away if both permissions are
                // held; otherwise it calls it after the user grants them.
                AssignmentActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(AssignmentActivity.this);
            }
        });
    }

    /**
     * Checks classes, deadline, subject, homework type and knowledge point in that order, and the
     * first missing one shows its toast and stops. The content text is not checked.
     */
    @OnClick(R.id.tv_up)
    void upData() {
        if (objIds.isEmpty()) {
            showToast("请选择发布对象");
            return;
        }

        if (TextUtils.isEmpty(time)) {
            showToast("请选择截止时间");
            return;
        }

        if (subjectId == -1) {
            showToast("请选择科目");
            return;
        }

        if (homeWorkTypeId == -1) {
            showToast("请选择作业类型");
            return;
        }

        final String content = editContent.getText();

        if (knowledgeId == -1) {
            showToast("请选择知识点");
            return;
        }

        // Uploads the pictures under "homework". flatMap means sendHomeWork runs only after the
        // upload emits its list of returned strings, which listToString joins into one value.
        UpdataFileUtil.UpImgObservable("homework", picPaths)
                .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                    @Override
                    public ObservableSource<CommonResult<String>> back(List<String> strings) {
                        String paths = StringUtils.listToString(strings);
                        // objIds.toString() passes the list in its bracketed form, for example
                        // "[3, 7]" for two classes.
                        return HttpHeper.get().toolService().sendHomeWork(objIds.toString(), subjectId, homeWorkTypeId, content, time, knowledgeId, paths);
                    }
                })
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(this) {
                    @Override
                    public void onCallBackSuccess(String entity) {
                        showToast("提交成功");
                    }
                });
    }

    /**
     * Releases the RxEventProcessor binding made in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxEventProcessor.get().unBind(this);
    }

    /**
     * Every result goes to takePictureUtils first so that camera results reach its callback.
     * Request code 123 matches the Matisse request in onAgreePermission.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> list = Matisse.obtainResult(data);

            for (int i = 0; i < list.size(); i++) {
                String path = FileUtils.getPathByUri(this, list.get(i));
                picPaths.add(path);
            }
            // Range insert starting at the old size: with 2 pictures already present and 3 chosen,
            // the size becomes 5, so the insert starts at 5 - 3 = 2 with a count of 3.
            adapter.notifyItemRangeInserted(picPaths.size() - list.size(), list.size());
        }
    }

    /**
     * Forwards the result both to takePictureUtils and to the dispatcher; the dispatcher reacts
     * only to its own request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AssignmentActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Opens Matisse for images with numbered selection. The cap is 9 - picPaths.size(), so with 4
     * pictures attached at most 5 more can be picked. Captures go through the app's file provider
     * authority, and the result returns under request code 123.
     */
    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    void onAgreePermission() {
        Matisse.from(AssignmentActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9 - picPaths.size())
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine())
                .forResult(123);
    }

    /**
     * Called by the dispatcher when the permission request is not fully granted.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }
}
