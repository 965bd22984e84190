/*
 * Passes an int id to ReimbursementPassedActivity. A caller chains builder(context), setId,
 * create() and go(): create() keeps the object in the static instance, and go() puts the "id"
 * extra and starts the activity. bind(activity) copies the extra into the activity's id and clears
 * the static instance and its Context references. If no instance is pending, bind returns and
 * leaves the id unchanged.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.reimbursement;

import android.content.Context;
import android.content.Intent;

import com.example.api.ISetParamValue;

public class ReimbursementPassedActivity__JumpCenter implements ISetParamValue<ReimbursementPassedActivity> {


    private Context mContent;
    private Builder builder;
    private static ReimbursementPassedActivity__JumpCenter instance;

    private ReimbursementPassedActivity__JumpCenter(Builder builder) {

        this.builder = builder;
        this.mContent = builder.context;
    }

    @Override
    public void setValueByIntent(ReimbursementPassedActivity arg) {

        // The type must match the int written by setIntent; the current id is the fallback if the
        // extra is missing.
        arg.id = arg.getIntent().getIntExtra("id", arg.id);
    }


    public void go() {
        Intent intent = new Intent(mContent, ReimbursementPassedActivity.class);
        setIntent(intent);
        mContent.startActivity(intent);
    }


    public static Builder builder(Context context) {
        return new Builder(context);
    }


    private void setIntent(Intent intent) {

        intent.putExtra("id", builder.id);
    }


    public static void bind(ReimbursementPassedActivity activity) {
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

        private int id;

        private Context context;


        private Builder(Context context) {
            this.context = context;
        }


        public Builder setId(int id) {
            this.id = id;
            return this;
        }


        public ReimbursementPassedActivity__JumpCenter create() {
            instance = new ReimbursementPassedActivity__JumpCenter(this);
            return instance;
        }
    }
}
