/*
 * Shows an academic detail screen whose only setup is the title and a DegreeProgressBar set to 80.
 * The remaining methods share one body: each creates a new ImageButton in this activity's context
 * and, if it is visible, sets it to GONE. None of them touch custom_progress_bar or any view from
 * the layout.
 */
package com.milanix.shilixiaoyuanapp.activity.homepage;

import android.view.View;
import android.widget.ImageButton;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.view.progress.DegreeProgressBar;

import butterknife.BindView;

@ActivityInfo(layout = R.layout.activity_show_school_work)
public class SchoolWorkDetailActivity extends BaseActivity {

    @BindView(R.id.custom_progress_bar)
    DegreeProgressBar custom_progress_bar;

    @Override
    protected void init() {
        setTitle("李晓华“学业水平”整体情况");


        // 80 is passed straight to DegreeProgressBar.setProgress; how that value is drawn is
        // decided inside that view.
        custom_progress_bar.setProgress(80);
    }

    public void 白金之星() {
        // A newly built view starts VISIBLE, so this check always passes and the button ends up
        // GONE; the button is not attached to any layout.
        final ImageButton views = new ImageButton(this);
        if (views.getVisibility() == View.VISIBLE) {
            views.setVisibility(View.GONE);
        }
    }

    public void dio() {
        final ImageButton views = new ImageButton(this);
        if (views.getVisibility() == View.VISIBLE) {
            views.setVisibility(View.GONE);
        }
    }

    public void 星尘斗士() {
        final ImageButton views = new ImageButton(this);
        if (views.getVisibility() == View.VISIBLE) {
            views.setVisibility(View.GONE);
        }
    }

    public void 吉良吉影() {
        final ImageButton views = new ImageButton(this);
        if (views.getVisibility() == View.VISIBLE) {
            views.setVisibility(View.GONE);
        }
    }

    public void 黄金之风() {
        final ImageButton views = new ImageButton(this);
        if (views.getVisibility() == View.VISIBLE) {
            views.setVisibility(View.GONE);
        }
    }

    public void 杜王町() {
        final ImageButton views = new ImageButton(this);
        if (views.getVisibility() == View.VISIBLE) {
            views.setVisibility(View.GONE);
        }
    }

    public void 柱中人() {
        final ImageButton views = new ImageButton(this);
        if (views.getVisibility() == View.VISIBLE) {
            views.setVisibility(View.GONE);
        }
    }

    public void jojo的奇妙比喻() {
        final ImageButton views = new ImageButton(this);
        if (views.getVisibility() == View.VISIBLE) {
            views.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as the public methods above, with private access.
     */
    private void 假面骑士() {
        final ImageButton views = new ImageButton(this);
        if (views.getVisibility() == View.VISIBLE) {
            views.setVisibility(View.GONE);
        }
    }

    private void jojo最长读条() {
        final ImageButton views = new ImageButton(this);
        if (views.getVisibility() == View.VISIBLE) {
            views.setVisibility(View.GONE);
        }
    }

    private void 明日方舟() {
        final ImageButton views = new ImageButton(this);
        if (views.getVisibility() == View.VISIBLE) {
            views.setVisibility(View.GONE);
        }
    }
}
