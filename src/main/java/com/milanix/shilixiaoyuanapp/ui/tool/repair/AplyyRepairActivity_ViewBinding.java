/*
 * Wires AplyyRepairActivity's annotated fields and three click handlers to views found under a
 * root view, and undoes this in unbind. The clickable views are kept in fields so unbind can
 * remove their listeners. unbind may run only once, because a second call throws.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class AplyyRepairActivity_ViewBinding implements Unbinder {
  private AplyyRepairActivity target;

  private View view2131296863;

  private View view2131296504;

  private View view2131296507;

  @UiThread
  public AplyyRepairActivity_ViewBinding(AplyyRepairActivity target) {
    // Without an explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AplyyRepairActivity_ViewBinding(final AplyyRepairActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, so a layout
    // mismatch fails here at bind time rather than later.
    target.recycerPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycerPic'", RecyclerView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'upData'");
    view2131296863 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upData();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_pic, "method 'chosePic'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "method 'onLayoutChoseSprClicked'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseSprClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the resets below still reach the activity.
    AplyyRepairActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycerPic = null;
    target.tvSpr = null;
    target.tvUserName = null;
    target.tvNowDayTime = null;
    target.editName = null;
    target.editContent = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // anonymous classes.
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}
