/*
 * Looks up the attendance screen's RecyclerView, submit button and state layout in the given view
 * tree, assigns them to the activity's fields, and wires the submit button's click to up(). unbind
 * nulls those fields and removes the click listener; a second unbind throws IllegalStateException.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.StudentAttendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class StudentAttendanceActivity_ViewBinding implements Unbinder {
    private StudentAttendanceActivity target;

    /**
     * Kept so unbind can remove the listener from the same view after the activity's field is
     * cleared.
     */
    private View tvUpView;

    public StudentAttendanceActivity_ViewBinding(StudentAttendanceActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public StudentAttendanceActivity_ViewBinding(final StudentAttendanceActivity target, View source) {
        this.target = target;

        View view;
        target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
        // Found once as a plain View so it can both be cast into tvUp and receive the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'up'");
        target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
        tvUpView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
        // double tap calls up() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.up();
            }
        });
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        StudentAttendanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycer = null;
        target.tvUp = null;
        target.stateLayout = null;

        tvUpView.setOnClickListener(null);
        tvUpView = null;
    }
}
