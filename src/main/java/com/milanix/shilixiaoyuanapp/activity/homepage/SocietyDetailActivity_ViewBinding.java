/*
 * Connects SocietyDetailActivity to its layout. The constructor finds the ll_main view and stores
 * it on the activity's package-visible field, and unbind clears that field again. The one-argument
 * constructor searches the window's decor view, so the content must already be set when it is
 * called.
 */
package com.milanix.shilixiaoyuanapp.activity.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class SocietyDetailActivity_ViewBinding implements Unbinder {
  private SocietyDetailActivity target;

  @UiThread
  public SocietyDetailActivity_ViewBinding(SocietyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocietyDetailActivity_ViewBinding(SocietyDetailActivity target, View source) {
    this.target = target;

    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyDetailActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main = null;
  }
}
