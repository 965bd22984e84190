/*
 * View binding: the constructor looks up tv_version and layout_function in the source view, stores
 * the first in the activity's field and makes clicks on the second call toFunction; unbind undoes
 * both and may run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;
    private View viewLayoutFunction;

    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_function, "method 'toFunction'");
        viewLayoutFunction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFunction();
            }
        });
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvVersion = null;
        viewLayoutFunction.setOnClickListener(null);
        viewLayoutFunction = null;
    }
}
