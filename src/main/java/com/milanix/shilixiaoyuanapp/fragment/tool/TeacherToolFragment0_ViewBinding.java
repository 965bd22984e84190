/*
 * Binds TeacherToolFragment0's parent, recycerView and tool_title fields to their views by id, and
 * unbind sets them back to null; a second unbind throws. Binding must happen before onRealLoaded,
 * which uses recycerView, and before showPopView, which anchors the popup on parent.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class TeacherToolFragment0_ViewBinding implements Unbinder {
  private TeacherToolFragment0 target;

  public TeacherToolFragment0_ViewBinding(TeacherToolFragment0 target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.recycerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerView'", RecyclerView.class);
    target.tool_title = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'tool_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherToolFragment0 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.recycerView = null;
    target.tool_title = null;
  }
}
