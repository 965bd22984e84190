/*
 * Binds ShowItemFragment's tab strip and ViewPager to its fields by view id; unbind sets both to
 * null and throws if called again after the target is cleared.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.milanix.shilixiaoyuanapp.R;

public class ShowItemFragment_ViewBinding implements Unbinder {
  private ShowItemFragment target;

  @UiThread
  public ShowItemFragment_ViewBinding(ShowItemFragment target, View source) {
    this.target = target;

    // Each lookup fails when the view is missing or has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpagerMessage = Utils.findRequiredViewAsType(source, R.id.viewpager_message, "field 'viewpagerMessage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpagerMessage = null;
  }
}
