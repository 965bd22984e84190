/*
 * Finds the views of the add-reason screen and assigns them to the activity's package-private
 * fields. Both rl_select_student and tv_up send their clicks to the activity's OnClickView through
 * debounced listeners. tv_up is bound only to the listener and gets no field. unbind nulls the
 * fields and removes both listeners, and it can run only once per binding.
 */
package com.milanix.shilixiaoyuanapp.activity.task.classroom_performance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class ClassRoomPerformanceNextActivity_ViewBinding implements Unbinder {
  private ClassRoomPerformanceNextActivity target;

  /**
   * Keeps the rl_select_student view so unbind can detach the listener that opens student
   * selection.
   */
  private View view2131297071;

  /**
   * Keeps the tv_up view; this reference is the only place it is held, since it exists just so
   * unbind can remove its submit listener.
   */
  private View view2131297453;

  public ClassRoomPerformanceNextActivity_ViewBinding(ClassRoomPerformanceNextActivity target) {
    // Looks up views under the window's decor view, so the layout must be inflated before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public ClassRoomPerformanceNextActivity_ViewBinding(final ClassRoomPerformanceNextActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; a missing id throws and the quoted text
    // names both in the error.
    view = Utils.findRequiredView(source, R.id.rl_select_student, "field 'rl_select_student' and method 'OnClickView'");
    target.rl_select_student = Utils.castView(view, R.id.rl_select_student, "field 'rl_select_student'", RelativeLayout.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.llSelectedstudent = Utils.findRequiredViewAsType(source, R.id.ll_selectedstudent, "field 'llSelectedstudent'", LinearLayout.class);
    target.tv_studentname = Utils.findRequiredViewAsType(source, R.id.tv_studentname, "field 'tv_studentname'", TextView.class);
    target.rl_studentinfo = Utils.findRequiredViewAsType(source, R.id.rl_studentinfo, "field 'rl_studentinfo'", RelativeLayout.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_studentid = Utils.findRequiredViewAsType(source, R.id.tv_studentid, "field 'tv_studentid'", TextView.class);
    target.tv_selectstudentname = Utils.findRequiredViewAsType(source, R.id.tv_selectstudentname, "field 'tv_selectstudentname'", TextView.class);
    target.rv_conventionalType = Utils.findRequiredViewAsType(source, R.id.rv_conventionalType, "field 'rv_conventionalType'", RecyclerView.class);
    // Only the click listener is bound here, so no activity field exists to null in unbind.
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'OnClickView'");
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassRoomPerformanceNextActivity target = this.target;
    // Calling unbind a second time throws instead of reusing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_select_student = null;
    target.iv_sex = null;
    target.llSelectedstudent = null;
    target.tv_studentname = null;
    target.rl_studentinfo = null;
    target.tv_class = null;
    target.tv_studentid = null;
    target.tv_selectstudentname = null;
    target.rv_conventionalType = null;

    // Removing the listeners stops the released views from calling into the activity through
    // target.
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
  }
}
