/*
 * Wires the leave-history screen's tab strip and pager into AskForLeaveHistoryActivity and loads
 * its tab titles from a string array resource; unbind later clears the two view fields.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.leave;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.milanix.shilixiaoyuanapp.R;

public class AskForLeaveHistoryActivity_ViewBinding implements Unbinder {
    private AskForLeaveHistoryActivity target;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public AskForLeaveHistoryActivity_ViewBinding(AskForLeaveHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AskForLeaveHistoryActivity_ViewBinding(AskForLeaveHistoryActivity target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        Context context = source.getContext();
        // titles is a plain string array, not a view, so unbind leaves it in place.
        target.titles = context.getResources().getStringArray(R.array.meeting_his_tab);
    }

    @Override
    public void unbind() {
        AskForLeaveHistoryActivity target = this.target;
        // A second unbind call fails fast instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewpager = null;
    }
}
