/*
 * Binds CommonHistoryActivity's tab strip and pager from the layout and replaces its titles array
 * with the R.array.meeting_his_tab resource. unbind clears the view fields, and a second unbind
 * throws IllegalStateException.
 */
package com.milanix.shilixiaoyuanapp.activity.tool;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.milanix.shilixiaoyuanapp.R;

public class CommonHistoryActivity_ViewBinding implements Unbinder {
    private CommonHistoryActivity target;

    public CommonHistoryActivity_ViewBinding(CommonHistoryActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public CommonHistoryActivity_ViewBinding(CommonHistoryActivity target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        Context context = source.getContext();
        // Overwrites the four labels from the field initializer. The resource array needs at least
        // as many entries as there are pages, or getPageTitle indexes past its end.
        target.titles = context.getResources().getStringArray(R.array.meeting_his_tab);
    }

    @Override
    public void unbind() {
        CommonHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewpager = null;
    }
}
