/*
 * Connects GoodsDspActivity's view fields and its two click handlers to the layout, and undoes
 * that on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each required view by id, assigns it to the target's field, and attaches
 * debouncing listeners that call cb for tv_cb and delete for tv_cx. The two clicked views are kept
 * in the viewSource fields so that unbind can detach their listeners.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.goods;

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

public class GoodsDspActivity_ViewBinding implements Unbinder {
  private GoodsDspActivity target;

  private View viewSource;

  private View viewSource1;

  @UiThread
  public GoodsDspActivity_ViewBinding(GoodsDspActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDspActivity_ViewBinding(final GoodsDspActivity target, View source) {
    this.target = target;

    View view;
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.tvBm = Utils.findRequiredViewAsType(source, R.id.tv_bm, "field 'tvBm'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    // tv_cb serves both as the tvCb field and as the cb trigger. It is found once as a plain View,
    // cast for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_cb, "field 'tvCb' and method 'cb'");
    target.tvCb = Utils.castView(view, R.id.tv_cb, "field 'tvCb'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cb();
      }
    });
    // tv_cx has no field, so only its listener is wired, and the view is kept in viewSource1 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_cx, "method 'delete'");
    viewSource1 = view;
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
    GoodsDspActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws here instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpr = null;
    target.tvBm = null;
    target.editName = null;
    target.editNum = null;
    target.tvUserName = null;
    target.tvNowDayTime = null;
    target.editContent = null;
    target.tvCb = null;

    // Detaching the listeners stops a late click from calling cb or delete on an activity whose
    // view fields are now null.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
