/*
 * Connects each annotated field of StudentPortraitFragment to its view in the inflated layout, and
 * clears those fields again. The constructor looks up every id in source with the required
 * lookups, which fail at bind time if a view is missing or has a different type. Grouped fields
 * get lists built in id order, and that order decides which view each index in the fragment's
 * loops writes to. unbind nulls every field and may run once per binding.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.classmagnifier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.portrait.CustomView;
import com.milanix.shilixiaoyuanapp.view.progress.DegreeProgressBar;

public class StudentPortraitFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private StudentPortraitFragment target;

  /**
   * Runs when the fragment calls ButterKnife.bind(this, view), so every id must exist in the
   * layout inflated there.
   */
  public StudentPortraitFragment_ViewBinding(StudentPortraitFragment target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.studentPic = Utils.findRequiredViewAsType(source, R.id.student_pic, "field 'studentPic'", CustomView.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.custom_progress_bar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'custom_progress_bar'", DegreeProgressBar.class);
    target.tv_addScore = Utils.findRequiredViewAsType(source, R.id.tv_addScore, "field 'tv_addScore'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.level_1 = Utils.findRequiredViewAsType(source, R.id.level_1, "field 'level_1'", ImageView.class);
    target.level_2 = Utils.findRequiredViewAsType(source, R.id.level_2, "field 'level_2'", ImageView.class);
    target.level_3 = Utils.findRequiredViewAsType(source, R.id.level_3, "field 'level_3'", ImageView.class);
    target.level_4 = Utils.findRequiredViewAsType(source, R.id.level_4, "field 'level_4'", ImageView.class);
    target.level_5 = Utils.findRequiredViewAsType(source, R.id.level_5, "field 'level_5'", ImageView.class);
    target.act_count = Utils.findRequiredViewAsType(source, R.id.act_count, "field 'act_count'", TextView.class);
    target.tv_mental = Utils.findRequiredViewAsType(source, R.id.tv_mental, "field 'tv_mental'", TextView.class);
    target.tv_physical = Utils.findRequiredViewAsType(source, R.id.tv_physical, "field 'tv_physical'", TextView.class);
    target.tv_horNum = Utils.findRequiredViewAsType(source, R.id.tv_horNum, "field 'tv_horNum'", TextView.class);
    target.tv_a1 = Utils.findRequiredViewAsType(source, R.id.tv_a1, "field 'tv_a1'", TextView.class);
    target.tv_a2 = Utils.findRequiredViewAsType(source, R.id.tv_a2, "field 'tv_a2'", TextView.class);
    target.tv_a3 = Utils.findRequiredViewAsType(source, R.id.tv_a3, "field 'tv_a3'", TextView.class);
    target.progress_1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress_1'", RatingBar.class);
    target.progress_2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progress_2'", RatingBar.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.iv_gz_1 = Utils.findRequiredViewAsType(source, R.id.iv_gz_1, "field 'iv_gz_1'", ImageView.class);
    target.iv_gz_2 = Utils.findRequiredViewAsType(source, R.id.iv_gz_2, "field 'iv_gz_2'", ImageView.class);
    target.ll_h = Utils.findRequiredViewAsType(source, R.id.ll_h, "field 'll_h'", LinearLayout.class);
    // Lists are built in the order the ids are given, so index 0 is tv_s1 and so on. Reordering
    // here changes which slot the fragment fills first.
    target.subject = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_s1, "field 'subject'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_s2, "field 'subject'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_s3, "field 'subject'", TextView.class));
    target.subject2 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_s4, "field 'subject2'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_s5, "field 'subject2'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_s6, "field 'subject2'", TextView.class));
    target.lls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.l_h1, "field 'lls'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.l_h2, "field 'lls'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.l_h3, "field 'lls'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.l_h4, "field 'lls'", LinearLayout.class));
    // These use findRequiredView with no cast, because vhs holds plain Views whose layout params
    // the fragment changes.
    target.vhs = Utils.listOf(
        Utils.findRequiredView(source, R.id.v_h1, "field 'vhs'"), 
        Utils.findRequiredView(source, R.id.v_h2, "field 'vhs'"), 
        Utils.findRequiredView(source, R.id.v_h3, "field 'vhs'"), 
        Utils.findRequiredView(source, R.id.v_h4, "field 'vhs'"));
    target.tvhs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_h1, "field 'tvhs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_h2, "field 'tvhs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_h3, "field 'tvhs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_h4, "field 'tvhs'", TextView.class));
  }

  @Override
  public void unbind() {
    StudentPortraitFragment target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed view hierarchy be freed while the fragment
    // object is still kept.
    target.tvTitleName = null;
    target.studentPic = null;
    target.statelayout = null;
    target.custom_progress_bar = null;
    target.tv_addScore = null;
    target.tv_date = null;
    target.level_1 = null;
    target.level_2 = null;
    target.level_3 = null;
    target.level_4 = null;
    target.level_5 = null;
    target.act_count = null;
    target.tv_mental = null;
    target.tv_physical = null;
    target.tv_horNum = null;
    target.tv_a1 = null;
    target.tv_a2 = null;
    target.tv_a3 = null;
    target.progress_1 = null;
    target.progress_2 = null;
    target.tv_remark = null;
    target.tv_comment = null;
    target.iv_gz_1 = null;
    target.iv_gz_2 = null;
    target.ll_h = null;
    target.subject = null;
    target.subject2 = null;
    target.lls = null;
    target.vhs = null;
    target.tvhs = null;
  }
}
