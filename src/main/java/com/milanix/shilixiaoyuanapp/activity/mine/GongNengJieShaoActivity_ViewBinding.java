package com.milanix.shilixiaoyuanapp.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

/**
 * findRequiredViewAsType throws during binding if either id is missing or has another view type.
 */
public class GongNengJieShaoActivity_ViewBinding implements Unbinder {


    private GongNengJieShaoActivity target;


    public GongNengJieShaoActivity_ViewBinding(GongNengJieShaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GongNengJieShaoActivity_ViewBinding(GongNengJieShaoActivity target, View source) {
        this.target = target;
        target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        GongNengJieShaoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail fast instead of nulling the fields
        // again.
        this.target = null;
        target.recycer = null;
        target.statelayout = null;
    }
}
