/*
 * Connects ChosePosMapActivity's mapView and recyclerView fields to the views with matching ids,
 * and unbind clears them again.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.milanix.shilixiaoyuanapp.R;

public class ChosePosMapActivity_ViewBinding implements Unbinder {
  private ChosePosMapActivity target;

  @UiThread
  public ChosePosMapActivity_ViewBinding(ChosePosMapActivity target) {
    // With no explicit root, the window's decor view is searched, so the whole activity layout is
    // in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChosePosMapActivity_ViewBinding(ChosePosMapActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw, with the field named in the message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChosePosMapActivity target = this.target;
    // A second unbind is rejected, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.recyclerView = null;
  }
}
