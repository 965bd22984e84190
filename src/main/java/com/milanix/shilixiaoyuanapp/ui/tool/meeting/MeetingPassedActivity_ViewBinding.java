/*
 * Finds each annotated view of MeetingPassedActivity under a root view, stores it in the
 * activity's field, and routes clicks on two views to the activity's delete and cb methods through
 * debouncing listeners. The one-argument constructor uses the window's decor view as that root.
 * The two stored click views exist so that unbind can detach their listeners. unbind clears every
 * field and listener, and it may run only once: a second call throws.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.meeting;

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
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class MeetingPassedActivity_ViewBinding implements Unbinder {
  private MeetingPassedActivity target;

  /**
   * Holds the tv_cx view so that unbind can remove the listener that calls delete.
   */
  private View view2131296777;

  /**
   * Holds the tv_cb view so that unbind can remove the listener that calls cb.
   */
  private View view2131296775;

  @UiThread
  public MeetingPassedActivity_ViewBinding(MeetingPassedActivity target) {
    // With the decor view as root, each lookup searches the whole window content, so this
    // constructor must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingPassedActivity_ViewBinding(final MeetingPassedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.tvYhry = Utils.findRequiredViewAsType(source, R.id.tv_yhry, "field 'tvYhry'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.editPos = Utils.findRequiredViewAsType(source, R.id.edit_pos, "field 'editPos'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    // findRequiredView only checks that the view exists, since a click target may be of any view
    // type.
    view = Utils.findRequiredView(source, R.id.tv_cx, "method 'delete'");
    view2131296777 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap triggers one withdrawal request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cb, "method 'cb'");
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingPassedActivity target = this.target;
    // A null target means unbind already ran; the check fails fast instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYhry = null;
    target.tvTime = null;
    target.editPos = null;
    target.editName = null;
    target.tvSpr = null;
    target.tvUserName = null;
    target.tvNowDayTime = null;
    target.stateLayout = null;
    target.editContent = null;

    // Removing the listener releases the anonymous listener, which captures target.
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
  }
}
