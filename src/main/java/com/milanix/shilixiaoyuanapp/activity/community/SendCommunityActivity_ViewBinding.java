/*
 * Looks up the activity's views under a root view, assigns them to its fields, and routes clicks
 * on the address row to chosePos. The one-argument constructor uses the window's decor view as
 * that root, so the layout must already be set. unbind reverses the work by nulling the fields and
 * detaching the click listener, and may run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class SendCommunityActivity_ViewBinding implements Unbinder {
  private SendCommunityActivity target;

  private View layoutChoseAddress;

  @UiThread
  public SendCommunityActivity_ViewBinding(SendCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCommunityActivity_ViewBinding(final SendCommunityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws during
    // construction, with the field named in the message.
    target.numberEditText = Utils.findRequiredViewAsType(source, R.id.et_send_circle_content, "field 'numberEditText'", EditText.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'picRecyclerView'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgPos = Utils.findRequiredViewAsType(source, R.id.img_pos, "field 'imgPos'", ImageView.class);
    target.imgRead = Utils.findRequiredViewAsType(source, R.id.img_read, "field 'imgRead'", ImageView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvRead'", TextView.class);
    target.recycerRead = Utils.findRequiredViewAsType(source, R.id.recycer_read, "field 'recycerRead'", RecyclerView.class);
    // The address row is kept in a field so unbind can remove its listener; the debouncing
    // listener ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.layout_chose_address, "method 'chosePos'");
    layoutChoseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosePos();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCommunityActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbinding.
    target.numberEditText = null;
    target.picRecyclerView = null;
    target.tvAddress = null;
    target.imgPos = null;
    target.imgRead = null;
    target.tvRead = null;
    target.recycerRead = null;

    layoutChoseAddress.setOnClickListener(null);
    layoutChoseAddress = null;
  }
}
