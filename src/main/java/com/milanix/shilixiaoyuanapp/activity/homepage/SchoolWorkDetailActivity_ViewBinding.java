/*
 * Attaches SchoolWorkDetailActivity's custom_progress_bar to the DegreeProgressBar with that id,
 * and clears it on unbind. The lookup is required and typed, so a missing view, or one of another
 * class, stops binding with an exception.
 */
package com.milanix.shilixiaoyuanapp.activity.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.progress.DegreeProgressBar;

public class SchoolWorkDetailActivity_ViewBinding implements Unbinder {
  private SchoolWorkDetailActivity target;

  @UiThread
  public SchoolWorkDetailActivity_ViewBinding(SchoolWorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolWorkDetailActivity_ViewBinding(SchoolWorkDetailActivity target, View source) {
    this.target = target;

    target.custom_progress_bar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'custom_progress_bar'", DegreeProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolWorkDetailActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here and leaves the activity's field
    // alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custom_progress_bar = null;
  }
}
