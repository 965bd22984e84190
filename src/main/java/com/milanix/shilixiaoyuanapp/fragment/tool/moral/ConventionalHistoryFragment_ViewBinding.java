/*
 * Connects ConventionalHistoryFragment to its layout: the constructor looks up the RecyclerView,
 * SwipeRefreshLayout and StateLayout by id in source and stores them in the fragment's fields, and
 * unbind clears those fields again.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool.moral;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class ConventionalHistoryFragment_ViewBinding implements Unbinder {
  private ConventionalHistoryFragment target;

  public ConventionalHistoryFragment_ViewBinding(ConventionalHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // field description is used in that error message.
    target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ConventionalHistoryFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycer = null;
    target.swipeLayout = null;
    target.layoutRoot = null;
  }
}
