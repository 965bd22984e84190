/*
 * Connects ClassMagnifierFragment's annotated fields to the views of its inflated layout. The
 * constructor looks up each view by id and casts it to the field's declared type, groups the
 * honor-row views into three lists, and routes clicks on ll_choose_class to chooseClass. unbind
 * later nulls every one of those fields and removes that click listener. Every lookup is required,
 * so an id missing from the layout makes the bind fail.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.classmagnifier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.ReboundScrollView;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.progress.DegreeProgressBar;

public class ClassMagnifierFragment_ViewBinding implements Unbinder {
  /**
   * The target is held so that unbind can clear its fields. Setting it to null marks the bindings
   * as cleared.
   */
  private ClassMagnifierFragment target;

  /**
   * The clickable class-chooser view is kept so that unbind can detach its listener.
   */
  private View view2131296807;

  @UiThread
  public ClassMagnifierFragment_ViewBinding(final ClassMagnifierFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field or method; it is used only in the error message when a
    // lookup fails.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.iv_triangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'iv_triangle'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ReboundScrollView.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.custom_progress_bar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'custom_progress_bar'", DegreeProgressBar.class);
    target.tv_addScore = Utils.findRequiredViewAsType(source, R.id.tv_addScore, "field 'tv_addScore'", TextView.class);
    target.progress_1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress_1'", ProgressBar.class);
    target.progress_2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progress_2'", ProgressBar.class);
    target.progress_4 = Utils.findRequiredViewAsType(source, R.id.progress_4, "field 'progress_4'", ProgressBar.class);
    target.tv_horNum = Utils.findRequiredViewAsType(source, R.id.tv_horNum, "field 'tv_horNum'", TextView.class);
    target.progress_5 = Utils.findRequiredViewAsType(source, R.id.progress_5, "field 'progress_5'", RatingBar.class);
    target.tv_6_info = Utils.findRequiredViewAsType(source, R.id.tv_6_info, "field 'tv_6_info'", TextView.class);
    target.tv_7_info = Utils.findRequiredViewAsType(source, R.id.tv_7_info, "field 'tv_7_info'", TextView.class);
    target.tv_py = Utils.findRequiredViewAsType(source, R.id.tv_py, "field 'tv_py'", TextView.class);
    target.tv_jy = Utils.findRequiredViewAsType(source, R.id.tv_jy, "field 'tv_jy'", TextView.class);
    target.tv_sys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tv_sys'", TextView.class);
    target.ll_anim = Utils.findRequiredViewAsType(source, R.id.ll_anim, "field 'll_anim'", LinearLayout.class);
    target.iv_gz_1 = Utils.findRequiredViewAsType(source, R.id.iv_gz_1, "field 'iv_gz_1'", ImageView.class);
    target.iv_gz_2 = Utils.findRequiredViewAsType(source, R.id.iv_gz_2, "field 'iv_gz_2'", ImageView.class);
    target.ll_h = Utils.findRequiredViewAsType(source, R.id.ll_h, "field 'll_h'", LinearLayout.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    view = Utils.findRequiredView(source, R.id.ll_choose_class, "method 'chooseClass'");
    view2131296807 = view;
    // The debouncing listener ignores extra taps that arrive before the first click has been
    // handled, so a burst of taps opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseClass();
      }
    });
    // The order l_h1 to l_h4 fixes indices 0 to 3, which the fragment's honor loop uses to pair
    // rows with honors.
    target.lls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.l_h1, "field 'lls'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.l_h2, "field 'lls'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.l_h3, "field 'lls'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.l_h4, "field 'lls'", LinearLayout.class));
    // These bars are plain Views, so no cast is needed.
    target.vhs = Utils.listOf(
        Utils.findRequiredView(source, R.id.v_h1, "field 'vhs'"), 
        Utils.findRequiredView(source, R.id.v_h2, "field 'vhs'"), 
        Utils.findRequiredView(source, R.id.v_h3, "field 'vhs'"), 
        Utils.findRequiredView(source, R.id.v_h4, "field 'vhs'"));
    target.tvhs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_h1, "field 'tvhs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_h2, "field 'tvhs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_h3, "field 'tvhs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_h4, "field 'tvhs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMagnifierFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.iv_triangle = null;
    target.scrollView = null;
    target.statelayout = null;
    target.custom_progress_bar = null;
    target.tv_addScore = null;
    target.progress_1 = null;
    target.progress_2 = null;
    target.progress_4 = null;
    target.tv_horNum = null;
    target.progress_5 = null;
    target.tv_6_info = null;
    target.tv_7_info = null;
    target.tv_py = null;
    target.tv_jy = null;
    target.tv_sys = null;
    target.ll_anim = null;
    target.iv_gz_1 = null;
    target.iv_gz_2 = null;
    target.ll_h = null;
    target.v_line = null;
    target.lls = null;
    target.vhs = null;
    target.tvhs = null;

    // Detaches the listener, which captures target, so the clickable view no longer keeps the
    // fragment reachable.
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
  }
}
