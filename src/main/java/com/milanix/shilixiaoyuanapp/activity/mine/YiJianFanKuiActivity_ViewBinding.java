/*
 * Binds YiJianFanKuiActivity. The constructor fills the two edit fields, attaches debounced click
 * listeners that call up for tv_sure and onViewClicked for the four type views, and then builds
 * typesView from those same four views. Each clicked view is kept in a field so that unbind can
 * remove its listener. unbind nulls the activity's three view fields and the five listeners, and a
 * second call throws.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class YiJianFanKuiActivity_ViewBinding implements Unbinder {
    private YiJianFanKuiActivity target;
    /**
     * These hold the clicked views only so that unbind can reach them. Each field is assigned once
     * below, next to the id it pairs with.
     */
    private View view2131297139;
    private View view2131297134;
    private View view2131297136;
    private View view2131297137;
    private View view2131297135;

    public YiJianFanKuiActivity_ViewBinding(YiJianFanKuiActivity target) {
        // Searches from the window's decor view, so the layout must already be set or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public YiJianFanKuiActivity_ViewBinding(final YiJianFanKuiActivity target, View source) {
        this.target = target;
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
        target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
        View view;
        // tv_sure is bound only to up, so the description names just that method; a missing id
        // throws with this text.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'up'");
        view2131297139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.up();
            }
        });
        // The type views are looked up here for their listeners and again below for typesView.
        // Both lookups search the same source view.
        view = Utils.findRequiredView(source, R.id.tv_type1, "method 'onViewClicked'");
        view2131297134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type2, "method 'onViewClicked'");
        view2131297136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type3, "method 'onViewClicked'");
        view2131297137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type4, "method 'onViewClicked'");
        view2131297135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // listOf keeps argument order, so typesView index 0 is tv_type1 and index 3 is tv_type4,
        // matching the indices that onTypeClick receives. Each view must be a CustomStateText, or
        // the lookup throws.
        target.typesView = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'typesView'", CustomStateText.class), Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'typesView'", CustomStateText.class), Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'typesView'", CustomStateText.class), Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'typesView'", CustomStateText.class));
    }
    @Override
    public void unbind() {
        YiJianFanKuiActivity target = this.target;
        // The first call nulls target, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.editContent = null;
        target.editEmail = null;
        // typesView is cleared here along with the single fields, so onTypeClick must not run
        // after unbind.
        target.typesView = null;
        view2131297139.setOnClickListener(null);
        view2131297139 = null;
        view2131297134.setOnClickListener(null);
        view2131297134 = null;
        view2131297136.setOnClickListener(null);
        view2131297136 = null;
        view2131297137.setOnClickListener(null);
        view2131297137 = null;
        view2131297135.setOnClickListener(null);
        view2131297135 = null;
    }
}
