/*
 * Starts `CommonToolHistoryActivity` with `toolType` and `netToolType` extras and copies them back
 * into the activity's fields. A caller chains `builder(context)`, the setters, `create()` and
 * `go()`, and `create()` stores the result in a static field. In `init`, the activity calls
 * `bind`, which reads the extras and then clears that stored instance and its context.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.common;

import android.content.Context;
import android.content.Intent;

import com.example.api.ISetParamValue;

public class CommonToolHistoryActivity__JumpCenter
    implements ISetParamValue<CommonToolHistoryActivity> {
  private static CommonToolHistoryActivity__JumpCenter instance;

  private Builder builder;

  private Context mContent;

  private CommonToolHistoryActivity__JumpCenter(Builder builder) {
    this.builder = builder;
    this.mContent = builder.context;
  }

  @Override
  public void setValueByIntent(CommonToolHistoryActivity object) {
    // The field's current value is the fallback, so a missing extra leaves the field unchanged.
    object.toolType = (int) object.getIntent().getIntExtra("toolType",object.toolType);
    object.netToolType = (int) object.getIntent().getIntExtra("netToolType",object.netToolType);
  }

  public void go() {
    Intent intent = new Intent(mContent, CommonToolHistoryActivity.class);

    setIntent(intent);
    mContent.startActivity(intent);
  }

  public static Builder builder(Context context) {
    return new Builder(context);
  }

  /**
   * Builder values default to 0 when their setters were never called.
   */
  private void setIntent(Intent intent) {
    intent.putExtra("toolType",this.builder.toolType);
    intent.putExtra("netToolType",this.builder.netToolType);
  }

  public static void bind(CommonToolHistoryActivity object) {
    if (instance == null) {
      // With no stored instance, a throwaway one with a null context still works, because reading
      // values uses only the activity's own intent.
      new CommonToolHistoryActivity__JumpCenter(new Builder(null)).setValueByIntent(object);
      return;
    }
    instance.setValueByIntent(object);

    // Dropping every reference, including the static one, stops the launching context from being
    // held. A later `bind` then takes the path above.
    instance.mContent = null;
    instance.builder.context = null;
    instance.builder = null;
    instance = null;
  }

  public static class Builder {
    private int toolType;

    private int netToolType;

    private Context context;

    private Builder(Context context) {
      this.context = context;
    }

    public Builder setToolType(int toolType) {
      this.toolType = toolType;
      return this;
    }

    public Builder setNetToolType(int netToolType) {
      this.netToolType = netToolType;
      return this;
    }

    public CommonToolHistoryActivity__JumpCenter create() {
      // Each `create` replaces the static instance, so `bind` only ever sees the last one created.
      instance = new CommonToolHistoryActivity__JumpCenter(this);
      return instance;
    }
  }
}
