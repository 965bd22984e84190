package com.milanix.shilixiaoyuanapp.ui.tool.PunchClock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class KqSsActivity_ViewBinding implements Unbinder {
  private KqSsActivity target;

  private View viewSource;

  @UiThread
  public KqSsActivity_ViewBinding(KqSsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KqSsActivity_ViewBinding(final KqSsActivity target, View source) {
    this.target = target;

    View view;
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'upData'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KqSsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
