/*
 * Shows a report page in a WebView with a slide-up comment panel where the user reads, posts,
 * replies to, likes and deletes comments. init reads a serialized DetailModel, an optional title
 * and url from the intent, builds the comment list, then configures and loads the page; each
 * finished page gets the user id and report id through the page script getMsg. Comment actions
 * call ToolService wrapped with getThread and bindToLifecycle, and success handlers patch
 * reportCommentAdapter's rows in place and notify that row. The adapter calls delete, fabulous and
 * comment back with a row position.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.ReportCommentAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintModel;
import com.milanix.shilixiaoyuanapp.model.tool.ReportCommentModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.net.service.ToolService;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.SendCommentDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

@ActivityInfo(layout = R.layout.activity_tool_report)
public class FootprintReportActivity extends BaseActivity implements ReportCommentAdapter.CallBack {
    @BindView(R.id.tv_commentCount)
    TextView tvCommentCount;
    @BindView(R.id.tv_likeCount)
    TextView tvLikeCount;
    /**
     * Comment panel; its visibility decides whether back closes the panel or leaves the screen.
     */
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;

    @BindView(R.id.allCount)
    TextView allCount;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    ReportCommentAdapter reportCommentAdapter;
    /**
     * Starts as the empty list handed to the adapter; later loads replace the rows through
     * setNewData, so the code reads rows through getData rather than this field.
     */
    private List<ReportCommentModel> reportCommentModels;

    /**
     * Switches the comment list between content, empty and error views; its reload action
     * refetches the comments.
     */
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ibtn_title_bar_left)
    ImageButton ibtnTitleBarLeft;
    @BindView(R.id.btn_title_bar_right)
    ExtButton btnTitleBarRight;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;


    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ll_progressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Covers the web page with the empty view when no url was passed or the main frame fails to
     * load.
     */
    @BindView(R.id.statelayout1)
    StateLayout statelayout1;

    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.hide)
    ImageButton hide;
    @BindView(R.id.ll_send)
    LinearLayout llSend;


    WebSettings mWebSettings;
    /**
     * Comes from the intent in init; its all_class_report_id keys every comment request below.
     */
    private FootprintModel.DetailModel detailModel;

    private String url="";
    @Override
    protected void init() {
        // The caller must put a DetailModel under "DetailModel", because the next two lines
        // dereference it.
        detailModel = (FootprintModel.DetailModel) getIntent().getSerializableExtra("DetailModel");
        // Appending "" turns the count into text; a bare int passed to setText would be taken as a
        // string resource id.
        tvCommentCount.setText(detailModel.getHuifuNum()+"");
        tvLikeCount.setText(detailModel.getDianzanNum()+"");
        initListView();

        // Default title, replaced only when the intent carries a non-empty "title".
        setTitle("全校性报告");
        String titie=getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(titie)) setTitle(titie);
        if (getIntent().getStringExtra("url")!=null){
            url=getIntent().getStringExtra("url");
        }
        // Runs last so url already holds the intent's value.
        initloading();

    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initloading(){
        mWebSettings = webView.getSettings();
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否允许File域下的JavaScript访问其他File域内容
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许File域下的JavaScript访问任意来源
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        // 是否使用内置的缩放机制
        mWebSettings.setBuiltInZoomControls(true);
        // 是否支持通过"双指缩放"来缩放页面
        mWebSettings.setSupportZoom(true);
        // 是否开启本地DOM存储
        mWebSettings.setDomStorageEnabled(true);
        // 1024*1024*8 is 8,388,608 bytes, an 8 MB cache limit, kept under the app cache directory
        // set next.
        mWebSettings.setAppCacheMaxSize(1024*1024*8);

        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebSettings.setAppCachePath(appCachePath);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置webview推荐使用的窗口，使html界面自适应屏幕
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);


        // With no url the empty view covers the WebView.
        if (!TextUtils.isEmpty(url)){
            statelayout1.showContentView();
        }else {
            statelayout1.showEmptyView();
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                //重新加载页面
                view.loadUrl(s);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //调用页面的js方法传入用户id和报告id
                String call="javascript:getMsg("+UserRequest.getInstance().getUser().getUserId()+","+getIntent().getIntExtra("id",-1)+")";
                Log.e("call",call);
                webView.loadUrl(call);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame failure hides the page; failures of other resources such as
                // images leave it shown.
                if (request.isForMainFrame()) {
                    statelayout1.showEmptyView();
                }
            }
        });

        //加载网页
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The progress row stays visible below 100 and hides once loading reaches 100.
                if (newProgress == 100) {
                    //加载完毕进度条消失
                    llProgressBar.setVisibility(View.GONE);
                } else {
                    //更新进度
                    llProgressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }



    /**
     * Both comment entry points open the panel and refetch the whole list on every click; hide
     * only closes it; ll_send starts a new top-level comment.
     */
    @OnClick({R.id.tv_commentCount, R.id.tv_comment, R.id.hide, R.id.ll_send})
    void onViewOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_commentCount:
                rl_comment.setVisibility(View.VISIBLE);
                loadFirstData();
                break;
            case R.id.tv_comment:
                rl_comment.setVisibility(View.VISIBLE);
                loadFirstData();
                break;
            case R.id.hide:
                rl_comment.setVisibility(View.GONE);
                break;
            case R.id.ll_send:
                // The dialog hands back the typed text as key; on success the new comment goes to
                // row 0 and the content view is shown, replacing an empty view if the list had
                // none.
                SendCommentDialog.creat(key -> {
                    HttpHeper.get().toolService()
                            .addCommentOne(detailModel.getAll_class_report_id(), 1, 3, key)
                            .compose(bindToLifecycle())
                            .compose(getThread())
                            .subscribe(new CommonCallBack<ReportCommentModel>(true, this) {
                                @Override
                                public void onCallBackSuccess(ReportCommentModel reportCommentModel) {
                                    reportCommentAdapter.getData().add(0, reportCommentModel);
                                    reportCommentAdapter.notifyItemInserted(0);
                                    statelayout.showContentView();
                                }
                            });
                }).show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * Must run before loadFirstData or any adapter callback, since they all use
     * reportCommentAdapter.
     */
    void initListView() {
        reportCommentModels = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportCommentAdapter = new ReportCommentAdapter(reportCommentModels, this);
        reportCommentAdapter.setCallBack(this);
        recyclerView.setAdapter(reportCommentAdapter);


        // The state layout's reload action repeats the first load.
        statelayout.setOnReLoadListener(() -> {
            loadFirstData();
        });
    }

    /**
     * A null or empty list shows the empty view; a failure runs the base handler, then shows the
     * error view.
     */
    void loadFirstData() {
        HttpHeper.get().toolService().allClassReportShow(detailModel.getAll_class_report_id(), 3)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<ReportCommentModel>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(List<ReportCommentModel> reportCommentModels) {
                        if (reportCommentModels != null && !reportCommentModels.isEmpty()) {

                            reportCommentAdapter.setNewData(reportCommentModels);
                            statelayout.showContentView();
                        }else {
                            statelayout.showEmptyView();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        statelayout.showErrorView();

                    }

                });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment panel and leaves the screen only when the panel is
        // hidden.
        if (rl_comment.getVisibility() == View.VISIBLE) {
            rl_comment.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void delete(int id, int pos) {
        HttpHeper.get().toolService()
                .delect_one(id, 1)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String s) {
                        LoadSuccessAndFailDialog.showSuccess(FootprintReportActivity.this, s);
                        reportCommentAdapter.getData().remove(pos);
                        reportCommentAdapter.notifyItemRemoved(pos);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        LoadSuccessAndFailDialog.showFail(FootprintReportActivity.this, msg);
                    }
                });
    }


    @Override
    public void fabulous(ReportCommentModel.PraiseOneBean praiseOneBean, int id, int type) {
        ToolService toolService = HttpHeper.get().toolService();
        // This local shadows the field; success handlers read the row again by the same position.
        ReportCommentModel reportCommentModels = reportCommentAdapter.getData().get(id);

        if (type == 1) {
            //一级点赞
            if (reportCommentModels.isLike()) {
                // The row's activity_one_comment_id names the top-level comment to act on.
                toolService.giveALikeOne(detailModel.getAll_class_report_id(),1,reportCommentModels.getActivity_one_comment_id())
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>(){
                            @Override
                            public void onCallBackSuccess(String s) {
                                reportCommentAdapter.getData().get(id).setIs_dianzan(0);
                                reportCommentAdapter.getData().get(id).setZanNum(reportCommentAdapter.getData().get(id).getZanNum() + 1);
                                reportCommentAdapter.notifyItemChanged(id);
                            }
                        });
            } else {

                toolService.abrogateGiveALikeOne(detailModel.getAll_class_report_id(),1,reportCommentModels.getActivity_one_comment_id())
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>(){
                            @Override
                            public void onCallBackSuccess(String s) {
                                reportCommentAdapter.getData().get(id).setIs_dianzan(1);
                                reportCommentAdapter.getData().get(id).setZanNum(reportCommentAdapter.getData().get(id).getZanNum() - 1);
                                reportCommentAdapter.notifyItemChanged(id);
                            }
                        });
            }
        } else {
            //二级点赞
            if (praiseOneBean.isLike()) {
                // Replies are addressed by activity_two_comment_id; the bean is changed in place
                // and the parent row is redrawn.
                toolService.dianZanErJi(detailModel.getAll_class_report_id(),1,praiseOneBean.getActivity_two_comment_id())
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>(){
                            @Override
                            public void onCallBackSuccess(String s) {
                                praiseOneBean.setIs_dianzan(0);
                                praiseOneBean.setZanNum(praiseOneBean.getZanNum() + 1);
                                reportCommentAdapter.notifyItemChanged(id);
                            }
                        });
            } else {
                toolService.cancelZanErJi(detailModel.getAll_class_report_id(),1,praiseOneBean.getActivity_two_comment_id())
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>(){
                            @Override
                            public void onCallBackSuccess(String s) {
                                praiseOneBean.setIs_dianzan(1);
                                praiseOneBean.setZanNum(praiseOneBean.getZanNum() - 1);
                                reportCommentAdapter.notifyItemChanged(id);
                            }
                        });
            }
        }
    }

    @Override
    public void comment(ReportCommentModel.PraiseOneBean praiseOneBean, int id, int type) {
        int activityTwoCommentId;
        int huifuId;
        String huifuName;

        //默认
        activityTwoCommentId = -1;
        huifuId = reportCommentAdapter.getData().get(id).getUserId();
        huifuName = reportCommentAdapter.getData().get(id).getUserName();

        if (type == 2) {
            //如果二级评论
            activityTwoCommentId = praiseOneBean.getActivity_two_comment_id();
            huifuId = praiseOneBean.getHuifurenId();
            huifuName = praiseOneBean.getHuifurenName();
        }
        // Copied into effectively final locals so the dialog lambda can capture them.
        int finalHuifuId = huifuId;
        String finalHuifuName = huifuName;
        int finalActivityTwoCommentId = activityTwoCommentId;
        SendCommentDialog.creat(key -> {

            // The nickname comes from the current user, and the parent is always the top-level
            // comment of row id.
            HttpHeper.get().toolService()
                    .addTwoComment(detailModel.getAll_class_report_id(),1, 3, key,
                            UserRequest.getInstance().getUser().getNickName(),
                            reportCommentAdapter.getData().get(id).getActivity_one_comment_id(), finalHuifuId, finalHuifuName, finalActivityTwoCommentId)
                    .compose(bindToLifecycle())
                    .compose(getThread())
                    .subscribe(new CommonCallBack<ReportCommentModel.PraiseOneBean>(true,this) {
                        @Override
                        public void onCallBackSuccess(ReportCommentModel.PraiseOneBean praiseOneBean) {
                            // The new reply is appended to the end of that row's reply list and
                            // the row is redrawn.
                            reportCommentAdapter.getData().get(id).getPraiseOneBeanList().add(praiseOneBean);
                            reportCommentAdapter.notifyItemChanged(id);

                        }
                    });
        }).show( getSupportFragmentManager());
    }

}
