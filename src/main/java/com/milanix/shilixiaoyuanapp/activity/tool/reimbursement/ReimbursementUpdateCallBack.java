/*
 * Handles a successful reimbursement update by showing a success dialog with the returned text. It
 * closes the detail activity only when the given final status is 0, and leaves loading display and
 * context to CommonCallBack.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.reimbursement;

import android.content.Context;

import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;

class ReimbursementUpdateCallBack extends CommonCallBack<String> {
    final ReimbursementDetailActivity activity;
    final int finalStatus;

    ReimbursementUpdateCallBack(ReimbursementDetailActivity activity, boolean showLoading, Context context, int finalStatus) {
        super(showLoading, context);
        this.activity = activity;
        this.finalStatus = finalStatus;
    }

    @Override
    public void onCallBackSuccess(String data) {
        LoadSuccessAndFailDialog.showSuccess(this.activity, data);
        if (this.finalStatus == 0) {
            this.activity.finish();
        }
    }
}
