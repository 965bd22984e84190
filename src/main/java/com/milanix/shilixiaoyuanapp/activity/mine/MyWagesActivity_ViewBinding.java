/*
 * Binds five views of MyWagesActivity, attaches the calendar click to onViewClicked, and undoes
 * both on unbind. The constructor keeps the clickable view in view2 so that unbind can later
 * remove its listener. view2 is an instance field, so declaring it after the constructor does not
 * change when it exists. Each lookup throws if its view is missing or of the wrong type.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class MyWagesActivity_ViewBinding implements Unbinder {


    private MyWagesActivity target;

    public MyWagesActivity_ViewBinding(MyWagesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyWagesActivity_ViewBinding(MyWagesActivity target, View source) {
        this.target = target;

        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'stateLayout'", StateLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Looked up as a plain View so the same reference serves both the cast into layoutCalendar
        // and the listener.
        View view = Utils.findRequiredView(source, R.id.layout_calendar, "field 'layoutCalendar' and method 'onViewClicked'");
        target.layoutCalendar = Utils.castView(view, R.id.layout_calendar, "field 'layoutCalendar'", RelativeLayout.class);
        view2 = view;
        // DebouncingOnClickListener filters out clicks that come in quick succession, so a double
        // tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
    }

    private View view2;

    @Override
    public void unbind() {
        MyWagesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Target is cleared first, so a repeat call throws above and never reaches view2, which is
        // null by then.
        this.target = null;

        target.stateLayout = null;
        target.tvTime = null;
        target.layoutCalendar = null;
        target.tvAll = null;
        target.recycer = null;


        // Removing the listener drops its hold on this binding and the activity after unbind.
        view2.setOnClickListener(null);
        view2 = null;
    }
}
