/*
 * Binds the activity's recyclerView field by id, searching the window's decor view or a given
 * root, and nulls it on unbind. The lookup throws if the view is missing or is not a RecyclerView.
 */
package com.milanix.shilixiaoyuanapp.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class GroupManagementActivity_ViewBinding implements Unbinder {
    private GroupManagementActivity target;

    public GroupManagementActivity_ViewBinding(GroupManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupManagementActivity_ViewBinding(GroupManagementActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupManagementActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
