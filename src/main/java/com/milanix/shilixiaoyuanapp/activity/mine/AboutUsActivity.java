/*
 * Shows the installed app's version name and opens the feature introduction screen when its row is
 * tapped.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;

/**
 * 描述 ： 关于我们：版本号，功能介绍入口
 */
@ActivityInfo(layout = R.layout.activity_mine_about_us)
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void init() {
        setTitle("关于我们");
        try {
            // Looks up this app's own package; the checked NameNotFoundException has to be caught,
            // and the label is blanked if it is thrown.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText("版本号：V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("");
        }
    }

    /**
     * Wired to layout_function by the view binding class, which calls it on a debounced click.
     */
    @OnClick(R.id.layout_function)
    void toFunction() {
        startActivity(GongNengJieShaoActivity.class);
    }
}
