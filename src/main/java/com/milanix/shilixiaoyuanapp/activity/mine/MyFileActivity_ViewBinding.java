/*
 * Binds MyFileActivity's statelayout field to the StateLayout with id statelayout and nulls it on
 * unbind. The one-argument constructor searches the activity's decor view.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class MyFileActivity_ViewBinding implements Unbinder {


    private MyFileActivity target;

    public MyFileActivity_ViewBinding(MyFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyFileActivity_ViewBinding(MyFileActivity target, View source) {
        this.target = target;
        // Throws if the view is absent or not a StateLayout, so the layout must contain it.
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        MyFileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the field, so a second unbind fails at the check above.
        this.target = null;
        target.statelayout = null;
    }
}
