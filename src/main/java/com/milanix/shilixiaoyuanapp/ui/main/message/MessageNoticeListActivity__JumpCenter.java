/*
 * Builds an Intent that carries an int "noticeType" extra and starts MessageNoticeListActivity,
 * then lets that activity copy the extra back into its own field. Callers chain
 * builder(context).setNoticeType(n).create().go(). create() stores the new object in a static
 * field, and bind() reads it back from there. bind() therefore does nothing unless create() ran
 * first. After binding once, it drops the Context references and clears the static field.
 */
package com.milanix.shilixiaoyuanapp.ui.main.message;

import android.content.Context;
import android.content.Intent;

import com.example.api.ISetParamValue;

/**
 * 此类用于简化Activity与Activity之间的跳转Api
 */
public class MessageNoticeListActivity__JumpCenter implements ISetParamValue<MessageNoticeListActivity> {
    private Context mContent;
    private Builder builder;
    /**
     * Shared between create() and bind(). Each create() overwrites it, so only the most recently
     * created jump is bound.
     */
    private static MessageNoticeListActivity__JumpCenter instance;

    private MessageNoticeListActivity__JumpCenter(Builder builder) {
        this.builder = builder;
        this.mContent = builder.context;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private Context context;
        private int noticeType;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setNoticeType(int noticeType) {
            this.noticeType = noticeType;
            return this;
        }

        public MessageNoticeListActivity__JumpCenter create() {
            MessageNoticeListActivity__JumpCenter.instance = new MessageNoticeListActivity__JumpCenter(this);
            return MessageNoticeListActivity__JumpCenter.instance;
        }

    }

    public void go() {
        Intent intent = new Intent(mContent, MessageNoticeListActivity.class);
        setIntent(intent);
        mContent.startActivity(intent);
    }

    private void setIntent(Intent intent) {
        intent.putExtra("noticeType", builder.noticeType);
    }

    @Override
    public void setValueByIntent(MessageNoticeListActivity object) {
        // The activity's current field value is the default, so a missing extra leaves noticeType
        // unchanged.
        object.noticeType = object.getIntent().getIntExtra("noticeType", object.noticeType);
    }

    public static void bind(MessageNoticeListActivity object) {
        if (instance == null) {
            return;
        }
        instance.setValueByIntent(object);

        // Nulling the instance and its Context references stops the static field from holding the
        // Context after use. A second bind() returns early at the null check.
        instance.mContent = null;
        instance.builder.context = null;
        instance.builder = null;
        instance = null;
    }

}
