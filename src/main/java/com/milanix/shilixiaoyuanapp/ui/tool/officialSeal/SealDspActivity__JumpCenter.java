/*
 * Starts SealDspActivity with an id and a request entity, and later fills them into the activity.
 * A Builder collects the values, create stores the result in the static instance, and go puts both
 * values into the launch intent and starts the activity. The activity's bind then reads them back
 * and clears instance and its context references. If instance is null when bind runs, the values
 * are read straight from the intent.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.officialSeal;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.example.api.ISetParamValue;
import com.example.api.Utils;
import com.milanix.shilixiaoyuanapp.entity.ToolOfficialSealDetailEntity;

public class SealDspActivity__JumpCenter implements ISetParamValue<SealDspActivity> {

    /**
     * Only the latest created jump is kept; a second create before bind runs replaces the first.
     */
    private static SealDspActivity__JumpCenter instance;

    private Builder builder;
    private Context mContent;

    private SealDspActivity__JumpCenter(Builder builder) {
        this.builder = builder;
        this.mContent = builder.context;
    }


    public void setValueByIntent(SealDspActivity target) {

      // The field's current value is the default when the extra is absent.
      target.id = (int) target.getIntent().getIntExtra("id", target.id);

      // The entity's runtime class decides whether the extra is read back as Parcelable or as
      // Serializable.
      if (com.example.api.Utils.typeIsisAssignableFromParcelable(builder.data.getClass(),
          Parcelable.class)) {
        target.data = (ToolOfficialSealDetailEntity) target.getIntent().getParcelableExtra("data");
      } else if (com.example.api.Utils.typeIsisAssignableFromSerializable(builder.data.getClass())){
        target.data = (ToolOfficialSealDetailEntity) target.getIntent().getSerializableExtra("data");
      }
    }


    public void go() {
        Intent intent = new Intent(mContent, SealDspActivity.class);
        setIntent(intent);
        mContent.startActivity(intent);
    }


    public static Builder builder(Context context){
        return new Builder(context);
    }

    private void setIntent(Intent intent) {
        intent.putExtra("id", builder.id);
        intent.putExtra("data", builder.data);
    }

    public static void bind(SealDspActivity target) {
        if (instance == null) {
            target.id = target.getIntent().getIntExtra("id", target.id);
            target.data = target.getIntent().getParcelableExtra("data");
            return;
        }
        instance.setValueByIntent(target);
        // Dropping these references after use keeps the static field from holding on to the
        // starting context.
        instance.mContent = null;
        instance.builder.context = null;
        instance.builder = null;
        instance = null;
    }

    public static class Builder {
        private Context context;

        private  int id;
        private  ToolOfficialSealDetailEntity data;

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


        public SealDspActivity__JumpCenter create() {
            instance = new SealDspActivity__JumpCenter(this);
            return instance;
        }
    }
}
