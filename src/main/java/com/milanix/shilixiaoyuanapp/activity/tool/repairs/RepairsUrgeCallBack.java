/*
 * Handles a successful repair urge request by showing the server's message in a success dialog on
 * the detail activity, with loading display controlled by the flag passed to the base callback.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.repairs;

import android.content.Context;

import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;

class RepairsUrgeCallBack extends CommonCallBack<String> {
    final AskForRepairsDetailActivity activity;

    RepairsUrgeCallBack(AskForRepairsDetailActivity activity, boolean showLoading, Context context) {
        super(showLoading, context);
        this.activity = activity;
    }

    @Override
    public void onCallBackSuccess(String s) {
        LoadSuccessAndFailDialog.showSuccess(activity, s);
    }
}
