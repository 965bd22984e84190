/*
 * Fills in the activity's view fields from its layout and attaches its click handlers. The
 * constructor looks up each required view by id and assigns the nine view fields on the target. It
 * then attaches a DebouncingOnClickListener to six views, each of which calls the matching
 * @OnClick method. Each clicked view is kept in its own field so unbind can later remove that
 * listener. A missing id makes Utils.findRequiredView throw straight away, with the field or
 * method name in the message. The debouncing listener ignores a click that arrives before the
 * previous one has been released, which limits double submits through upData.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.leave;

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

public class AplyyLeaveActivity_ViewBinding implements Unbinder {
  private AplyyLeaveActivity target;

  private View view2131296863;

  private View view2131296504;

  private View view2131296510;

  private View view2131296508;

  private View view2131296498;

  private View view2131296507;

  @UiThread
  public AplyyLeaveActivity_ViewBinding(AplyyLeaveActivity target) {
    // Uses the decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AplyyLeaveActivity_ViewBinding(final AplyyLeaveActivity target, View source) {
    this.target = target;

    View view;
    target.recycerPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycerPic'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.editDay = Utils.findRequiredViewAsType(source, R.id.edit_day, "field 'editDay'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    // The same local variable is reused for each view, so the view is copied into its field before
    // the next lookup.
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'upData'");
    view2131296863 = view;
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
    view = Utils.findRequiredView(source, R.id.layout_chose_type, "method 'onLayoutChoseTypeClicked'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_start_time, "method 'onLayoutChoseStartTimeClicked'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_end_time, "method 'onLayoutChoseEndTimeClicked'");
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseEndTimeClicked();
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
    AplyyLeaveActivity target = this.target;
    // A second call throws; target is nulled right after the check so later calls can detect it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, activity code that touches these views gets null.
    target.recycerPic = null;
    target.tvType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSpr = null;
    target.editDay = null;
    target.editContent = null;
    target.tvUserName = null;
    target.tvNowDayTime = null;

    // Removing the listeners drops their references to the target activity.
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}
