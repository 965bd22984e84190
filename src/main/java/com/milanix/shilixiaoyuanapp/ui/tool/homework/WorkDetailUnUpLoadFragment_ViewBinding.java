/*
 * Looks up the fragment's RecyclerView by the id recycer when binding and clears that field on
 * unbind.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class WorkDetailUnUpLoadFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws instead of clearing the field twice.
   */
  private WorkDetailUnUpLoadFragment target;

  @UiThread
  public WorkDetailUnUpLoadFragment_ViewBinding(WorkDetailUnUpLoadFragment target, View source) {
    this.target = target;

    target.recycerType = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDetailUnUpLoadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycerType = null;
  }
}
