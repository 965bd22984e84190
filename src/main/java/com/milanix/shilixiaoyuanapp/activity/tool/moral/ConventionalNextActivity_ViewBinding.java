/*
 * Connects ConventionalNextActivity's view fields to views in a layout and wires two taps through
 * ButterKnife's Unbinder contract. The constructor looks up each required id under the source
 * view, stores it in the matching field, and hooks the select-student row to selectStudent and the
 * submit button to onViewClicked. unbind undoes all of this once and fails if called a second
 * time.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.moral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;

public class ConventionalNextActivity_ViewBinding implements Unbinder {
  private ConventionalNextActivity target;

  private View rlSelectStudentClickView;

  private View tvUpClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this constructor runs.
   */
  public ConventionalNextActivity_ViewBinding(ConventionalNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConventionalNextActivity_ViewBinding(final ConventionalNextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view has another type.
    target.rv_conventionalType = Utils.findRequiredViewAsType(source, R.id.rv_conventionalType, "field 'rv_conventionalType'", RecyclerView.class);
    target.llSelectedstudent = Utils.findRequiredViewAsType(source, R.id.ll_selectedstudent, "field 'llSelectedstudent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_select_student, "field 'rlSelectStudent' and method 'selectStudent'");
    target.rlSelectStudent = Utils.castView(view, R.id.rl_select_student, "field 'rlSelectStudent'", RelativeLayout.class);
    // The clickable view is kept so unbind can remove its listener later.
    rlSelectStudentClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStudent();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
    tvUpClickView = view;
    // Debounced as well, so a double tap on the submit button starts a single upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.iv_studentbg = Utils.findRequiredViewAsType(source, R.id.iv_studentbg, "field 'iv_studentbg'", ImageView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_studentname = Utils.findRequiredViewAsType(source, R.id.tv_studentname, "field 'tv_studentname'", TextView.class);
    target.rl_studentinfo = Utils.findRequiredViewAsType(source, R.id.rl_studentinfo, "field 'rl_studentinfo'", RelativeLayout.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_studentid = Utils.findRequiredViewAsType(source, R.id.tv_studentid, "field 'tv_studentid'", TextView.class);
    target.tv_selectstudentname = Utils.findRequiredViewAsType(source, R.id.tv_selectstudentname, "field 'tv_selectstudentname'", TextView.class);
  }

  @Override
  public void unbind() {
    ConventionalNextActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.rv_conventionalType = null;
    target.llSelectedstudent = null;
    target.rlSelectStudent = null;
    target.tvUp = null;
    target.iv_studentbg = null;
    target.iv_sex = null;
    target.tv_studentname = null;
    target.rl_studentinfo = null;
    target.tv_class = null;
    target.tv_studentid = null;
    target.tv_selectstudentname = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // activity alive.
    rlSelectStudentClickView.setOnClickListener(null);
    rlSelectStudentClickView = null;
    tvUpClickView.setOnClickListener(null);
    tvUpClickView = null;
  }
}
