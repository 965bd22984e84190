/*
 * Binds the view fields of LookPicActivity to views in a root view, and routes taps on the
 * download image to its down method. The constructor looks up each view by id with ButterKnife's
 * required-view helpers, so a missing or wrongly typed view fails there rather than later. unbind
 * reverses the work: it clears the fields and detaches the click listener. It may run only once
 * per binding.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class LookPicActivity_ViewBinding implements Unbinder {
  private LookPicActivity target;

  /**
   * Holds the tapped view so unbind can remove its click listener.
   */
  private View view2131296606;

  public LookPicActivity_ViewBinding(LookPicActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LookPicActivity_ViewBinding(final LookPicActivity target, View source) {
    this.target = target;

    View view;
    target.guideGroup = Utils.findRequiredViewAsType(source, R.id.guideGroup, "field 'guideGroup'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.ibtn_title_bar_left = Utils.findRequiredViewAsType(source, R.id.ibtn_title_bar_left, "field 'ibtn_title_bar_left'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.img_dwon, "method 'down'");
    view2131296606 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so down is not
    // run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.down();
      }
    });
  }

  @Override
  public void unbind() {
    LookPicActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideGroup = null;
    target.rl = null;
    target.viewPager = null;
    target.ibtn_title_bar_left = null;

    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
