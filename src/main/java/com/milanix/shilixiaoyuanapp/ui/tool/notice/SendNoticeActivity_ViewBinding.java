/*
 * Wires SendNoticeActivity to its layout: it assigns the five annotated view fields and attaches
 * click listeners that call choseObj, chosePic, onLayoutChoseFileClicked and upData. The clicked
 * views are kept in fields so unbind can detach their listeners, and unbind nulls the activity's
 * view fields so they are not used after teardown.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.notice;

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

public class SendNoticeActivity_ViewBinding implements Unbinder {
  private SendNoticeActivity target;

  private View layoutChoseObj;

  private View layoutChosePic;

  private View layoutChoseFile;

  private View tvUp;

  @UiThread
  public SendNoticeActivity_ViewBinding(SendNoticeActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendNoticeActivity_ViewBinding(final SendNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing ID or wrong view type throws, and the quoted text names
    // the field or method in that error.
    target.tvObj = Utils.findRequiredViewAsType(source, R.id.tv_obj, "field 'tvObj'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.recycerPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycerPic'", RecyclerView.class);
    target.recycFile = Utils.findRequiredViewAsType(source, R.id.recyc_file, "field 'recycFile'", RecyclerView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    view = Utils.findRequiredView(source, R.id.layout_chose_obj, "method 'choseObj'");
    layoutChoseObj = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so rapid taps do
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseObj();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_pic, "method 'chosePic'");
    layoutChosePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_file, "method 'onLayoutChoseFileClicked'");
    layoutChoseFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseFileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'upData'");
    tvUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendNoticeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvObj = null;
    target.editTitle = null;
    target.recycerPic = null;
    target.recycFile = null;
    target.editContent = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    layoutChoseObj.setOnClickListener(null);
    layoutChoseObj = null;
    layoutChosePic.setOnClickListener(null);
    layoutChosePic = null;
    layoutChoseFile.setOnClickListener(null);
    layoutChoseFile = null;
    tvUp.setOnClickListener(null);
    tvUp = null;
  }
}
