/*
 * Binds the five @BindView fields of ShowFragmentBodyFragment15, including the separate recycer
 * grid and the mid_title text, by looking up each id in the source view with its declared type.
 * unbind clears every field and then forgets the target, so only the first unbind succeeds.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Body;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.DountChartView;

public class ShowFragmentBodyFragment15_ViewBinding implements Unbinder {
  private ShowFragmentBodyFragment15 target;

  public ShowFragmentBodyFragment15_ViewBinding(ShowFragmentBodyFragment15 target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view's type differs, so the fragment
    // never holds a wrong view.
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.dountChartView = Utils.findRequiredViewAsType(source, R.id.dountChartView, "field 'dountChartView'", DountChartView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mid_title = Utils.findRequiredViewAsType(source, R.id.mid_title, "field 'mid_title'", TextView.class);
    target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowFragmentBodyFragment15 target = this.target;
    // The target is cleared after this check, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.dountChartView = null;
    target.recyclerView = null;
    target.mid_title = null;
    target.recycer = null;
  }
}
