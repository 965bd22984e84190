/*
 * Binds MessageNoticeListActivity's RecyclerView by id and clears it on unbind. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 */
package com.milanix.shilixiaoyuanapp.ui.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class MessageNoticeListActivity_ViewBinding implements Unbinder {
  private MessageNoticeListActivity target;

  @UiThread
  public MessageNoticeListActivity_ViewBinding(MessageNoticeListActivity target) {
    // Uses the whole window hierarchy as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNoticeListActivity_ViewBinding(MessageNoticeListActivity target, View source) {
    this.target = target;

    target.recycerType = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeListActivity target = this.target;
    // A second unbind throws because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycerType = null;
  }
}
