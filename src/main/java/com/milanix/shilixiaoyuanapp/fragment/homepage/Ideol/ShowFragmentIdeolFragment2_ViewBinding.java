/*
 * Wires each view field of ShowFragmentIdeolFragment2 to the view with the matching id under the
 * given root view, and clears those fields again on unbind. The binding keeps its reference to the
 * fragment only between construction and unbind.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Ideol;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.ArcLineChartView;

public class ShowFragmentIdeolFragment2_ViewBinding implements Unbinder {
  private ShowFragmentIdeolFragment2 target;

  /**
   * Each lookup throws if the id is absent under source or the view is not of the requested class;
   * the quoted field name only labels that error.
   */
  @UiThread
  public ShowFragmentIdeolFragment2_ViewBinding(ShowFragmentIdeolFragment2 target, View source) {
    this.target = target;

    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.arcLineChartView = Utils.findRequiredViewAsType(source, R.id.arcLineChartView, "field 'arcLineChartView'", ArcLineChartView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recycerTip = Utils.findRequiredViewAsType(source, R.id.recycerTip, "field 'recycerTip'", RecyclerView.class);
    target.mid_title = Utils.findRequiredViewAsType(source, R.id.mid_title, "field 'mid_title'", TextView.class);
    target.mid_content = Utils.findRequiredViewAsType(source, R.id.mid_content, "field 'mid_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowFragmentIdeolFragment2 target = this.target;
    // Clearing target first makes a second unbind call fail here rather than nulling the
    // fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.arcLineChartView = null;
    target.recyclerView = null;
    target.recycerTip = null;
    target.mid_title = null;
    target.mid_content = null;
  }
}
