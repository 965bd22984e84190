/*
 * Binds SettingActivity: finds tvName and attaches a debounced click listener to each of five
 * rows, all forwarding the clicked view to onViewClicked, which switches on its id. Each clicked
 * view is also kept in a field so that unbind can detach its listener; unbind clears tvName and
 * all five listeners, and it throws if called a second time.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;
    /**
     * One field per clicked row. The rows are not fields on the activity, so these hold the views
     * only so that unbind can reach them.
     */
    private View view2131296753;
    private View view2131296751;
    private View view2131296750;
    private View view2131296752;
    private View view2131296895;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the window's decor view, so the layout must already be set or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view;
        // This row is bound only for a method, so the description names just onViewClicked; a
        // missing id throws with this text.
        view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onViewClicked'");
        view2131296753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is passed through so that onViewClicked can tell the five rows apart by id.
                // The debouncing base class collapses rapid repeat clicks.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_password, "method 'onViewClicked'");
        view2131296751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClicked'");
        view2131296750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_fankui, "method 'onViewClicked'");
        view2131296752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'onViewClicked'");
        view2131296895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // The first call nulls target, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvName = null;
        view2131296753.setOnClickListener(null);
        view2131296753 = null;
        view2131296751.setOnClickListener(null);
        view2131296751 = null;
        view2131296750.setOnClickListener(null);
        view2131296750 = null;
        view2131296752.setOnClickListener(null);
        view2131296752 = null;
        view2131296895.setOnClickListener(null);
        view2131296895 = null;
    }
}
