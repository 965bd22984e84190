/*
 * Lets the user edit their personal signature. init fills the EditText from the "personalized"
 * intent extra, caps it at 30 characters with a live "n/30" counter, and opens the soft keyboard.
 * Pressing the right-hand "保存" button sends non-empty text to updatePersonalized. Only after a
 * successful reply does the screen change the shared UserRequest user, call upDataUser, show a
 * success dialog and close through clearFinish.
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
 * 描述 ： 个性签名编辑
 */
@ActivityInfo(layout = R.layout.activity_edit_nickname)
public class EditPersonalityActivity extends BaseActivity {
    @BindView(R.id.editText_content)
    EditText editTextContent;
    @BindView(R.id.tip)
    TextView tip;
    @Override
    protected void init() {
        setTitle("个性签名");
        ExtButton rightBtn=setRightTitle("保存");
        String str=getIntent().getStringExtra("personalized");
        editTextContent.setText(str);
        // The counter starts at the length of the preloaded text, e.g. a 12-character signature
        // shows "12/30".
        tip.setText(str.length()+"/30");
        // Places the cursor after the preloaded text, so typing appends to it instead of inserting
        // at position 0.
        editTextContent.setSelection(editTextContent.getText().length());
        editTextContent.setMaxLines(3);
        // The LengthFilter rejects characters beyond 30, including the tail of pasted text, so the
        // counter tops out at "30/30".
        editTextContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        editTextContent.setHint("请输入你的个性签名");
        editTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the whole text on every change, so deletions lower the count as
                // well.
                tip.setText(s.toString().length()+"/30");
                if (s.toString().length()>30){
                    showToast("字数超出限制");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        rightBtn.setOnClickListener(view -> {
            String personalized=editTextContent.getText().toString();
            // Empty text sends no request and keeps the screen open, so the signature cannot be
            // cleared from here.
            if (TextUtils.isEmpty(personalized))return;
            // bindToLifecycle ties the request to this activity, so its result is not delivered
            // after the activity is gone.
            HttpHeper.get().userService().updatePersonalized(UserRequest.getInstance().getUser().getUserId(),personalized)
                    .compose(getThread())
                    .compose(bindToLifecycle())
                    .subscribe(new CommonCallBack<String>() {
                        @Override
                        public void onCallBackSuccess(String s) {
                            // The local copy changes only on success, and it uses the text
                            // captured when the button was pressed rather than the current field
                            // contents.
                            UserRequest.getInstance().getUser().setPersonalized(personalized);
                            UserRequest.getInstance().upDataUser();
                            LoadSuccessAndFailDialog.showSuccess(EditPersonalityActivity.this,s);
                            // Reached only on success; on a failed request the screen stays open
                            // with the typed text intact.
                            clearFinish();
                        }
                    });

        });
        // Focus is taken first because showSoftInput only opens the keyboard for a view that has
        // focus.
        editTextContent.setFocusable(true);
        editTextContent.setFocusableInTouchMode(true);
        editTextContent.requestFocus();
        // The 500 ms delay lets the window finish laying out and gain focus, since an immediate
        // showSoftInput during init is commonly ignored.
        editTextContent.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) editTextContent.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editTextContent, 0);
        }, 500);
    }
}
