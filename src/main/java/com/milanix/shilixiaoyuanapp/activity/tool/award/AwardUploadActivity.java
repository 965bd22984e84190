/*
 * Lets the user pick a student, award name, level, grade, date, category and one photo, then
 * uploads the photo and submits the award record. init sets up the camera helper and calls
 * getAwardData, which fills the option lists; each choose method returns early while its list is
 * still null. Each picker writes an id field that starts at -1, and the commit branch of
 * chooseInfo stops with a toast while any of them is still -1. On commit the image paths are
 * uploaded first, and the returned list feeds the uploadAward request through flatMap; on success
 * the server text is shown in a dialog and clearFinish is called.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.award;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.award.AwardInfoModel;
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
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableSource;

@ActivityInfo(layout = R.layout.activity_tool_award_upload)
public class AwardUploadActivity extends BaseActivity {

    /**
     * statelayout is handed to the CommonCallBack of getAwardData; the other views are the form
     * rows and their labels.
     */
    StateLayout statelayout;
    TextView studentName;
    LinearLayout llStudent;
    EditText etAwardName;
    LinearLayout llAwardName;
    TextView awardLevel;
    LinearLayout llAwardLevel;
    TextView awardGrade;
    LinearLayout llAwardGrade;
    TextView awardDate;
    LinearLayout llAwardDate;
    TextView awardType;
    LinearLayout llAwardType;
    TextView imgTip;
    ImageView awardImg;
    LinearLayout llImage;
    CustomStateText toCommit;
    /**
     * Student display name sent next to studentId on upload; only choosePeople sets it.
     */
    private String stuName;

    /**
     * Holds at most one path because setAwardImg clears it before adding; this list is what gets
     * uploaded on commit.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    /**
     * These lists are filled by getAwardData and stay null until that request succeeds, which is
     * why each choose method checks for null first.
     */
    List<AwardInfoModel.WinLevel> levelList;
    List<AwardInfoModel.WinGrade> gradeList;
    List<AwardInfoModel.WinType> typeList;
    List<AwardInfoModel.AwardPeople> peopleList;

    /**
     * -1 means "not chosen yet"; the commit checks compare against -1, so a real id of -1 would
     * also be treated as unset.
     */
    private int winLevelId = -1;
    private int winGradeId = -1;
    private int winTypeBigId = -1;
    private int winTypeSmallId = -1;
    private int studentId = -1;
    private int classId = -1;
    /**
     * Date text from TimeUtils.dateToStr; null until a date is picked, which the TextUtils.isEmpty
     * check catches.
     */
    private String time;

    public TakePictureUtils takePictureUtils;

    @Override
    protected void init() {
        setTitle("获奖上传");
        setRightTitle("历史记录").setOnClickListener(v -> startActivity(AwardHistoryActivity.class));
        // Compression and cropping are turned off, so the successful callback gets the captured
        // file without those steps.
        takePictureUtils = TakePictureUtils.Builder.from(this)
                .isCompressor(false)
                .isTailor(false)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File imgFile) {
                // Camera results share setAwardImg with gallery results, so both replace the
                // single stored image.
                setAwardImg(imgFile.getPath());
            }

            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {

            }
        });
        // Runs after takePictureUtils is built, so the camera helper is ready whatever happens
        // with the request.
        getAwardData();
    }

    private void getAwardData() {
        // The request is scheduled through getThread and tied to the activity lifecycle by
        // bindToLifecycle before subscribing.
        HttpHeper
                .get()
                .toolService()
                .getAwardData()
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<AwardInfoModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(AwardInfoModel model) {
                        // All four lists are replaced together in one success callback.
                        levelList = model.getAwardLevel();
                        gradeList = model.getAwardGrade();
                        typeList = model.getAwardType();
                        peopleList = model.getAwardPeople();
                    }
                });
    }

    /**
     * One click handler keyed by view id: each row opens its picker, the image row opens the photo
     * dialog and toCommit validates and submits.
     */
    void chooseInfo(View view) {
        switch (view.getId()) {
            case R.id.ll_student:
                choosePeople();
                break;
            case R.id.ll_award_level:
                chooseLevel();
                break;
            case R.id.ll_award_grade:
                chooseGrade();
                break;
            case R.id.ll_award_date:
                // The date picker callback sets both the time field used on upload and the visible
                // label.
                PickerViewProvider.getDayTimePicker(AwardUploadActivity.this, (date, v) -> {
                    time = TimeUtils.dateToStr(date);
                    awardDate.setText(time);
                }).show();
                break;
            case R.id.ll_award_type:
                chooseType();
                break;
            case R.id.ll_image:
                DialogProvider.getPhotoDialog(AwardUploadActivity.this, new DialogProvider.TakePicTypeListener() {
                    public void takePhoto() {
                        // The camera result comes back through onActivityResult, which forwards it
                        // to takePictureUtils and then to the successful callback.
                        takePictureUtils.getByCarema();
                    }

                    public void chosePhoto() {
                        // The gallery goes through the permission dispatcher first;
                        // onAgreePermission is the method that opens it.
                        AwardUploadActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(AwardUploadActivity.this);
                    }
                });
                break;
            case R.id.toCommit:
                // Checks run in a fixed order and stop at the first failure, so with no student
                // and no award name only the student toast is shown.
                String awardName = etAwardName.getText().toString();
                if (studentId == -1 || classId == -1) {
                    showToast("请选择获奖人");
                    return;
                }
                if (TextUtils.isEmpty(awardName)) {
                    showToast("请填写奖项名称");
                    return;
                }
                if (winLevelId == -1) {
                    showToast("请填写奖项等级");
                    return;
                }
                if (winGradeId == -1) {
                    showToast("请选择奖项级别");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    showToast("请选择获奖时间");
                    return;
                }
                // Both category ids come from a single selection in chooseType, so they are set
                // together.
                if (winTypeBigId == -1 || winTypeSmallId == -1) {
                    showToast("请选择获奖类别");
                    return;
                }

                // The award request is built only after the file upload emits its list of returned
                // strings, which flatMap passes in as imglist.
                UpdataFileUtil.upLoadObservable("AwardUpload", picPaths)
                        .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                            @Override
                            public ObservableSource<CommonResult<String>> back(List<String> imglist) {
                                return HttpHeper
                                        .get()
                                        .toolService()
                                        .uploadAward(37,studentId, stuName, awardName, winLevelId, winGradeId, time, winTypeBigId, winTypeSmallId, classId, "1", imglist);
                            }
                        })
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>() {
                            @Override
                            public void onCallBackSuccess(String data) {
                                LoadSuccessAndFailDialog.showSuccess(AwardUploadActivity.this, data);
                                // Runs only in the success callback; a failed request leaves the
                                // form as it is.
                                clearFinish(1);
                            }
                        });
                break;
                default:
                    break;
        }
    }


    private void choosePeople() {
        if (peopleList == null) return;
        // Builds the second-level list at the same index as peopleList, so options1 picks a group
        // and options2 picks a student inside it.
        List<List<AwardInfoModel.AwardStu>> list = new ArrayList<>();
        for (int i = 0; i < peopleList.size(); i++) {
            list.add(i, peopleList.get(i).getData());
        }
        PickerViewProvider.getWinStuPicker(this, peopleList, list, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For options1 = 1 and options2 = 3 the label joins group 1's name with its fourth
                // student; classId comes from the group, and studentId and stuName come from the
                // student.
                studentName.setText(peopleList.get(options1).getName() + " " + list.get(options1).get(options2).getStuName());
                stuName = list.get(options1).get(options2).getStuName();
                studentId = list.get(options1).get(options2).getId();
                classId = peopleList.get(options1).getClassId();
            }
        }).show();
    }

    private void chooseLevel() {
        if (levelList == null) return;
        // A one-level picker, so only options1 is used to index levelList.
        PickerViewProvider.getCommonPicker(this, levelList, (options1, options2, options3, v) -> {
            awardLevel.setText(levelList.get(options1).getLevelName());
            winLevelId = levelList.get(options1).getId();
        }).show();
    }

    private void chooseGrade() {
        if (gradeList == null) return;
        PickerViewProvider.getCommonPicker(this, gradeList, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The grade label and winGradeId come from the same entry, so the label always
                // matches the id that is sent.
                awardGrade.setText(gradeList.get(options1).getGradeName());
                winGradeId = gradeList.get(options1).getId();
            }
        }).show();
    }

    private void chooseType() {
        if (typeList == null) return;
        // Same parallel structure as in choosePeople: each type's child list sits at the type's
        // index.
        List<List<AwardInfoModel.WinTypeChild>> list = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            list.add(i, typeList.get(i).getData());
        }
        PickerViewProvider.getWinTypePicker(this, typeList, list, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // For options1 = 0 and options2 = 2 the big id is the first type's id and the
                // small id is the third child's id.
                awardType.setText(typeList.get(options1).getName() + " " + list.get(options1).get(options2).getEntryName());
                winTypeBigId = typeList.get(options1).getId();
                winTypeSmallId = list.get(options1).get(options2).getId();
            }
        }).show();
    }


    /**
     * Opens the Matisse gallery for a single image with capture enabled through the FileProvider
     * authority; request code 456 is the one onActivityResult checks for.
     */
    void onAgreePermission() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine4())
                .forResult(456);

    }

    /**
     * Only shows a toast; any image already chosen stays as it is.
     */
    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both the camera helper and the dispatcher receive every result, since either one may
        // have made the request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AwardUploadActivityPermissionsDispatcher.onRequestPermissionsResult(AwardUploadActivity.this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera helper sees every result first; the gallery result is then handled only when
        // the code is 456 and the result is OK.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);

        if (requestCode == 456 && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            // Uses only the first URI, which fits maxSelectable(1), and turns it into a file path
            // because setAwardImg and the upload work with paths.
            setAwardImg(FileUtils.getPathByUri(this, mSelected.get(0)));
        }
    }

    /**
     * 设置图片
     */
    private void setAwardImg(String path) {
        // Clearing before adding keeps a single image, so a new pick replaces the old one.
        picPaths.clear();
        picPaths.add(path);
        Glide.with(this).load(path).into(awardImg);
        // INVISIBLE hides the tip while keeping its space in the layout.
        imgTip.setVisibility(View.INVISIBLE);
        awardImg.setVisibility(View.VISIBLE);
    }
}
