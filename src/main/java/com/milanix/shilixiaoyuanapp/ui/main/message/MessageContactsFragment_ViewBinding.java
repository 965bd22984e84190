/*
 * Binds MessageContactsFragment's views and its search click to the inflated layout, and releases
 * them on unbind. The constructor looks up each view as required, so a layout lacking one of these
 * ids fails right there. Unbind clears the references and the listener and may run only once.
 */
package com.milanix.shilixiaoyuanapp.ui.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class MessageContactsFragment_ViewBinding implements Unbinder {
  private MessageContactsFragment target;

  /**
   * Kept so unbind can detach the click listener from the search entry.
   */
  private View view2131296535;

  @UiThread
  public MessageContactsFragment_ViewBinding(final MessageContactsFragment target,
      View source) {
    this.target = target;

    View view;
    target.recycerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'toSearch'");
    view2131296535 = view;
    // The debouncing listener drops a repeat tap that arrives right after the first, so one tap
    // opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageContactsFragment target = this.target;
    // A second unbind throws because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycerView = null;
    target.stateLayout = null;

    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
