/*
 * Binds NotifyFragment's views and clicks. The constructor looks up five views by id and stores
 * them in the fragment's fields. It then attaches debouncing listeners that send taps on the
 * notice header to onLayoutInformClicked and taps on the mark-all-read text to onAllReadClicked.
 * unbind reverses this by nulling the fields and removing both listeners, and it may run only
 * once.
 */
package com.milanix.shilixiaoyuanapp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class NotifyFragment_ViewBinding implements Unbinder {
  private NotifyFragment target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View layoutInformView;

  private View tvAllReadView;

  @UiThread
  public NotifyFragment_ViewBinding(final NotifyFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw with the quoted field name when the id is missing from the
    // layout, so a layout change shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'stateLayout'", StateLayout.class);
    target.tvInformTitle = Utils.findRequiredViewAsType(source, R.id.tv_inform_title, "field 'tvInformTitle'", TextView.class);
    target.informRead = Utils.findRequiredView(source, R.id.inform_read, "field 'informRead'");
    view = Utils.findRequiredView(source, R.id.layout_inform, "method 'onLayoutInformClicked'");
    layoutInformView = view;
    // The debouncing listener ignores repeat taps until the current click has been handled, so a
    // double tap does not open two screens or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutInformClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_read, "method 'onAllReadClicked'");
    tvAllReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllReadClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.tvInformTitle = null;
    target.informRead = null;

    // Removing the listeners drops their references to the fragment, which is held by the
    // anonymous listener classes.
    layoutInformView.setOnClickListener(null);
    layoutInformView = null;
    tvAllReadView.setOnClickListener(null);
    tvAllReadView = null;
  }
}
