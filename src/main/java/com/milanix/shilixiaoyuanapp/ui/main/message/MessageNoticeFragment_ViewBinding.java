/*
 * Connects MessageNoticeFragment to its layout. It finds the list, the refresh container and the
 * state layout by id, and routes taps on the school and class notice entries to the fragment's two
 * click methods. Each tap target is kept in its own field so unbind can remove its listener. Every
 * lookup is required, so an id missing from the layout fails in the constructor rather than later.
 */
package com.milanix.shilixiaoyuanapp.ui.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class MessageNoticeFragment_ViewBinding implements Unbinder {
  private MessageNoticeFragment target;

  /**
   * Tap target for the school notice entry, held until unbind.
   */
  private View view2131296529;

  /**
   * Tap target for the class notice entry, held until unbind.
   */
  private View view2131296528;

  @UiThread
  public MessageNoticeFragment_ViewBinding(final MessageNoticeFragment target, View source) {
    this.target = target;

    View view;
    target.recycerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_notice_school, "method 'onLayoutNoticeSchoolClicked'");
    view2131296529 = view;
    // Debounced, so a quick second tap does not open the school list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutNoticeSchoolClicked();
      }
    });
    // The local view variable is reused for the second lookup after its first value was stored in
    // its field.
    view = Utils.findRequiredView(source, R.id.layout_notice_class, "method 'onLayoutNoticeClassClicked'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutNoticeClassClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeFragment target = this.target;
    // Unbind may run only once. The target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycerView = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
