/*
 * Connects GetSomethingActivity to its layout. It looks up each required view, assigns it to the
 * activity's fields, and attaches debounced click handlers: the approver row calls choseSpr and
 * the submit button calls commitSomting. unbind reverses all of this and may run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.getsth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;

public class GetSomethingActivity_ViewBinding implements Unbinder {
  private GetSomethingActivity target;

  private View view2131296738;

  private View view2131297453;

  @UiThread
  public GetSomethingActivity_ViewBinding(GetSomethingActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetSomethingActivity_ViewBinding(final GetSomethingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws an exception whose message names the field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "field 'layoutChoseSpr' and method 'choseSpr'");
    target.layoutChoseSpr = Utils.castView(view, R.id.layout_chose_spr, "field 'layoutChoseSpr'", RelativeLayout.class);
    // The clicked view is kept so unbind can detach its listener later.
    view2131296738 = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap does not open the
    // chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseSpr();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'commitSomting'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
    view2131297453 = view;
    // Debouncing here prevents a double tap from sending the requisition twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitSomting();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GetSomethingActivity target = this.target;
    // A second unbind fails fast instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvNowDayTime = null;
    target.recyclerView = null;
    target.tvSpr = null;
    target.layoutChoseSpr = null;
    target.tvUp = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
  }
}
