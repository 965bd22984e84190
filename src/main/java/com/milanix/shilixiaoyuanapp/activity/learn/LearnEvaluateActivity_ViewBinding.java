/*
 * Connects LearnEvaluateActivity to its layout. The constructor looks up ten views by id, stores
 * each on the activity's matching field, and wires the showMore button to onViewClicked; unbind
 * undoes all of this. The one-argument constructor searches the window's decor view. The binding
 * keeps its own reference to the showMore view so that it can still remove the listener after
 * clearing the activity's fields.
 */
package com.milanix.shilixiaoyuanapp.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.chartView.LearnRadarChartView;

public class LearnEvaluateActivity_ViewBinding implements Unbinder {
  private LearnEvaluateActivity target;

  /**
   * Kept separately from target.showMore so unbind can still reach the view after the activity's
   * field has been nulled.
   */
  private View showMoreView;

  @UiThread
  public LearnEvaluateActivity_ViewBinding(LearnEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnEvaluateActivity_ViewBinding(final LearnEvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, when
    // the id is missing or the view has a different type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ibtnTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_title_bar_left, "field 'ibtnTitleBarLeft'", ImageButton.class);
    target.btnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.btn_title_bar_right, "field 'btnTitleBarRight'", ExtButton.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'tvUserScore'", TextView.class);
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.radarChartView = Utils.findRequiredViewAsType(source, R.id.radarChartView, "field 'radarChartView'", LearnRadarChartView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // The view is looked up once and then cast, so a single lookup serves both the field and the
    // click binding.
    View view = Utils.findRequiredView(source, R.id.showMore, "field 'showMore' and method 'onViewClicked'");
    target.showMore = Utils.castView(view, R.id.showMore, "field 'showMore'", ImageButton.class);
    showMoreView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnEvaluateActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.ibtnTitleBarLeft = null;
    target.btnTitleBarRight = null;
    target.lineChart = null;
    target.tvUserScore = null;
    target.tvAverageScore = null;
    target.vp = null;
    target.radarChartView = null;
    target.tabLayout = null;
    target.showMore = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer holds it.
    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
