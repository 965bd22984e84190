/*
 * Connects a picture row holder to its views: the constructor finds the image view and the
 * selection check box in the row and assigns them to the holder, and unbind clears both fields.
 * findRequiredViewAsType throws if an id is missing or has the wrong view type. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.milanix.shilixiaoyuanapp.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class CommPictureListAdapter$PictureViewHolder_ViewBinding implements Unbinder {
  private CommPictureListAdapter.PictureViewHolder target;

  @UiThread
  public CommPictureListAdapter$PictureViewHolder_ViewBinding(
      CommPictureListAdapter.PictureViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.cb_selector = Utils.findRequiredViewAsType(source, R.id.cb_selector, "field 'cb_selector'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommPictureListAdapter.PictureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.cb_selector = null;
  }
}
