/*
 * Carries an int "id" from a caller to LeaveDspActivity through an Intent extra. A caller chains
 * builder(context).setId(..).create().go(): create stores the new object in a static slot, and go
 * writes the extra and starts the activity. bind, given the started activity, copies the extra
 * into its id field and then empties the slot, so each create serves a single bind.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.leave;

import android.content.Context;
import android.content.Intent;

import com.example.api.ISetParamValue;

public class LeaveDspActivity__JumpCenter implements ISetParamValue<LeaveDspActivity>{
    /**
     * Set only by Builder.create and cleared by bind; while it is null, bind returns without
     * touching the target.
     */
    private static LeaveDspActivity__JumpCenter instance ;
    private Builder builder;
    private Context mContent;

    private LeaveDspActivity__JumpCenter(Builder builder) {
        this.builder = builder;
        this.mContent = builder.context;
    }

    @Override
    public void setValueByIntent(LeaveDspActivity targer) {
        Intent mIntent = targer.getIntent();
                // Keeps the field's current value when the intent has no "id" extra.
                targer.id = mIntent.getIntExtra("id",targer.id);
            }

    public void go(){
        Intent mIntent = new Intent( mContent , LeaveDspActivity.class);
        setIntent(mIntent);
        mContent.startActivity(mIntent);
    }

    public static Builder builder( Context context){
        return new Builder(context);
    }

    private void setIntent(Intent mIntent) {
                mIntent.putExtra("id", this.builder.id);
            }

    public static void bind(LeaveDspActivity target){
        if (instance == null)return;
        instance.setValueByIntent(target);
        // References are dropped so the static slot no longer holds the caller's Context.
        instance.mContent = null;
        instance.builder.context = null;
        instance.builder = null;
        instance = null;
    }



    public static class Builder {
        private  Context context;
                private int id  ;

                private Builder(Context context) {
            this.context = context;
                }

                public Builder setId( int id){
                this.id = id;
            return this;
        }

                public LeaveDspActivity__JumpCenter create(){
            instance = new LeaveDspActivity__JumpCenter(this);
            return instance;
        }
    }
}
