/*
 * Binds the activity's view fields to layout views and connects the edit, cancel and sure clicks
 * to startEdit, cancle and sure. The constructor looks up each required view in the source view,
 * by default the window's decor view, and casts it to the field's type. It keeps the clicked views
 * so that unbind can detach their listeners. unbind nulls every view field on the activity and
 * every stored view, and a second call throws IllegalStateException.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class TeacherAppraisingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as a sign that it was already
   * called.
   */
  private TeacherAppraisingActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvEditClick;

  private View cancleClick;

  private View sureClick;

  @UiThread
  public TeacherAppraisingActivity_ViewBinding(TeacherAppraisingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherAppraisingActivity_ViewBinding(final TeacherAppraisingActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, with the quoted description, when the id is not found in the
    // source view.
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_endTip = Utils.findRequiredViewAsType(source, R.id.tv_endTip, "field 'tv_endTip'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'startEdit'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClick = view;
    // The debouncing listener passes on a burst of rapid taps once, so startEdit runs a single
    // time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startEdit();
      }
    });
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'pic_list'", RecyclerView.class);
    target.iv_mainbg = Utils.findRequiredViewAsType(source, R.id.iv_mainbg, "field 'iv_mainbg'", ImageView.class);
    target.iv_bgup = Utils.findRequiredViewAsType(source, R.id.iv_bgup, "field 'iv_bgup'", ImageView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // The cancel and sure views have no fields on the activity; they are looked up only to attach
    // click handlers.
    view = Utils.findRequiredView(source, R.id.cancle, "method 'cancle'");
    cancleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'sure'");
    sureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAppraisingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.nsv = null;
    target.tvContent = null;
    target.tv_endTip = null;
    target.tvEndTime = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.ll_button = null;
    target.pic_list = null;
    target.iv_mainbg = null;
    target.iv_bgup = null;
    target.rl_bottom = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // click handlers.
    tvEditClick.setOnClickListener(null);
    tvEditClick = null;
    cancleClick.setOnClickListener(null);
    cancleClick = null;
    sureClick.setOnClickListener(null);
    sureClick = null;
  }
}
