/*
 * Wires ApplyOfficialSealActivity's layout to its fields and click handlers. The constructor looks
 * up nine views into the activity's fields and attaches listeners to five clickable views, each
 * calling the matching activity method, and keeps each of those views in a field. unbind reverses
 * all of it, nulling the activity's view fields and detaching the listeners, and may run only once
 * per binding.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.officialSeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class ApplyOfficialSealActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ApplyOfficialSealActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131296863;

  private View view2131296509;

  private View view2131296500;

  private View view2131296506;

  private View view2131296507;

  @UiThread
  public ApplyOfficialSealActivity_ViewBinding(ApplyOfficialSealActivity target) {
    // Binding against the window's decor view reaches every view in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyOfficialSealActivity_ViewBinding(final ApplyOfficialSealActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is not of the given class, and
    // uses the quoted text in the error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFileType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvFileType'", TextView.class);
    target.tvSealType = Utils.findRequiredViewAsType(source, R.id.tv_seal_type, "field 'tvSealType'", TextView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editNums = Utils.findRequiredViewAsType(source, R.id.edit_nums, "field 'editNums'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'upData'");
    view2131296863 = view;
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap reaches upData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upData();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_time, "method 'onLayoutChoseTimeClicked'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_file_type, "method 'onLayoutChoseFileTypeClicked'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseFileTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_seal_type, "method 'onLayoutChoseSealTypeClicked'");
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseSealTypeClicked();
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
    ApplyOfficialSealActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes any later use of these views in the activity fail at once.
    target.tvTime = null;
    target.tvFileType = null;
    target.tvSealType = null;
    target.tvSpr = null;
    target.editName = null;
    target.editNums = null;
    target.editContent = null;
    target.tvUserName = null;
    target.tvNowDayTime = null;

    // Removing the listeners drops the views' references to the activity, whose methods the
    // listeners call.
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}
