/*
 * Binds the activity's `recycerView` field to the view with id `recycer`, failing when that view
 * is missing or of another type, and clears the field on unbind.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.association;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class AssociationActivity_ViewBinding implements Unbinder {
  private AssociationActivity target;

  @UiThread
  public AssociationActivity_ViewBinding(AssociationActivity target) {
    // Without an explicit source view, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociationActivity_ViewBinding(AssociationActivity target, View source) {
    this.target = target;

    target.recycerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationActivity target = this.target;
    // `target` is nulled on the first call, so calling `unbind` a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycerView = null;
  }
}
