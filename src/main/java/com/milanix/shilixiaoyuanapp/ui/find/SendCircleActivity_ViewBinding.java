/*
 * Assigns SendCircleActivity's six bound view fields by looking up each ID in a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view, so
 * the activity's content view must already be set. unbind may run once: after target is cleared, a
 * second call throws IllegalStateException.
 */
package com.milanix.shilixiaoyuanapp.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class SendCircleActivity_ViewBinding implements Unbinder {
  private SendCircleActivity target;

  @UiThread
  public SendCircleActivity_ViewBinding(SendCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCircleActivity_ViewBinding(SendCircleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view has a different type, and
    // the quoted field name appears in that error.
    target.numberEditText = Utils.findRequiredViewAsType(source, R.id.et_send_circle_content, "field 'numberEditText'", NumberEditText.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'picRecyclerView'", RecyclerView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_chose_address, "field 'layoutAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutPeople = Utils.findRequiredViewAsType(source, R.id.layout_chose_people, "field 'layoutPeople'", LinearLayout.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    target.numberEditText = null;
    target.picRecyclerView = null;
    target.layoutAddress = null;
    target.tvAddress = null;
    target.layoutPeople = null;
    target.tvPeople = null;
  }
}
