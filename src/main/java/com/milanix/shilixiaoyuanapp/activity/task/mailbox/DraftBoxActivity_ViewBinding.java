/*
 * Connects DraftBoxActivity's annotated view fields and its deleteClick handler to a view tree,
 * and undoes both on unbind. Each id is looked up under the given root, which is the window's
 * decor view by default. A lookup throws with the field name if the view is missing or has the
 * wrong type. The delete view is also stored here, so unbind can detach its listener.
 */
package com.milanix.shilixiaoyuanapp.activity.task.mailbox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class DraftBoxActivity_ViewBinding implements Unbinder {
    private DraftBoxActivity target;

    /**
     * Keeps the delete view only so unbind can remove the click listener set below.
     */
    private View view2131296461;

    @UiThread
    public DraftBoxActivity_ViewBinding(DraftBoxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DraftBoxActivity_ViewBinding(final DraftBoxActivity target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
        target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
        View view;
        // One lookup serves both the delete field and the click binding, so a missing view fails
        // here with a message naming both.
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'deleteClick'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", CustomStateText.class);
        view2131296461 = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so a rapid
        // double tap reaches deleteClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DraftBoxActivity target = this.target;
        // Unbinding twice throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.statelayout = null;
        target.recycer = null;
        target.delete = null;

        // Removing the listener stops taps from calling deleteClick on an activity whose fields
        // are already null.
        view2131296461.setOnClickListener(null);
        view2131296461 = null;
    }
}
