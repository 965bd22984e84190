/*
 * Binds the score detail screen's views into the activity's fields and sends clicks on the commit
 * view to the activity's toCommit method; unbind undoes both. Each required lookup fails when the
 * layout lacks that id or the view has another type, so the layout and the field types must stay
 * in step. The one-argument constructor searches the window's decor view, so it must run after the
 * activity's content view is set. unbind may run only once, and it releases the views and the
 * click listener.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.result;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.DialChartView;
import com.milanix.shilixiaoyuanapp.view.chartView.SplineChartView;

public class UpLoadScoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private UpLoadScoreDetailActivity target;

  /**
   * Kept apart from target.toCommit so that unbind can still detach the listener after the
   * activity's field has been nulled.
   */
  private View viewToCommit;

  @UiThread
  public UpLoadScoreDetailActivity_ViewBinding(UpLoadScoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadScoreDetailActivity_ViewBinding(final UpLoadScoreDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.top_info = Utils.findRequiredViewAsType(source, R.id.top_info, "field 'top_info'", TextView.class);
    target.spline = Utils.findRequiredViewAsType(source, R.id.spline, "field 'spline'", SplineChartView.class);
    target.ll_dial = Utils.findRequiredViewAsType(source, R.id.ll_dial, "field 'll_dial'", LinearLayout.class);
    target.dial = Utils.findRequiredViewAsType(source, R.id.dial, "field 'dial'", DialChartView.class);
    target.dial_2 = Utils.findRequiredViewAsType(source, R.id.dial_2, "field 'dial_2'", DialChartView.class);
    target.dial_3 = Utils.findRequiredViewAsType(source, R.id.dial_3, "field 'dial_3'", DialChartView.class);
    target.tipRecycler = Utils.findRequiredViewAsType(source, R.id.tipRecycler, "field 'tipRecycler'", RecyclerView.class);
    target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
    // Looked up as a plain View first because the same view is used for both the field cast below
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.toCommit, "field 'toCommit' and method 'toCommit'");
    target.toCommit = Utils.castView(view, R.id.toCommit, "field 'toCommit'", CustomStateText.class);
    viewToCommit = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap calls toCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCommit();
      }
    });
  }

  @Override
  public void unbind() {
    UpLoadScoreDetailActivity target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.top_info = null;
    target.spline = null;
    target.ll_dial = null;
    target.dial = null;
    target.dial_2 = null;
    target.dial_3 = null;
    target.tipRecycler = null;
    target.recycer = null;
    target.toCommit = null;

    // Removing the listener drops the view's reference, through the anonymous class, to the
    // activity.
    viewToCommit.setOnClickListener(null);
    viewToCommit = null;
  }
}
