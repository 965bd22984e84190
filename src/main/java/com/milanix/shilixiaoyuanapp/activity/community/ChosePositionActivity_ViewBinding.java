/*
 * Binds ChosePositionActivity's tip text, map view and list by id under a source view, which
 * defaults to the window's decor view. It also attaches a click listener to the no-position view
 * that calls the activity's noPosition. unbind nulls the three fields, removes that listener and
 * throws if called a second time. The ButterKnife required-view lookups throw if an id is missing
 * or has another type.
 */
package com.milanix.shilixiaoyuanapp.activity.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.milanix.shilixiaoyuanapp.R;

public class ChosePositionActivity_ViewBinding implements Unbinder {
  private ChosePositionActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener; the activity has no field for this
   * view.
   */
  private View view2131297353;

  public ChosePositionActivity_ViewBinding(ChosePositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChosePositionActivity_ViewBinding(final ChosePositionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_position, "method 'noPosition'");
    view2131297353 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so a quick double tap calls noPosition once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noPosition();
      }
    });
  }

  @Override
  public void unbind() {
    ChosePositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above instead of removing the
    // listener twice.
    this.target = null;

    target.tv_tip = null;
    target.mapView = null;
    target.recyclerView = null;

    // The listener holds a reference to the activity, so detaching it frees the activity from the
    // view.
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
  }
}
