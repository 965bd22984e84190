/*
 * Binds ShowFragmentArtFragment's state layout, line chart and list to its fields by view id, and
 * unbind clears those three fields. Each lookup fails if the id is absent or the view has another
 * type.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Art;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.LineChartView;

public class ShowFragmentArtFragment_ViewBinding implements Unbinder {
  private ShowFragmentArtFragment target;

  @UiThread
  public ShowFragmentArtFragment_ViewBinding(ShowFragmentArtFragment target, View source) {
    this.target = target;

    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChartView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowFragmentArtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so calling unbind again throws instead of running
    // twice.
    this.target = null;

    target.statelayout = null;
    target.lineChart = null;
    target.recyclerView = null;
  }
}
