/*
 * Connects SealPassedActivity's nine view fields to views in its layout and later releases them.
 * The constructor looks up each id under a root view and assigns it to the matching field.
 * unbind() reverses this once by nulling every field. It has no click handlers, because the passed
 * screen only displays data.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.officialSeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class SealPassedActivity_ViewBinding implements Unbinder {
  private SealPassedActivity target;

  @UiThread
  public SealPassedActivity_ViewBinding(SealPassedActivity target) {
    // Uses the window's decor view as the search root, so every layout id of the activity can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SealPassedActivity_ViewBinding(SealPassedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing from the layout or has an
    // unexpected class. The quoted field name is used in that failure message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFileType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvFileType'", TextView.class);
    target.tvSealType = Utils.findRequiredViewAsType(source, R.id.tv_seal_type, "field 'tvSealType'", TextView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editNums = Utils.findRequiredViewAsType(source, R.id.edit_nums, "field 'editNums'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SealPassedActivity target = this.target;
    // A second unbind() call throws instead of silently passing. Clearing `target` first is what
    // lets the next call detect this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvFileType = null;
    target.tvSealType = null;
    target.tvSpr = null;
    target.editName = null;
    target.editNums = null;
    target.editContent = null;
    target.tvUserName = null;
    target.tvNowDayTime = null;
  }
}
