/*
 * Binds the TextView with id tv into a GengXinXqActivity's tv field and nulls it again on unbind.
 * The one-argument constructor searches the activity's window decor view, so the content view must
 * already be set.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class GengXinXqActivity_ViewBinding implements Unbinder {


    private GengXinXqActivity target;


    public GengXinXqActivity_ViewBinding(GengXinXqActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GengXinXqActivity_ViewBinding(GengXinXqActivity target, View source) {
        this.target = target;
        // Throws if no view with id tv exists or it is not a TextView.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        GengXinXqActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so a second unbind fails at the check above.
        this.target = null;
        target.tv=null;
    }
}
