/*
 * Assigns the two views ResultHistoryActivity uses, recycer and statelayout, from the activity's
 * window or a given root view, and sets both back to null on unbind.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class ResultHistoryActivity_ViewBinding implements Unbinder {
  private ResultHistoryActivity target;

  public ResultHistoryActivity_ViewBinding(ResultHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultHistoryActivity_ViewBinding(ResultHistoryActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a wrong view type throws at construction with
    // the field named in the message.
    target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ResultHistoryActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycer = null;
    target.statelayout = null;
  }
}
