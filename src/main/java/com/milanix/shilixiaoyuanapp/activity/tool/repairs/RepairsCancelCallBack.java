/*
 * Network callback for cancelling a repair request. On success it closes the detail activity, and
 * it passes the dialog flag and context to CommonCallBack unchanged.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.repairs;

import android.content.Context;

import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;

class RepairsCancelCallBack extends CommonCallBack<String> {
    final AskForRepairsDetailActivity activity;

    RepairsCancelCallBack(AskForRepairsDetailActivity activity,boolean showdialog, Context context) {
        super(showdialog, context);
        this.activity = activity;
    }

    @Override
    public void onCallBackSuccess(String o) {
        activity.finish();
    }


}
