/*
 * Connects ShowFragmentSchoolFragment to its layout. The constructor looks up six required views
 * by id (a state layout, an area chart, a list and three text views), casts each to its expected
 * class, and assigns it to the fragment's field of the same name. unbind sets those six fields
 * back to null, which drops the fragment's references to the views through them.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.School;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AreaChartView;

public class ShowFragmentSchoolFragment_ViewBinding implements Unbinder {
  private ShowFragmentSchoolFragment target;

  @UiThread
  public ShowFragmentSchoolFragment_ViewBinding(ShowFragmentSchoolFragment target, View source) {
    this.target = target;

    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.areaChartView = Utils.findRequiredViewAsType(source, R.id.areaChartView, "field 'areaChartView'", AreaChartView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.md_text = Utils.findRequiredViewAsType(source, R.id.md_text, "field 'md_text'", TextView.class);
    target.md_text_1 = Utils.findRequiredViewAsType(source, R.id.md_text_1, "field 'md_text_1'", TextView.class);
    target.md_text_2 = Utils.findRequiredViewAsType(source, R.id.md_text_2, "field 'md_text_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowFragmentSchoolFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.areaChartView = null;
    target.recyclerView = null;
    target.md_text = null;
    target.md_text_1 = null;
    target.md_text_2 = null;
  }
}
