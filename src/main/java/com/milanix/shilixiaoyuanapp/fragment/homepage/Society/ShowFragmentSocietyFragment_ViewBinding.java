/*
 * Connects ShowFragmentSocietyFragment's six view fields to views in its inflated layout: the
 * state layout, donut chart, list, title and two value texts. unbind clears every field again and
 * permits only one call.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Society;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.DountChartView;

public class ShowFragmentSocietyFragment_ViewBinding implements Unbinder {
    private ShowFragmentSocietyFragment target;

    @UiThread
    public ShowFragmentSocietyFragment_ViewBinding(ShowFragmentSocietyFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws, naming the field, when the id is missing or the
        // view is of another type, so all six ids must be present in
        // fragment_show_society_fragment.
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
        target.dountChartView = Utils.findRequiredViewAsType(source, R.id.dountChartView, "field 'dountChartView'", DountChartView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mid_title = Utils.findRequiredViewAsType(source, R.id.mid_title, "field 'mid_title'", TextView.class);
        target.data1 = Utils.findRequiredViewAsType(source, R.id.data1, "field 'data1'", TextView.class);
        target.data2 = Utils.findRequiredViewAsType(source, R.id.data2, "field 'data2'", TextView.class);
    }

    @Override
    public void unbind() {
        ShowFragmentSocietyFragment target = this.target;
        // target is set to null before the fields are cleared, so a repeated unbind fails here
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset to null so the fragment no longer holds the views after
        // unbinding.
        target.statelayout = null;
        target.dountChartView = null;
        target.recyclerView = null;
        target.mid_title = null;
        target.data1 = null;
        target.data2 = null;
    }
}
