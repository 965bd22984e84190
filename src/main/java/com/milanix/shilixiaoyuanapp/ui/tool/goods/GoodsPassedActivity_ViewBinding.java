/*
 * Looks up the seven views that GoodsPassedActivity uses by their ids and stores each in the
 * activity's matching field, then sets those fields back to null in unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root view
 * the caller passes. Utils.findRequiredViewAsType throws when an id is missing or the view has a
 * different type, so a layout that lacks any of these ids fails at bind time and not on first use.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class GoodsPassedActivity_ViewBinding implements Unbinder {
  private GoodsPassedActivity target;

  @UiThread
  public GoodsPassedActivity_ViewBinding(GoodsPassedActivity target) {
    // The decor view is the root of the whole window, so this form works only after the activity's
    // content view is set, or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPassedActivity_ViewBinding(GoodsPassedActivity target, View source) {
    // The activity is kept so unbind can clear its fields, and a null target later marks the
    // binding as already released.
    this.target = target;

    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.tvBm = Utils.findRequiredViewAsType(source, R.id.tv_bm, "field 'tvBm'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPassedActivity target = this.target;
    // The target is nulled on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so they no longer point
    // into the released layout.
    target.tvSpr = null;
    target.tvBm = null;
    target.editName = null;
    target.editNum = null;
    target.tvUserName = null;
    target.tvNowDayTime = null;
    target.editContent = null;
  }
}
