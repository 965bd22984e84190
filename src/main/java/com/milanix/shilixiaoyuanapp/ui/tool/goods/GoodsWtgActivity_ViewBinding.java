/*
 * Looks up eight views of GoodsWtgActivity into its fields and connects three more views to click
 * handlers: tv_up to upData, layoout_bumen to onLayoutChoseBmClicked and layout_chose_spr to
 * onLayoutChoseSprClicked. Each clickable view is kept in a viewSource field so unbind can remove
 * its listener. The listeners are DebouncingOnClickListener, which drops a click that comes in
 * before the main thread has finished handling the previous one, so a quick double tap on submit
 * calls upData only once.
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

public class GoodsWtgActivity_ViewBinding implements Unbinder {
  private GoodsWtgActivity target;

  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  @UiThread
  public GoodsWtgActivity_ViewBinding(GoodsWtgActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsWtgActivity_ViewBinding(final GoodsWtgActivity target, View source) {
    this.target = target;

    // One local is reused for each of the three click targets, and each is also saved in its own
    // field.
    View view;
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.tvBm = Utils.findRequiredViewAsType(source, R.id.tv_bm, "field 'tvBm'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    target.tvWtg = Utils.findRequiredViewAsType(source, R.id.tv_wtg, "field 'tvWtg'", TextView.class);
    // findRequiredView throws when the id is missing, and the string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'upData'");
    // Kept only so unbind can detach the listener later.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upData();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoout_bumen, "method 'onLayoutChoseBmClicked'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseBmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "method 'onLayoutChoseSprClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseSprClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsWtgActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpr = null;
    target.tvBm = null;
    target.editName = null;
    target.editNum = null;
    target.tvUserName = null;
    target.tvNowDayTime = null;
    target.editContent = null;
    target.tvWtg = null;

    // Removing each listener stops clicks from reaching the activity after unbind and drops the
    // listeners' reference to it.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
