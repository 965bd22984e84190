/*
 * Passes an id and a ToolWplyDetailEntity to GoodsWtgActivity through the Intent extras "id" and
 * "data". The call order is builder(context), the setters, create, then go. create stores the
 * center in the static instance, and go copies the values into a new Intent and starts the
 * activity. GoodsWtgActivity.init then calls bind, which fills the activity's fields from the
 * Intent and releases the pending instance and its Context. When no instance exists, bind still
 * reads both extras, taking "data" as a Parcelable.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.example.api.ISetParamValue;
import com.example.api.Utils;

/**
 * 页面跳转控制中心,方便页面的跳转
 */
public class GoodsWtgActivity__JumpCenter implements ISetParamValue<GoodsWtgActivity> {
    /**
     * Context that starts the activity in go, cleared by bind.
     */
    private Context mContent;
    /**
     * A single shared slot: a create call replaces any launch that bind has not yet consumed.
     */
    private static GoodsWtgActivity__JumpCenter instance;
    private Builder builder;

    private GoodsWtgActivity__JumpCenter(Builder builder) {
        this.builder = builder;
        mContent = builder.context;
    }

    @Override
    public void setValueByIntent(GoodsWtgActivity mContent) {
        // The field's existing value is the fallback when the Intent has no "id" extra.
        mContent.id = mContent.getIntent().getIntExtra("id", mContent.id);
        // The class of the builder's data decides how "data" is read back, and the Parcelable
        // check is tried before the Serializable one.
        if (Utils.typeIsisAssignableFromParcelable(builder.data.getClass(), Parcelable.class)) {
            mContent.data = mContent.getIntent().getParcelableExtra("data");
        } else if (Utils.typeIsisAssignableFromSerializable(builder.data.getClass())) {
            mContent.data = (com.milanix.shilixiaoyuanapp.entity.ToolWplyDetailEntity) mContent.getIntent().getSerializableExtra("data");
        }
    }

    public void go() {
        Intent intent = new Intent(mContent, GoodsWtgActivity.class);
        setIntent(intent);
        mContent.startActivity(intent);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private void setIntent(Intent intent) {
        intent.putExtra("id", builder.id);
        intent.putExtra("data", builder.data);
    }

    public static void bind(GoodsWtgActivity mContent) {
        // With no pending instance, for example when no create preceded the launch, the extras are
        // read directly.
        if (instance == null) {
            mContent.id = mContent.getIntent().getIntExtra("id", mContent.id);
            mContent.data = mContent.getIntent().getParcelableExtra("data");
            return;
        }
        instance.setValueByIntent(mContent);
        // Nulling these after reading keeps the static field from holding the caller's Context.
        instance.mContent = null;
        instance.builder.context = null;
        instance.builder = null;
        instance = null;
    }

    public static class Builder {
        private Context context;
        private int id;
        private com.milanix.shilixiaoyuanapp.entity.ToolWplyDetailEntity data;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setData(com.milanix.shilixiaoyuanapp.entity.ToolWplyDetailEntity data) {
            this.data = data;
            return this;
        }

        /**
         * Registering here is what links this launch to the bind that the activity calls later.
         */
        public GoodsWtgActivity__JumpCenter create() {
            instance = new GoodsWtgActivity__JumpCenter(this);
            return instance;
        }
    }

}
