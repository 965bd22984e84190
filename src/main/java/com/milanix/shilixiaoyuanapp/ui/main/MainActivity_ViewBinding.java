/*
 * Binds MainActivity's bottom bar, pager and tool image to views found by id, and clears those
 * fields on unbind.
 */
package com.milanix.shilixiaoyuanapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root. The activity's content must already be set for the
    // lookups below to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the quoted field.
    target.bottomNavigationViewEx = Utils.findRequiredViewAsType(source, R.id.bnve, "field 'bottomNavigationViewEx'", BottomNavigationViewEx.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", NoScrollViewPager.class);
    target.toolImg = Utils.findRequiredViewAsType(source, R.id.fab, "field 'toolImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // this.target is nulled before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationViewEx = null;
    target.viewPager = null;
    target.toolImg = null;
  }
}
