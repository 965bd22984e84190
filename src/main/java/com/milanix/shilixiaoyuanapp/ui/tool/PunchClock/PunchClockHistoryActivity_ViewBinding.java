/*
 * Connects a PunchClockHistoryActivity to its layout. The constructor finds ten views by id and
 * assigns them to the activity's fields, among them the calendar, the list and both state layouts.
 * It also attaches click listeners to the previous-month and next-month areas, which call
 * onLayoutBeforClicked and onLayoutNextClicked. unbind nulls those fields, removes the listeners
 * and throws if it is called a second time.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.PunchClock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class PunchClockHistoryActivity_ViewBinding implements Unbinder {
  private PunchClockHistoryActivity target;

  private View view2131296494;

  private View view2131296527;

  @UiThread
  public PunchClockHistoryActivity_ViewBinding(PunchClockHistoryActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchClockHistoryActivity_ViewBinding(final PunchClockHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is absent or the view has another
    // class, so a layout mismatch fails at bind time instead of causing a null later.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'stateLayout'", StateLayout.class);
    target.stateLayoutRecyc = Utils.findRequiredViewAsType(source, R.id.layout_state_two, "field 'stateLayoutRecyc'", StateLayout.class);
    target.tvBrfoeMonth = Utils.findRequiredViewAsType(source, R.id.tv_brfoe_month, "field 'tvBrfoeMonth'", TextView.class);
    target.tvStateZc = Utils.findRequiredViewAsType(source, R.id.tv_state_zc, "field 'tvStateZc'", TextView.class);
    target.tvStateQj = Utils.findRequiredViewAsType(source, R.id.tv_state_qj, "field 'tvStateQj'", TextView.class);
    target.tvStateYc = Utils.findRequiredViewAsType(source, R.id.tv_state_yc, "field 'tvStateYc'", TextView.class);
    target.tvNowMonth = Utils.findRequiredViewAsType(source, R.id.tv_now_month, "field 'tvNowMonth'", TextView.class);
    target.tvNextMonth = Utils.findRequiredViewAsType(source, R.id.tv_next_month, "field 'tvNextMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_befor, "method 'onLayoutBeforClicked'");
    // The view is kept in a field so unbind can detach its listener later.
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutBeforClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_next, "method 'onLayoutNextClicked'");
    view2131296527 = view;
    // The debouncing listener filters rapid repeat clicks, so one double tap scrolls the calendar
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchClockHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.mCalendarView = null;
    target.recyclerView = null;
    target.stateLayout = null;
    target.stateLayoutRecyc = null;
    target.tvBrfoeMonth = null;
    target.tvStateZc = null;
    target.tvStateQj = null;
    target.tvStateYc = null;
    target.tvNowMonth = null;
    target.tvNextMonth = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes.
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
