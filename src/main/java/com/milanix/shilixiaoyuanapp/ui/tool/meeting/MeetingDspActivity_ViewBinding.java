/*
 * Wires MeetingDspActivity to its layout: each field gets its view and the two buttons get click
 * handlers, and unbind reverses all of it. tv_cb is both stored in a field and given a listener,
 * because the activity sets its enabled state as well as handling its clicks.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class MeetingDspActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the binding as cleared.
   */
  private MeetingDspActivity target;

  /**
   * Clickable views, kept so that unbind can remove their listeners.
   */
  private View view2131296775;

  private View view2131296777;

  @UiThread
  public MeetingDspActivity_ViewBinding(MeetingDspActivity target) {
    // Uses the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingDspActivity_ViewBinding(final MeetingDspActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view type differs, so layout mismatches
    // surface at bind time.
    target.tvYhry = Utils.findRequiredViewAsType(source, R.id.tv_yhry, "field 'tvYhry'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.editPos = Utils.findRequiredViewAsType(source, R.id.edit_pos, "field 'editPos'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    // One lookup serves both the field and the handler; castView checks the type before the field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.tv_cb, "field 'tvCb' and method 'cb'");
    target.tvCb = Utils.castView(view, R.id.tv_cb, "field 'tvCb'", TextView.class);
    view2131296775 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cb();
      }
    });
    // tv_cx is only clicked, never read, so it gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.tv_cx, "method 'delete'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingDspActivity target = this.target;
    // Unbinding twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYhry = null;
    target.tvTime = null;
    target.editPos = null;
    target.editName = null;
    target.tvSpr = null;
    target.tvUserName = null;
    target.tvNowDayTime = null;
    target.stateLayout = null;
    target.editContent = null;
    target.tvCb = null;

    // Removing the listeners drops their references to target.
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
