/*
 * Form screen that submits text, an email and one of four type labels through addYjfk. Taps on the
 * four type views go through onViewClicked to onTypeClick, which keeps a single selection by
 * storing its index in nowPos and its label in suggestTyp. up checks that a type is chosen and
 * that both text fields are non-empty, then sends the request; on success it shows the returned
 * message and finishes the activity.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

@ActivityInfo(layout = R.layout.yi_jian_fan_kui)
public class YiJianFanKuiActivity extends BaseActivity {

    @BindView(R.id.edit_content)
    NumberEditText editContent;
    @BindView(R.id.edit_email)
    EditText editEmail;

    @BindViews({R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_type4})
    List<CustomStateText> typesView;

    @Override
    protected void init() {
        setTitle("意见反馈");
    }

    @OnClick(R.id.tv_sure)
    void up() {
        // nowPos stays -1 until a type is tapped, and suggestTyp is empty until then, so this
        // check must come first.
        if (nowPos == -1) {
            showToast("请选择反馈类型");
            return;
        }

        String content = editContent.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so input that is all whitespace
        // passes.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈意见");
            return;
        }

        String email = editEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            showToast("请输入邮箱");
            return;
        }
        // getUser must be non-null here. bindToLifecycle ties the subscription to this activity's
        // lifecycle.
        HttpHeper.get().userService().addYjfk(content, UserRequest.getInstance().getUser().getUserId(), suggestTyp, email)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String s) {
                        // The dialog shows the server's string s and is opened before finish is
                        // called.
                        LoadSuccessAndFailDialog.showSuccess(YiJianFanKuiActivity.this, s);
                        YiJianFanKuiActivity.this.finish();
                    }
                });
    }

    int nowPos = -1;

    @OnClick({R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_type4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type1:
                //反馈类型账号问题
                onTypeClick(0, "账号问题");
                break;
            case R.id.tv_type2:
                //反馈类型功能BUG
                onTypeClick(1, "功能BUG");
                break;
            case R.id.tv_type3:
                //反馈类型数据异常
                onTypeClick(2, "数据异常");
                break;
            case R.id.tv_type4:
                //反馈类型其他建议
                onTypeClick(3, "其他建议");
                break;
        }
    }

    private String suggestTyp = "";

    /**
     * Example: with index 0 selected, tapping tv_type3 calls onTypeClick(2, ...), which deselects
     * index 0, selects index 2 and sets suggestTyp to that label. Tapping tv_type3 again returns
     * early, so a choice can be switched but never cleared.
     */
    void onTypeClick(int pos, String type) {
        if (nowPos == pos)
            return;

        if (nowPos != -1) {
            typesView.get(nowPos).setSelected(false);
        }
        // Flips the view's state, so a view that starts unselected becomes selected.
        typesView.get(pos).setSelected(!typesView.get(pos).isSelected());
        nowPos = pos;
        suggestTyp = type;
    }

}
