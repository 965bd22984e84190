/*
 * Binds an AwardShowActivity's fields to views in its layout and routes clicks on six show/hide
 * rows. The constructor looks up three list containers, three number labels and three
 * RecyclerViews by id. It then attaches a debounced listener to each row, and every listener
 * forwards the clicked view to target.showOrHide. Each clicked view is also kept in a private
 * field so unbind can detach its listener. unbind clears all bound fields and listeners, and a
 * second call throws.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.award;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class AwardShowActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private AwardShowActivity target;

  /**
   * Kept only so unbind can remove the listener set on this row; the five similar fields below
   * serve the same role for the other rows.
   */
  private View view2131296850;

  private View view2131296815;

  private View view2131296851;

  private View view2131296816;

  private View view2131296852;

  private View view2131296817;

  @UiThread
  public AwardShowActivity_ViewBinding(AwardShowActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardShowActivity_ViewBinding(final AwardShowActivity target, View source) {
    this.target = target;

    View view;
    // The id is ll__list_1 (double underscore) while the field is ll_list_1. The lookup fails if
    // no view has this id or it is not a LinearLayout, and the quoted text names the field in that
    // error.
    target.ll_list_1 = Utils.findRequiredViewAsType(source, R.id.ll__list_1, "field 'll_list_1'", LinearLayout.class);
    target.ll_list_2 = Utils.findRequiredViewAsType(source, R.id.ll__list_2, "field 'll_list_2'", LinearLayout.class);
    target.ll_list_3 = Utils.findRequiredViewAsType(source, R.id.ll__list_3, "field 'll_list_3'", LinearLayout.class);
    target.number_1 = Utils.findRequiredViewAsType(source, R.id.number_1, "field 'number_1'", TextView.class);
    target.number_2 = Utils.findRequiredViewAsType(source, R.id.number_2, "field 'number_2'", TextView.class);
    target.number_3 = Utils.findRequiredViewAsType(source, R.id.number_3, "field 'number_3'", TextView.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RecyclerView.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RecyclerView.class);
    target.rl_3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl_3'", RecyclerView.class);
    // All six rows share one handler, so showOrHide has to tell them apart by the clicked view it
    // receives as p0.
    view = Utils.findRequiredView(source, R.id.ll_show_1, "method 'showOrHide'");
    view2131296850 = view;
    // The debouncing listener drops a click that follows a handled one too closely, so a quick
    // double tap calls showOrHide once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hide_1, "method 'showOrHide'");
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_2, "method 'showOrHide'");
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hide_2, "method 'showOrHide'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_3, "method 'showOrHide'");
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hide_3, "method 'showOrHide'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHide(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardShowActivity target = this.target;
    // Guards against unbinding twice, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_list_1 = null;
    target.ll_list_2 = null;
    target.ll_list_3 = null;
    target.number_1 = null;
    target.number_2 = null;
    target.number_3 = null;
    target.rl_1 = null;
    target.rl_2 = null;
    target.rl_3 = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer hold the activity through them.
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
  }
}
