/*
 * Looks up the three views the activity uses by id under a root view, assigns them to its fields,
 * and later clears those fields. Each binding may be unbound only once.
 */
package com.milanix.shilixiaoyuanapp.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class CommunityNewMessageActivity_ViewBinding implements Unbinder {
  private CommunityNewMessageActivity target;

  @UiThread
  public CommunityNewMessageActivity_ViewBinding(CommunityNewMessageActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityNewMessageActivity_ViewBinding(CommunityNewMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under the root or the view is not of the
    // given type; the quoted text names the field in that error.
    target.recycerType = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerType'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommunityNewMessageActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycerType = null;
    target.refreshLayout = null;
    target.stateLayout = null;
  }
}
