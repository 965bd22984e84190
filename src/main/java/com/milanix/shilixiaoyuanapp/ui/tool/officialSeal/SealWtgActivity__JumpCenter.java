/*
 * Carries an int id and a ToolOfficialSealDetailEntity from a caller's Context to SealWtgActivity
 * through Intent extras. A caller chains builder(context), the setters, create() and go():
 * create() stores the new object in the static instance, and go() writes the extras and starts the
 * activity. On the receiving side, bind(activity) reads the extras back into the activity's fields
 * and then drops the static instance and its Context references. Only one pending jump is held at
 * a time, so a second create() before bind replaces the first.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.officialSeal;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.example.api.ISetParamValue;
import com.example.api.Utils;
import com.milanix.shilixiaoyuanapp.entity.ToolOfficialSealDetailEntity;

public class SealWtgActivity__JumpCenter implements ISetParamValue<SealWtgActivity> {


    private Context mContent;
    private Builder builder;
    /**
     * Holds the object from the latest create() until bind consumes it; it is shared by every
     * caller of this class.
     */
    private static SealWtgActivity__JumpCenter instance;

    private SealWtgActivity__JumpCenter(Builder builder) {

        this.builder = builder;
        this.mContent = builder.context;
    }

    @Override
    public void setValueByIntent(SealWtgActivity arg) {

        // The activity's current id is the default, so a missing "id" extra leaves the field
        // unchanged.
        arg.id = arg.getIntent().getIntExtra("id", arg.id);
        // The read method is chosen by the runtime class of the entity the sender put in the
        // builder: Parcelable is tried first, then Serializable.
        if (Utils.typeIsisAssignableFromParcelable(builder.data.getClass(), Parcelable.class)) {
            arg.data = arg.getIntent().getParcelableExtra("data");
        } else if (Utils.typeIsisAssignableFromSerializable(builder.data.getClass())) {
            arg.data = (ToolOfficialSealDetailEntity) arg.getIntent().getSerializableExtra("data");
        }
    }


    public void go() {
        Intent intent = new Intent(mContent, SealWtgActivity.class);
        setIntent(intent);
        mContent.startActivity(intent);
    }


    public static Builder builder(Context context) {
        return new Builder(context);
    }


    /**
     * Keys "id" and "data" must match the ones read in setValueByIntent and bind.
     */
    private void setIntent(Intent intent) {

        intent.putExtra("id", builder.id);
        intent.putExtra("data", builder.data);
    }


    /**
     * With no pending instance, both extras are read directly and "data" is read as a Parcelable.
     */
    public static void bind(SealWtgActivity activity) {
        if (instance == null) {
            activity.id = activity.getIntent().getIntExtra("id", activity.id);
            activity.data = activity.getIntent().getParcelableExtra("data");
            return;
        }
        instance.setValueByIntent(activity);
        // Clearing these fields stops the static instance from keeping the sender's Context alive
        // after the jump.
        instance.mContent = null;
        instance.builder.context = null;
        instance.builder = null;
        instance = null;
    }


    /**
     * Fluent setters return the same Builder; an unset id stays 0 and unset data stays null.
     */
    public static class Builder {

        private int id;
        private ToolOfficialSealDetailEntity data;

        private Context context;


        private Builder(Context context) {
            this.context = context;
        }


        public Builder setId(int id) {
            this.id = id;
            return this;
        }


        public Builder setData(ToolOfficialSealDetailEntity data) {
            this.data = data;
            return this;
        }


        /**
         * Registers the result as the static instance, which go() and the receiving bind() rely
         * on.
         */
        public SealWtgActivity__JumpCenter create() {
            instance = new SealWtgActivity__JumpCenter(this);
            return instance;
        }
    }
}
