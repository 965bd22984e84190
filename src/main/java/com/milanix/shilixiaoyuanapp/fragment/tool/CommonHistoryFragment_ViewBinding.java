/*
 * Connects CommonHistoryFragment to its inflated layout. The constructor looks up five views by id
 * into the fragment's fields and wires the cancel and delete views to the fragment's click
 * handlers; unbind reverses all of it. The two clickable views are kept in fields only so that
 * unbind can detach their listeners.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class CommonHistoryFragment_ViewBinding implements Unbinder {
  private CommonHistoryFragment target;

  private View tvCancelView;

  private View tvDeleteView;

  public CommonHistoryFragment_ViewBinding(final CommonHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the quoted field, when the id is missing from the layout
    // or the view has another type. A layout change therefore shows up at bind time rather than as
    // a null later on.
    target.recycerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerView'", RecyclerView.class);
    target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layoutDelete'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
    tvCancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onTvCancelClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onTvDeleteClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommonHistoryFragment target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycerView = null;
    target.layoutDelete = null;
    target.checkbox = null;
    target.stateLayout = null;
    target.refreshLayout = null;

    // Clearing the listeners drops the anonymous classes' reference to the fragment, so these
    // views no longer keep it alive.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
