/*
 * Shows the 我的文件 screen from layout activity_mine_file, and init sets only its title.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

@ActivityInfo(layout = R.layout.activity_mine_file)
public class MyFileActivity extends BaseActivity {

    /**
     * Filled from id statelayout by MyFileActivity_ViewBinding.
     */
    StateLayout statelayout;

    @Override
    protected void init() {
        setTitle("我的文件");
    }
}
