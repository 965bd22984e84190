/*
 * Builder-based launcher for ChosePeopleActivity: create stores the new object in a static field,
 * go puts tag, action, code and the people list into an intent and starts the activity, and bind
 * later copies code and peopleEntities from that activity's intent into its fields. bind also
 * clears the static object and its Context references, so only the most recent create is bound,
 * and at most once.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.content.Context;
import android.content.Intent;

import com.example.api.ISetParamValue;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;

import java.util.ArrayList;

/**
 * 旧版（ui 包）页面打开选人页面：选完后以 tag + "3"（RxEventProcessorTag.CHOSE_SEND_OBJ_FINSH）发回
 * (code, 名字, peopleEntities, ids)
 */
public class ChosePeopleActivity__JumpCenter implements ISetParamValue<ChosePeopleActivity> {
  private static ChosePeopleActivity__JumpCenter instance;

  private Builder builder;

  private Context mContent;

  private ChosePeopleActivity__JumpCenter(Builder builder) {
    this.builder = builder;
    this.mContent = builder.context;
  }

  @Override
  public void setValueByIntent(ChosePeopleActivity object) {
    // A missing code extra leaves the activity's current value.
    object.code = object.getIntent().getIntExtra("code", object.code);
    // A missing extra sets peopleEntities to null.
    object.peopleEntities = object.getIntent().getParcelableArrayListExtra("peopleEntities");
  }

  public void go() {
    Intent intent = new Intent(mContent, ChosePeopleActivity.class);

    setIntent(intent);
    mContent.startActivity(intent);
  }

  public static Builder builder(Context context) {
    return new Builder(context);
  }

  private void setIntent(Intent intent) {
    intent.putExtra(ChosePeopleActivity.TAG, this.builder.tag);
    intent.putExtra(ChosePeopleActivity.ACTION, 3);
    intent.putExtra("code", this.builder.code);
    intent.putParcelableArrayListExtra("peopleEntities", this.builder.data);
  }

  public static void bind(ChosePeopleActivity object) {
    // Without a prior create, or after an earlier bind, nothing is copied.
    if (instance == null) {
      return;
    }
    instance.setValueByIntent(object);

    // Nulling these stops the static field from holding the launching Context.
    instance.mContent = null;
    instance.builder.context = null;
    instance.builder = null;
    instance = null;
  }

  public static class Builder {
    /**
     * Defaults used by go when a setter is not called: empty tag, code 0 and an empty list.
     */
    private String tag = "";

    private int code;

    private ArrayList<PeopleEntity> data = new ArrayList<>();

    private Context context;

    private Builder(Context context) {
      this.context = context;
    }

    public Builder setTag(String tag) {
      this.tag = tag;
      return this;
    }

    public Builder setCode(int code) {
      this.code = code;
      return this;
    }

    public Builder setData(ArrayList<PeopleEntity> data) {
      this.data = data;
      return this;
    }

    public ChosePeopleActivity__JumpCenter create() {
      // Overwrites any earlier pending launcher.
      instance = new ChosePeopleActivity__JumpCenter(this);
      return instance;
    }
  }
}
