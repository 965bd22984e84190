/*
 * Looks up the course detail screen's views by id inside the given source view, assigns them to
 * AskForSelectDetailActivity's fields, and makes the result TextView call toResult on click;
 * unbind reverses all of this.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class AskForSelectDetailActivity_ViewBinding implements Unbinder {
  private AskForSelectDetailActivity target;

  private View tvResultView;

  /**
   * Uses the window's decor view, so the layout must be inflated before this constructor runs.
   */
  public AskForSelectDetailActivity_ViewBinding(AskForSelectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskForSelectDetailActivity_ViewBinding(final AskForSelectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCourseReferral = Utils.findRequiredViewAsType(source, R.id.tv_course_referral, "field 'tvCourseReferral'", TextView.class);
    // Each required lookup throws if the id is missing from the layout, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'toResult'");
    target.tvResult = Utils.castView(view, R.id.tv_result, "field 'tvResult'", TextView.class);
    // The view is kept separately so unbind can still detach its listener after the target field
    // is cleared.
    tvResultView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the first one is handled,
    // so a quick double tap opens the result screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toResult();
      }
    });
  }

  @Override
  public void unbind() {
    AskForSelectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvCourseReferral = null;
    target.tvResult = null;

    // Removing the listener drops its reference to the target activity.
    tvResultView.setOnClickListener(null);
    tvResultView = null;
  }
}
