package com.milanix.shilixiaoyuanapp.activity.tool.repairs;

import android.content.Context;

import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;

class RepairCancelCallBack extends CommonCallBack<String> {
    final AskForRepairsDetailActivity activity;

    RepairCancelCallBack(AskForRepairsDetailActivity activity,boolean showdialog, Context context) {
        super(showdialog, context);
        this.activity = activity;
    }

    @Override
    public void onCallBackSuccess(String o) {
        activity.finish();
    }


}
