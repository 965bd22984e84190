/*
 * Connects UpdateProgressActivity to its layout by looking up the progress bar, progress text,
 * progress container and image by id under a source view, casting each to its field's type and
 * storing it on the activity; unbind later nulls those same four fields. The ButterKnife
 * required-view helpers throw while binding if an id is missing or the view has a different type.
 */
package com.milanix.shilixiaoyuanapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class UpdateProgressActivity_ViewBinding implements Unbinder {
  private UpdateProgressActivity target;

  /**
   * Without an explicit source view, the window's decor view is searched, so any view in the
   * activity's content can be found.
   */
  public UpdateProgressActivity_ViewBinding(UpdateProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateProgressActivity_ViewBinding(UpdateProgressActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", RelativeLayout.class);
    target.iv_progress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'iv_progress'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind call fails the
    // null check and throws instead of clearing twice.
    UpdateProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tv_progress = null;
    target.ll_progress = null;
    target.iv_progress = null;
  }
}
