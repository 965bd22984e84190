/*
 * Connects ShowFragmentSchoolFragment9 to its layout. The constructor finds the state layout, list
 * and radar chart by id and assigns them to the fragment, and unbind sets the same three fields
 * back to null.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.School;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.RadarChartView;

public class ShowFragmentSchoolFragment9_ViewBinding implements Unbinder {
  private ShowFragmentSchoolFragment9 target;

  @UiThread
  public ShowFragmentSchoolFragment9_ViewBinding(ShowFragmentSchoolFragment9 target,
      View source) {
    this.target = target;

    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.radarChartView = Utils.findRequiredViewAsType(source, R.id.radarChartView, "field 'radarChartView'", RadarChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowFragmentSchoolFragment9 target = this.target;
    // The first unbind clears target, so calling unbind again throws instead of clearing a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.recyclerView = null;
    target.radarChartView = null;
  }
}
