package com.milanix.shilixiaoyuanapp.ui.tool.repair;

import android.content.Context;
import android.content.Intent;

import com.example.api.ISetParamValue;

/**
 * Launches the activity with an "id" extra and later copies that extra into its id field.
 * Builder.create stores the new helper in a static instance, and go puts builder.id into the
 * intent and starts the activity. The static bind, called for the started activity, reads the
 * extra through that instance and then clears the context, the builder and the instance. If no
 * instance is stored, bind returns without touching id.
 */
public class RepairWtgActivity__JumpCenter implements ISetParamValue<RepairWtgActivity> {
  private Context mContent;
  private static RepairWtgActivity__JumpCenter instance;
  private Builder builder;

  private RepairWtgActivity__JumpCenter(Builder builder){
    this.builder = builder;
    mContent = builder.context;
  }

  @Override
  public void setValueByIntent(RepairWtgActivity target) {
    // The current field value is the fallback, so an absent extra changes nothing.
    target.id = (target.getIntent().getIntExtra("id",target.id));
  }

  public void go() {
    Intent intent = new Intent(mContent,RepairWtgActivity.class);
    setIntent(intent);
    mContent.startActivity(intent);
  }

  public static Builder builder(Context mContent){
    return new Builder(mContent);
  }

  private void setIntent(Intent intent) {
    // If setId was never called, builder.id is the int default 0.
    intent.putExtra("id",builder.id);
  }

  public static void bind(RepairWtgActivity target){
    if(instance ==null){
      return;
    }
    instance.setValueByIntent(target);
    // Clearing these keeps the static field from holding the launching context.
    instance.mContent = null;
    instance.builder.context = null;
    instance.builder = null;
    instance = null;
  }

  public static class Builder{
    private Context context;
    private int id;

    private Builder(Context context){
      this.context = context;
    }

    public Builder setId(int id) {
      this.id = id;
      return this;
    }

    public RepairWtgActivity__JumpCenter create() {
      instance = new RepairWtgActivity__JumpCenter(this);
      return instance;
    }
  }
}
