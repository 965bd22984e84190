/*
 * Screen whose layout and title come from its @ActivityInfo annotation; init sets nothing up, and
 * LeavePassedActivity__JumpCenter.bind can fill id from the launching intent.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.leave;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;

@ActivityInfo(layout = R.layout.activity_leave_passed ,title = "已通过")
public class LeavePassedActivity extends BaseActivity {

    @InjectParam
    int id;

    @Override
    protected void init() {

    }
}
