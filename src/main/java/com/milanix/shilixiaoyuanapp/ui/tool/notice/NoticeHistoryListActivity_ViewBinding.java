/*
 * Fills the two view fields of NoticeHistoryListActivity by finding them by id under a source
 * view, and sets them back to null on unbind. The one-argument constructor searches the activity's
 * window decor view. unbind() may run only once.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class NoticeHistoryListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also marks the bindings as cleared.
   */
  private NoticeHistoryListActivity target;

  @UiThread
  public NoticeHistoryListActivity_ViewBinding(NoticeHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeHistoryListActivity_ViewBinding(NoticeHistoryListActivity target, View source) {
    this.target = target;

    // Both lookups are required; the quoted field name is the text used when the view is missing
    // or has another type.
    target.recycerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeHistoryListActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycerView = null;
    target.stateLayout = null;
  }
}
