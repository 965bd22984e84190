/*
 * Binds the tab strip, pager and container layout of ConventionalHistoryActivity by id. It also
 * loads the page-title string array into titles. unbind sets the three view fields to null and
 * rejects a second call.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.moral;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.milanix.shilixiaoyuanapp.R;

public class ConventionalHistoryActivity_ViewBinding implements Unbinder {
  private ConventionalHistoryActivity target;

  public ConventionalHistoryActivity_ViewBinding(ConventionalHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConventionalHistoryActivity_ViewBinding(ConventionalHistoryActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles come from the moral_education resource array through the source view's context.
    target.titles = res.getStringArray(R.array.moral_education);
  }

  @Override
  public void unbind() {
    ConventionalHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // titles keeps its array after unbind; only the view fields are cleared.
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.statelayout = null;
  }
}
