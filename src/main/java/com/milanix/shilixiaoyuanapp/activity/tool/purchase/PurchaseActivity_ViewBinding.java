/*
 * Connects PurchaseActivity to its layout. The constructor looks up seven views by id into the
 * activity's fields, and on click it makes layout_chose_spr call choseSpr and tv_up call
 * commitPurchase. unbind may run once; it nulls those fields and removes both listeners.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;

public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  private View view2131296738;

  private View view2131297453;

  /**
   * Searches from the window's decor view, so it must be called only after the activity's content
   * view is set.
   */
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not in the layout or the view has another type, so init can
    // use these fields without null checks.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMenoy = Utils.findRequiredViewAsType(source, R.id.tv_menoy, "field 'tvMenoy'", TextView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "field 'layoutChoseSpr' and method 'choseSpr'");
    target.layoutChoseSpr = Utils.castView(view, R.id.layout_chose_spr, "field 'layoutChoseSpr'", RelativeLayout.class);
    view2131296738 = view;
    // The debouncing listener ignores a repeat tap while an earlier click is still being handled,
    // so a quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseSpr();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'commitPurchase'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitPurchase();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvNowDayTime = null;
    target.recyclerView = null;
    target.tvMenoy = null;
    target.tvSpr = null;
    target.layoutChoseSpr = null;
    target.tvUp = null;

    // Both listeners are removed before the references are dropped, so a late click no longer
    // calls choseSpr or commitPurchase.
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
  }
}
