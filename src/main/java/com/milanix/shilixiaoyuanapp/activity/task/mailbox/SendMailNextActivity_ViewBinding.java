/*
 * Binds the mail-sending activity's views to its fields and sends clicks on two of them to its
 * onClick method, then undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one finds each required view by id, casts it to the
 * expected widget type and assigns it to the target. The two clickable views are also held here so
 * unbind can detach their listeners. unbind may run only once per binding, because a second call
 * throws.
 */
package com.milanix.shilixiaoyuanapp.activity.task.mailbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class SendMailNextActivity_ViewBinding implements Unbinder {
  private SendMailNextActivity target;

  /**
   * Holds the iv_letter_after view so unbind can remove its click listener.
   */
  private View view2131296675;

  /**
   * Holds the ll_tip view so unbind can remove its click listener.
   */
  private View view2131296859;

  public SendMailNextActivity_ViewBinding(SendMailNextActivity target) {
    // Searching the decor view covers the whole window, so the content layout must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SendMailNextActivity_ViewBinding(final SendMailNextActivity target, View source) {
    this.target = target;

    View view;
    target.iv_ico = Utils.findRequiredViewAsType(source, R.id.iv_ico, "field 'iv_ico'", ImageView.class);
    target.rl_letter = Utils.findRequiredViewAsType(source, R.id.rl_letter, "field 'rl_letter'", RelativeLayout.class);
    target.ivLetter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    target.iv_letter_top = Utils.findRequiredViewAsType(source, R.id.iv_letter_top, "field 'iv_letter_top'", ImageView.class);
    target.iv_letter_bottom = Utils.findRequiredViewAsType(source, R.id.iv_letter_bottom, "field 'iv_letter_bottom'", ImageView.class);
    // The untyped view is fetched first because it is used twice: cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_letter_after, "field 'iv_letter_after' and method 'onClick'");
    target.iv_letter_after = Utils.castView(view, R.id.iv_letter_after, "field 'iv_letter_after'", ImageView.class);
    view2131296675 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tip, "field 'll_tip' and method 'onClick'");
    target.ll_tip = Utils.castView(view, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    SendMailNextActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ico = null;
    target.rl_letter = null;
    target.ivLetter = null;
    target.iv_letter_top = null;
    target.iv_letter_bottom = null;
    target.iv_letter_after = null;
    target.ll_tip = null;
    target.ll_send = null;
    target.ivTip = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
