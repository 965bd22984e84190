package com.milanix.shilixiaoyuanapp.activity.tool.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;

public class PurchaseDetailActivity_ViewBinding implements Unbinder {
  private PurchaseDetailActivity target;

  /**
   * These four fields hold the views that have click listeners. unbind uses them to detach the
   * listeners after the activity fields have been nulled.
   */
  private View view7f090088;

  private View view7f0901e2;

  private View view7f0903b0;

  private View view7f0904ad;

  public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target) {
    // With no source view given, the window's decor view is used, so every id is searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseDetailActivity_ViewBinding(final PurchaseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw, with the quoted field description in the message,
    // when the id is absent or the view is not of the requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMenoy = Utils.findRequiredViewAsType(source, R.id.tv_menoy, "field 'tvMenoy'", TextView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.tv_show_num = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tv_show_num'", TextView.class);
    // The view is fetched once so that it can be cast into the field and also receive the click
    // listener. The description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "field 'layoutChoseSpr' and method 'choseSpr'");
    target.layoutChoseSpr = Utils.castView(view, R.id.layout_chose_spr, "field 'layoutChoseSpr'", RelativeLayout.class);
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseSpr();
      }
    });
    target.iv_select_spr = Utils.findRequiredViewAsType(source, R.id.iv_select_spr, "field 'iv_select_spr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'commitPurchase'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
    view7f0904ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitPurchase();
      }
    });
    target.ll_cancleAndGo = Utils.findRequiredViewAsType(source, R.id.ll_cancleAndGo, "field 'll_cancleAndGo'", LinearLayout.class);
    target.rl_notPass = Utils.findRequiredViewAsType(source, R.id.rl_notPass, "field 'rl_notPass'", RelativeLayout.class);
    target.edit_notPass = Utils.findRequiredViewAsType(source, R.id.edit_notPass, "field 'edit_notPass'", EditText.class);
    target.tv_notPass = Utils.findRequiredViewAsType(source, R.id.tv_notPass, "field 'tv_notPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'action'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", CustomStateText.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toDo, "field 'toDo' and method 'action'");
    target.toDo = Utils.castView(view, R.id.toDo, "field 'toDo'", CustomStateText.class);
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.rlv_progress = Utils.findRequiredViewAsType(source, R.id.rlv_progress, "field 'rlv_progress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseDetailActivity target = this.target;
    // The target doubles as a bound flag: a second unbind finds it null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvMenoy = null;
    target.tvSpr = null;
    target.tv_show_num = null;
    target.layoutChoseSpr = null;
    target.iv_select_spr = null;
    target.tvUp = null;
    target.ll_cancleAndGo = null;
    target.rl_notPass = null;
    target.edit_notPass = null;
    target.tv_notPass = null;
    target.cancle = null;
    target.toDo = null;
    target.rlv_progress = null;

    // Listeners are removed so the views no longer hold anonymous listeners that reference the old
    // activity.
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
  }
}
