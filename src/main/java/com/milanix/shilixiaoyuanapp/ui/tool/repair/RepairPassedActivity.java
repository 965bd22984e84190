/*
 * A screen for an approved repair request; its only state is id, filled from the "id" extra by
 * RepairPassedActivity__JumpCenter, and init sets nothing up.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.repair;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;

@ActivityInfo(layout = R.layout.activity_repair_passed, title = "已通过")
public class RepairPassedActivity extends BaseActivity {

    @InjectParam
    long id;

    @Override
    protected void init() {

    }
}
