/*
 * Binds the search screen's five view fields to views in its layout and releases them. The
 * single-argument constructor searches from the window's decor view. unbind nulls every field and
 * throws if it is called twice.
 */
package com.milanix.shilixiaoyuanapp.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class ContactSearchActivity_ViewBinding implements Unbinder {
  private ContactSearchActivity target;

  @UiThread
  public ContactSearchActivity_ViewBinding(ContactSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactSearchActivity_ViewBinding(ContactSearchActivity target, View source) {
    this.target = target;

    // The layout ids differ from the field names. Renaming either one means changing this mapping.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_employee_search_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.act_employee_search_editetext, "field 'editText'", EditText.class);
    // Lookups throw when a view is missing or has the wrong type, so the layout must contain all
    // five ids.
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.act_employee_search_clear, "field 'ivClear'", ImageView.class);
    target.tvEC = Utils.findRequiredViewAsType(source, R.id.act_employee_search_ec, "field 'tvEC'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.act_employee_search_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSearchActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reaches these fields, such as a pending debounced filter,
    // would see null.
    target.recyclerView = null;
    target.editText = null;
    target.ivClear = null;
    target.tvEC = null;
    target.progressBar = null;
  }
}
