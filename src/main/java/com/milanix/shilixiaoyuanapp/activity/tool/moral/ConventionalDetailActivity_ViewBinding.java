/*
 * Looks up every view that ConventionalDetailActivity shows and stores each in its field by id and
 * type. There are no click handlers, since the reload comes from the StateLayout's own listener.
 * unbind sets every field back to null and throws if it is called twice.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.moral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class ConventionalDetailActivity_ViewBinding implements Unbinder {
  private ConventionalDetailActivity target;

  public ConventionalDetailActivity_ViewBinding(ConventionalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets the root be any view; the one-argument form uses the window's decor
   * view.
   */
  public ConventionalDetailActivity_ViewBinding(ConventionalDetailActivity target,
      View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_studentname = Utils.findRequiredViewAsType(source, R.id.tv_studentname, "field 'tv_studentname'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_studentid = Utils.findRequiredViewAsType(source, R.id.tv_studentid, "field 'tv_studentid'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The StateLayout must have the id statelayout and must be of the app's StateLayout type, or
    // the lookup throws.
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    // After the first unbind target is null, so a repeated call hits the exception below.
    ConventionalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_studentname = null;
    target.tv_class = null;
    target.tv_studentid = null;
    target.tv_type = null;
    target.iv_sex = null;
    target.ivType = null;
    target.tvType1 = null;
    target.tv_time = null;
    target.statelayout = null;
  }
}
