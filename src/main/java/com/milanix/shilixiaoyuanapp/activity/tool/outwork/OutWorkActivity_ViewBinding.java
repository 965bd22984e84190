/*
 * Wires OutWorkActivity to its layout: finds eight display fields by id and attaches debounced
 * click listeners that call five of its handlers, one per clickable view. The clickable views are
 * kept here so unbind can remove their listeners after nulling the activity's fields. Construct
 * once, then call unbind at most once; a second call throws IllegalStateException.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.outwork;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class OutWorkActivity_ViewBinding implements Unbinder {
  private OutWorkActivity target;

  /**
   * Each of these five fields keeps one clicked view, only so unbind can detach its listener.
   */
  private View view2131231192;

  private View view2131231200;

  private View view2131231176;

  private View view2131231190;

  private View view2131231613;

  /**
   * Searches from the window's decor view, so every id below must be in the activity's content.
   */
  public OutWorkActivity_ViewBinding(OutWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, makes the Utils lookup throw with the quoted field
   * or method name; binding stops there.
   */
  public OutWorkActivity_ViewBinding(final OutWorkActivity target, View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.editDay = Utils.findRequiredViewAsType(source, R.id.edit_day, "field 'editDay'", TextView.class);
    target.editWhere = Utils.findRequiredViewAsType(source, R.id.edit_where, "field 'editWhere'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    // The layout_chose_type view opens the city picker rather than any type choice.
    view = Utils.findRequiredView(source, R.id.layout_chose_type, "method 'onLayoutChoseCityClicked'");
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_start_time, "method 'onLayoutChoseStartTimeClicked'");
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_end_time, "method 'onLayoutChoseEndTimeClicked'");
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseEndTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "method 'onLayoutChoseSprClicked'");
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseSprClicked();
      }
    });
    // Tapping tv_up submits the form through commitData.
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'commitData'");
    view2131231613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitData();
      }
    });
  }

  /**
   * Nulls the activity's fields and removes every listener; this.target is cleared first so a
   * repeat call is caught.
   */
  @Override
  public void unbind() {
    OutWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSpr = null;
    target.editDay = null;
    target.editWhere = null;
    target.editContent = null;
    target.tvUserName = null;
    target.tvNowDayTime = null;

    // Removing listeners stops the views from holding the activity after unbind.
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231613.setOnClickListener(null);
    view2131231613 = null;
  }
}
