package com.milanix.shilixiaoyuanapp.ui.tool.PunchClock;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.util.TestDataProvider;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

/**
 * 考勤申诉
 */
@ActivityInfo(layout = R.layout.activity_kq_ss, title = "考勤申诉")
public class KqSsActivity extends BaseActivity {

    @BindView(R.id.edit_content)
    NumberEditText editContent;

    @Override
    protected void init() {

    }

    @OnClick(R.id.tv_up)
    void upData() {
        if (TextUtils.isEmpty(editContent.getText())) {
            showToast("请输入申诉理由");
            return;
        }
        TestDataProvider.commit(this);
    }
}
