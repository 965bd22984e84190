/*
 * Carries launch arguments to MeetingDspActivity. A Builder collects id and data, create stores
 * the helper in a static slot, go puts both values into an Intent and starts the activity, and
 * bind copies them into the activity's fields. When the static slot is empty, bind reads the
 * values straight from the intent instead.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.meeting;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.example.api.ISetParamValue;
import com.example.api.Utils;
import com.milanix.shilixiaoyuanapp.entity.ToolMeetingDetailEntity;

public class MeetingDspActivity__JumpCenter implements ISetParamValue<MeetingDspActivity> {

    private Context mContent;
    /**
     * Holds the most recently created helper until bind consumes it; calling create again before
     * bind replaces it.
     */
    private static MeetingDspActivity__JumpCenter instance;
    private  Builder builder;
    private MeetingDspActivity__JumpCenter(Builder builder) {
        this.builder = builder;
        mContent= builder.context;
    }
    /**
     * Reads id with the field's current value as the default. The Parcelable or Serializable
     * getter is chosen by the class of the data given to the builder, not by what the intent
     * holds.
     */
    @Override
    public void setValueByIntent(MeetingDspActivity object) {
        MeetingDspActivity t = object;
        t.id = t.getIntent().getIntExtra("id",t.id);
        if (Utils.typeIsisAssignableFromParcelable(builder.data.getClass(), Parcelable.class)){
            t.data = (ToolMeetingDetailEntity) t.getIntent().getParcelableExtra("data");
        }else if(Utils.typeIsisAssignableFromSerializable( builder.data.getClass())){
            t.data = (ToolMeetingDetailEntity) t.getIntent().getSerializableExtra("data");
        }
    }

    /**
     * Must follow create; instance stays set after go so that bind can find it in the started
     * activity.
     */
    public void  go(){
        Intent intent = new Intent(mContent,MeetingDspActivity.class);
        setIntent(intent);
        mContent.startActivity(intent);
    }
    public static  Builder builder(Context pContent) {
        return new Builder(pContent);
    }

    private  void setIntent(Intent intent){
        // id is 0 if setId was never called, since it is an unset int.
        intent.putExtra("id", builder.id);
        intent.putExtra("data", builder.data);
    }

    public static void bind(MeetingDspActivity activity) {
        if (instance == null) {
            // read the values straight from the intent when the activity is recreated
            activity.id = activity.getIntent().getIntExtra("id", activity.id);
            // getExtras can be null when the intent carries no extras, hence the check. Data of
            // another type leaves the field unchanged.
            Object data = activity.getIntent().getExtras() == null ? null : activity.getIntent().getExtras().get("data");
            if (data instanceof ToolMeetingDetailEntity) {
                activity.data = (ToolMeetingDetailEntity) data;
            }
            return;
        }
        instance.setValueByIntent(activity);
        // drop the references so the launching context is not leaked
        instance.mContent = null;
        instance.builder.context = null;
        instance.builder = null;
        instance = null;
    }

    public static class Builder{
        private Context context;
        private int id;
        private ToolMeetingDetailEntity data;

        private   Builder(Context context) {
            this.context = context;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setData(ToolMeetingDetailEntity data) {
            this.data = data;
            return this;
        }

        public MeetingDspActivity__JumpCenter create(){
            // The assignment fills the static slot and returns the new helper in one step.
            return  MeetingDspActivity__JumpCenter.instance =new MeetingDspActivity__JumpCenter(this);
        }
    }
}
