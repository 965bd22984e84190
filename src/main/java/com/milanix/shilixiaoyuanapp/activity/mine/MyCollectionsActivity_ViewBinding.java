/*
 * Binds three views of MyCollectionsActivity and nulls them on unbind. Field names and ids differ
 * here: recyclerView comes from id recycer, stateLayout from id layout_root and refreshLayout from
 * id swipeLayout. Renaming one of these ids in the layout means editing the matching lookup. A
 * missing view, or one of the wrong type, makes the constructor throw.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class MyCollectionsActivity_ViewBinding implements Unbinder {


    private MyCollectionsActivity target;


    /**
     * Searches the window decor view, so setContentView must have run first.
     */
    public MyCollectionsActivity_ViewBinding(MyCollectionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectionsActivity_ViewBinding(MyCollectionsActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectionsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Target is cleared before the fields, so calling unbind twice throws at the check above.
        this.target = null;

        target.recyclerView = null;
        target.stateLayout = null;
        target.refreshLayout = null;
    }
}
