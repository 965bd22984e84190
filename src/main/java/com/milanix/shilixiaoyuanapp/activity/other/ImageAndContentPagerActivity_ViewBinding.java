/*
 * Binds the eight view fields of ImageAndContentPagerActivity to their layout views by id and
 * clears them on unbind. Each lookup is required, so a missing id or a view of the wrong class
 * throws with the field's name instead of leaving the field null. The one-argument constructor
 * searches the activity's decor view; the two-argument one searches any given root. unbind first
 * takes and clears target, so a second call throws, then drops every view reference.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.other.HackyViewPager;

public class ImageAndContentPagerActivity_ViewBinding implements Unbinder {
  private ImageAndContentPagerActivity target;

  @UiThread
  public ImageAndContentPagerActivity_ViewBinding(ImageAndContentPagerActivity target) {
    // Delegates with the window's decor view, so every view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageAndContentPagerActivity_ViewBinding(ImageAndContentPagerActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mLlImageBottom = Utils.findRequiredViewAsType(source, R.id.ll_image_bottom, "field 'mLlImageBottom'", LinearLayout.class);
    target.mTvImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'mTvImageTitle'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'indicator'", TextView.class);
    // The two title-bar buttons are bound by these ids, which the activity's click handler also
    // uses to tell them apart.
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.ibtn_title_bar_right, "field 'saveBtn'", ImageButton.class);
    target.operateBtn = Utils.findRequiredViewAsType(source, R.id.ibtn_title_bar_right_two, "field 'operateBtn'", ImageButton.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAndContentPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.mTitleBar = null;
    target.mLlImageBottom = null;
    target.mTvImageTitle = null;
    target.indicator = null;
    target.saveBtn = null;
    target.operateBtn = null;
    target.mPager = null;
  }
}
