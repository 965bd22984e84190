/*
 * Points screen: it declares its layout through the ActivityInfo annotation, and init only sets
 * the title to 积分.
 */
package com.milanix.shilixiaoyuanapp.activity.task;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;

@ActivityInfo(layout = R.layout.activity_task_use_score)
public class UseTaskScoreActivity extends BaseActivity {

    @Override
    protected void init() {
        setTitle("积分");

    }
}
