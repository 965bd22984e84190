package com.milanix.shilixiaoyuanapp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.milanix.shilixiaoyuanapp.R;

public class MessageMainFragment_ViewBinding implements Unbinder {
  private MessageMainFragment target;

  private View maillistIconView;

  @UiThread
  public MessageMainFragment_ViewBinding(final MessageMainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Maillist_icon, "field 'MaillistIcon' and method 'goToContact'");
    target.MaillistIcon = Utils.castView(view, R.id.Maillist_icon, "field 'MaillistIcon'", ImageView.class);
    maillistIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToContact();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpagerMessage = Utils.findRequiredViewAsType(source, R.id.viewpager_message, "field 'viewpagerMessage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MaillistIcon = null;
    target.tabLayout = null;
    target.viewpagerMessage = null;

    maillistIconView.setOnClickListener(null);
    maillistIconView = null;
  }
}
