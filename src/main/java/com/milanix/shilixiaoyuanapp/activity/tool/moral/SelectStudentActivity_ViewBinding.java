/*
 * Looks up the views a SelectStudentActivity needs from a root view, stores them in the activity's
 * fields, and wires the search layout's click to the activity's toSearch method. unbind reverses
 * all of it. The activity's fields must be reachable from this class so they can be assigned here,
 * and unbind may run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.moral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class SelectStudentActivity_ViewBinding implements Unbinder {
  private SelectStudentActivity target;

  /**
   * Kept here rather than on the activity because only this binding needs it, to remove the click
   * listener in unbind.
   */
  private View layoutSearchView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * every required lookup fails.
   */
  public SelectStudentActivity_ViewBinding(SelectStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectStudentActivity_ViewBinding(final SelectStudentActivity target, View source) {
    this.target = target;

    View view;
    target.recycerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'stateLayout'", StateLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    // recycerView and recyclerView are two distinct lists bound from different ids, so keep them
    // apart when editing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_employee_search_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.act_employee_search_editetext, "field 'editText'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.act_employee_search_clear, "field 'ivClear'", ImageView.class);
    target.tvEC = Utils.findRequiredViewAsType(source, R.id.act_employee_search_ec, "field 'tvEC'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.act_employee_search_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'toSearch'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  public void unbind() {
    SelectStudentActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycerView = null;
    target.stateLayout = null;
    target.rl_search = null;
    target.recyclerView = null;
    target.editText = null;
    target.ivClear = null;
    target.tvEC = null;
    target.progressBar = null;

    // The listener captures target, so it is removed here; otherwise the view would keep the
    // activity reachable.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
