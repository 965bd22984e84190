/*
 * Fills the activity's three annotated view fields from a view tree and sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument form
 * takes any root. Each lookup throws with the field name if the id is missing or the view has
 * another type.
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

public class BeenSentMailActivity_ViewBinding implements Unbinder {
    private BeenSentMailActivity target;

    @UiThread
    public BeenSentMailActivity_ViewBinding(BeenSentMailActivity target) {
        // The activity's layout must already be in its window, or the required lookups below
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeenSentMailActivity_ViewBinding(BeenSentMailActivity target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
        target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeenSentMailActivity target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.statelayout = null;
        target.recycer = null;
    }
}
