/*
 * View binding: the constructor fills the three password EditText fields from the source view and
 * makes a debounced click on tv_sure call sure; unbind clears the fields and the listener, once
 * only.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;
    private View viewTvSure;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is absent from the layout or holds a view of
        // another type, so the layout and these fields must stay in step.
        target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", EditText.class);
        target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
        target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
        viewTvSure = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, which limits
        // duplicate requests from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sure();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.editOldPassword = null;
        target.editNewPassword = null;
        target.editConfirmPassword = null;
        // Removing the listener drops the view's reference to the activity captured by the
        // anonymous callback.
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
