/*
 * Binds OfficialSealActivity's view fields from a root view and routes clicks on the title bar's
 * right button, the add row, the approver chooser and the submit text to its onViewClicked, which
 * tells them apart by view id. unbind nulls those fields and removes the four listeners, and it
 * may run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.officialSeal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.ExtButton;

public class OfficialSealActivity_ViewBinding implements Unbinder {
  private OfficialSealActivity target;

  /**
   * Raw references to the four clickable views, held only so unbind can detach their listeners.
   */
  private View btnTitleBarRightView;

  private View llAddView;

  private View layoutChoseSprView;

  private View tvUpView;

  /**
   * Searches the window's decor view, so the activity's content view must be set first.
   */
  public OfficialSealActivity_ViewBinding(OfficialSealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficialSealActivity_ViewBinding(final OfficialSealActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ibtnTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_title_bar_left, "field 'ibtnTitleBarLeft'", ImageButton.class);
    // Clickable views are found once and then cast, so the same View instance backs both the typed
    // field and the listener reference. The description names both uses for the missing-view
    // error.
    view = Utils.findRequiredView(source, R.id.btn_title_bar_right, "field 'btnTitleBarRight' and method 'onViewClicked'");
    target.btnTitleBarRight = Utils.castView(view, R.id.btn_title_bar_right, "field 'btnTitleBarRight'", ExtButton.class);
    btnTitleBarRightView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, which keeps
    // a double tap from, for example, submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.tvType33 = Utils.findRequiredViewAsType(source, R.id.tv_type33, "field 'tvType33'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvType77 = Utils.findRequiredViewAsType(source, R.id.tv_type77, "field 'tvType77'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    // A required lookup fails at binding time if its id is absent from the layout, rather than
    // later as a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType6 = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'tvType6'", TextView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.ivSelectSpr = Utils.findRequiredViewAsType(source, R.id.iv_select_spr, "field 'ivSelectSpr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "field 'layoutChoseSpr' and method 'onViewClicked'");
    target.layoutChoseSpr = Utils.castView(view, R.id.layout_chose_spr, "field 'layoutChoseSpr'", RelativeLayout.class);
    layoutChoseSprView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_up leads to validation and submission in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficialSealActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.ibtnTitleBarLeft = null;
    target.btnTitleBarRight = null;
    target.llTitleBar = null;
    target.tvType33 = null;
    target.tvUserName = null;
    target.tvType77 = null;
    target.tvNowDayTime = null;
    target.recyclerView = null;
    target.llAdd = null;
    target.tvType6 = null;
    target.tvSpr = null;
    target.ivSelectSpr = null;
    target.layoutChoseSpr = null;
    target.tvUp = null;

    // Each listener holds target, so clearing it stops the views keeping the activity reachable.
    btnTitleBarRightView.setOnClickListener(null);
    btnTitleBarRightView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    layoutChoseSprView.setOnClickListener(null);
    layoutChoseSprView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
  }
}
