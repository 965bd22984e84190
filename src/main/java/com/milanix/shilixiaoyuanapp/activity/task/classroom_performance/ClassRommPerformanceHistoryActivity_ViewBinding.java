/*
 * Binds the history activity's view fields to views found by id under a source view and wires
 * three clicks: iv_show to showOrHide, layout_befor to onLayoutBeforClicked and layout_next to
 * onLayoutNextClicked. unbind undoes all of it by nulling the fields and removing those listeners,
 * and a second call throws IllegalStateException.
 */
package com.milanix.shilixiaoyuanapp.activity.task.classroom_performance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class ClassRommPerformanceHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null here is how unbind detects a repeated
     * call.
     */
    private ClassRommPerformanceHistoryActivity target;

    /**
     * Clickable views kept here, next to view2131296726 and view2131296750, so unbind can remove
     * their listeners after the target's fields are cleared.
     */
    private View view2131296693;

    private View view2131296726;

    private View view2131296750;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set.
     */
    public ClassRommPerformanceHistoryActivity_ViewBinding(ClassRommPerformanceHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassRommPerformanceHistoryActivity_ViewBinding(final ClassRommPerformanceHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has the wrong type; the quoted
        // string names the field in that error.
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
        target.tv_now = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tv_now'", TextView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        // Looked up and cast in two steps because the same view is both stored in a field and
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.iv_show, "field 'iv_show' and method 'showOrHide'");
        target.iv_show = Utils.castView(view, R.id.iv_show, "field 'iv_show'", ImageView.class);
        view2131296693 = view;
        // The debouncing listener drops clicks that arrive before the previous click has been
        // handled, so fast repeated taps run showOrHide once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showOrHide();
            }
        });
        target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
        target.rl_control = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rl_control'", RelativeLayout.class);
        target.tvBrfoeMonth = Utils.findRequiredViewAsType(source, R.id.tv_brfoe_month, "field 'tvBrfoeMonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_befor, "field 'layoutBefor' and method 'onLayoutBeforClicked'");
        target.layoutBefor = Utils.castView(view, R.id.layout_befor, "field 'layoutBefor'", LinearLayout.class);
        view2131296726 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutBeforClicked();
            }
        });
        target.tvNowMonth = Utils.findRequiredViewAsType(source, R.id.tv_now_month, "field 'tvNowMonth'", TextView.class);
        target.tvNextMonth = Utils.findRequiredViewAsType(source, R.id.tv_next_month, "field 'tvNextMonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_next, "field 'layoutNext' and method 'onLayoutNextClicked'");
        target.layoutNext = Utils.castView(view, R.id.layout_next, "field 'layoutNext'", LinearLayout.class);
        view2131296750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutNextClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClassRommPerformanceHistoryActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the nulled listener
        // views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statelayout = null;
        target.tv_now = null;
        target.calendarLayout = null;
        target.calendarView = null;
        target.iv_show = null;
        target.recycer = null;
        target.rl_control = null;
        target.tvBrfoeMonth = null;
        target.layoutBefor = null;
        target.tvNowMonth = null;
        target.tvNextMonth = null;
        target.layoutNext = null;

        // Listeners are removed so the anonymous listeners stop holding a reference to the
        // activity.
        view2131296693.setOnClickListener(null);
        view2131296693 = null;
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
        view2131296750.setOnClickListener(null);
        view2131296750 = null;
    }
}
