/*
 * Shows the activity_reimbursement_dsp_activity layout under its @ActivityInfo title, with a long
 * id that ReimbursementDspActivityActivity__JumpCenter can fill from the "id" extra.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.reimbursement;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;

@ActivityInfo(layout = R.layout.activity_reimbursement_dsp_activity,
title = "待审批")
public class ReimbursementDspActivityActivity extends BaseActivity {

    @InjectParam
    long id;

    @Override
    protected void init() {

    }
}
