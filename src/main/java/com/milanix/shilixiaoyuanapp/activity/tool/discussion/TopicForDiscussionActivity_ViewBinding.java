/*
 * Wires TopicForDiscussionActivity to its layout with the Butter Knife library. The constructor
 * looks up each view by id, stores it in the activity field of the same role, and gives the five
 * clickable views a debouncing listener that forwards to onViewClicked. It also keeps those five
 * views so unbind can remove the listeners later. unbind nulls every field and listener, and it
 * may run only once per binding.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.discussion;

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
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class TopicForDiscussionActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; the null value marks the binding as already
   * cleared.
   */
  private TopicForDiscussionActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View btnTitleBarRightView;
  private View layoutChosePeopleView;
  private View layoutChoseTimeView;
  private View layoutChoseSprView;
  private View tvUpView;

  public TopicForDiscussionActivity_ViewBinding(TopicForDiscussionActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public TopicForDiscussionActivity_ViewBinding(final TopicForDiscussionActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at once, with the quoted field text in the message,
    // instead of leaving a null field.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ibtnTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_title_bar_left, "field 'ibtnTitleBarLeft'", ImageButton.class);
    // This view needs both a field and a click handler, so it is looked up untyped first, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_title_bar_right, "field 'btnTitleBarRight' and method 'onViewClicked'");
    target.btnTitleBarRight = Utils.castView(view, R.id.btn_title_bar_right, "field 'btnTitleBarRight'", ExtButton.class);
    btnTitleBarRightView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has
    // processed the current one, so a double tap does not open a chooser or send the request
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    target.tvChosePeople = Utils.findRequiredViewAsType(source, R.id.tv_chose_people, "field 'tvChosePeople'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_chose_people, "field 'layoutChosePeople' and method 'onViewClicked'");
    target.layoutChosePeople = Utils.castView(view, R.id.layout_chose_people, "field 'layoutChosePeople'", RelativeLayout.class);
    layoutChosePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_chose_time, "field 'layoutChoseTime' and method 'onViewClicked'");
    target.layoutChoseTime = Utils.castView(view, R.id.layout_chose_time, "field 'layoutChoseTime'", RelativeLayout.class);
    layoutChoseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAddr = Utils.findRequiredViewAsType(source, R.id.edit_addr, "field 'editAddr'", EditText.class);
    target.layoutAddr = Utils.findRequiredViewAsType(source, R.id.layout_addr, "field 'layoutAddr'", RelativeLayout.class);
    target.editDiscussionName = Utils.findRequiredViewAsType(source, R.id.edit_discussion_name, "field 'editDiscussionName'", EditText.class);
    target.layoutDiscussionName = Utils.findRequiredViewAsType(source, R.id.layout_discussion_name, "field 'layoutDiscussionName'", RelativeLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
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
    TopicForDiscussionActivity target = this.target;
    // A second unbind call fails here instead of throwing a NullPointerException below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even while the activity object is still
    // referenced.
    target.tvTitleName = null;
    target.ibtnTitleBarLeft = null;
    target.btnTitleBarRight = null;
    target.llTitleBar = null;
    target.tvUserName = null;
    target.tvNowDayTime = null;
    target.tvChosePeople = null;
    target.tvPeople = null;
    target.layoutChosePeople = null;
    target.tvTime = null;
    target.layoutChoseTime = null;
    target.editAddr = null;
    target.layoutAddr = null;
    target.editDiscussionName = null;
    target.layoutDiscussionName = null;
    target.editContent = null;
    target.tvSpr = null;
    target.ivSelectSpr = null;
    target.layoutChoseSpr = null;
    target.tvUp = null;

    // The listeners capture the activity, so they are removed from the views before the references
    // are dropped.
    btnTitleBarRightView.setOnClickListener(null);
    btnTitleBarRightView = null;
    layoutChosePeopleView.setOnClickListener(null);
    layoutChosePeopleView = null;
    layoutChoseTimeView.setOnClickListener(null);
    layoutChoseTimeView = null;
    layoutChoseSprView.setOnClickListener(null);
    layoutChoseSprView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
  }
}
