/*
 * Connects a group header holder to its layout: the constructor finds the name text view by id and
 * stores it on the holder. unbind then nulls both that field and the target.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.result;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class UploadScoreAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private UploadScoreAdapter.GroupViewHolder target;

  public UploadScoreAdapter$GroupViewHolder_ViewBinding(UploadScoreAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadScoreAdapter.GroupViewHolder target = this.target;
    // Because target is nulled first, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
