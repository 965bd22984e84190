/*
 * Passes id and data to MeetingPassedActivity through an Intent and reads them back on the other
 * side. A caller runs builder(context).setId(...).setData(...).create().go(): create stores the
 * object in the static instance, and go writes the "id" and "data" extras and starts the activity.
 * When the activity calls bind, a stored instance reads the extras through setValueByIntent and is
 * then cleared. With no instance, bind reads the extras straight from the intent.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.meeting;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.example.api.ISetParamValue;
import com.example.api.Utils;
import com.milanix.shilixiaoyuanapp.entity.ToolMeetingDetailEntity;

public class MeetingPassedActivity__JumpCenter implements ISetParamValue<MeetingPassedActivity>{
    private Context mContent;
    /**
     * One static slot is shared by all launches, so a second create() before bind replaces the
     * first. It also keeps the Context alive until bind clears it.
     */
    private static MeetingPassedActivity__JumpCenter instance;
    private Builder builder;

    public static class Builder{
        private Context context;
        private int id;
        private ToolMeetingDetailEntity data;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setId(int id){
            this.id = id;
            return this;
        }

         public Builder setData(ToolMeetingDetailEntity data){
            this.data = data;
            return this;
        }

        public MeetingPassedActivity__JumpCenter create(){
            instance = new MeetingPassedActivity__JumpCenter(this);
            return instance;
        }
    }

    private MeetingPassedActivity__JumpCenter(Builder builder) {
        this.builder = builder;
        mContent = builder.context;
    }

    public void setValueByIntent(MeetingPassedActivity object){
        // The current field value is the default, so a missing "id" leaves id at 0 on a fresh
        // activity.
        object.id = object.getIntent().getIntExtra("id", object.id);
	    // The extra's read method is chosen from builder.data's runtime class, so this path
	    // requires that setData was given a non-null entity. If neither check matches, data is
	    // left unchanged.
	    if (Utils.typeIsisAssignableFromParcelable(builder.data.getClass(),Parcelable.class)){
		    object.data = (ToolMeetingDetailEntity)object.getIntent().getParcelableExtra("data");
	    }else if (Utils.typeIsisAssignableFromSerializable(builder.data.getClass())){
		    object.data = (ToolMeetingDetailEntity)object.getIntent().getSerializableExtra("data");
	    }
    }

    public void go(){
        Intent intent = new Intent(mContent,MeetingPassedActivity.class);
        setIntent(intent);
        mContent.startActivity(intent);
    }

    public static Builder builder(Context context){
        return new Builder(context);
    }

    private void setIntent(Intent intent){
        intent.putExtra("id", builder.id);
	    // This compiles only because the entity type fits a putExtra overload, which means it is
	    // Parcelable or Serializable.
	    intent.putExtra("data", builder.data);
    }

    public static void bind(MeetingPassedActivity object){
        // No stored builder, for example when the activity was started some other way: read the
        // extras directly.
        if (instance == null) {
            Intent intent = object.getIntent();
            object.id = intent.getIntExtra("id", object.id);
            // The instanceof check leaves data unchanged when the extra is missing or has another
            // type.
            Object data = intent.getExtras() == null ? null : intent.getExtras().get("data");
            if (data instanceof ToolMeetingDetailEntity) {
                object.data = (ToolMeetingDetailEntity) data;
            }
            return;
        }
        instance.setValueByIntent(object);
        // Dropping the references releases the starting Context, and the next bind falls back to
        // reading the intent.
        instance.mContent = null;
        instance.builder.context = null;
        instance.builder = null;
        instance = null;
    }
}
