/*
 * Binds AskForClassInfoFragment's six view fields by id from the inflated layout, and clears them
 * again on unbind. The constructor looks up each id in source and throws if a view is missing or
 * has a different type. unbind nulls the same fields; it may run only once, and a second call
 * throws IllegalStateException.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class AskForClassInfoFragment_ViewBinding implements Unbinder {
  private AskForClassInfoFragment target;

  @UiThread
  public AskForClassInfoFragment_ViewBinding(AskForClassInfoFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when that lookup fails.
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.llTextTitle = Utils.findRequiredViewAsType(source, R.id.ll_text_title, "field 'llTextTitle'", LinearLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskForClassInfoFragment target = this.target;
    // target doubles as the bound flag: a null value means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleType = null;
    target.llTextTitle = null;
    target.rl_title = null;
    target.countdownView = null;
    target.recyclerView = null;
    target.stateLayout = null;
  }
}
