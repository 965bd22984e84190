/*
 * Connects ShowFragmentSocietyFragment11's three view fields to views found in its inflated
 * layout, and clears them again in unbind.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Society;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AreaChartView;

public class ShowFragmentSocietyFragment11_ViewBinding implements Unbinder {
    private ShowFragmentSocietyFragment11 target;

    @UiThread
    public ShowFragmentSocietyFragment11_ViewBinding(ShowFragmentSocietyFragment11 target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws, naming the field, when the id is missing or the
        // view has another type, so the layout must contain all three ids.
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
        target.areaChartView = Utils.findRequiredViewAsType(source, R.id.areaChartView, "field 'areaChartView'", AreaChartView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShowFragmentSocietyFragment11 target = this.target;
        // A second unbind throws because target is cleared first. Nulling the fields afterwards
        // drops the fragment's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statelayout = null;
        target.areaChartView = null;
        target.recyclerView = null;
    }
}
