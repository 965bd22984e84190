/*
 * Assigns MailBoxActivity's two count labels and routes clicks on its four entry layouts to
 * onClick. Each clicked view is kept so that unbind can detach its listener.
 */
package com.milanix.shilixiaoyuanapp.activity.task.mailbox;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class MailBoxActivity_ViewBinding implements Unbinder {
  private MailBoxActivity target;

  /**
   * The four click views are held only so their listeners can be removed in unbind.
   */
  private View llWriteView;

  private View llInBoxView;

  private View llBeenSentView;

  private View llDraftBoxView;

  public MailBoxActivity_ViewBinding(MailBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  public MailBoxActivity_ViewBinding(final MailBoxActivity target, View source) {
    this.target = target;

    View view;
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    target.tvDraftNum = Utils.findRequiredViewAsType(source, R.id.tv_draft_num, "field 'tvDraftNum'", TextView.class);
    // The quoted text names the handler method in the exception raised when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_write, "method 'onClick'");
    llWriteView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onClick can tell the four entries apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_in_box, "method 'onClick'");
    llInBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_been_sent, "method 'onClick'");
    llBeenSentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_draft_box, "method 'onClick'");
    llDraftBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MailBoxActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnread = null;
    target.tvDraftNum = null;

    // Removing the listeners stops each view from keeping the activity alive through the captured
    // target.
    llWriteView.setOnClickListener(null);
    llWriteView = null;
    llInBoxView.setOnClickListener(null);
    llInBoxView = null;
    llBeenSentView.setOnClickListener(null);
    llBeenSentView = null;
    llDraftBoxView.setOnClickListener(null);
    llDraftBoxView = null;
  }
}
