/*
 * Passes a long "id" from a caller to LeaveWtgActivity through an Intent extra. A caller chains
 * builder(context).setId(..).create().go(): create puts the new object in a static slot, and go
 * writes the extra and starts the activity. bind, given the started activity, copies the extra
 * into its id field and clears the slot, so each create serves a single bind.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.leave;

import android.content.Context;
import android.content.Intent;

import com.example.api.ISetParamValue;

public class LeaveWtgActivity__JumpCenter implements ISetParamValue<LeaveWtgActivity>{
    /**
     * Set only by Builder.create and cleared by bind; bind does nothing while it is null.
     */
    private static LeaveWtgActivity__JumpCenter instance ;
    private Builder builder;
    private Context mContent;

    private LeaveWtgActivity__JumpCenter(Builder builder) {
        this.builder = builder;
        this.mContent = builder.context;
    }

    @Override
    public void setValueByIntent(LeaveWtgActivity targer) {
        Intent mIntent = targer.getIntent();
                // Read with getLongExtra to match the long that setIntent writes; a missing extra
                // keeps the field's current value.
                targer.id = mIntent.getLongExtra("id",targer.id);
            }

    public void go(){
        Intent mIntent = new Intent( mContent , LeaveWtgActivity.class);
        setIntent(mIntent);
        mContent.startActivity(mIntent);
    }

    public static Builder builder( Context context){
        return new Builder(context);
    }

    private void setIntent(Intent mIntent) {
                mIntent.putExtra("id", this.builder.id);
            }

    public static void bind(LeaveWtgActivity target){
        if (instance == null)return;
        instance.setValueByIntent(target);
        instance.mContent = null;
        instance.builder.context = null;
        instance.builder = null;
        instance = null;
    }



    public static class Builder {
        private  Context context;
                /**
                 * long here, unlike the int ids of the other leave screens, because
                 * LeaveWtgActivity.id is long.
                 */
                private long id  ;

                private Builder(Context context) {
            this.context = context;
                }

                public Builder setId( long id){
                this.id = id;
            return this;
        }

                public LeaveWtgActivity__JumpCenter create(){
            instance = new LeaveWtgActivity__JumpCenter(this);
            return instance;
        }
    }
}
