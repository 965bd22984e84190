/*
 * Shows the pending-approval layout given in ActivityInfo. The views tv_cb and tv_cx share one
 * click handler, reCommit, which passes this activity to TestDataProvider.commit.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.leave;

import butterknife.OnClick;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.util.TestDataProvider;

@ActivityInfo(layout = R.layout.activity_leave_dsp, title = "待审批")
public class LeaveDspActivity extends BaseActivity {

    @InjectParam
    int id;

    @OnClick({R.id.tv_cb, R.id.tv_cx})
    void reCommit() {
        TestDataProvider.commit(this);
    }

    @Override
    protected void init() {

    }
}
