/*
 * Connects an OutWorkPassedActivity to its layout. The constructor looks up eight views by id and
 * assigns each to the matching activity field. Unlike the editable screens, it wires no click
 * handlers, so unbind() only nulls the fields and drops the activity reference. Create one binding
 * per layout; unbind() may be called once.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.OutWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class OutWorkPassedActivity_ViewBinding implements Unbinder {
  private OutWorkPassedActivity target;

  @UiThread
  public OutWorkPassedActivity_ViewBinding(OutWorkPassedActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutWorkPassedActivity_ViewBinding(OutWorkPassedActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException, and the message
    // names the field being bound.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.editDay = Utils.findRequiredViewAsType(source, R.id.edit_day, "field 'editDay'", EditText.class);
    target.editWhere = Utils.findRequiredViewAsType(source, R.id.edit_where, "field 'editWhere'", EditText.class);
    // edit_content must be the project's NumberEditText, not a plain EditText, or the type check
    // fails.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutWorkPassedActivity target = this.target;
    // A repeated unbind() throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity no longer holds the old view tree
    // after unbinding.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSpr = null;
    target.editDay = null;
    target.editWhere = null;
    target.editContent = null;
    target.tvUserName = null;
    target.tvNowDayTime = null;
  }
}
