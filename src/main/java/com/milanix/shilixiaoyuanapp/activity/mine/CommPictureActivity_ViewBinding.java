/*
 * View binding that fills rlv_list and empty from the source view; with no click handlers, unbind
 * only nulls those two fields and forbids a second call.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class CommPictureActivity_ViewBinding implements Unbinder {
    private CommPictureActivity target;

    public CommPictureActivity_ViewBinding(CommPictureActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CommPictureActivity_ViewBinding(CommPictureActivity target, View source) {
        this.target = target;
        target.rlv_list = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlv_list'", RecyclerView.class);
        // Plain findRequiredView is enough here because empty is typed as View, so no cast is
        // needed.
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    }

    @Override
    public void unbind() {
        CommPictureActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rlv_list = null;
        target.empty = null;
    }
}
