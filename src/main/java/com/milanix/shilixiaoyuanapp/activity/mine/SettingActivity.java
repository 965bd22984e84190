/*
 * Settings screen: init shows the current user's getCnname value in tvName. onViewClicked routes
 * taps on five rows by view id, starting a sub-activity for four of them and asking for
 * confirmation before logging out.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.schedulers.Schedulers;

@ActivityInfo(layout = R.layout.activity_mine_setting)
public class SettingActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @Override
    protected void init() {
        setTitle("设置");

        // Reads the user each time init runs, so getUser must return a non-null user at this
        // point.
        tvName.setText(UserRequest.getInstance().getUser().getCnname());
    }

    @OnClick({R.id.layout_phone, R.id.layout_password, R.id.layout_about, R.id.layout_fankui, R.id.tv_exit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_phone:
                startActivity(ChangePhoneActivity.class);
                break;
            case R.id.layout_password:
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.layout_about:
                //关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.layout_fankui:
                startActivity(YiJianFanKuiActivity.class);
                break;
            case R.id.tv_exit_login:
                // On confirm, the logOut request is sent on an io thread with its result and
                // errors ignored. exitLogon runs straight after subscribing and does not wait for
                // the response.
                PopupDialog.create(this, null, "是否退出登录", "确定", v -> {
                    HttpHeper.get().userService().logOut()
                            .subscribeOn(Schedulers.io())
                            .subscribe(result -> {
                            }, throwable -> {
                            });
                    UserRequest.getInstance().exitLogon();
                }, "取消", null, true, false, false).show();
                break;
        }
    }



}
