/*
 * Binds the state layout, area chart, student list, middle title and middle grid of
 * ShowFragmentSchoolFragment6 to views found by id under a root view, and releases them on unbind.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.School;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AreaChartView;

public class ShowFragmentSchoolFragment6_ViewBinding implements Unbinder {
  private ShowFragmentSchoolFragment6 target;

  /**
   * All five lookups are required; a missing id or a view of another class throws, naming the
   * field.
   */
  @UiThread
  public ShowFragmentSchoolFragment6_ViewBinding(ShowFragmentSchoolFragment6 target, View source) {
    this.target = target;

    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.areaChartView = Utils.findRequiredViewAsType(source, R.id.areaChartView, "field 'areaChartView'", AreaChartView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_mid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tv_mid'", TextView.class);
    target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowFragmentSchoolFragment6 target = this.target;
    // Nulling target before the fields means a second unbind fails here rather than touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.areaChartView = null;
    target.recyclerView = null;
    target.tv_mid = null;
    target.recycer = null;
  }
}
