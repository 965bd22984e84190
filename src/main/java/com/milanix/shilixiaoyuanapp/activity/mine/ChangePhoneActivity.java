/*
 * Validates a new phone number and the login password, then sends both with the cached user's id
 * and, on success, shows the server's message and closes.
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
 * 描述 ： 修改手机号（新手机号 + 登录密码确认）
 */
@ActivityInfo(layout = R.layout.activity_mine_change_phone)
public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_password)
    EditText editPassword;

    @Override
    protected void init() {
        setTitle("修改手机号");
    }

    @OnClick(R.id.tv_sure)
    void sure() {
        // Trimmed, unlike the password, so surrounding spaces do not fail the format check.
        String phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入新手机号");
            return;
        }
        // matches requires the whole string to be a 1 followed by exactly ten digits: 13800000000
        // passes, while 1380000000 (ten digits) or 23800000000 fail.
        if (!phone.matches("1\\d{10}")) {
            showToast("请输入正确的手机号");
            return;
        }
        String password = editPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入登录密码");
            return;
        }
        // Reached only after both checks pass; only the success branch is handled here, anything
        // else is left to CommonCallBack.
        HttpHeper.get().userService().updatePhone(UserRequest.getInstance().getUser().getUserId(), phone, password)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String s) {
                        LoadSuccessAndFailDialog.showSuccess(ChangePhoneActivity.this, s);
                        clearFinish();
                    }
                });
    }
}
