/*
 * Binds ChosePeopleActivity's recycler view, letter dialog and side bar by id, from the decor view
 * or a given root, and stores them in its fields; unbind nulls them. A missing or wrongly typed
 * view makes Utils.findRequiredViewAsType fail. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

import me.zhouzhuo.zzletterssidebar.ZzLetterSideBar;
import me.zhouzhuo.zzletterssidebar.widget.ZzRecyclerView;

public class ChosePeopleActivity_ViewBinding implements Unbinder {
  private ChosePeopleActivity target;

  @UiThread
  public ChosePeopleActivity_ViewBinding(ChosePeopleActivity target) {
    // The decor view only contains these views once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChosePeopleActivity_ViewBinding(ChosePeopleActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'mRecyclerView'", ZzRecyclerView.class);
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", ZzLetterSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChosePeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvDialog = null;
    target.sideBar = null;
  }
}
