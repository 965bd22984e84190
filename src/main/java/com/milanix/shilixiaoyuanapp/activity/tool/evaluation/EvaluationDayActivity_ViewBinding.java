/*
 * Connects EvaluationDayActivity's views and click handlers. The two-argument constructor finds
 * each required view in source, stores it in the activity's field, and attaches debounced
 * listeners that call sureCommit, selectScore, showOrHide, hide and the two month-scroll methods.
 * Every view that gets a listener is also kept in a field so unbind can detach it. unbind clears
 * all these references and may run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;

public class EvaluationDayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call sees null and throws.
   */
  private EvaluationDayActivity target;

  /**
   * This field and the seven below it hold the views that received click listeners, so unbind can
   * remove those listeners.
   */
  private View view2131297177;

  private View view2131297126;

  private View view2131297130;

  private View view2131297128;

  private View view2131297138;

  private View view2131296951;

  private View view2131296726;

  private View view2131296750;

  public EvaluationDayActivity_ViewBinding(EvaluationDayActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationDayActivity_ViewBinding(final EvaluationDayActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequired helpers throw if the id is missing from source or the view has
    // the wrong type, so a layout change surfaces at bind time.
    target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
    // sure is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'sureCommit'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", CustomStateText.class);
    view2131297177 = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a quick
    // double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureCommit();
      }
    });
    target.ll_select_number = Utils.findRequiredViewAsType(source, R.id.ll_select_number, "field 'll_select_number'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_one, "field 'select_one' and method 'selectScore'");
    target.select_one = Utils.castView(view, R.id.select_one, "field 'select_one'", TextView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so selectScore can switch on its id to pick the score
        // group.
        target.selectScore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_two, "field 'select_two' and method 'selectScore'");
    target.select_two = Utils.castView(view, R.id.select_two, "field 'select_two'", TextView.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectScore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_three, "field 'select_three' and method 'selectScore'");
    target.select_three = Utils.castView(view, R.id.select_three, "field 'select_three'", TextView.class);
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectScore(p0);
      }
    });
    target.rl_calendar = Utils.findRequiredViewAsType(source, R.id.rl_calendar, "field 'rl_calendar'", RelativeLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.show_time = Utils.findRequiredViewAsType(source, R.id.show_time, "field 'show_time'", TextView.class);
    target.show_state = Utils.findRequiredViewAsType(source, R.id.show_state, "field 'show_state'", ImageView.class);
    target.tvBrfoeMonth = Utils.findRequiredViewAsType(source, R.id.tv_brfoe_month, "field 'tvBrfoeMonth'", TextView.class);
    target.tvNowMonth = Utils.findRequiredViewAsType(source, R.id.tv_now_month, "field 'tvNowMonth'", TextView.class);
    target.tvNextMonth = Utils.findRequiredViewAsType(source, R.id.tv_next_month, "field 'tvNextMonth'", TextView.class);
    // showFl, other, layout_befor and layout_next have click methods but no fields, so only their
    // views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.showFl, "method 'showOrHide'");
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHide();
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'hide'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_befor, "method 'onLayoutBeforClicked'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutBeforClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_next, "method 'onLayoutNextClicked'");
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationDayActivity target = this.target;
    // Fails fast on a repeated unbind instead of acting on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field, so the activity holds no views after unbind.
    target.recycer = null;
    target.sure = null;
    target.ll_select_number = null;
    target.select_one = null;
    target.select_two = null;
    target.select_three = null;
    target.rl_calendar = null;
    target.calendarLayout = null;
    target.calendarView = null;
    target.show_time = null;
    target.show_state = null;
    target.tvBrfoeMonth = null;
    target.tvNowMonth = null;
    target.tvNextMonth = null;

    // Detaching each listener stops the views from holding references to the activity through the
    // anonymous listener classes.
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
  }
}
