/*
 * Launches the activity with an "id" extra and later copies that extra into its id field.
 * builder(context).setId(n).create() stores the new instance in a static field, and go() starts
 * the activity with the extra. The static bind then applies the extra to the activity, clears the
 * instance's references and empties the static field.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.reimbursement;

import android.content.Context;
import android.content.Intent;

import com.example.api.ISetParamValue;

public class ReimbursementWtgActivity__JumpCenter implements ISetParamValue<ReimbursementWtgActivity> {

    private Context mContent;
    private Builder builder;
    /**
     * Only one pending launch is tracked; a second create replaces the first before it is bound.
     */
    private static ReimbursementWtgActivity__JumpCenter instance;

    private ReimbursementWtgActivity__JumpCenter(Builder builder) {
        this.builder = builder;
        mContent = builder.context;
    }

    @Override
    public void setValueByIntent(ReimbursementWtgActivity target) {
        Intent intent = target.getIntent();
        // The current target.id is the default, so a missing extra leaves the field unchanged.
        target.id = intent.getIntExtra("id", target.id);
    }

    public void go() {
        Intent intent = new Intent(mContent, ReimbursementWtgActivity.class);
        setIntent( intent);
        mContent.startActivity(intent);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private void setIntent(Intent intent) {
        intent.putExtra("id", builder.id);
    }

    public static void bind(ReimbursementWtgActivity activity) {
        // Does nothing if create was never called or the instance was already used by a previous
        // bind.
        if (instance == null) {
            return;
        }
        instance.setValueByIntent(activity);
        // Drops the context and builder references so the static field no longer keeps the
        // launching context alive.
        instance.mContent = null;
        instance.builder.context = null;
        instance.builder=null;
        instance = null;
    }

    public static class Builder
    {
        private Context context;
        /**
         * Stays 0 if setId is not called, and that 0 is sent as the extra.
         */
        private int id;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public ReimbursementWtgActivity__JumpCenter create() {
            // Stores the instance statically so bind can find it after the activity starts.
            instance = new ReimbursementWtgActivity__JumpCenter(this);
            return instance;
        }
    }

}
