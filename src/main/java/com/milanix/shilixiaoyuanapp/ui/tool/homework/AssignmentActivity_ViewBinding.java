/*
 * Connects AssignmentActivity to its layout. The constructor looks up seven view fields by id and
 * gives seven clickable views a listener that calls the matching activity method, and unbind
 * undoes both steps. The "required" lookups fail with an exception naming the field or method when
 * the layout lacks the id, so layout and activity must be changed together.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class AssignmentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private AssignmentActivity target;

  /**
   * Each of these view fields keeps one clicked view so that unbind can remove its listener later.
   */
  private View view2131296502;

  private View view2131296501;

  private View view2131296511;

  private View view2131296505;

  private View view2131296509;

  private View view2131296504;

  private View view2131296863;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  @UiThread
  public AssignmentActivity_ViewBinding(AssignmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the seven view fields first, then wires the clicks. Each of the seven handlers calls one
   * method of the target.
   */
  @UiThread
  public AssignmentActivity_ViewBinding(final AssignmentActivity target, View source) {
    this.target = target;

    View view;
    target.tvObj = Utils.findRequiredViewAsType(source, R.id.tv_obj, "field 'tvObj'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.recycerPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycerPic'", RecyclerView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    view = Utils.findRequiredView(source, R.id.layout_chose_obj, "method 'choseObj'");
    view2131296502 = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseObj();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_km, "method 'choseKm'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseKm();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_work_type, "method 'choseWorkType'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseWorkType();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_point, "method 'chosePoint'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosePoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_time, "method 'choseTime'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_pic, "method 'chosePic'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosePic();
      }
    });
    // The submit view is wired the same way, so a double tap on it does not start two uploads.
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'upData'");
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upData();
      }
    });
  }

  /**
   * May run only once; a second call throws. Nulling the fields and listeners leaves no view
   * holding a reference back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssignmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvObj = null;
    target.tvTime = null;
    target.tvKm = null;
    target.tvWorkType = null;
    target.tvPoint = null;
    target.recycerPic = null;
    target.editContent = null;

    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
  }
}
