/*
 * Binds the photo-finishing screen's views to fields of FootprintFinishPhotoActivity and sends
 * clicks on two of them to its onViewClicked. The one-argument constructor searches the window's
 * decor view, so the activity's content view must already be set. unbind undoes every binding, and
 * a second call throws.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;

public class FootprintFinishPhotoActivity_ViewBinding implements Unbinder {
  private FootprintFinishPhotoActivity target;

  /**
   * Holds the add-photo view only so unbind can remove its click listener.
   */
  private View view7f0902d4;

  private View view7f0903e0;

  @UiThread
  public FootprintFinishPhotoActivity_ViewBinding(FootprintFinishPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootprintFinishPhotoActivity_ViewBinding(final FootprintFinishPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another type, so the layout and the fields must stay in step.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycPic'", RecyclerView.class);
    target.dottedLine = Utils.findRequiredView(source, R.id.dotted_line, "field 'dottedLine'");
    view = Utils.findRequiredView(source, R.id.ll_add_photo, "field 'llAddPhoto' and method 'onViewClicked'");
    target.llAddPhoto = Utils.castView(view, R.id.ll_add_photo, "field 'llAddPhoto'", LinearLayout.class);
    view7f0902d4 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. Both
    // handlers share onViewClicked, which must tell the add-photo view and tvUp apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintFinishPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvTitleName = null;
    target.llTitleBar = null;
    target.tvTitle = null;
    target.recycPic = null;
    target.dottedLine = null;
    target.llAddPhoto = null;
    target.tvUp = null;

    // The listener is removed before the view is dropped, so the view no longer reaches the
    // activity through it.
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
  }
}
