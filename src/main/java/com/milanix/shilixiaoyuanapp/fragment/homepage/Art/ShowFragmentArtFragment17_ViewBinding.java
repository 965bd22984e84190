/*
 * Connects ShowFragmentArtFragment17 to its layout: the constructor looks up the state layout, bar
 * chart, list and tip text by id and assigns them to the fragment's fields, and unbind sets all
 * four back to null. findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Art;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.BarChartView;

public class ShowFragmentArtFragment17_ViewBinding implements Unbinder {
  private ShowFragmentArtFragment17 target;

  @UiThread
  public ShowFragmentArtFragment17_ViewBinding(ShowFragmentArtFragment17 target, View source) {
    this.target = target;

    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", BarChartView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowFragmentArtFragment17 target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.barChartView = null;
    target.recyclerView = null;
    target.tv_tip = null;
  }
}
