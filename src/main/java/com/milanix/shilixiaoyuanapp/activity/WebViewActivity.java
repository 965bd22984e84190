/*
 * Shows a web page whose address comes from the intent's "url" extra. init reads that address, and
 * initloading configures the WebView settings, picks the content or empty state and installs both
 * clients before loading the page. After each page finishes, the client passes the user id and two
 * test ids into the page's getMsg script function. The chrome client drives the progress overlay
 * and the title. The lifecycle overrides pause, resume and destroy the WebView together with the
 * activity, and the views are filled in by WebViewActivity_ViewBinding.
 */
package com.milanix.shilixiaoyuanapp.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.base.KeyBoardListener;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

@ActivityInfo(layout = R.layout.activity_web_view)
public class WebViewActivity extends BaseActivity {
    ProgressBar progressBar;//加载界面的进度条
    LinearLayout llProgressBar;//总的布局
    WebSettings mWebSettings;
    WebView webView;
    /**
     * Stays empty when the intent carries no "url" extra, so initloading then shows the empty
     * state and url.isEmpty() in onReceivedTitle never sees null.
     */
    String url = "";
    StateLayout statelayout;

    @Override
    protected void init() {
        KeyBoardListener.getInstance(this).init();
        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
        }
        initloading();
    }


    @JavascriptInterface
    public void initloading() {
        mWebSettings = webView.getSettings();
        // 去掉滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // 去掉滚动条的空白
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //设置js支持
        mWebSettings.setJavaScriptEnabled(true);
        //设置可以打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不允许file页面跨域请求
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        // 不允许file页面跨域获取资源
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        //支持内置缩放控件
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        //开启DOM存储
        mWebSettings.setDomStorageEnabled(true);
        //设置最大缓存
        mWebSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        //设置缓存路径
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebSettings.setAppCachePath(appCachePath);
        //启用或禁用WebView中的文件系统访问权限
        mWebSettings.setAllowFileAccess(true);
        //启用应用缓存，以便更好的支持HTML5
        mWebSettings.setAppCacheEnabled(true);
        //网页缓存策略
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //自适应屏幕
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        //支持地理定位（GPS）
        mWebSettings.setGeolocationEnabled(true);
        //设置网页加载的优先级
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The state is chosen only by whether an address arrived; a page that later fails to load
        // switches it to the empty view in onReceivedError.
        if (!TextUtils.isEmpty(url)) {
            statelayout.showContentView();
        } else {
            statelayout.showEmptyView();
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link into the same view and returning true keeps navigation inside
                // this activity instead of handing the link to another app.
                view.loadUrl(url);
                return true;//返回true
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, including pages reached by links, and passes the
                // user id, the MentalTestId and sendMentalTestId extras (-1 when absent) and the
                // constant 1; with user 7, test 3 and no send id the call is
                // javascript:getMsg(7,3,-1,1).
                String tps = "javascript:getMsg(" + UserRequest.getInstance().getUser().getUserId() + ","+getIntent().getIntExtra("MentalTestId",-1)+","+getIntent().getIntExtra("sendMentalTestId",-1)+",1)";
                // webView is null once onDestroy has run, so a callback arriving after that stops
                // here.
                if (webView == null) {
                    return;
                } else {
                    webView.loadUrl(tps);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document swaps in the empty view; failed images or
                // scripts leave the page showing.
                if (statelayout != null && request.isForMainFrame()) {
                    statelayout.showEmptyView();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The binding's unbind sets llProgressBar to null, and progress reports after that
                // are ignored.
                if (llProgressBar == null) {
                    return;
                }
                // At 100 the overlay hides; any lower value, for example 40, keeps it visible and
                // moves the bar to 40.
                if (i == 100) {
                    llProgressBar.setVisibility(View.GONE);
                } else {
                    llProgressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(i);
                }
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (llProgressBar == null) {
                    return;
                }
                // An activity opened without an address gets a blank title instead of whatever
                // title the WebView reports.
                if (url.isEmpty()) {
                    setTitle("");
                } else {
                    setTitle(title);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        // Forwarding resume and pause lets the WebView resume and pause its own work along with
        // the activity.
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            // The null checks in onResume, onPause and onPageFinished depend on the field being
            // cleared after destroy.
            webView = null;
        }
        super.onDestroy();
    }
}
