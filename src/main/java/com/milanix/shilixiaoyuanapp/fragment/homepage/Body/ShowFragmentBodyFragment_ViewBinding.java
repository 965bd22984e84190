/*
 * Connects ShowFragmentBodyFragment's state layout, list, radar chart and two tip containers to
 * views found by id in a source layout. The constructor sets each field through a required, typed
 * lookup, and unbind() sets them back to null. unbind() may run only once per instance.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Body;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.RadarChartView;

public class ShowFragmentBodyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind(), and checked there to stop a
     * double clear.
     */
    private ShowFragmentBodyFragment target;

    @UiThread
    public ShowFragmentBodyFragment_ViewBinding(ShowFragmentBodyFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given class. The quoted field name is
        // used in the failure message when it does not.
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.radarChartView = Utils.findRequiredViewAsType(source, R.id.radarChartView, "field 'radarChartView'", RadarChartView.class);
        target.ll_chart_tip = Utils.findRequiredViewAsType(source, R.id.ll_chart_tip, "field 'll_chart_tip'", LinearLayout.class);
        target.ll_chart_tip_2 = Utils.findRequiredViewAsType(source, R.id.ll_chart_tip_2, "field 'll_chart_tip_2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShowFragmentBodyFragment target = this.target;
        // Throws IllegalStateException on a repeated unbind(), since the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no references to these views until a new binding is made.
        target.statelayout = null;
        target.recyclerView = null;
        target.radarChartView = null;
        target.ll_chart_tip = null;
        target.ll_chart_tip_2 = null;
    }
}
