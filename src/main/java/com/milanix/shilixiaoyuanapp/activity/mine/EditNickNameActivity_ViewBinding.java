/*
 * View binding that looks up editText_content and tip for the activity's fields; the activity
 * wires its own listeners, so unbind only nulls the two fields, once.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
    private EditNickNameActivity target;

    public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
        // The decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    public EditNickNameActivity_ViewBinding(EditNickNameActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or holds a view of another type.
        target.editTextContent = Utils.findRequiredViewAsType(source, R.id.editText_content, "field 'editTextContent'", EditText.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    }

    @Override
    public void unbind() {
        EditNickNameActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextContent = null;
        target.tip = null;
    }
}
