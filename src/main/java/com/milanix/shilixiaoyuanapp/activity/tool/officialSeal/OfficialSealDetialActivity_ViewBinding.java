/*
 * Looks up the views of OfficialSealDetialActivity under a root view with ButterKnife's Utils,
 * stores them in the activity's fields, and sends clicks on five of them to its single
 * onViewClicked(View) handler. Each clickable view is also kept in a private field here, so unbind
 * can later remove its listener and drop all references. The binder is used once: bind in a
 * constructor, then call unbind at most one time.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.officialSeal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

public class OfficialSealDetialActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private OfficialSealDetialActivity target;

  /**
   * Each of these five fields holds one view that got a click listener, kept only so unbind can
   * detach that listener.
   */
  private View view2131231417;

  private View view2131231193;

  private View view2131231625;

  private View view2131230903;

  private View view2131231456;

  /**
   * Uses the window's decor view as the search root, so every id below must appear somewhere in
   * the activity's content.
   */
  public OfficialSealDetialActivity_ViewBinding(OfficialSealDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id that cannot be found, or whose view is not of the stated class, makes the Utils lookup
   * throw; the quoted text names the field or method for that error message. Binding stops at the
   * first failure, so earlier fields stay set.
   */
  public OfficialSealDetialActivity_ViewBinding(final OfficialSealDetialActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ibtnTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_title_bar_left, "field 'ibtnTitleBarLeft'", ImageButton.class);
    target.btnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.btn_title_bar_right, "field 'btnTitleBarRight'", ExtButton.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.tv_show_num = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tv_show_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is found first and cast separately because it is needed twice: as the typed field
    // and as the click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view2131231417 = view;
    // ButterKnife's debouncing listener drops a quick repeat click, so a double tap reaches
    // onViewClicked once; the handler tells the five sources apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType6 = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'tvType6'", TextView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.ivSelectSpr = Utils.findRequiredViewAsType(source, R.id.iv_select_spr, "field 'ivSelectSpr'", ImageView.class);
    // Same pattern as above: typed field, stored view and a listener that forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "field 'layoutChoseSpr' and method 'onViewClicked'");
    target.layoutChoseSpr = Utils.castView(view, R.id.layout_chose_spr, "field 'layoutChoseSpr'", RelativeLayout.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next three clickable views are all CustomStateText instances and share the same handler.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
    view2131231625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", CustomStateText.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toDo, "field 'toDo' and method 'onViewClicked'");
    target.toDo = Utils.castView(view, R.id.toDo, "field 'toDo'", CustomStateText.class);
    view2131231456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups bind plain fields with no click handling.
    target.llCancleAndGo = Utils.findRequiredViewAsType(source, R.id.ll_cancleAndGo, "field 'llCancleAndGo'", LinearLayout.class);
    target.rl_notPass = Utils.findRequiredViewAsType(source, R.id.rl_notPass, "field 'rl_notPass'", RelativeLayout.class);
    target.edit_notPass = Utils.findRequiredViewAsType(source, R.id.edit_notPass, "field 'edit_notPass'", EditText.class);
    target.tv_notPass = Utils.findRequiredViewAsType(source, R.id.tv_notPass, "field 'tv_notPass'", TextView.class);
    target.rlv_progress = Utils.findRequiredViewAsType(source, R.id.rlv_progress, "field 'rlv_progress'", RecyclerView.class);
  }

  /**
   * Clears everything set by the constructor; after this the activity's bound fields are null and
   * must not be used.
   */
  @Override
  public void unbind() {
    OfficialSealDetialActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second call fail fast
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.ibtnTitleBarLeft = null;
    target.btnTitleBarRight = null;
    target.llTitleBar = null;
    target.tv_show_num = null;
    target.recyclerView = null;
    target.llAdd = null;
    target.tvType6 = null;
    target.tvSpr = null;
    target.ivSelectSpr = null;
    target.layoutChoseSpr = null;
    target.tvUp = null;
    target.cancle = null;
    target.toDo = null;
    target.llCancleAndGo = null;
    target.rl_notPass = null;
    target.edit_notPass = null;
    target.tv_notPass = null;
    target.rlv_progress = null;

    // Listeners are removed so the views no longer point back to the activity after the bindings
    // are cleared.
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231625.setOnClickListener(null);
    view2131231625 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131231456.setOnClickListener(null);
    view2131231456 = null;
  }
}
