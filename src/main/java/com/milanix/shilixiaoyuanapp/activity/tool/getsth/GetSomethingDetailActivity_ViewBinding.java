/*
 * Wires a GetSomethingDetailActivity's views to its fields and click handlers, and later undoes
 * that wiring. The constructor looks up each required view by id under the source view, casts it
 * to the field's type and stores it on the activity. Four of those views also get a debouncing
 * click listener that forwards to a method on the activity, and this object keeps references to
 * them. unbind is meant to run once after construction: it nulls the activity's fields and removes
 * the listeners, and a second call throws.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.getsth;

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

public class GetSomethingDetailActivity_ViewBinding implements Unbinder {
  private GetSomethingDetailActivity target;

  /**
   * Views that carry a click listener are held here so unbind can still reach them after the
   * activity's fields have been nulled.
   */
  private View layoutChoseSprView;

  private View tvUpView;

  private View cancleView;

  private View toDoView;

  public GetSomethingDetailActivity_ViewBinding(GetSomethingDetailActivity target) {
    // Searches from the window's decor view, so every bound id must sit somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public GetSomethingDetailActivity_ViewBinding(final GetSomethingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlv_progress = Utils.findRequiredViewAsType(source, R.id.rlv_progress, "field 'rlv_progress'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_show_num = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tv_show_num'", TextView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    // findRequiredView throws if the id is absent; the description names both the field and the
    // method so the failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "field 'layoutChoseSpr' and method 'choseSpr'");
    target.layoutChoseSpr = Utils.castView(view, R.id.layout_chose_spr, "field 'layoutChoseSpr'", RelativeLayout.class);
    layoutChoseSprView = view;
    // The debouncing listener swallows rapid repeated clicks, so a quick double tap should reach
    // choseSpr only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseSpr();
      }
    });
    target.iv_select_spr = Utils.findRequiredViewAsType(source, R.id.iv_select_spr, "field 'iv_select_spr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'commitSomting'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitSomting();
      }
    });
    target.ll_cancleAndGo = Utils.findRequiredViewAsType(source, R.id.ll_cancleAndGo, "field 'll_cancleAndGo'", LinearLayout.class);
    target.rl_notPass = Utils.findRequiredViewAsType(source, R.id.rl_notPass, "field 'rl_notPass'", RelativeLayout.class);
    target.edit_notPass = Utils.findRequiredViewAsType(source, R.id.edit_notPass, "field 'edit_notPass'", EditText.class);
    target.tv_notPass = Utils.findRequiredViewAsType(source, R.id.tv_notPass, "field 'tv_notPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'action'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", CustomStateText.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toDo, "field 'toDo' and method 'action'");
    target.toDo = Utils.castView(view, R.id.toDo, "field 'toDo'", CustomStateText.class);
    toDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetSomethingDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling everything a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_progress = null;
    target.recyclerView = null;
    target.tv_show_num = null;
    target.tvSpr = null;
    target.layoutChoseSpr = null;
    target.iv_select_spr = null;
    target.tvUp = null;
    target.ll_cancleAndGo = null;
    target.rl_notPass = null;
    target.edit_notPass = null;
    target.tv_notPass = null;
    target.cancle = null;
    target.toDo = null;

    // Listeners are removed through the kept view references, because the activity's own fields
    // are already null at this point.
    layoutChoseSprView.setOnClickListener(null);
    layoutChoseSprView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    toDoView.setOnClickListener(null);
    toDoView = null;
  }
}
