/*
 * Looks up each bound view of WorkPerformanceDetailActivity under a root view and stores it in the
 * matching field of the target. It also routes clicks on img to lookImg. unbind reverses this: it
 * nulls every field and removes the click listener, and a second call throws. Each lookup is
 * required, so a missing id or a view of the wrong type fails when binding runs, not later when
 * the field is used.
 */
package com.milanix.shilixiaoyuanapp.activity.task.work_performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkPerformanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks these bindings as already released.
   */
  private WorkPerformanceDetailActivity target;

  /**
   * Keeps the img view so unbind can remove its click listener after the field itself is nulled.
   */
  private View view2131296596;

  @UiThread
  public WorkPerformanceDetailActivity_ViewBinding(WorkPerformanceDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPerformanceDetailActivity_ViewBinding(final WorkPerformanceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", CircleImageView.class);
    target.stuName = Utils.findRequiredViewAsType(source, R.id.stu_name, "field 'stuName'", TextView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
    // img is looked up first as a plain View so the same instance can be both cast into the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'lookImg'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view2131296596 = view;
    // The debouncing listener drops rapid repeat taps, so lookImg is not started twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookImg();
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkPerformanceDetailActivity target = this.target;
    // Calling unbind twice fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main = null;
    target.status = null;
    target.stuName = null;
    target.className = null;
    target.type = null;
    target.recycer = null;
    target.img = null;
    target.ll_bottom = null;
    target.tv_error = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep a
    // path back to the activity through the listener.
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
