package com.milanix.shilixiaoyuanapp.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

/**
 * Binds the two recycler views and makes the search bar and the grouping label call goToSearch and
 * goToGrouping. The clicks go through ButterKnife's DebouncingOnClickListener, which ignores a
 * click that arrives right after another. unbind nulls the recycler fields, removes both click
 * listeners, and throws if it is called twice.
 */
public class ContactsActivity_ViewBinding implements Unbinder {
    private ContactsActivity target;

    /**
     * These keep the clicked views so unbind can detach their listeners.
     */
    private View view2131296756;
    private View view2131297300;

    @UiThread
    public ContactsActivity_ViewBinding(ContactsActivity target) {
        // Searches the whole window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
        this.target = target;

        View view;
        target.recycerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerView'", RecyclerView.class);
        target.recycer_two = Utils.findRequiredViewAsType(source, R.id.recycer_two, "field 'recycer_two'", RecyclerView.class);
        // This throws when the layout lacks the search view. The quoted method name appears only
        // in that error.
        view = Utils.findRequiredView(source, R.id.layout_search, "method 'goToSearch'");
        view2131296756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls goToSearch, which does nothing until the class list has loaded.
                target.goToSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_grouping, "method 'goToGrouping'");
        view2131297300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToGrouping();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycerView = null;
        target.recycer_two = null;

        // Removing the listener stops the view from reaching the activity through it after
        // release.
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
        view2131297300.setOnClickListener(null);
        view2131297300 = null;
    }
}
