/*
 * A screen for a repair request awaiting approval; id is filled from the "id" extra by
 * RepairDspActivity__JumpCenter, and both action buttons call reCommit.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.repair;

import butterknife.OnClick;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.util.TestDataProvider;

@ActivityInfo(layout = R.layout.activity_repair_dsp, title = "待审批")
public class RepairDspActivity extends BaseActivity {

    @InjectParam
    long id;

    @Override
    protected void init() {

    }

    @OnClick({R.id.tv_cb, R.id.tv_cx})
    void reCommit() {
        // Both tv_cb and tv_cx reach this one handler, which only calls TestDataProvider.commit.
        TestDataProvider.commit(this);

    }
}
