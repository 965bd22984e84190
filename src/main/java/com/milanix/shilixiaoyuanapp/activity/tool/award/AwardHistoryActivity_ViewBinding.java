/*
 * Assigns AwardHistoryActivity's chart, two RecyclerViews and state layout from the inflated views
 * by id, and clears them again on unbind, which may run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.award;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AwardChartView;

public class AwardHistoryActivity_ViewBinding implements Unbinder {
  private AwardHistoryActivity target;

  @UiThread
  public AwardHistoryActivity_ViewBinding(AwardHistoryActivity target) {
    // Without an explicit root view, the lookups search from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardHistoryActivity_ViewBinding(AwardHistoryActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an error naming the field.
    target.awardChart = Utils.findRequiredViewAsType(source, R.id.award_chart, "field 'awardChart'", AwardChartView.class);
    target.recycerTip = Utils.findRequiredViewAsType(source, R.id.recycer_tip, "field 'recycerTip'", RecyclerView.class);
    target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardHistoryActivity target = this.target;
    // A second call throws, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awardChart = null;
    target.recycerTip = null;
    target.recycer = null;
    target.statelayout = null;
  }
}
