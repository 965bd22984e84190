/*
 * Binds the detail activity's list, state layout and swipe layout by id from a root view, and
 * clears them again on unbind, which may run only once per binding.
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

public class CommunityNewMessageDetailActivity_ViewBinding implements Unbinder {
  private CommunityNewMessageDetailActivity target;

  @UiThread
  public CommunityNewMessageDetailActivity_ViewBinding(CommunityNewMessageDetailActivity target) {
    // Defaults the root to the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityNewMessageDetailActivity_ViewBinding(CommunityNewMessageDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent under the root or the view has another type, and the
    // quoted field name appears in that error. The refresh layout comes from the swipeLayout id,
    // not the refresh id used by the list screen.
    target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommunityNewMessageDetailActivity target = this.target;
    // Throws on a repeated unbind. target is cleared before the fields are nulled, so afterward
    // the binding holds no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycer = null;
    target.stateLayout = null;
    target.refreshLayout = null;
  }
}
