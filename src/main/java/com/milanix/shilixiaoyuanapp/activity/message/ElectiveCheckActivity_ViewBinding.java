/*
 * Binds the activity's list, state layout and swipe layout fields to views found by id, and nulls
 * them on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws when its view is missing or has another type, so the layout must hold all three ids.
 */
package com.milanix.shilixiaoyuanapp.activity.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class ElectiveCheckActivity_ViewBinding implements Unbinder {
    private ElectiveCheckActivity target;

    public ElectiveCheckActivity_ViewBinding(ElectiveCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ElectiveCheckActivity_ViewBinding(ElectiveCheckActivity target, View source) {
        this.target = target;

        target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ElectiveCheckActivity target = this.target;
        // A second unbind throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycer = null;
        target.statelayout = null;
        target.swipeLayout = null;
    }
}
