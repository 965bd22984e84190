/*
 * Assigns SpotCheckActivity's list and state layout from views found by id under a source view,
 * which is the window decor view by default. unbind nulls both fields, and a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.spotcheck;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class SpotCheckActivity_ViewBinding implements Unbinder {
  private SpotCheckActivity target;

  public SpotCheckActivity_ViewBinding(SpotCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpotCheckActivity_ViewBinding(SpotCheckActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, with the quoted field name in the
    // message.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    SpotCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
    target.statelayout = null;
  }
}
