/*
 * Edits the nickname passed in the intent, with a live counter out of 10 and a 10-character input
 * limit. The Save button on the title bar sends the trimmed name, and on success updates the
 * cached user, shows the server's message and finishes with RESULT_OK. The soft keyboard is opened
 * shortly after the screen is set up.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;

/**
 * 描述 ： 昵称编辑
 */
@ActivityInfo(layout = R.layout.activity_edit_nickname)
public class EditNickNameActivity extends BaseActivity {
    @BindView(R.id.editText_content)
    EditText editTextContent;
    @BindView(R.id.tip)
    TextView tip;

    @Override
    protected void init() {
        setTitle("昵称");
        ExtButton rightBtn = setRightTitle("保存");
        String str = getIntent().getStringExtra("nickName");
        // A missing extra becomes an empty field with the counter at 0/10.
        if (str == null) str = "";
        editTextContent.setText(str);
        tip.setText(str.length() + "/10");
        // Moves the cursor to the end of the preset text.
        editTextContent.setSelection(editTextContent.getText().length());
        editTextContent.setSingleLine(true);
        // The filter caps later input at 10 characters, matching the counter's denominator.
        editTextContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        editTextContent.setHint("请输入你的昵称");
        editTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the counter tracks the text as it is typed, for example
                // "小明" shows 2/10.
                tip.setText(s.toString().length() + "/10");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        rightBtn.setOnClickListener(view -> {
            // Trimmed before the check, so a name made only of spaces is rejected.
            String nickName = editTextContent.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                showToast("昵称不能为空");
                return;
            }
            HttpHeper.get().userService().updateNickName(UserRequest.getInstance().getUser().getUserId(), nickName)
                    .compose(getThread())
                    .compose(bindToLifecycle())
                    .subscribe(new CommonCallBack<String>(true, this) {
                        @Override
                        public void onCallBackSuccess(String s) {
                            // The local copy is updated and saved through upDataUser only after
                            // the server succeeds, so a failed request leaves it unchanged.
                            UserRequest.getInstance().getUser().setNickName(nickName);
                            UserRequest.getInstance().upDataUser();
                            LoadSuccessAndFailDialog.showSuccess(EditNickNameActivity.this, s);
                            clearFinish(RESULT_OK);
                        }
                    });
        });
        editTextContent.requestFocus();
        // The 500 ms delay gives the focused field time to be attached before showSoftInput is
        // called; the null check covers a missing input service.
        editTextContent.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) editTextContent.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(editTextContent, 0);
        }, 500);
    }
}
