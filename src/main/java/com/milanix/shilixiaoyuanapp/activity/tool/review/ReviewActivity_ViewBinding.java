/*
 * Wires ReviewActivity to its layout with ButterKnife: the constructors look up the tab layout and
 * pager by id and load the tab titles from string resources, and unbind clears the view fields.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.review;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.milanix.shilixiaoyuanapp.R;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // With no source given, lookups run against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titles = res.getStringArray(R.array.meeting_his_tab);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing; titles is not cleared, only
    // the two view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
