/*
 * Assigns the tab strip and ViewPager found in the source view to AskForSelectInfoActivity's
 * fields, and clears them on unbind.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.milanix.shilixiaoyuanapp.R;

public class AskForSelectInfoActivity_ViewBinding implements Unbinder {
  private AskForSelectInfoActivity target;

  /**
   * Uses the window's decor view, so setContentView must already have run.
   */
  public AskForSelectInfoActivity_ViewBinding(AskForSelectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskForSelectInfoActivity_ViewBinding(AskForSelectInfoActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    // Each lookup throws if its id is not in the layout.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AskForSelectInfoActivity target = this.target;
    // A repeated unbind throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
