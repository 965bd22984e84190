/*
 * Passes a long id to ReimbursementDspActivityActivity. A caller chains builder(context), setId,
 * create() and go(): create() keeps the object in the static instance, and go() puts the "id"
 * extra and starts the activity. bind(activity) copies the extra into the activity's id and clears
 * the static instance and its Context references. If no instance is pending, bind returns and
 * leaves the id as it was.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.reimbursement;

import android.content.Context;
import android.content.Intent;

import com.example.api.ISetParamValue;

public class ReimbursementDspActivityActivity__JumpCenter implements ISetParamValue<ReimbursementDspActivityActivity> {


    private Context mContent;
    private Builder builder;
    private static ReimbursementDspActivityActivity__JumpCenter instance;

    private ReimbursementDspActivityActivity__JumpCenter(Builder builder) {

        this.builder = builder;
        this.mContent = builder.context;
    }

    @Override
    public void setValueByIntent(ReimbursementDspActivityActivity arg) {

        // getLongExtra must match the long written by setIntent; the current id is the fallback if
        // the extra is absent.
        arg.id = arg.getIntent().getLongExtra("id", arg.id);
    }


    public void go() {
        Intent intent = new Intent(mContent, ReimbursementDspActivityActivity.class);
        setIntent(intent);
        mContent.startActivity(intent);
    }


    public static Builder builder(Context context) {
        return new Builder(context);
    }


    private void setIntent(Intent intent) {

        intent.putExtra("id", builder.id);
    }


    public static void bind(ReimbursementDspActivityActivity activity) {
        // With no pending create(), the extra is not read at all.
        if (instance == null) return;
        instance.setValueByIntent(activity);
        // Clearing these fields stops the static instance from keeping the sender's Context alive.
        instance.mContent = null;
        instance.builder.context = null;
        instance.builder = null;
        instance = null;
    }


    public static class Builder {

        private long id;

        private Context context;


        private Builder(Context context) {
            this.context = context;
        }


        public Builder setId(long id) {
            this.id = id;
            return this;
        }


        public ReimbursementDspActivityActivity__JumpCenter create() {
            instance = new ReimbursementDspActivityActivity__JumpCenter(this);
            return instance;
        }
    }
}
