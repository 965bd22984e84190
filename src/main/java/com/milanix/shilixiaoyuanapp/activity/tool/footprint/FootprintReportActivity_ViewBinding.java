/*
 * Binds the report screen's views to fields of FootprintReportActivity and routes clicks on four
 * of them to its onViewOnclick, which switches on the view id. The one-argument constructor
 * searches the window's decor view, so the content view must be set first. unbind reverses
 * everything: it clears each field, removes the four listeners and drops the held views; a second
 * call throws.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class FootprintReportActivity_ViewBinding implements Unbinder {
  private FootprintReportActivity target;

  /**
   * Each of these four fields holds a clickable view only so unbind can remove its listener.
   */
  private View view7f090361;

  private View view7f0903c9;

  private View view7f09024a;

  private View view7f090275;

  @UiThread
  public FootprintReportActivity_ViewBinding(FootprintReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootprintReportActivity_ViewBinding(final FootprintReportActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click source, the lookup message names both, so a
    // missing id reports the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_commentCount, "field 'tvCommentCount' and method 'onViewOnclick'");
    target.tvCommentCount = Utils.castView(view, R.id.tv_commentCount, "field 'tvCommentCount'", TextView.class);
    view7f090361 = view;
    // Rapid repeat clicks are filtered out before doClick; all four handlers reach the same
    // method, so the view id is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
    // Views without a handler are looked up and type-checked in one step and need no stored copy.
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_likeCount, "field 'tvLikeCount'", TextView.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    target.allCount = Utils.findRequiredViewAsType(source, R.id.allCount, "field 'allCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ibtnTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_title_bar_left, "field 'ibtnTitleBarLeft'", ImageButton.class);
    target.btnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.btn_title_bar_right, "field 'btnTitleBarRight'", ExtButton.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progressBar, "field 'llProgressBar'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.statelayout1 = Utils.findRequiredViewAsType(source, R.id.statelayout1, "field 'statelayout1'", StateLayout.class);
    // tvComment shares onViewOnclick with tvCommentCount, and both lead to the same branch.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewOnclick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide, "field 'hide' and method 'onViewOnclick'");
    target.hide = Utils.castView(view, R.id.hide, "field 'hide'", ImageButton.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewOnclick'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    view7f090275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintReportActivity target = this.target;
    // A repeat call lands here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentCount = null;
    target.tvLikeCount = null;
    target.rl_comment = null;
    target.allCount = null;
    target.recyclerView = null;
    target.statelayout = null;
    target.tvTitleName = null;
    target.ibtnTitleBarLeft = null;
    target.btnTitleBarRight = null;
    target.llTitleBar = null;
    target.progressBar = null;
    target.llProgressBar = null;
    target.webView = null;
    target.statelayout1 = null;
    target.tvComment = null;
    target.hide = null;
    target.llSend = null;

    // Listeners are removed before the views are dropped, so no view keeps the activity reachable
    // through its listener.
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
  }
}
