/*
 * Binds ReviewAwardDetailActivity's fields to views in its layout using ButterKnife and routes
 * both action buttons to the activity's toAction. The constructor fills every view field and
 * attaches click listeners; unbind reverses this, nulling the fields and removing the listeners,
 * and may run only once per binding.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReviewAwardDetailActivity_ViewBinding implements Unbinder {
  private ReviewAwardDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the tv_cancle view.
   */
  private View view2131297254;

  /**
   * Kept so unbind can remove the click listener from the tv_toQuick view.
   */
  private View view2131297434;

  @UiThread
  public ReviewAwardDetailActivity_ViewBinding(ReviewAwardDetailActivity target) {
    // Looks views up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewAwardDetailActivity_ViewBinding(final ReviewAwardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source or the view has the wrong
    // type, so the layout must contain all these ids.
    target.ivStudentHead = Utils.findRequiredViewAsType(source, R.id.iv_student_head, "field 'ivStudentHead'", CircleImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.editWinningName = Utils.findRequiredViewAsType(source, R.id.edit_winning_name, "field 'editWinningName'", TextView.class);
    target.tvWinLevel = Utils.findRequiredViewAsType(source, R.id.tv_win_level, "field 'tvWinLevel'", TextView.class);
    target.editWinningLevel = Utils.findRequiredViewAsType(source, R.id.edit_winning_level, "field 'editWinningLevel'", TextView.class);
    target.tvWinningTime1 = Utils.findRequiredViewAsType(source, R.id.tv_winning_time1, "field 'tvWinningTime1'", TextView.class);
    target.tvWinningType1 = Utils.findRequiredViewAsType(source, R.id.tv_winning_type1, "field 'tvWinningType1'", TextView.class);
    target.recycPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycPic'", RecyclerView.class);
    target.ll_toDo = Utils.findRequiredViewAsType(source, R.id.ll_toDo, "field 'll_toDo'", LinearLayout.class);
    // The view is fetched untyped first because it serves both as a field and as a click source,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'toAction'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", CustomStateText.class);
    view2131297254 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run again
    // after the previous one, so a rapid double tap calls toAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toQuick, "field 'tv_toQuick' and method 'toAction'");
    target.tv_toQuick = Utils.castView(view, R.id.tv_toQuick, "field 'tv_toQuick'", CustomStateText.class);
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAction();
      }
    });
    target.ll_noPause = Utils.findRequiredViewAsType(source, R.id.ll_noPause, "field 'll_noPause'", LinearLayout.class);
    target.tv_noPause = Utils.findRequiredViewAsType(source, R.id.tv_noPause, "field 'tv_noPause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewAwardDetailActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStudentHead = null;
    target.tvStudentName = null;
    target.editWinningName = null;
    target.tvWinLevel = null;
    target.editWinningLevel = null;
    target.tvWinningTime1 = null;
    target.tvWinningType1 = null;
    target.recycPic = null;
    target.ll_toDo = null;
    target.tv_cancle = null;
    target.tv_toQuick = null;
    target.ll_noPause = null;
    target.tv_noPause = null;

    // Listeners are detached so the views stop holding the listener that references the activity.
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
  }
}
