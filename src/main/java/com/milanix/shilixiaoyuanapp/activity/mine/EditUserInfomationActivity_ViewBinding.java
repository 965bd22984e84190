/*
 * Wires EditUserInfomationActivity to its layout. The constructor looks up eleven view fields: the
 * state layout, the text rows, both picture grids and their count labels. It also attaches
 * debouncing click listeners to four rows, which all call the activity's single onClick; onClick
 * tells them apart by view id. The four clickable views are kept in fields so unbind can remove
 * their listeners. unbind then nulls every field and may run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class EditUserInfomationActivity_ViewBinding implements Unbinder {
    private EditUserInfomationActivity target;

    /**
     * The clicked rows are held here only so unbind can detach their listeners.
     */
    private View view71d, view71e, view71b, view71c;

    public EditUserInfomationActivity_ViewBinding(EditUserInfomationActivity target) {
        // Uses the decor view as the lookup root, so the activity's layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public EditUserInfomationActivity_ViewBinding(final EditUserInfomationActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if its id is missing or the view has
        // another type.
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
        target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
        target.rlv_commPicList = Utils.findRequiredViewAsType(source, R.id.rlv_commPicList, "field 'rlv_commPicList'", RecyclerView.class);
        target.commPicCount = Utils.findRequiredViewAsType(source, R.id.commPicCount, "field 'commPicCount'", TextView.class);
        target.rlv_horPicList = Utils.findRequiredViewAsType(source, R.id.rlv_horPicList, "field 'rlv_horPicList'", RecyclerView.class);
        target.horPicCount = Utils.findRequiredViewAsType(source, R.id.horPicCount, "field 'horPicCount'", TextView.class);
        target.tv_graduateShcool = Utils.findRequiredViewAsType(source, R.id.tv_graduateShcool, "field 'tv_graduateShcool'", TextView.class);
        view71e = Utils.findRequiredView(source, R.id.ll_horPicture, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled on the main thread, so a double tap does not start two screens.
        view71e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_head opens the photo dialog through the same onClick, whose switch handles it
        // separately from the three screen-opening rows.
        view71b = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
        view71b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view71d = Utils.findRequiredView(source, R.id.ll_commPicture, "method 'onClick'");
        view71d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view71c = Utils.findRequiredView(source, R.id.rl_nickName, "method 'onClick'");
        view71c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditUserInfomationActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statelayout = null;
        target.tvNickName = null;
        target.tvName = null;
        target.tvPost = null;
        target.tvZc = null;
        target.tvXl = null;
        target.rlv_commPicList = null;
        target.commPicCount = null;
        target.rlv_horPicList = null;
        target.horPicCount = null;
        target.tv_graduateShcool = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        view71e.setOnClickListener(null);
        view71e = null;
        view71b.setOnClickListener(null);
        view71b = null;
        view71d.setOnClickListener(null);
        view71d = null;
        view71c.setOnClickListener(null);
        view71c = null;
    }
}
