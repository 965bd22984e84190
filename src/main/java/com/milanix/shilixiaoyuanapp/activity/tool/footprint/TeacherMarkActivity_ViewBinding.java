/*
 * Binds the activity's view fields and click handlers from a root view and reverses this in
 * unbind. The constructor looks up each id, casts to the expected type and attaches debounced
 * click listeners. Both sure and send_all call send(), showMore opens the grid and hideMore closes
 * it. Each clicked view is kept in a field so unbind can detach its listener, and unbind nulls the
 * activity's fields as well.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.viewpager.GallerViewPager;

public class TeacherMarkActivity_ViewBinding implements Unbinder {
  private TeacherMarkActivity target;

  private View view2131297177;

  private View view2131297141;

  private View view2131297133;

  private View view2131296565;

  public TeacherMarkActivity_ViewBinding(TeacherMarkActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherMarkActivity_ViewBinding(final TeacherMarkActivity target, View source) {
    this.target = target;

    View view;
    target.galler = Utils.findRequiredViewAsType(source, R.id.galler, "field 'galler'", GallerViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    // sure is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'send'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", CustomStateText.class);
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    view = Utils.findRequiredView(source, R.id.showMore, "field 'showMore' and method 'showMore'");
    target.showMore = view;
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
    target.rl_allList = Utils.findRequiredViewAsType(source, R.id.rl_allList, "field 'rl_allList'", RelativeLayout.class);
    target.rlv_grid = Utils.findRequiredViewAsType(source, R.id.rlv_grid, "field 'rlv_grid'", RecyclerView.class);
    // send_all and hideMore have no activity field; their views are kept only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.send_all, "method 'send'");
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    view = Utils.findRequiredView(source, R.id.hideMore, "method 'hideMOre'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideMOre();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherMarkActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galler = null;
    target.progressBar = null;
    target.tv_progress = null;
    target.ll_progress = null;
    target.sure = null;
    target.showMore = null;
    target.rl_allList = null;
    target.rlv_grid = null;

    // Each listener captures the activity, so clearing it stops the views from holding a reference
    // to the activity.
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
