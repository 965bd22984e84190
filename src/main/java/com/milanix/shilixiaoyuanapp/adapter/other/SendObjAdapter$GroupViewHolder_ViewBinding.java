/*
 * Fills a GroupViewHolder's name text field with the view found by id in its row, and nulls it on
 * unbind. unbind works only once per binding.
 */
package com.milanix.shilixiaoyuanapp.adapter.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class SendObjAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private SendObjAdapter.GroupViewHolder target;

  @UiThread
  public SendObjAdapter$GroupViewHolder_ViewBinding(SendObjAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendObjAdapter.GroupViewHolder target = this.target;
    // Once the target has been cleared, a further unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
