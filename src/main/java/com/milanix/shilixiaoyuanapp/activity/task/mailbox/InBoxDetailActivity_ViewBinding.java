/*
 * Assigns InBoxDetailActivity's five view fields from its layout by id, and sets them back to null
 * on unbind.
 */
package com.milanix.shilixiaoyuanapp.activity.task.mailbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class InBoxDetailActivity_ViewBinding implements Unbinder {
  private InBoxDetailActivity target;

  /**
   * Without an explicit root view, the whole window is searched through the decor view.
   */
  public InBoxDetailActivity_ViewBinding(InBoxDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InBoxDetailActivity_ViewBinding(InBoxDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type. A layout change therefore shows up at bind time rather than on first use.
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    InBoxDetailActivity target = this.target;
    // target is read and cleared first, so a second unbind finds null and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.statelayout = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.ivPic = null;
  }
}
