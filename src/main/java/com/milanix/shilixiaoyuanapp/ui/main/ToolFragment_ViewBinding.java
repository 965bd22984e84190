/*
 * Binds a ToolFragment's RecyclerView from the given view and loads three string arrays from that
 * view's resources into the fragment. It also clears the view reference on unbind.
 */
package com.milanix.shilixiaoyuanapp.ui.main;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class ToolFragment_ViewBinding implements Unbinder {
    private ToolFragment target;

    @UiThread
    public ToolFragment_ViewBinding(ToolFragment target, View source) {
        this.target = target;

        // If the view is missing or is not a RecyclerView, the lookup fails with an error naming
        // the field.
        target.recycerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerView'", RecyclerView.class);
        Resources res = source.getContext().getResources();
        target.oneTools = res.getStringArray(R.array.main_tool_level1);
        target.twoTools = res.getStringArray(R.array.main_tool_level2);
        target.threeTools = res.getStringArray(R.array.main_tool_level3);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolFragment target = this.target;
        // A second unbind throws because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view is released; the loaded string arrays stay on the fragment.
        target.recycerView = null;
    }
}
