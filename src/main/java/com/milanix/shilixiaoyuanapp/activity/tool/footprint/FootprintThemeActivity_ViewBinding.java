/*
 * Assigns the theme page's state layout, background image and text views by id. It makes the start
 * text both a field and the click trigger for toMark. unbind nulls every field and detaches that
 * listener.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class FootprintThemeActivity_ViewBinding implements Unbinder {
  private FootprintThemeActivity target;

  /**
   * Kept apart from target.tvStart so the listener can still be removed after that field has been
   * nulled.
   */
  private View tvStartView;

  public FootprintThemeActivity_ViewBinding(FootprintThemeActivity target) {
    // Without an explicit root view, the whole window is searched through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FootprintThemeActivity_ViewBinding(final FootprintThemeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from the layout or the
    // view is not of the expected class.
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.iv_mainbg = Utils.findRequiredViewAsType(source, R.id.iv_mainbg, "field 'iv_mainbg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_endTip = Utils.findRequiredViewAsType(source, R.id.tv_endTip, "field 'tv_endTip'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'toMark'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // Debounced, so a quick double tap does not start toMark's requests twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMark();
      }
    });
  }

  @Override
  public void unbind() {
    FootprintThemeActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.iv_mainbg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tv_endTip = null;
    target.tvEndTime = null;
    target.tvStart = null;

    // Removing the listener stops the view from keeping the activity alive through the captured
    // target.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
