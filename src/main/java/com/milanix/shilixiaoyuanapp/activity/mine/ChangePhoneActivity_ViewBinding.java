/*
 * View binding: finds edit_phone and edit_password for the activity's fields and routes debounced
 * clicks on tv_sure to sure; unbind releases both fields and the listener.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    private ChangePhoneActivity target;
    private View viewTvSure;

    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // The decor view is the root searched for every id below.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
        // Kept so unbind can remove the listener later.
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sure();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // Bindings can be cleared only once; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.editPhone = null;
        target.editPassword = null;
        // Clearing the listener breaks the view's link to the activity held by the click callback.
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
