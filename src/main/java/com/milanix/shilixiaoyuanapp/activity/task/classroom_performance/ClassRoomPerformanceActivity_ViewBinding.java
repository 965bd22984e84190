/*
 * Looks up the classroom-performance screen's views under a root view and stores them in the
 * target activity's fields. The ll_violations and ll_parise rows also get debounced click
 * listeners that both call the activity's onClickView, which then tells them apart by view id.
 * unbind reverses this: it nulls every bound field and detaches both listeners. It may run only
 * once per binding, because a second call finds target already cleared and throws.
 */
package com.milanix.shilixiaoyuanapp.activity.task.classroom_performance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class ClassRoomPerformanceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards is what marks the binding
   * as already cleared.
   */
  private ClassRoomPerformanceActivity target;

  /**
   * Keeps the ll_violations view so unbind can remove the click listener set on it.
   */
  private View view2131296869;

  /**
   * Keeps the ll_parise view so unbind can remove the click listener set on it.
   */
  private View view2131296839;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public ClassRoomPerformanceActivity_ViewBinding(ClassRoomPerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassRoomPerformanceActivity_ViewBinding(final ClassRoomPerformanceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    // One lookup serves both the field and the click listener, so its error text mentions both.
    view = Utils.findRequiredView(source, R.id.ll_violations, "field 'll_violations' and method 'onClickView'");
    target.ll_violations = Utils.castView(view, R.id.ll_violations, "field 'll_violations'", LinearLayout.class);
    view2131296869 = view;
    // The debouncing listener suppresses a second click that arrives before the first one has been
    // handled, so onClickView is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parise, "field 'll_parise' and method 'onClickView'");
    target.ll_parise = Utils.castView(view, R.id.ll_parise, "field 'll_parise'", LinearLayout.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_select_1 = Utils.findRequiredViewAsType(source, R.id.iv_select_1, "field 'iv_select_1'", ImageView.class);
    target.tv_select_1 = Utils.findRequiredViewAsType(source, R.id.tv_select_1, "field 'tv_select_1'", TextView.class);
    target.iv_select_2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'iv_select_2'", ImageView.class);
    target.tv_select_2 = Utils.findRequiredViewAsType(source, R.id.tv_select_2, "field 'tv_select_2'", TextView.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.tvSelectNum1 = Utils.findRequiredViewAsType(source, R.id.tv_select_num_1, "field 'tvSelectNum1'", TextView.class);
    target.tvSelectNum2 = Utils.findRequiredViewAsType(source, R.id.tv_select_num_2, "field 'tvSelectNum2'", TextView.class);
    target.ll_ruler = Utils.findRequiredViewAsType(source, R.id.ll_ruler, "field 'll_ruler'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassRoomPerformanceActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.iv_type = null;
    target.ll_violations = null;
    target.ll_parise = null;
    target.iv_select_1 = null;
    target.tv_select_1 = null;
    target.iv_select_2 = null;
    target.tv_select_2 = null;
    target.ll_num = null;
    target.tvSelectNum1 = null;
    target.tvSelectNum2 = null;
    target.ll_ruler = null;

    // Clearing the listeners drops the anonymous classes that still reference the activity through
    // target.
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
  }
}
