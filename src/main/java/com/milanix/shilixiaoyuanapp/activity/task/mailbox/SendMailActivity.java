/*
 * Lets the user write a letter of up to 280 characters, attach one picture and choose between two
 * recipient toggles, then hands the text and picture path to SendMailNextActivity for sending. A
 * picture comes either from the camera through TakePictureUtils or from the Matisse gallery
 * picker, which first passes a storage-permission check in SendMailActivityPermissionsDispatcher.
 * Both routes store a local path in photo, which send() and commitMail() read later. When opened
 * from the draft box, the existing draft is loaded by mailId. Backing out with text entered offers
 * to save it as a draft through commitMail.
 */
package com.milanix.shilixiaoyuanapp.activity.task.mailbox;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.task.mail.MailDetailModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.GlideEngine4;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.LinedEditText;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_send_mail)
public class SendMailActivity extends BaseActivity {
    /**
     * Built once in init() and reused for camera captures; onRequestPermissionsResult and
     * onActivityResult must forward to it, or its results never reach the success callback.
     */
    private TakePictureUtils takePictureUtils;

    TextView name;
    ImageView ivXz;
    LinearLayout llXz;
    ImageView ivBzr;
    LinearLayout llBzr;
    LinedEditText etContent;
    TextView tvNum;
    ImageView ivAdd;
    /**
     * Local file path of the chosen picture; the empty string means no picture, and commitMail
     * then uploads an empty list.
     */
    private String photo = "";
    private String tag;
    /**
     * Draft id taken from the intent; it defaults to 0 when the caller passes none and is sent
     * with every commit and passed on to the next screen.
     */
    private int mailId;

    @Override
    protected void init() {
        // Compared with DraftBoxActivity.tag below and again in send() to decide whether this is
        // an edit of an existing draft.
        tag = getIntent().getStringExtra("tag");
        mailId = getIntent().getIntExtra("id", 0);
        setTitle("信箱");
        // The title-bar action is the only way to reach send().
        setRightTitle("提交").setOnClickListener(v -> send());
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The counter only reports the length; text past 280 characters is still accepted,
                // and each keystroke over the limit shows the toast again, e.g. typing the 281st
                // and 282nd characters shows it twice.
                tvNum.setText(s.toString().length() + "/280");
                if (s.toString().length() > 280) {
                    showToast("字数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Camera pictures are kept at full size and uncropped, so photo points to the original
        // captured file.
        takePictureUtils = TakePictureUtils.Builder.from(this)
                .isCompressor(false)
                .isTailor(false)
                .creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File file) {
                // Replaces any earlier picture, because only one picture is ever kept.
                photo = file.getPath();
                Glide.with(SendMailActivity.this).load(photo).error(R.color.colorEEE).placeholder(R.color.colorEEE).into(ivAdd);
            }

            @Override
            public void failed(int resultCode, List<String> denyPermissions) {

            }
        });
        // Starts with the first recipient toggle selected, the same state that clicking ll_xz
        // produces in onClickName.
        ivXz.setSelected(true);
        ivXz.setImageResource(R.mipmap.white_gou);
        name.setText(R.string.xiaozhang);

        // Only a draft-box launch fetches server data; a new letter starts empty.
        if (DraftBoxActivity.tag.equals(tag)) {
            initData();
        }
    }

    /**
     * Fetches the draft by mailId and fills the editor; only the first entry of the image list is
     * shown, and a null or empty list leaves ivAdd unchanged.
     */
    private void initData(){
        HttpHeper.get()
                .taskService().getMailDetail(mailId)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<MailDetailModel>(true, this) {
                    @Override
                    public void onCallBackSuccess(MailDetailModel model) {
                        etContent.setText(model.getContent());
                        if(model.getImg_path()!=null&&model.getImg_path().size()>0){
                            Glide.with(SendMailActivity.this).load(model.getImg_path().get(0)).error(R.mipmap.ic_add).into(ivAdd);
                        }
                    }
                });
    }

    /**
     * Bound by SendMailActivity_ViewBinding to iv_add, ll_xz and ll_bzr; the two toggles are
     * exclusive, each one selecting itself, clearing the other's check icon and setting the name
     * label.
     */
    void onClickName(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                showPhotoDialog();
                break;
            case R.id.ll_xz:
                ivXz.setSelected(true);
                ivXz.setImageResource(R.mipmap.white_gou);
                ivBzr.setSelected(false);
                ivBzr.setImageResource(0);
                name.setText(R.string.xiaozhang);
                break;
            case R.id.ll_bzr:
                ivXz.setSelected(false);
                ivXz.setImageResource(0);
                ivBzr.setSelected(true);
                ivBzr.setImageResource(R.mipmap.white_gou);
                name.setText(R.string.banzhuren);
                break;
        }
    }

    private void send() {
        String content = etContent.getText().toString();
        // Blank text is refused before the confirmation dialog appears, so the next screen always
        // gets non-empty content.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入信的内容");
            return;
        }
        PopupDialog.create(this,
                null, "请确认填写信息是否无误?",
                "确定", view -> {
                    // content is read once before the dialog opens, so edits made while the dialog
                    // is showing are not passed on.
                    Intent intent = new Intent(this, SendMailNextActivity.class);
                    intent.putExtra("content", content);
                    intent.putExtra("photo", photo);
                    intent.putExtra("draftId", mailId);
                    // The tag is forwarded only for drafts; SendMailNextActivity uses it to skip
                    // its own save-draft prompt on back.
                    if(DraftBoxActivity.tag.equals(tag)) {
                        intent.putExtra("tag",tag);
                    }
                    startActivity(intent);
                    overridePendingTransition(0, R.anim.mail_send_in);
                    clearFinish();
                }, "取消", null, true,
                false, false).show();

    }

    private void showPhotoDialog() {
        DialogProvider.getPhotoDialog(this, new DialogProvider.TakePicTypeListener() {
            @Override
            public void takePhoto() {
                // Camera results come back through onActivityResult and onRequestPermissionsResult
                // into takePictureUtils.
                takePictureUtils.getByCarema();
            }

            @Override
            public void chosePhoto() {
                // Runs onAgreePermission at once if storage read access is already granted;
                // otherwise the answer arrives later in onRequestPermissionsResult.
                SendMailActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(SendMailActivity.this);
            }
        });
    }

    /**
     * Reached only after the permission check; limits the picker to one image and uses request
     * code 456, which onActivityResult matches.
     */
    void onAgreePermission() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .captureStrategy(
                        new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine4())
                .forResult(456);
    }

    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result is offered to both handlers; the dispatcher ignores request codes other
        // than its own.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SendMailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera helper sees every result first; the 456 check below handles only the gallery
        // picker.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 456 && resultCode == RESULT_OK) {
            List<Uri> urilist = Matisse.obtainResult(data);
            // Only the first URI is used, which matches maxSelectable(1); the path is resolved for
            // upload while Glide loads the URI directly.
            photo = FileUtils.getPathByUri(this , urilist.get(0));
            Glide.with(this).load(urilist.get(0)).centerCrop().into(ivAdd);
        }
    }

    @Override
    public void onBackPressed() {
        // Any non-empty text triggers the prompt: confirming saves a draft and closes only when
        // the save succeeds, and cancelling closes without saving.
        if (!TextUtils.isEmpty(etContent.getText().toString())) {
            PopupDialog.create(this, null,
                    "是否保存到草稿箱?",
                    "确定", (v) -> commitMail(1 ,new CommonCallBack<String>(true, SendMailActivity.this) {
                        @Override
                        public void onCallBackSuccess(String s) {
                            finish();
                        }
                    }), "取消", (v) -> finish(),
                    true, false, false)
                    .show();
        } else {
            super.onBackPressed();
        }
    }




    /**
     * Uploads the picture (if any), then commits the letter with the first uploaded path, or an
     * empty path when nothing was uploaded; is_draft is 1 on the save-draft path.
     */
    private void commitMail(int is_draft, CommonCallBack commonCallBack) {
        String content = etContent.getText().toString();
        List<String> fileList = new ArrayList<>();
        // With no picture the upload step still runs, on an empty list, so the chain proceeds to
        // the commit with an empty baseList.
        if (!TextUtils.isEmpty(photo))
            fileList.add(photo);
        UpdataFileUtil
                .upLoadObservable("image", fileList)
                .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                    @Override
                    public ObservableSource<CommonResult<String>> back(List<String> baseList) {
                        String img_path = "";
                        if (baseList.size() > 0) {
                            img_path = baseList.get(0);
                        }
                        // The commit runs only after the upload emits; the recipient toggles are
                        // not read here, and mailId ties the save to an existing draft when one
                        // was loaded.
                        return HttpHeper
                                .get().taskService().commitMail(
                                        UserRequest.getInstance().getUser().getUserId(),
                                        content, is_draft,
                                        img_path, -1, 2,
                                        1, UserRequest.getInstance().getUser().getSchoolId(),mailId);
                    }
                })
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(commonCallBack);
    }
}
