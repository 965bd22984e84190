/*
 * Binds AskForSelectInfoFragment's thirteen view fields by id and routes clicks on the
 * student-name and sign buttons to onViewClicked. Each lookup is required and throws when the id
 * is missing or the view has a different type. The two clickable views are also kept in fields so
 * that unbind can remove their listeners. unbind clears every field and both listeners, and it may
 * run only once; a second call throws IllegalStateException.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class AskForSelectInfoFragment_ViewBinding implements Unbinder {
  private AskForSelectInfoFragment target;

  /**
   * Kept only so unbind can detach this view's click listener after the target's field has been
   * nulled.
   */
  private View tvStudentNameView;

  private View tvSignView;

  @UiThread
  public AskForSelectInfoFragment_ViewBinding(final AskForSelectInfoFragment target, View source) {
    this.target = target;

    View view;
    target.llTextTitle = Utils.findRequiredViewAsType(source, R.id.ll_text_title, "field 'llTextTitle'", LinearLayout.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", RoundedImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCourseReferral = Utils.findRequiredViewAsType(source, R.id.tv_course_referral, "field 'tvCourseReferral'", TextView.class);
    // Looking the view up first and casting it second keeps the raw View available, so the click
    // listener can be attached to it.
    view = Utils.findRequiredView(source, R.id.tv_student_name, "field 'tvStudentName' and method 'onViewClicked'");
    target.tvStudentName = Utils.castView(view, R.id.tv_student_name, "field 'tvStudentName'", Button.class);
    tvStudentNameView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result button has no binding-time listener; GetData sets its click handler each time a
    // summary arrives.
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", Button.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskForSelectInfoFragment target = this.target;
    // target doubles as the bound flag: a null value means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTextTitle = null;
    target.countdownView = null;
    target.ivBg = null;
    target.tvNum = null;
    target.tvEndTime = null;
    target.tvAddress = null;
    target.tvCourseReferral = null;
    target.tvStudentName = null;
    target.tv_result = null;
    target.tvSign = null;
    target.stateLayout = null;
    target.tvTitleType = null;
    target.llInfo = null;

    // The listeners are removed through the saved views, because the target's fields were nulled
    // above.
    tvStudentNameView.setOnClickListener(null);
    tvStudentNameView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
  }
}
