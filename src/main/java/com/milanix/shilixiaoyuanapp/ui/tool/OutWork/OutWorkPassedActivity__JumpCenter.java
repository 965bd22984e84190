/*
 * Passes an id and a ToolOutWorkDetailEntity into OutWorkPassedActivity. The caller runs
 * builder(context), setId, setData, create() and go(). create() parks the object in the static
 * instance, and go() writes both values as Intent extras and starts the activity. In the activity,
 * bind() reads the extras back through the parked instance and then clears it. When nothing is
 * parked, bind() falls back to reading the extras straight from the Intent. That lets the screen
 * fill its fields even when the Intent was not sent through go().
 */
package com.milanix.shilixiaoyuanapp.ui.tool.OutWork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.example.api.ISetParamValue;
import com.example.api.Utils;
import com.milanix.shilixiaoyuanapp.entity.ToolOutWorkDetailEntity;

public class OutWorkPassedActivity__JumpCenter implements ISetParamValue<OutWorkPassedActivity> {

    public static class Builder {
        private Context context;
        private int id;
        private ToolOutWorkDetailEntity data;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setData(ToolOutWorkDetailEntity data) {
            this.data = data;
            return this;
        }

        public OutWorkPassedActivity__JumpCenter create() {
            instance = new OutWorkPassedActivity__JumpCenter(this);
            return instance;
        }
    }

    /**
     * Set by create() and cleared by bind(); it holds at most one pending jump at a time.
     */
    private static OutWorkPassedActivity__JumpCenter instance;
    private Context mContent;

    private Builder builder;

    private OutWorkPassedActivity__JumpCenter(Builder builder) {
        this.builder = builder;
        mContent = builder.context;
    }

    public void setValueByIntent(OutWorkPassedActivity target) {
        // A missing "id" extra leaves the field unchanged, since its current value is the default.
        target.id = target.getIntent().getIntExtra("id", target.id);
        // The getter is chosen from the class of the entity the caller supplied: the Parcelable
        // path is tried before the Serializable one.
        if (Utils.typeIsisAssignableFromParcelable(
                builder.data.getClass(), Parcelable.class)) {
            target.data = (ToolOutWorkDetailEntity) target.getIntent().getParcelableExtra("data");
        } else if (Utils.typeIsisAssignableFromSerializable(
                builder.data.getClass())) {
            target.data = (ToolOutWorkDetailEntity) target.getIntent().getSerializableExtra("data");
        }
    }

    public void go() {
        // The explicit component means go() always opens OutWorkPassedActivity.
        Intent intent = new Intent(mContent, OutWorkPassedActivity.class);
        setIntent(intent);
        mContent.startActivity(intent);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private void setIntent(Intent intent) {
        intent.putExtra("id", builder.id);
        intent.putExtra("data", builder.data);
    }

    public static void bind(OutWorkPassedActivity target) {
        if (instance == null) {
            // Fallback when no jump is pending, for example a launch that did not go through
            // create() and go(), or a second bind() call.
            target.id = target.getIntent().getIntExtra("id", target.id);
            Bundle extras = target.getIntent().getExtras();
            // With no extras bundle, or no "data" key, data is null. The instanceof test below is
            // then false, so the field is left unchanged.
            Object data = extras == null ? null : extras.get("data");
            // Bundle.get returns the stored object whether it was put as a Parcelable or a
            // Serializable, so one type test covers both.
            if (data instanceof ToolOutWorkDetailEntity) {
                target.data = (ToolOutWorkDetailEntity) data;
            }
            return;
        }
        instance.setValueByIntent(target);
        // Dropping both Context references and the static instance keeps the launching Context
        // from outliving the jump.
        instance.mContent = null;
        instance.builder.context = null;
        instance.builder = null;
        instance = null;
    }
}
