/*
 * Connects ShowFragmentBodyFragment16's five view fields to views in a source layout and clears
 * them again. The constructor looks each field up by id and type as a required view, and unbind()
 * nulls them. One instance serves one binding cycle.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Body;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AreaChartView;

public class ShowFragmentBodyFragment16_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind(). A null here marks the bindings as already cleared.
     */
    private ShowFragmentBodyFragment16 target;

    @UiThread
    public ShowFragmentBodyFragment16_ViewBinding(ShowFragmentBodyFragment16 target, View source) {
        this.target = target;

        // A required lookup: a missing view or a view of another type fails right here, naming the
        // field in its message.
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
        target.areaChartView = Utils.findRequiredViewAsType(source, R.id.areaChartView, "field 'areaChartView'", AreaChartView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mid_title = Utils.findRequiredViewAsType(source, R.id.mid_title, "field 'mid_title'", TextView.class);
        target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShowFragmentBodyFragment16 target = this.target;
        // A second unbind() throws rather than passing silently, because target was nulled by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views from the released layout.
        target.statelayout = null;
        target.areaChartView = null;
        target.recyclerView = null;
        target.mid_title = null;
        target.recycer = null;
    }
}
