/*
 * Finds the activity's views in the layout and stores them in its package-visible fields. It
 * routes clicks on the delete-photo, select-student, image-tip and submit views to OnClickView
 * through debouncing listeners. unbind reverses all of this by nulling every field and detaching
 * the four listeners, and a second unbind throws.
 */
package com.milanix.shilixiaoyuanapp.activity.task.work_performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.milanix.shilixiaoyuanapp.view.CustomStateText;

public class WorkPerformanceNextActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings were cleared.
   */
  private WorkPerformanceNextActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners.
   */
  private View tvDeletePhotoView;

  private View rlSelectStudentView;

  private View llImgTipView;

  private View tvUpView;

  @UiThread
  public WorkPerformanceNextActivity_ViewBinding(WorkPerformanceNextActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPerformanceNextActivity_ViewBinding(final WorkPerformanceNextActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted description goes into that error message.
    target.work_img = Utils.findRequiredViewAsType(source, R.id.work_img, "field 'work_img'", ImageView.class);
    target.rl_delete_photo = Utils.findRequiredViewAsType(source, R.id.rl_delete_photo, "field 'rl_delete_photo'", RelativeLayout.class);
    // Clickable views are found as plain Views first, then cast, so the raw reference can be kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_delete_photo, "field 'tv_delete_photo' and method 'OnClickView'");
    target.tv_delete_photo = Utils.castView(view, R.id.tv_delete_photo, "field 'tv_delete_photo'", TextView.class);
    tvDeletePhotoView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on submit triggers
    // OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_student, "field 'rl_select_student' and method 'OnClickView'");
    target.rl_select_student = Utils.castView(view, R.id.rl_select_student, "field 'rl_select_student'", RelativeLayout.class);
    rlSelectStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img_tip, "field 'll_img_tip' and method 'OnClickView'");
    target.ll_img_tip = Utils.castView(view, R.id.ll_img_tip, "field 'll_img_tip'", LinearLayout.class);
    llImgTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // These views are only stored and get no click listener.
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.llSelectedstudent = Utils.findRequiredViewAsType(source, R.id.ll_selectedstudent, "field 'llSelectedstudent'", LinearLayout.class);
    target.tv_studentname = Utils.findRequiredViewAsType(source, R.id.tv_studentname, "field 'tv_studentname'", TextView.class);
    target.rl_studentinfo = Utils.findRequiredViewAsType(source, R.id.rl_studentinfo, "field 'rl_studentinfo'", RelativeLayout.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_studentid = Utils.findRequiredViewAsType(source, R.id.tv_studentid, "field 'tv_studentid'", TextView.class);
    target.tv_selectstudentname = Utils.findRequiredViewAsType(source, R.id.tv_selectstudentname, "field 'tv_selectstudentname'", TextView.class);
    target.rv_conventionalType = Utils.findRequiredViewAsType(source, R.id.rv_conventionalType, "field 'rv_conventionalType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'OnClickView'");
    target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", CustomStateText.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkPerformanceNextActivity target = this.target;
    // Throws IllegalStateException when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.work_img = null;
    target.rl_delete_photo = null;
    target.tv_delete_photo = null;
    target.rl_select_student = null;
    target.ll_img_tip = null;
    target.iv_sex = null;
    target.llSelectedstudent = null;
    target.tv_studentname = null;
    target.rl_studentinfo = null;
    target.tv_class = null;
    target.tv_studentid = null;
    target.tv_selectstudentname = null;
    target.rv_conventionalType = null;
    target.tv_up = null;

    // Detaching the listeners stops late clicks from calling OnClickView on a released activity.
    tvDeletePhotoView.setOnClickListener(null);
    tvDeletePhotoView = null;
    rlSelectStudentView.setOnClickListener(null);
    rlSelectStudentView = null;
    llImgTipView.setOnClickListener(null);
    llImgTipView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
  }
}
