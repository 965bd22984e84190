/*
 * Assigns InBoxActivity's swipe layout, state layout and list fields from a view tree and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as the
 * root. Each lookup throws with the field name if the id is missing or the view has another type.
 */
package com.milanix.shilixiaoyuanapp.activity.task.mailbox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class InBoxActivity_ViewBinding implements Unbinder {
    private InBoxActivity target;

    @UiThread
    public InBoxActivity_ViewBinding(InBoxActivity target) {
        // The activity's layout must already be in its window, or the required lookups below
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InBoxActivity_ViewBinding(InBoxActivity target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
        target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InBoxActivity target = this.target;
        // A repeat unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.statelayout = null;
        target.recycer = null;
    }
}
