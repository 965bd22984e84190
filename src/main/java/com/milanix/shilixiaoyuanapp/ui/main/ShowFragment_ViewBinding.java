/*
 * Connects ShowFragment's annotated fields to the inflated layout. The constructor looks up each
 * view id in the source view, casts it to the field's type and assigns it, and also reads the
 * main_show_type string array from the layout's resources. unbind clears those view fields so the
 * fragment no longer holds them, and it may run only once per binding.
 */
package com.milanix.shilixiaoyuanapp.ui.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.UPMarqueeView;
import com.zhouwei.mzbanner.MZBannerView;

public class ShowFragment_ViewBinding implements Unbinder {
  private ShowFragment target;

  @UiThread
  public ShowFragment_ViewBinding(ShowFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a mismatch after a layout edit shows up at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.recycerType = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycerType'", RecyclerView.class);
    target.recycerTj = Utils.findRequiredViewAsType(source, R.id.recycerTj, "field 'recycerTj'", RecyclerView.class);
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.upview, "field 'upMarqueeView'", UPMarqueeView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'stateLayout'", StateLayout.class);
    target.imgSm = Utils.findRequiredViewAsType(source, R.id.imgSm, "field 'imgSm'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // typeItems comes from resources rather than views, so unbind leaves it set.
    target.typeItems = res.getStringArray(R.array.main_show_type);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recycerType = null;
    target.recycerTj = null;
    target.upMarqueeView = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;
    target.imgSm = null;
  }
}
