/*
 * Fills a person row holder's name text, check image and user image from its item view, and nulls
 * them in unbind. Any missing or wrongly typed id makes the lookup fail, and a second unbind
 * throws because target was cleared by the first.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class ChoseCommentPeopleAdapter$PeopleViewHolder_ViewBinding implements Unbinder {
  private ChoseCommentPeopleAdapter.PeopleViewHolder target;

  @UiThread
  public ChoseCommentPeopleAdapter$PeopleViewHolder_ViewBinding(ChoseCommentPeopleAdapter.PeopleViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The check icon field is taken from the R.id.img_head view.
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgCheck'", ImageView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseCommentPeopleAdapter.PeopleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgCheck = null;
    target.imgUser = null;
  }
}
