/*
 * Checks the old, new and confirmation passwords locally, then sends the change for the cached
 * user's id and, on success, shows the server's message and closes.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;

/**
 * 描述 ： 修改密码
 */
@ActivityInfo(layout = R.layout.activity_mine_change_password)
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.edit_old_password)
    EditText editOldPassword;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;

    @Override
    protected void init() {
        setTitle("修改密码");
    }

    @OnClick(R.id.tv_sure)
    void sure() {
        // Not trimmed, so a value made only of spaces passes the empty check.
        String oldPassword = editOldPassword.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            showToast("请输入原密码");
            return;
        }
        String newPassword = editNewPassword.getText().toString();
        // The length bound is inclusive: 6 and 16 characters pass, while 5 or 17 show the toast.
        if (newPassword.length() < 6 || newPassword.length() > 16) {
            showToast("新密码为6-16位");
            return;
        }
        // Exact comparison with no trimming, so a trailing space in only one of the two fields
        // counts as a mismatch.
        if (!newPassword.equals(editConfirmPassword.getText().toString())) {
            showToast("两次输入的新密码不一致");
            return;
        }
        // Sent only after all three checks pass; the stream goes through getThread and
        // bindToLifecycle before subscribing, and only the success branch is handled here, the
        // rest being left to CommonCallBack.
        HttpHeper.get().userService().updatePassword(UserRequest.getInstance().getUser().getUserId(), oldPassword, newPassword)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String s) {
                        LoadSuccessAndFailDialog.showSuccess(ChangePasswordActivity.this, s);
                        clearFinish();
                    }
                });
    }
}
