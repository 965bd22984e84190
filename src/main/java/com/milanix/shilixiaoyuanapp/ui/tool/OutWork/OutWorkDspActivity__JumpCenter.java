/*
 * Carries an id and a ToolOutWorkDetailEntity from a caller into OutWorkDspActivity through Intent
 * extras. The caller chains builder(context), setId, setData, create() and go(). create() also
 * stores the new object in the static instance, and go() puts both values into an Intent and
 * starts the activity. The started activity then calls bind(), which reads the extras back using
 * that pending instance. bind() then drops the instance and its Context references. If no instance
 * is pending, bind() does nothing and the activity's fields keep their defaults.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.OutWork;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.example.api.ISetParamValue;
import com.example.api.Utils;
import com.milanix.shilixiaoyuanapp.entity.ToolOutWorkDetailEntity;

public class OutWorkDspActivity__JumpCenter implements ISetParamValue<OutWorkDspActivity> {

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

        public OutWorkDspActivity__JumpCenter create() {
            instance = new OutWorkDspActivity__JumpCenter(this);
            return instance;
        }
    }

    /**
     * Holds the most recently created jump until bind() consumes it; a second create() before
     * bind() replaces the first.
     */
    private static OutWorkDspActivity__JumpCenter instance;
    private Context mContent;

    private Builder builder;

    private OutWorkDspActivity__JumpCenter(Builder builder) {
        this.builder = builder;
        mContent = builder.context;
    }

    public void setValueByIntent(OutWorkDspActivity target) {
        // When the "id" extra is absent, the field keeps its current value because that value is
        // passed as the default.
        target.id = target.getIntent().getIntExtra("id", target.id);
        // The runtime class of the entity the caller stored decides the getter: Parcelable is
        // tried first, then Serializable. If neither matches, target.data is left as it was.
        if (Utils.typeIsisAssignableFromParcelable(
                builder.data.getClass(), Parcelable.class)) {
            target.data = (ToolOutWorkDetailEntity) target.getIntent().getParcelableExtra("data");
        } else if (Utils.typeIsisAssignableFromSerializable(
                builder.data.getClass())) {
            target.data = (ToolOutWorkDetailEntity) target.getIntent().getSerializableExtra("data");
        }
    }

    public void go() {
        // The explicit class target means the Intent always opens OutWorkDspActivity, whatever
        // Context launched it.
        Intent intent = new Intent(mContent, OutWorkDspActivity.class);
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

    public static void bind(OutWorkDspActivity target) {
        if (instance == null) {
            return;
        }
        instance.setValueByIntent(target);
        // Nulling the context fields and the static instance releases the launching Context, so
        // the static reference no longer keeps it alive.
        instance.mContent = null;
        instance.builder.context = null;
        instance.builder = null;
        instance = null;
    }
}
