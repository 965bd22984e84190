/*
 * Passes a long id to RepairDspActivity in the Intent extra "id". Callers chain
 * builder(context).setId(...).create().go(). create stores this object in the static instance, and
 * bind on the started activity copies the extra into its id field, then clears the instance and
 * its context references. bind with no pending instance does nothing, and a second create before
 * bind replaces the first.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.repair;

import android.content.Context;
import android.content.Intent;

import com.example.api.ISetParamValue;

public class RepairDspActivity__JumpCenter implements ISetParamValue<RepairDspActivity> {

  private static RepairDspActivity__JumpCenter instance;
  private Builder builder;
  private Context mContent;


  private RepairDspActivity__JumpCenter(Builder builder) {
    this.builder = builder;
    this.mContent = builder.context;
  }

  @Override
  public void setValueByIntent(RepairDspActivity target) {
    Intent intent = target.getIntent();
    // The field itself is the default, so a missing extra leaves id unchanged.
    target.id = intent.getLongExtra("id", target.id);
  }

  public void go() {
    Intent intent = new Intent(mContent, RepairDspActivity.class);
    setIntent(intent);
    mContent.startActivity(intent);
  }


  public static Builder builder(Context content) {
    return new Builder(content);
  }

  private void setIntent(Intent intent) {
      intent.putExtra("id",builder.id);// long
  }

  public static void bind(RepairDspActivity target) {
    if (instance == null) {
      return;
    }
    instance.setValueByIntent(target);
    // These references are dropped so the static field no longer holds the caller's Context after
    // the hand-off.
    instance.mContent = null;
    instance.builder.context = null;
    instance.builder = null;
    instance = null;

  }

  public static class Builder {
    private Context context;
    private long id;
    private Builder(Context context) {
      this.context = context;
    }

        /**
         * If setId is never called, 0 is sent, the default of a long field.
         */
        public Builder setId(long id) {
            this.id = id;
            return this;
        }

    public RepairDspActivity__JumpCenter create() {
      instance = new RepairDspActivity__JumpCenter(this);
      return instance;
    }
  }


}
