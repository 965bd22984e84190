/*
 * Binds six fields of the notice activity by id: the title text, both title bar buttons, the title
 * bar, the list and the state layout. unbind nulls all six. The one-argument form uses the
 * window's decor view as the root.
 */
package com.milanix.shilixiaoyuanapp.activity.message;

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

public class NotifyInfoActivity_ViewBinding implements Unbinder {
  private NotifyInfoActivity target;

  public NotifyInfoActivity_ViewBinding(NotifyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotifyInfoActivity_ViewBinding(NotifyInfoActivity target, View source) {
    this.target = target;

    // Each quoted field name is used in the exception thrown when that view is missing or has a
    // different type, so the layout must hold all six ids.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ibtnTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_title_bar_left, "field 'ibtnTitleBarLeft'", ImageButton.class);
    target.btnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.btn_title_bar_right, "field 'btnTitleBarRight'", ExtButton.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    NotifyInfoActivity target = this.target;
    // Unbinding a second time throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.ibtnTitleBarLeft = null;
    target.btnTitleBarRight = null;
    target.llTitleBar = null;
    target.recyclerView = null;
    target.statelayout = null;
  }
}
