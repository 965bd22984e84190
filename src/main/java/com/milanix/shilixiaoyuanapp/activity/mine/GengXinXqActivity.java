/*
 * Shows a version-details screen whose single TextView displays the "content" intent extra.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;

@ActivityInfo(layout = R.layout.ban_ben_geng_xin)
public class GengXinXqActivity extends BaseActivity {

    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected void init() {
        setTitle("版本详情");
        String content=getIntent().getStringExtra("content");
        // Without the extra, the TextView keeps its layout text; otherwise the extra is read a
        // second time below.
        if (content ==null)return;
        tv.setText(getIntent().getStringExtra("content"));
    }
}
