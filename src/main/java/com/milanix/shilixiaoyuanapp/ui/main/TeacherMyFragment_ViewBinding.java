/*
 * Wires TeacherMyFragment to its layout. The constructor finds the avatar and name views for the
 * fields and attaches a debouncing click listener to the avatar and four menu rows. Each listener
 * forwards the tapped view to onViewClicked, which tells them apart by id. Each clickable view is
 * kept in a field so unbind can detach its listener and release it along with the fragment's
 * fields.
 */
package com.milanix.shilixiaoyuanapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherMyFragment_ViewBinding implements Unbinder {
  private TeacherMyFragment target;

  /**
   * These are held only so unbind can remove their listeners; the avatar view is both a bound
   * field and a click target.
   */
  private View headView;
  private View wagesView;
  private View fileView;
  private View collectionView;
  private View setUpView;

  @UiThread
  public TeacherMyFragment_ViewBinding(final TeacherMyFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is found once as a plain view and then cast for the field, so one lookup serves
    // both roles.
    view = Utils.findRequiredView(source, R.id.img_teacher_head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.img_teacher_head, "field 'head'", CircleImageView.class);
    headView = view;
    // DebouncingOnClickListener keeps rapid repeated taps from each firing, so one tap opens one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName has no click handler, so no view is stored for it.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_wages, "method 'onViewClicked'");
    wagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_file, "method 'onViewClicked'");
    fileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_collection, "method 'onViewClicked'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_up, "method 'onViewClicked'");
    setUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMyFragment target = this.target;
    // unbind may run only once; after it, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.tvName = null;

    // Listeners are removed before the views are dropped, so the views no longer reference the
    // fragment through them.
    headView.setOnClickListener(null);
    headView = null;
    wagesView.setOnClickListener(null);
    wagesView = null;
    fileView.setOnClickListener(null);
    fileView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    setUpView.setOnClickListener(null);
    setUpView = null;
  }
}
