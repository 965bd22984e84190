/*
 * View binding: finds the two count labels, the state layout, the list and the empty view, sends
 * debounced clicks on the three tab views to onViewClicked with the clicked view, and collects the
 * same three views into tabViews. unbind nulls every field and removes all three listeners, once
 * only.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class PariseActivity_ViewBinding implements Unbinder {
    private PariseActivity target;
    /**
     * One field per clickable view so unbind can detach each listener.
     */
    private View viewTvParised;
    private View viewTvParises;
    private View viewTvRank;

    public PariseActivity_ViewBinding(PariseActivity target) {
        // Binds against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PariseActivity_ViewBinding(final PariseActivity target, View source) {
        this.target = target;
        target.tvTodayCount = Utils.findRequiredViewAsType(source, R.id.tv_today_count, "field 'tvTodayCount'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        // Throws at binding time if any id is absent or holds a view of another type.
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
        target.rlv_list = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlv_list'", RecyclerView.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_parised, "method 'onViewClicked'");
        viewTvParised = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view, which onViewClicked switches on by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_parises, "method 'onViewClicked'");
        viewTvParises = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rank, "method 'onViewClicked'");
        viewTvRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order tv_parised, tv_parises, tv_rank is what makes indexes 0, 1 and 2 in tabViews
        // match the tab numbers used by onTabClick.
        target.tabViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_parised, "field 'tabViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_parises, "field 'tabViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tabViews'", TextView.class));
    }

    @Override
    public void unbind() {
        PariseActivity target = this.target;
        // A second unbind throws since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTodayCount = null;
        target.tvTotalCount = null;
        target.statelayout = null;
        target.rlv_list = null;
        target.empty = null;
        target.tabViews = null;
        // Each listener is removed so the tab views stop holding the activity through their
        // callbacks.
        viewTvParised.setOnClickListener(null);
        viewTvParised = null;
        viewTvParises.setOnClickListener(null);
        viewTvParises = null;
        viewTvRank.setOnClickListener(null);
        viewTvRank = null;
    }
}
