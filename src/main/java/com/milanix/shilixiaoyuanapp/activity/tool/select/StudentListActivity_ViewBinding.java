/*
 * Connects StudentListActivity's annotated fields to the views in its layout. There are no click
 * bindings, so the constructor only looks up views and unbind only nulls fields. Each lookup fails
 * if its id is missing or the view has a different type, and unbind may run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  @UiThread
  public StudentListActivity_ViewBinding(StudentListActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentListActivity_ViewBinding(StudentListActivity target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ibtnTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_title_bar_left, "field 'ibtnTitleBarLeft'", ImageButton.class);
    target.btnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.btn_title_bar_right, "field 'btnTitleBarRight'", ExtButton.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The StateLayout is found under layout_root, the id used in the student-list layout that
    // StudentSignActivity also uses.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentListActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.ibtnTitleBarLeft = null;
    target.btnTitleBarRight = null;
    target.llTitleBar = null;
    target.tvSelectedNum = null;
    target.tvLeftNum = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateLayout = null;
  }
}
