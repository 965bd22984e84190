/*
 * Connects TeacherToolFragment2 to its layout. The constructor looks up each required view in the
 * source view by ID, casts it to the field's type and assigns it to the fragment. It also attaches
 * debouncing click listeners on tv_look and tv_use that call showTaskList and toUseScore. unbind
 * undoes all of this: it nulls the fragment fields, removes both listeners and marks the binding
 * as cleared, so a second call throws.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.yy.mobile.rollingtextview.RollingTextView;

public class TeacherToolFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private TeacherToolFragment2 target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f090330;
  private View view7f09033e;

  @UiThread
  public TeacherToolFragment2_ViewBinding(final TeacherToolFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.recycerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerView'", RecyclerView.class);
    target.tool_title = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'tool_title'", TextView.class);
    target.tv_ruler = Utils.findRequiredViewAsType(source, R.id.tv_ruler, "field 'tv_ruler'", TextView.class);
    target.rl_qd = Utils.findRequiredViewAsType(source, R.id.rl_qd, "field 'rl_qd'", RecyclerView.class);
    target.continue_tip = Utils.findRequiredViewAsType(source, R.id.continue_tip, "field 'continue_tip'", TextView.class);
    target.tv_kyjf = Utils.findRequiredViewAsType(source, R.id.tv_kyjf, "field 'tv_kyjf'", RollingTextView.class);
    target.tv_zcrw = Utils.findRequiredViewAsType(source, R.id.tv_zcrw, "field 'tv_zcrw'", TextView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    view7f090330 = Utils.findRequiredView(source, R.id.tv_look, "method 'showTaskList'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view7f090330.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTaskList();
      }
    });
    view7f09033e = Utils.findRequiredView(source, R.id.tv_use, "method 'toUseScore'");
    view7f09033e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUseScore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherToolFragment2 target = this.target;
    // A second unbind fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll = null;
    target.parent = null;
    target.recycerView = null;
    target.tool_title = null;
    target.tv_ruler = null;
    target.rl_qd = null;
    target.continue_tip = null;
    target.tv_kyjf = null;
    target.tv_zcrw = null;
    target.iv_banner = null;
    target.ll_title = null;

    // Removing the listeners drops their references to the fragment, which the anonymous listener
    // classes hold.
    view7f090330.setOnClickListener(null);
    view7f090330 = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
  }
}
