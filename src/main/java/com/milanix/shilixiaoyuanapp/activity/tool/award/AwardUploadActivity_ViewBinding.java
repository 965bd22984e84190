/*
 * Binds AwardUploadActivity's seventeen view fields to views in its layout and routes clicks. The
 * constructor looks up each view by id. For seven rows it also attaches a debounced listener that
 * forwards the clicked view to chooseInfo, and keeps a private reference so the listener can be
 * detached later. unbind nulls every activity field, removes the seven listeners, and throws if it
 * is called a second time.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.award;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class AwardUploadActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is the guard against a second unbind.
   */
  private AwardUploadActivity target;

  /**
   * This and the six fields below exist only so unbind can remove the listeners set on these rows.
   */
  private View llStudentView;

  private View llAwardLevelView;

  private View llAwardGradeView;

  private View llAwardDateView;

  private View llAwardTypeView;

  private View llImageView;

  private View toCommitView;

  @UiThread
  public AwardUploadActivity_ViewBinding(AwardUploadActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardUploadActivity_ViewBinding(final AwardUploadActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout has no view with this id or the view has another type; the
    // quoted text names the field in that error.
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", TextView.class);
    // One lookup serves both as the field value and as the click source; castView then checks its
    // type before it is stored.
    view = Utils.findRequiredView(source, R.id.ll_student, "field 'llStudent' and method 'chooseInfo'");
    target.llStudent = Utils.castView(view, R.id.ll_student, "field 'llStudent'", LinearLayout.class);
    llStudentView = view;
    // All seven listeners call chooseInfo, which switches on the view id, so each id bound here
    // must match a case there. The debouncing drops a click that follows a handled one too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseInfo(p0);
      }
    });
    target.etAwardName = Utils.findRequiredViewAsType(source, R.id.et_award_name, "field 'etAwardName'", EditText.class);
    // No listener here, since the award name is typed into etAwardName.
    target.llAwardName = Utils.findRequiredViewAsType(source, R.id.ll_award_name, "field 'llAwardName'", LinearLayout.class);
    target.awardLevel = Utils.findRequiredViewAsType(source, R.id.award_level, "field 'awardLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_award_level, "field 'llAwardLevel' and method 'chooseInfo'");
    target.llAwardLevel = Utils.castView(view, R.id.ll_award_level, "field 'llAwardLevel'", LinearLayout.class);
    llAwardLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseInfo(p0);
      }
    });
    target.awardGrade = Utils.findRequiredViewAsType(source, R.id.award_grade, "field 'awardGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_award_grade, "field 'llAwardGrade' and method 'chooseInfo'");
    target.llAwardGrade = Utils.castView(view, R.id.ll_award_grade, "field 'llAwardGrade'", LinearLayout.class);
    llAwardGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseInfo(p0);
      }
    });
    target.awardDate = Utils.findRequiredViewAsType(source, R.id.award_date, "field 'awardDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_award_date, "field 'llAwardDate' and method 'chooseInfo'");
    target.llAwardDate = Utils.castView(view, R.id.ll_award_date, "field 'llAwardDate'", LinearLayout.class);
    llAwardDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseInfo(p0);
      }
    });
    target.awardType = Utils.findRequiredViewAsType(source, R.id.award_type, "field 'awardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_award_type, "field 'llAwardType' and method 'chooseInfo'");
    target.llAwardType = Utils.castView(view, R.id.ll_award_type, "field 'llAwardType'", LinearLayout.class);
    llAwardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseInfo(p0);
      }
    });
    // setAwardImg swaps these two: the tip is hidden and the image is shown.
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", TextView.class);
    target.awardImg = Utils.findRequiredViewAsType(source, R.id.award_img, "field 'awardImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'llImage' and method 'chooseInfo'");
    target.llImage = Utils.castView(view, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    llImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseInfo(p0);
      }
    });
    // The commit button goes through the same chooseInfo handler, and its case runs the checks and
    // the upload.
    view = Utils.findRequiredView(source, R.id.toCommit, "field 'toCommit' and method 'chooseInfo'");
    target.toCommit = Utils.castView(view, R.id.toCommit, "field 'toCommit'", CustomStateText.class);
    toCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseInfo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardUploadActivity target = this.target;
    // Throws on a second unbind, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.studentName = null;
    target.llStudent = null;
    target.etAwardName = null;
    target.llAwardName = null;
    target.awardLevel = null;
    target.llAwardLevel = null;
    target.awardGrade = null;
    target.llAwardGrade = null;
    target.awardDate = null;
    target.llAwardDate = null;
    target.awardType = null;
    target.llAwardType = null;
    target.imgTip = null;
    target.awardImg = null;
    target.llImage = null;
    target.toCommit = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer hold the activity through them.
    llStudentView.setOnClickListener(null);
    llStudentView = null;
    llAwardLevelView.setOnClickListener(null);
    llAwardLevelView = null;
    llAwardGradeView.setOnClickListener(null);
    llAwardGradeView = null;
    llAwardDateView.setOnClickListener(null);
    llAwardDateView = null;
    llAwardTypeView.setOnClickListener(null);
    llAwardTypeView = null;
    llImageView.setOnClickListener(null);
    llImageView = null;
    toCommitView.setOnClickListener(null);
    toCommitView = null;
  }
}
