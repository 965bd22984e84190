/*
 * Binds ClassMagnifierActivity's overlay, list and two buttons, and wires three click targets to
 * its methods: the overlay and hideList call tohideList, and showList calls toshowList. Each
 * clicked view is kept in a field so unbind can remove its listener; rlv_list gets no listener and
 * needs no such field. Every lookup is required, so a missing id stops binding with an exception.
 */
package com.milanix.shilixiaoyuanapp.activity.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class ClassMagnifierActivity_ViewBinding implements Unbinder {
  private ClassMagnifierActivity target;

  private View view2131297040;

  private View view2131297140;

  private View view2131296564;

  @UiThread
  public ClassMagnifierActivity_ViewBinding(ClassMagnifierActivity target) {
    // With no source given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassMagnifierActivity_ViewBinding(final ClassMagnifierActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_allList, "field 'rl_allList' and method 'tohideList'");
    target.rl_allList = Utils.castView(view, R.id.rl_allList, "field 'rl_allList'", RelativeLayout.class);
    view2131297040 = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so clicks landing in that window are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tohideList();
      }
    });
    target.rlv_list = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.showList, "field 'showList' and method 'toshowList'");
    target.showList = Utils.castView(view, R.id.showList, "field 'showList'", ImageButton.class);
    view2131297140 = view;
    // The same debouncing applies to showList, so a click inside the reset window does not start a
    // second student request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toshowList();
      }
    });
    view = Utils.findRequiredView(source, R.id.hideList, "field 'hideList' and method 'tohideList'");
    target.hideList = Utils.castView(view, R.id.hideList, "field 'hideList'", ImageButton.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tohideList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMagnifierActivity target = this.target;
    // target is cleared first, so a second unbind throws here before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_allList = null;
    target.rlv_list = null;
    target.showList = null;
    target.hideList = null;

    // Listeners are removed through the stored views, which still hold the buttons and overlay
    // after the activity's fields have been nulled.
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}
