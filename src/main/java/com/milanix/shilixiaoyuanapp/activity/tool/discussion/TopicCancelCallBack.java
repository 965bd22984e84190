/*
 * Network callback that closes the discussion detail activity once a cancel request succeeds; the
 * response string is ignored, and the flag and context go straight to CommonCallBack.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.discussion;

import android.content.Context;

import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;

class TopicCancelCallBack extends CommonCallBack<String> {
    final TopicForDiscussionDetialActivity activity;

    TopicCancelCallBack(TopicForDiscussionDetialActivity activity, boolean flag, Context context)
    {
        super(flag, context);
        this.activity = activity;
    }

    @Override
    public void onCallBackSuccess(String s)
    {
        activity.finish();
    }
}
