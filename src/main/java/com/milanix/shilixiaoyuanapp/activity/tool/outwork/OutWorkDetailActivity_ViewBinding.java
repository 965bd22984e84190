package com.milanix.shilixiaoyuanapp.activity.tool.outwork;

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
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class OutWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private OutWorkDetailActivity target;

  /**
   * Holds the tv_up view so unbind can remove its click listener; the six view fields below do the
   * same for the other clickable views.
   */
  private View view2131297453;

  private View view2131296742;

  private View view2131296739;

  private View view2131296732;

  private View view2131296738;

  private View view2131296392;

  private View view2131297200;

  /**
   * Searches from the activity window's decor view, so it must be called only after the activity's
   * content view is set, or the required lookups find nothing.
   */
  public OutWorkDetailActivity_ViewBinding(OutWorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the Utils lookups throw, and the quoted text
   * names the field in that error, so the activity is not left with a required view set to null.
   */
  public OutWorkDetailActivity_ViewBinding(final OutWorkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlv_progress = Utils.findRequiredViewAsType(source, R.id.rlv_progress, "field 'rlv_progress'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.tv_show_num = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tv_show_num'", TextView.class);
    // editDay and editWhere are bound as plain TextView, so the activity sees only TextView
    // methods on them.
    target.editDay = Utils.findRequiredViewAsType(source, R.id.edit_day, "field 'editDay'", TextView.class);
    target.editWhere = Utils.findRequiredViewAsType(source, R.id.edit_where, "field 'editWhere'", TextView.class);
    // editContent must be the NumberEditText view in the layout; any other type fails the cast.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    target.iv_select_spr = Utils.findRequiredViewAsType(source, R.id.iv_select_spr, "field 'iv_select_spr'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    // A view that needs both a field and a click handler is found once with findRequiredView, then
    // castView checks its type; the shared local view carries it into the listener setup below.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'commitData'");
    target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", CustomStateText.class);
    view2131297453 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives while an earlier one is still
    // being handled, so a fast double tap on tv_up calls commitData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitData();
      }
    });
    target.ll_cancleAndGo = Utils.findRequiredViewAsType(source, R.id.ll_cancleAndGo, "field 'll_cancleAndGo'", LinearLayout.class);
    // layout_chose_type is wired to onLayoutChoseCityClicked; the handler name does not match the
    // field name, so trace this click by the method.
    view = Utils.findRequiredView(source, R.id.layout_chose_type, "field 'layout_chose_type' and method 'onLayoutChoseCityClicked'");
    target.layout_chose_type = Utils.castView(view, R.id.layout_chose_type, "field 'layout_chose_type'", RelativeLayout.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_start_time, "field 'layout_chose_start_time' and method 'onLayoutChoseStartTimeClicked'");
    target.layout_chose_start_time = Utils.castView(view, R.id.layout_chose_start_time, "field 'layout_chose_start_time'", RelativeLayout.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_end_time, "field 'layout_chose_end_time' and method 'onLayoutChoseEndTimeClicked'");
    target.layout_chose_end_time = Utils.castView(view, R.id.layout_chose_end_time, "field 'layout_chose_end_time'", RelativeLayout.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseEndTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "field 'layout_chose_spr' and method 'onLayoutChoseSprClicked'");
    target.layout_chose_spr = Utils.castView(view, R.id.layout_chose_spr, "field 'layout_chose_spr'", RelativeLayout.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseSprClicked();
      }
    });
    target.rl_notPass = Utils.findRequiredViewAsType(source, R.id.rl_notPass, "field 'rl_notPass'", RelativeLayout.class);
    target.edit_notPass = Utils.findRequiredViewAsType(source, R.id.edit_notPass, "field 'edit_notPass'", EditText.class);
    target.tv_notPass = Utils.findRequiredViewAsType(source, R.id.tv_notPass, "field 'tv_notPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'toCancle'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", CustomStateText.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.toDo, "field 'toDo' and method 'toDo'");
    target.toDo = Utils.castView(view, R.id.toDo, "field 'toDo'", CustomStateText.class);
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDo();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of touching a released activity.
    OutWorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that reads any bound view field gets null, so it must
    // not run after unbind.
    target.rlv_progress = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSpr = null;
    target.tv_show_num = null;
    target.editDay = null;
    target.editWhere = null;
    target.editContent = null;
    target.iv_select_spr = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tv_up = null;
    target.ll_cancleAndGo = null;
    target.layout_chose_type = null;
    target.layout_chose_start_time = null;
    target.layout_chose_end_time = null;
    target.layout_chose_spr = null;
    target.rl_notPass = null;
    target.edit_notPass = null;
    target.tv_notPass = null;
    target.cancle = null;
    target.toDo = null;

    // Each stored view has its listener set to null before the reference is dropped, so a late
    // click cannot reach the activity through this binding.
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
  }
}
