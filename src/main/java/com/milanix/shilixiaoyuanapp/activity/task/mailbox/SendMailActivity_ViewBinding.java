/*
 * Connects SendMailActivity's view fields to layout views by id and routes clicks on iv_add, ll_xz
 * and ll_bzr to onClickName. Each lookup fails with an exception if the id is missing from the
 * layout, and unbind() clears the fields and listeners once.
 */
package com.milanix.shilixiaoyuanapp.activity.task.mailbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.LinedEditText;

public class SendMailActivity_ViewBinding implements Unbinder {
  private SendMailActivity target;

  private View ivAddView;

  private View llXzView;

  private View llBzrView;

  public SendMailActivity_ViewBinding(SendMailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SendMailActivity_ViewBinding(final SendMailActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ivXz = Utils.findRequiredViewAsType(source, R.id.iv_xz, "field 'ivXz'", ImageView.class);
    target.llXz = Utils.findRequiredViewAsType(source, R.id.ll_xz, "field 'llXz'", LinearLayout.class);
    target.ivBzr = Utils.findRequiredViewAsType(source, R.id.iv_bzr, "field 'ivBzr'", ImageView.class);
    target.llBzr = Utils.findRequiredViewAsType(source, R.id.ll_bzr, "field 'llBzr'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", LinedEditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // iv_add is both a field and a click source, so the raw view is kept in ivAddView for removing
    // its listener in unbind().
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClickName'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after another, which keeps a
    // double tap from opening the photo dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickName(p0);
      }
    });
    // The toggle containers reuse the fields already assigned above instead of looking the views
    // up again.
    llXzView = target.llXz;
    llXzView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickName(p0);
      }
    });
    llBzrView = target.llBzr;
    llBzrView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickName(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendMailActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.ivXz = null;
    target.llXz = null;
    target.ivBzr = null;
    target.llBzr = null;
    target.etContent = null;
    target.tvNum = null;
    target.ivAdd = null;

    // Listeners are detached before the references are dropped so the views no longer hold
    // callbacks into the activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    llXzView.setOnClickListener(null);
    llXzView = null;
    llBzrView.setOnClickListener(null);
    llBzrView = null;
  }
}
