/*
 * Network callback for an urge request. On success it shows a success dialog over the discussion
 * detail activity, passing the response string, while the flag and context go straight to
 * CommonCallBack.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.discussion;

import android.content.Context;

import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;

class TopicUrgeCallBack extends CommonCallBack<String> {
    final TopicForDiscussionDetialActivity activity;

    TopicUrgeCallBack(TopicForDiscussionDetialActivity activity, boolean flag, Context context)
    {
        super(flag, context);
        this.activity = activity;
    }

    @Override
    public void onCallBackSuccess(String s)
    {
        LoadSuccessAndFailDialog.showSuccess(activity, s);
    }
}
