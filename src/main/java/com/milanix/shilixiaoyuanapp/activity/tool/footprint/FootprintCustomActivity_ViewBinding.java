/*
 * Wires up FootprintCustomActivity's views. It finds six views in the layout and stores them in
 * the activity's fields. Clicks on the deadline text go to selectTime and clicks on the send
 * button go to send. unbind reverses this by nulling the fields and removing the two click
 * listeners.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class FootprintCustomActivity_ViewBinding implements Unbinder {
  private FootprintCustomActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners even after the
   * activity's fields are nulled.
   */
  private View view2131297290;

  private View view2131297132;

  public FootprintCustomActivity_ViewBinding(FootprintCustomActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FootprintCustomActivity_ViewBinding(final FootprintCustomActivity target, View source) {
    this.target = target;

    View view;
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'etTheme'", EditText.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'selectTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131297290 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap yields a single
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'send'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", CustomStateText.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    FootprintCustomActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main = null;
    target.title = null;
    target.etTheme = null;
    target.tvEndTime = null;
    target.editContent = null;
    target.send = null;

    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
  }
}
