/*
 * Wires a StudentAttendanceHistoryActivity to its layout. It finds the calendar, the recycler
 * view, two StateLayouts and three month labels by resource id and stores them in the activity's
 * fields. It also sends taps on the layout_befor and layout_next views to onLayoutBeforClicked and
 * onLayoutNextClicked. The binding must be built after the activity's content view exists, and
 * unbind may be called only once.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.StudentAttendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class StudentAttendanceHistoryActivity_ViewBinding implements Unbinder {
    private StudentAttendanceHistoryActivity target;

    public StudentAttendanceHistoryActivity_ViewBinding(StudentAttendanceHistoryActivity target) {
        // Uses the window's decor view as the search root, so every id below must be somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public StudentAttendanceHistoryActivity_ViewBinding(StudentAttendanceHistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
        target.stateLayoutRecyc = Utils.findRequiredViewAsType(source, R.id.layout_state_two, "field 'stateLayoutRecyc'", StateLayout.class);
        target.tvBrfoeMonth = Utils.findRequiredViewAsType(source, R.id.tv_brfoe_month, "field 'tvBrfoeMonth'", TextView.class);
        target.tvNowMonth = Utils.findRequiredViewAsType(source, R.id.tv_now_month, "field 'tvNowMonth'", TextView.class);
        target.tvNextMonth = Utils.findRequiredViewAsType(source, R.id.tv_next_month, "field 'tvNextMonth'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_befor, "method 'onLayoutBeforClicked'");
        // Kept in a field so unbind can detach this listener later.
        layoutBeforView = view;
        // The debouncing listener ignores further clicks until the current one is done, so a quick
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLayoutBeforClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_next, "method 'onLayoutNextClicked'");
        layoutNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLayoutNextClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StudentAttendanceHistoryActivity target = this.target;
        // target doubles as the bound flag: it is nulled right after this check, so a second
        // unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity code that runs after unbind must not touch these fields, since they are now
        // null.
        target.mCalendarView = null;
        target.recyclerView = null;
        target.stateLayout = null;
        target.stateLayoutRecyc = null;
        target.tvBrfoeMonth = null;
        target.tvNowMonth = null;
        target.tvNextMonth = null;

        // Listeners are removed before the references are dropped, so the views can no longer call
        // into the activity.
        layoutBeforView.setOnClickListener(null);
        layoutBeforView = null;
        layoutNextView.setOnClickListener(null);
        layoutNextView = null;
    }

    /**
     * Set only by the two-argument constructor and read only by unbind.
     */
    private View layoutBeforView;
    private View layoutNextView;
}
