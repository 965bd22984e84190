/*
 * Finds nine annotated views of MeetingWtgActivity under a root view and stores them in its
 * fields. It also routes clicks on four views to the attendee picker, the time picker, the
 * approver picker and the submit method, all through debouncing listeners. The one-argument
 * constructor uses the window's decor view as that root. The four stored click views exist so that
 * unbind can detach their listeners. unbind clears every field and listener and may run only once;
 * a second call throws.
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

public class MeetingWtgActivity_ViewBinding implements Unbinder {
  private MeetingWtgActivity target;

  /**
   * Holds the layout_chose_yhry view so that unbind can remove its listener.
   */
  private View view2131296513;

  /**
   * Holds the layout_chose_time view so that unbind can remove its listener.
   */
  private View view2131296509;

  /**
   * Holds the layout_chose_spr view so that unbind can remove its listener.
   */
  private View view2131296507;

  /**
   * Holds the tv_up view so that unbind can remove the listener that calls up.
   */
  private View view2131296863;

  @UiThread
  public MeetingWtgActivity_ViewBinding(MeetingWtgActivity target) {
    // With the decor view as root, each lookup searches the whole window content, so this must run
    // after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingWtgActivity_ViewBinding(final MeetingWtgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tvYhry = Utils.findRequiredViewAsType(source, R.id.tv_yhry, "field 'tvYhry'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.editPos = Utils.findRequiredViewAsType(source, R.id.edit_pos, "field 'editPos'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    target.tvWtg = Utils.findRequiredViewAsType(source, R.id.tv_wtg, "field 'tvWtg'", TextView.class);
    // Click targets only need to exist; findRequiredView accepts any view type.
    view = Utils.findRequiredView(source, R.id.layout_chose_yhry, "method 'onLayoutChoseYhryClicked'");
    view2131296513 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap does not start two server fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseYhryClicked();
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
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "method 'onLayoutChoseSprClicked'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoseSprClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'up'");
    view2131296863 = view;
    // Debouncing here keeps a quick double tap from sending the same submission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.up();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingWtgActivity target = this.target;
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
    target.editContent = null;
    target.tvWtg = null;

    // Removing each listener releases the anonymous listener that captures target.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
  }
}
