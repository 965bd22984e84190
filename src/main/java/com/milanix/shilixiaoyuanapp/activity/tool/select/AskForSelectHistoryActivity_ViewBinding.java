/*
 * Finds the history screen's swipe layout, state layout and RecyclerView by id inside the source
 * view and assigns them to AskForSelectHistoryActivity; unbind nulls them again.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class AskForSelectHistoryActivity_ViewBinding implements Unbinder {
  private AskForSelectHistoryActivity target;

  /**
   * Binds against the decor view, so the content view must already be set.
   */
  public AskForSelectHistoryActivity_ViewBinding(AskForSelectHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskForSelectHistoryActivity_ViewBinding(AskForSelectHistoryActivity target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AskForSelectHistoryActivity target = this.target;
    // Calling unbind twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the view references held by the activity.
    target.swipeLayout = null;
    target.statelayout = null;
    target.recycer = null;
  }
}
