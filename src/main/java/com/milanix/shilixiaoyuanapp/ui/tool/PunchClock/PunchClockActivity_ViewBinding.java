/*
 * Connects a PunchClockActivity to its layout. The constructor looks up six views by id and stores
 * them in the activity's fields. It then attaches click listeners that call chosePos and dk, with
 * rapid repeat clicks filtered out. unbind undoes all of this and works only once per instance.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.PunchClock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class PunchClockActivity_ViewBinding implements Unbinder {
  private PunchClockActivity target;

  private View view2131296550;

  private View view2131296397;

  @UiThread
  public PunchClockActivity_ViewBinding(PunchClockActivity target) {
    // Given only an activity, the window's decor view becomes the root that every id lookup
    // searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchClockActivity_ViewBinding(final PunchClockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
    target.tvPosInfo = Utils.findRequiredViewAsType(source, R.id.tv_pos_info, "field 'tvPosInfo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.bgView1 = Utils.findRequiredViewAsType(source, R.id.bg_view1, "field 'bgView1'", TextView.class);
    target.bgView2 = Utils.findRequiredViewAsType(source, R.id.bg_view2, "field 'bgView2'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.linearLayout2, "method 'chosePos'");
    view2131296550 = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not run chosePos
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosePos();
      }
    });
    view = Utils.findRequiredView(source, R.id.dk, "method 'dk'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchClockActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPos = null;
    target.tvPosInfo = null;
    target.tvNum = null;
    target.bgView1 = null;
    target.bgView2 = null;
    target.stateLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer hold it.
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
