/*
 * Connects TeacherAttendanceActivity's fields to the views of its layout and wires two click
 * targets, then releases them in unbind. The constructor finds each required view by id and casts
 * it to the field's type. The location row calls chosePos and the dk view calls dk, each through a
 * debouncing listener. The binding must run before the activity's init, because init uses
 * stateLayout directly. unbind may run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.teacherAttendance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class TeacherAttendanceActivity_ViewBinding implements Unbinder {
  private TeacherAttendanceActivity target;

  /**
   * Kept only so that unbind can remove the listener from the location row.
   */
  private View linearLayout2View;

  private View dkView;

  public TeacherAttendanceActivity_ViewBinding(TeacherAttendanceActivity target) {
    // Searches the whole window decor view, so the ids must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherAttendanceActivity_ViewBinding(final TeacherAttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
    target.tvPosInfo = Utils.findRequiredViewAsType(source, R.id.tv_pos_info, "field 'tvPosInfo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_school, "field 'tvNum'", TextView.class);
    target.bgView1 = Utils.findRequiredViewAsType(source, R.id.bg_view1, "field 'bgView1'", TextView.class);
    target.bgView2 = Utils.findRequiredViewAsType(source, R.id.bg_view2, "field 'bgView2'", TextView.class);
    // stateLayout is bound to the root id, so the layout's root must be a StateLayout.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.linearLayout2, "method 'chosePos'");
    linearLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosePos();
      }
    });
    // The check-in view is not stored on the activity. This binding keeps it only to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.dk, "method 'dk'");
    dkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dk();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherAttendanceActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPos = null;
    target.tvPosInfo = null;
    target.tvNum = null;
    target.bgView1 = null;
    target.bgView2 = null;
    target.stateLayout = null;

    // Removing the listeners drops the references they hold to the activity.
    linearLayout2View.setOnClickListener(null);
    linearLayout2View = null;
    dkView.setOnClickListener(null);
    dkView = null;
  }
}
