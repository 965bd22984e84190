/*
 * Wires ReimbursementWtgActivity to its layout. The constructor finds each required view by id,
 * stores it on the activity's fields, and attaches debounced click listeners that call the
 * matching activity handlers. The clickable views are kept so that unbind can detach their
 * listeners. unbind then nulls every field and refuses a second call.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.reimbursement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class ReimbursementWtgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ReimbursementWtgActivity target;

  /**
   * These five views are kept only so unbind can remove their listeners.
   */
  private View upView;
  private View chosePicView;
  private View choseTypeView;
  private View choseTimeView;
  private View choseSprView;

  @UiThread
  public ReimbursementWtgActivity_ViewBinding(ReimbursementWtgActivity target) {
    // Searches from the window's decor view, so any id in the whole activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReimbursementWtgActivity_ViewBinding(final ReimbursementWtgActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type; the quoted text names the
    // field in that error.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    target.recycerPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycerPic'", RecyclerView.class);
    // One local is reused for each clickable view in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'upData'");
    upView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap triggers one upload
    // attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upData();
      }
    });
    // The same find-store-listen pattern repeats for the picture, type, time and approver rows.
    view = Utils.findRequiredView(source, R.id.layout_chose_pic, "method 'chosePic'");
    chosePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_type, "method 'onLayoutChoseTypeClicked'");
    choseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_time, "method 'onLayoutChoseStartTimeClicked'");
    choseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "method 'onLayoutChoseSprClicked'");
    choseSprView = view;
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
    ReimbursementWtgActivity target = this.target;
    // A second call finds target null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state is already marked as unbound while the fields below are reset.
    this.target = null;

    target.tvType = null;
    target.tvTime = null;
    target.tvSpr = null;
    target.tvUserName = null;
    target.tvNowDayTime = null;
    target.editContent = null;
    target.recycerPic = null;

    // Removing each listener drops the anonymous classes' hold on the activity before the view
    // references are released.
    upView.setOnClickListener(null);
    upView = null;
    chosePicView.setOnClickListener(null);
    chosePicView = null;
    choseTypeView.setOnClickListener(null);
    choseTypeView = null;
    choseTimeView.setOnClickListener(null);
    choseTimeView = null;
    choseSprView.setOnClickListener(null);
    choseSprView = null;
  }
}
