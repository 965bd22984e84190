/*
 * Screen laid out by activity_materia_audit_passed. It holds one long id, which is marked to be
 * injected from the Intent that started it.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.MaterialAudit;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;

@ActivityInfo(layout = R.layout.activity_materia_audit_passed, title = "已通过")
public class MateriaAuditPassedActivity extends BaseActivity {
    @InjectParam
    long id;

    @Override
    protected void init() {
    }
}
