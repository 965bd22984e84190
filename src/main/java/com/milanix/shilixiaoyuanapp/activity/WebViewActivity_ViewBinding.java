/*
 * Binds WebViewActivity's progress bar, progress container, WebView and state layout by id under a
 * source view, which defaults to the window's decor view. The ButterKnife required-view lookups
 * throw if an id is missing or has another type. unbind nulls those four fields, and a second call
 * throws.
 */
package com.milanix.shilixiaoyuanapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progressBar, "field 'llProgressBar'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail the check above instead of
    // running again.
    this.target = null;

    target.progressBar = null;
    target.llProgressBar = null;
    target.webView = null;
    target.statelayout = null;
  }
}
