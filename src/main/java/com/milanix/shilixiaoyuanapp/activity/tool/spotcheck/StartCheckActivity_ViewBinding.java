/*
 * Binds the spot-check screen's views to fields of StartCheckActivity and attaches its click
 * handlers, then undoes all of it in unbind. The two-argument constructor looks up each required
 * view by id under the source view, casts it to the field's type and stores it on the target. The
 * one-argument form uses the activity window's decor view as that source. Taps on the
 * class-selector row go to selectClass and taps on the confirm button go to commitData, each
 * through a debouncing listener. unbind may run once: it nulls the target fields and detaches both
 * listeners.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.spotcheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.WheelView;
import com.milanix.shilixiaoyuanapp.view.viewpager.GallerViewPager;

public class StartCheckActivity_ViewBinding implements Unbinder {
  private StartCheckActivity target;

  /**
   * Kept so that unbind can remove the listener set on the class-selector row.
   */
  private View rlSelectCheckclassView;

  private View sureView;

  public StartCheckActivity_ViewBinding(StartCheckActivity target) {
    // Searches the whole window decor view, so every id below must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public StartCheckActivity_ViewBinding(final StartCheckActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and it is put into the exception
    // that findRequiredView throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_select_checkclass, "field 'rl_select_checkclass' and method 'selectClass'");
    target.rl_select_checkclass = Utils.castView(view, R.id.rl_select_checkclass, "field 'rl_select_checkclass'", RelativeLayout.class);
    rlSelectCheckclassView = view;
    // The debouncing listener drops rapid repeat taps, so selectClass is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClass();
      }
    });
    target.tv_checkclass = Utils.findRequiredViewAsType(source, R.id.tv_checkclass, "field 'tv_checkclass'", TextView.class);
    target.ll_wheel = Utils.findRequiredViewAsType(source, R.id.ll_wheel, "field 'll_wheel'", LinearLayout.class);
    target.rg_select_number = Utils.findRequiredViewAsType(source, R.id.rg_select_number, "field 'rg_select_number'", RadioGroup.class);
    target.rb_one = Utils.findRequiredViewAsType(source, R.id.select_one, "field 'rb_one'", RadioButton.class);
    target.rb_two = Utils.findRequiredViewAsType(source, R.id.select_two, "field 'rb_two'", RadioButton.class);
    target.rb_three = Utils.findRequiredViewAsType(source, R.id.select_three, "field 'rb_three'", RadioButton.class);
    target.select_other = Utils.findRequiredViewAsType(source, R.id.select_other, "field 'select_other'", RadioButton.class);
    target.ll_mark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'll_mark'", LinearLayout.class);
    target.galler = Utils.findRequiredViewAsType(source, R.id.galler, "field 'galler'", GallerViewPager.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    // The confirm button is not stored on the activity. This binding keeps it only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.sure, "method 'commitData'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitData();
      }
    });
    // The five wheels go into one list in this fixed order, so index 0 is wheelView and index 4 is
    // wheelView5.
    target.wheelViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelViews'", WheelView.class),
        Utils.findRequiredViewAsType(source, R.id.wheelView2, "field 'wheelViews'", WheelView.class),
        Utils.findRequiredViewAsType(source, R.id.wheelView3, "field 'wheelViews'", WheelView.class),
        Utils.findRequiredViewAsType(source, R.id.wheelView4, "field 'wheelViews'", WheelView.class),
        Utils.findRequiredViewAsType(source, R.id.wheelView5, "field 'wheelViews'", WheelView.class));
  }

  @Override
  public void unbind() {
    StartCheckActivity target = this.target;
    // A second call throws, because the first call cleared target. A binding can be used only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_select_checkclass = null;
    target.tv_checkclass = null;
    target.ll_wheel = null;
    target.rg_select_number = null;
    target.rb_one = null;
    target.rb_two = null;
    target.rb_three = null;
    target.select_other = null;
    target.ll_mark = null;
    target.galler = null;
    target.tv_progress = null;
    target.statelayout = null;
    target.wheelViews = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    rlSelectCheckclassView.setOnClickListener(null);
    rlSelectCheckclassView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
