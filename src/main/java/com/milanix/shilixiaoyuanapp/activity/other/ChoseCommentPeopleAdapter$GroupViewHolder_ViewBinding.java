/*
 * Fills a header row holder's name text view from its item view and clears it on unbind. The first
 * unbind nulls target, so a second call throws IllegalStateException.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class ChoseCommentPeopleAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ChoseCommentPeopleAdapter.GroupViewHolder target;

  @UiThread
  public ChoseCommentPeopleAdapter$GroupViewHolder_ViewBinding(ChoseCommentPeopleAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Requires an R.id.tv_name view in the header item layout.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseCommentPeopleAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
