/*
 * Connects the tv_cb and tv_cx views to the same reCommit handler through debounced click
 * listeners. No view fields are assigned on the activity. Each view is kept in its own field so
 * unbind can detach its listener and release it.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class LeaveDspActivity_ViewBinding implements Unbinder {
  private LeaveDspActivity target;

  private View view2131296775;

  private View view2131296777;

  @UiThread
  public LeaveDspActivity_ViewBinding(LeaveDspActivity target) {
    // Ids are looked up from the window's decor view, so both views must exist somewhere in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveDspActivity_ViewBinding(final LeaveDspActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cb, "method 'reCommit'");
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cx, "method 'reCommit'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind throws; clearing target here is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
