/*
 * Connects the profile activity's view fields to views in its layout and later releases them. The
 * single-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each id with ButterKnife's findRequiredViewAsType, which throws when a view
 * is missing or has another type. unbind clears the link to the activity and nulls every field,
 * and a second unbind throws.
 */
package com.milanix.shilixiaoyuanapp.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildrenInformationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, where null marks the binding as released.
     */
    private ChildrenInformationActivity target;

    @UiThread
    public ChildrenInformationActivity_ViewBinding(ChildrenInformationActivity target) {
        // The decor view covers the whole window, so the activity's content must already be set
        // for the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChildrenInformationActivity_ViewBinding(ChildrenInformationActivity target, View source) {
        this.target = target;

        // The quoted field text is used only to build the error message when the lookup fails.
        target.backUp = Utils.findRequiredViewAsType(source, R.id.backUp, "field 'backUp'", ImageButton.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        // The view with id mine_icon must be a CircleImageView, or the lookup fails.
        target.mineIcon = Utils.findRequiredViewAsType(source, R.id.mine_icon, "field 'mineIcon'", CircleImageView.class);
        target.img_choose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'img_choose'", ImageView.class);
        target.mineNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mineNickname'", TextView.class);
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.schoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolName'", TextView.class);
        target.birthNy = Utils.findRequiredViewAsType(source, R.id.birth_ny, "field 'birthNy'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.tvGrowup = Utils.findRequiredViewAsType(source, R.id.tv_growup, "field 'tvGrowup'", TextView.class);
        // The growth-photo list gets its adapter later, in initView, not here.
        target.rlvGrowupImgList = Utils.findRequiredViewAsType(source, R.id.rlv_growupImgList, "field 'rlvGrowupImgList'", RecyclerView.class);
        // refresh and its callbacks use this state layout, so it must be bound before init runs.
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
        target.joinActivityCount = Utils.findRequiredViewAsType(source, R.id.joinActivityCount, "field 'joinActivityCount'", TextView.class);
        target.health = Utils.findRequiredViewAsType(source, R.id.health, "field 'health'", TextView.class);
        target.totalCheckCount = Utils.findRequiredViewAsType(source, R.id.totalCheckCount, "field 'totalCheckCount'", TextView.class);
        target.pariseCount = Utils.findRequiredViewAsType(source, R.id.pariseCount, "field 'pariseCount'", TextView.class);
        target.shcoolRecord = Utils.findRequiredViewAsType(source, R.id.shcoolRecord, "field 'shcoolRecord'", TextView.class);
        target.criticismCount = Utils.findRequiredViewAsType(source, R.id.criticismCount, "field 'criticismCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildrenInformationActivity target = this.target;
        // A second call fails fast instead of silently nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, then clears the activity's fields.
        this.target = null;

        // After this, any code that still touches these fields gets a NullPointerException, for
        // example a callback that reaches initView.
        target.backUp = null;
        target.iv_bg = null;
        target.mineIcon = null;
        target.img_choose = null;
        target.mineNickname = null;
        target.tv_class_name = null;
        target.schoolName = null;
        target.birthNy = null;
        target.address = null;
        target.tvGrowup = null;
        target.rlvGrowupImgList = null;
        target.statelayout = null;
        target.joinActivityCount = null;
        target.health = null;
        target.totalCheckCount = null;
        target.pariseCount = null;
        target.shcoolRecord = null;
        target.criticismCount = null;
    }
}
