/*
 * Carries the `id` and `data` parameters into SealPassedActivity. A caller chains
 * builder(context), setters and create(), which stores the new jump center in the static
 * `instance`, then calls go() to put the values into an Intent and start the activity. The started
 * activity then calls bind(), which copies the extras into its fields and drops the static
 * instance.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.officialSeal;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.example.api.ISetParamValue;
import com.example.api.Utils;
import com.milanix.shilixiaoyuanapp.entity.ToolOfficialSealDetailEntity;

public class SealPassedActivity__JumpCenter implements ISetParamValue<SealPassedActivity> {

    /**
     * Holds the most recently created jump center between create() and the target's bind(). A
     * later create() replaces an earlier one that was never consumed.
     */
    private static SealPassedActivity__JumpCenter instance;
    private Context mContent;
    private Builder builder;

    private SealPassedActivity__JumpCenter(Builder builder) {
        this.builder = builder;
        this.mContent = builder.context;
    }

    /**
     * 通过Intent赋值
     */
    @Override
    public void setValueByIntent(SealPassedActivity t) {
        // The current field value is the default, so a fresh activity keeps 0 when the extra is
        // absent.
        t.id = t.getIntent().getIntExtra("id", t.id);
        // The runtime class of the value that was passed to the builder decides whether the extra
        // is read as Parcelable or as Serializable. If it is neither, `data` is left unchanged.
        if (Utils.typeIsisAssignableFromParcelable(builder.data.getClass(), Parcelable.class)) {
            t.data = t.getIntent().getParcelableExtra("data");
        } else if (Utils.typeIsisAssignableFromSerializable(builder.data.getClass())) {
            t.data = (ToolOfficialSealDetailEntity) t.getIntent().getSerializableExtra("data");
        }
    }

    /**
     * 跳转
     */
    public void go() {
        Intent intent = new Intent(mContent, SealPassedActivity.class);
        setIntent(intent);
        mContent.startActivity(intent);
    }

    /**
     * 获取Builder，用于配置参数
     */
    public static Builder builder(Context content) {
        return new Builder(content);
    }

    /**
     * 为Intent设置参数
     */
    private void setIntent(Intent intent) {
        intent.putExtra("id", builder.id);
        intent.putExtra("data", builder.data);

    }

    /**
     * 设置参数值
     */
    public static void bind(SealPassedActivity clz) {
        // With no pending instance, for example when the activity was started some other way,
        // `data` is read as a Parcelable extra.
        if (instance == null) {
            clz.id = clz.getIntent().getIntExtra("id", clz.id);
            clz.data = clz.getIntent().getParcelableExtra("data");
            return;
        }
        instance.setValueByIntent(clz);
        // Clears the context and builder references and resets `instance`, so the next bind()
        // without a new create() takes the fallback branch.
        instance.mContent = null;
        instance.builder.context = null;
        instance.builder = null;
        instance = null;
    }


    public static class Builder {

        private Context context;
		private int id;
		private ToolOfficialSealDetailEntity data;

        private Builder(Context content) {
            this.context = content;
        }


        public Builder setId(int id) {
            this.id = id;
            return this;
        }


        public Builder setData(ToolOfficialSealDetailEntity data) {
            this.data = data;
            return this;
        }

        public SealPassedActivity__JumpCenter create() {
            // create() must come before go(), because go() needs the context that this constructor
            // copies from the builder.
            instance = new SealPassedActivity__JumpCenter(this);
            return instance;
        }
    }
}
