/*
 * Connects a group header holder to its layout: the constructor finds the name text view by id and
 * assigns it to the holder. unbind clears that field and the target.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.select;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class AskForSelectLevelAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private AskForSelectLevelAdapter.GroupViewHolder target;

  public AskForSelectLevelAdapter$GroupViewHolder_ViewBinding(
      AskForSelectLevelAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    AskForSelectLevelAdapter.GroupViewHolder target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
