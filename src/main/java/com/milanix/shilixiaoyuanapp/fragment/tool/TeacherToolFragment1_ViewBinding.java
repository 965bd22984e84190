/*
 * Connects TeacherToolFragment1's four view fields to the views in its layout and later clears
 * them. The constructor finds each view by id in source and fails if one is missing or has the
 * wrong type. unbind sets the fields back to null and can run only once.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.youth.banner.Banner;

public class TeacherToolFragment1_ViewBinding implements Unbinder {
  private TeacherToolFragment1 target;

  @UiThread
  public TeacherToolFragment1_ViewBinding(TeacherToolFragment1 target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.recycerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tool_title = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'tool_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherToolFragment1 target = this.target;
    // A second unbind call throws, because target was cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.recycerView = null;
    target.banner = null;
    target.tool_title = null;
  }
}
