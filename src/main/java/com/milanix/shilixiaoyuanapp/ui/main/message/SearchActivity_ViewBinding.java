package com.milanix.shilixiaoyuanapp.ui.main.message;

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

/**
 * Binds SearchActivity's six view fields to views looked up by id in a source view, and clears
 * them again in unbind(). Utils.findRequiredViewAsType finds each view and casts it to the field's
 * type. The quoted field name is used in its error message when a view is missing. unbind() works
 * only once, because it nulls the stored target.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no source given, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.top_bar_back, "field 'back'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_employee_search_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.act_employee_search_editetext, "field 'editText'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.act_employee_search_clear, "field 'ivClear'", ImageView.class);
    target.tvEC = Utils.findRequiredViewAsType(source, R.id.act_employee_search_ec, "field 'tvEC'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.act_employee_search_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.editText = null;
    target.ivClear = null;
    target.tvEC = null;
    target.progressBar = null;
  }
}
