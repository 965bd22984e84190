/*
 * Connects ShowFragment's layout to its fields and click handlers. The constructor looks up seven
 * views by id and fails if any is missing or has the wrong type. It wires ll_choose_class to
 * selectClass and rl_toClass to toClass through debouncing listeners. Both clickable views are
 * kept so unbind can detach their listeners after clearing the fragment's fields, and a second
 * unbind throws IllegalStateException.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class ShowFragment_ViewBinding implements Unbinder {
  private ShowFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to rlToClassView.
   */
  private View llChooseClassView;

  private View rlToClassView;

  @UiThread
  public ShowFragment_ViewBinding(final ShowFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpagerMessage = Utils.findRequiredViewAsType(source, R.id.viewpager_message, "field 'viewpagerMessage'", ViewPager.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so the view is found first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_choose_class, "field 'll_choose_class' and method 'selectClass'");
    target.ll_choose_class = Utils.castView(view, R.id.ll_choose_class, "field 'll_choose_class'", LinearLayout.class);
    llChooseClassView = view;
    // Ignores clicks that arrive while an earlier click is still being handled, so a quick double
    // tap calls selectClass once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClass();
      }
    });
    target.tv_className = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tv_className'", TextView.class);
    target.iv_triangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'iv_triangle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_toClass, "field 'rl_toClass' and method 'toClass'");
    target.rl_toClass = Utils.castView(view, R.id.rl_toClass, "field 'rl_toClass'", RelativeLayout.class);
    rlToClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowFragment target = this.target;
    // target is also the bound flag, so a null value means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpagerMessage = null;
    target.statelayout = null;
    target.ll_choose_class = null;
    target.tv_className = null;
    target.iv_triangle = null;
    target.rl_toClass = null;

    // Clearing the listeners stops the views from keeping the fragment reachable through the
    // anonymous callbacks.
    llChooseClassView.setOnClickListener(null);
    llChooseClassView = null;
    rlToClassView.setOnClickListener(null);
    rlToClassView = null;
  }
}
