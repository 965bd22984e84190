/*
 * Screen laid out by activity_materia_audit_dsp. Its only state is a long id, which is marked for
 * injection from the launching Intent.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.MaterialAudit;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;

@ActivityInfo(layout = R.layout.activity_materia_audit_dsp, title = "待审批")
public class MateriaAuditDspActivity extends BaseActivity {
    @InjectParam
    long id;

    @Override
    protected void init() {
    }
}
