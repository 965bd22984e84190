package com.milanix.shilixiaoyuanapp.activity.tool.review;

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder so the activity can release its view references and click
 * listeners through one unbind() call.
 */
public class ReviewDetaiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity only until unbind(); a null value marks the bindings as cleared.
   */
  private ReviewDetaiActivity target;

  /**
   * The two clickable views are kept here, not on the activity, because the activity has no field
   * for them but unbind() must still detach their listeners.
   */
  private View cancleView;
  private View toDoView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public ReviewDetaiActivity_ViewBinding(ReviewDetaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviewDetaiActivity_ViewBinding(final ReviewDetaiActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted description names the field in that error message.
    target.recycerPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycerPic'", RecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tv_show_num = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tv_show_num'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.rl_notPass = Utils.findRequiredViewAsType(source, R.id.rl_notPass, "field 'rl_notPass'", RelativeLayout.class);
    target.tv_notPass = Utils.findRequiredViewAsType(source, R.id.tv_notPass, "field 'tv_notPass'", TextView.class);
    target.edit_notPass = Utils.findRequiredViewAsType(source, R.id.edit_notPass, "field 'edit_notPass'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.iv_start_time = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'iv_start_time'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.iv_end_time = Utils.findRequiredViewAsType(source, R.id.iv_end_time, "field 'iv_end_time'", ImageView.class);
    target.iv_chose_pic = Utils.findRequiredViewAsType(source, R.id.iv_chose_pic, "field 'iv_chose_pic'", ImageView.class);
    target.editDay = Utils.findRequiredViewAsType(source, R.id.edit_day, "field 'editDay'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", LinearLayout.class);
    target.rlv_progress = Utils.findRequiredViewAsType(source, R.id.rlv_progress, "field 'rlv_progress'", RecyclerView.class);
    target.layout_chose_type = Utils.findRequiredViewAsType(source, R.id.layout_chose_type, "field 'layout_chose_type'", RelativeLayout.class);
    target.layout_chose_start_time = Utils.findRequiredViewAsType(source, R.id.layout_chose_start_time, "field 'layout_chose_start_time'", RelativeLayout.class);
    target.layout_chose_end_time = Utils.findRequiredViewAsType(source, R.id.layout_chose_end_time, "field 'layout_chose_end_time'", RelativeLayout.class);
    target.layout_chose_pic = Utils.findRequiredViewAsType(source, R.id.layout_chose_pic, "field 'layout_chose_pic'", RelativeLayout.class);
    View view;
    // The cancle view is used only as a click target, so it is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.cancle, "method 'cancle'");
    cancleView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a quick double tap calls cancle() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.toDo, "method 'toDo'");
    toDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDo();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewDetaiActivity target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a failure part way through still
    // leaves the binding marked as cleared.
    this.target = null;

    target.recycerPic = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tvType = null;
    target.tv_show_num = null;
    target.iv_type = null;
    target.rl_notPass = null;
    target.tv_notPass = null;
    target.edit_notPass = null;
    target.tvStartTime = null;
    target.iv_start_time = null;
    target.tvEndTime = null;
    target.iv_end_time = null;
    target.iv_chose_pic = null;
    target.editDay = null;
    target.editContent = null;
    target.ll_action = null;
    target.rlv_progress = null;
    target.layout_chose_type = null;
    target.layout_chose_start_time = null;
    target.layout_chose_end_time = null;
    target.layout_chose_pic = null;

    // Removing the listeners stops the views from keeping anonymous listeners that still refer to
    // the activity.
    cancleView.setOnClickListener(null);
    cancleView = null;
    toDoView.setOnClickListener(null);
    toDoView = null;
  }
}
