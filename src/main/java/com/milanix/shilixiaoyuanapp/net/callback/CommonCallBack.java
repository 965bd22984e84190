/*
 * Handles Observables that emit CommonResult<T> by routing on the result's errorCode string:
 * success shows the content view and passes the data to onCallBackSuccess, while empty,
 * expired-login and other codes go to empty-state, logout-dialog and failure paths. onError maps
 * network exceptions, ResultException and JSON parse errors onto the same onFail and onErrorMsg
 * hooks. A loading dialog is opened in onSubscribe only when isShowDialog is set and closed in
 * onError or onComplete. The optional StateLayout is switched between content, empty and error
 * views, and subclasses override onFail, onErrorMsg and the no-op hooks to react themselves.
 */
package com.milanix.shilixiaoyuanapp.net.callback;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.SlxyApplication;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.response.CommonErrorResult;
import com.milanix.shilixiaoyuanapp.net.response.ResultException;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

/**
 * 请求结果的通用回调
 *
 * @param <T>
 */
public abstract class CommonCallBack<T> implements Observer<CommonResult<T>> {
    /**
     * Created in onSubscribe only when isShowDialog is true; it is null otherwise, which is why
     * the later dismiss calls check the same flag.
     */
    LoadingDialog dialog;
    StateLayout stateLayout;

    private String errorMsg;
    private String errorCode;
    private String mes = "加载中请稍后";

    private Context context;
    private boolean isShowDialog;

    public CommonCallBack() {
    }

    public CommonCallBack(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
        context = stateLayout.getContext();
    }

    public CommonCallBack(boolean isShowDialog, Context context) {
        this.isShowDialog = isShowDialog;
        this.context = context;
    }

    public CommonCallBack(boolean isShowDialog, Context context, String mes) {
        this.isShowDialog = isShowDialog;
        this.context = context;
        this.mes = mes;
    }

    public CommonCallBack(boolean isShowDialog, StateLayout stateLayout) {
        this.stateLayout = stateLayout;
        this.isShowDialog = isShowDialog;
        context = stateLayout.getContext();
    }

    /**
     * Keeps a context but no dialog, so the default onFail and onErrorMsg show nothing and only
     * onFail writes a log line.
     */
    public CommonCallBack(Context context) {
        this(false, context);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (isShowDialog) {
            dialog = new LoadingDialog(context);
            dialog.setImg(R.drawable.loading);
            dialog.setMsg(mes);
            dialog.show();
        }
    }

    @Override
    public void onNext(CommonResult<T> tCommonResult) {
        errorMsg = tCommonResult.getErrorMsg();
        errorCode = tCommonResult.getErrorCode();
        // Constant-first equals means a null errorCode matches no branch and ends in onErrorMsg.
        if ("10000".equals(errorCode)) {
            if (stateLayout != null) {
                stateLayout.showContentView();
            }
            onCallBackSuccess(tCommonResult.getData());
        } else if ("10004".equals(errorCode)) {
            on1004CodeCallBack(tCommonResult.getData());
        } else if ("10001".equals(errorCode)) {
            // With an empty-data image, a StateLayout shows it; without a layout the image goes to
            // the two-argument onFail, which does nothing unless overridden.
            CommonResult.NoDataImg noDataImg = tCommonResult.getNoDataImg();
            if (noDataImg != null) {
                if (stateLayout != null) {
                    stateLayout.showEmptyData(noDataImg.getNoDataImg());
                } else {
                    onFail(errorCode, noDataImg.getNoDataImg());
                }
            } else {
                onFail(errorMsg);
            }
        } else if ("10009".equals(errorCode)) {
            // Built on the application's current activity and made non-cancelable, so only the
            // button closes it, and that button logs the user out; onFail still runs, so a
            // StateLayout, if present, shows its empty view.
            QMUIDialog d = new QMUIDialog.MessageDialogBuilder(SlxyApplication.getSlxyApplication().getCurrentActivity())
                    .setMessage("登录信息已失效，请重新登录")
                    .addAction("好的", (QMUIDialog dialog, int index) -> {
                        //退出登录
                        UserRequest.getInstance().exitLogon();
                    }).create();
            d.setCancelable(false);
            d.show();
            onFail(errorMsg);
        } else {
            onErrorMsg(errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Pulls errorMsg and errorCode from a JSON error body; any failure here, including e not
        // being an HttpException, is ignored and the previous values stay.
        try {
            String string = ((HttpException) e).response().errorBody().string();
            JSONObject jsonObject = new JSONObject(string);
            errorMsg = jsonObject.getString("errorMsg");
            errorCode = jsonObject.getString("errorCode");
        } catch (Exception e1) {
        }

        // RxJava calls onComplete only when no error occurs, so the dialog must be closed here as
        // well.
        if (isShowDialog) {
            dialog.dismiss();
            dialog.cancel();
        }
        if (e instanceof SocketTimeoutException) {
            onErrorMsg("链接超时...请稍后再试");
        } else if (e instanceof ConnectException) {
            onErrorMsg("服务器连接失败...");
        } else if (e instanceof ResultException) {
            // Overwrites the codes read above with those carried by the exception, then follows
            // the same empty-image rule as code 10001 in onNext.
            CommonErrorResult result = ((ResultException) e).getResult();
            errorCode = result.getErrorCode();
            errorMsg = result.getErrorMsg();
            CommonErrorResult.NoDataImg noDataImg = result.getNoDataImg();
            if (noDataImg != null) {
                if (stateLayout != null) {
                    stateLayout.showEmptyData(noDataImg.getNoDataImg());
                } else {
                    onFail(errorCode, noDataImg.getNoDataImg());
                }
            } else {
                onFail(errorMsg);
            }
        } else if (e instanceof JsonSyntaxException) {
            // Reuses any errorMsg found in the error body above, else a fixed fallback text.
            onFail(TextUtils.isEmpty(errorMsg) ? "暂无数据" : errorMsg);
        } else {
            onErrorMsg(e.getMessage());
        }

    }

    @Override
    public void onComplete() {
        if (isShowDialog) {
            dialog.dismiss();
        }
    }

    public abstract void onCallBackSuccess(T data);

    /**
     * A dialog appears only with a context, no StateLayout and isShowDialog set; with a
     * StateLayout the empty view is shown instead.
     */
    public void onFail(String failReason) {
        Log.e("onFail", "  onFail    " + failReason);
        if (context != null && stateLayout == null) {
            if (isShowDialog) {
                LoadSuccessAndFailDialog.showFail(context, failReason);
            }
        }
        if (stateLayout != null) {
            stateLayout.showEmptyView();
        }
    }

    public void onErrorMsg(String errorMsg) {
        if (context != null && stateLayout == null) {
            if (isShowDialog) {
                LoadSuccessAndFailDialog.showFail(context, errorMsg);
            }
        }
        if (stateLayout != null) {
            stateLayout.showErrorView();
        }
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void onFail(String errorCode, String noDataImg) {
    }

    public void on1004CodeCallBack(T data) {
    }
}
