/*
 * Connects MoralDetailActivity's ll_main field to its view and releases it on unbind. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set, and a missing ll_main makes the required lookup throw.
 */
package com.milanix.shilixiaoyuanapp.activity.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class MoralDetailActivity_ViewBinding implements Unbinder {
  private MoralDetailActivity target;

  @UiThread
  public MoralDetailActivity_ViewBinding(MoralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoralDetailActivity_ViewBinding(MoralDetailActivity target, View source) {
    this.target = target;

    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoralDetailActivity target = this.target;
    // target is cleared before the field, so a second unbind call fails this check and throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main = null;
  }
}
