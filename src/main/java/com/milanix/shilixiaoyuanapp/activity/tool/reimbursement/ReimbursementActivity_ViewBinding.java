/*
 * Wires a ReimbursementActivity to its inflated layout. The constructor finds nine views by id and
 * stores them in the activity's fields, then attaches debounced click listeners to five views that
 * forward to activity methods. It keeps references to the clicked views so unbind can detach their
 * listeners. unbind then nulls the activity fields and this binding's target, and it may run only
 * once per binding.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.reimbursement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class ReimbursementActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null here marks the binding as already cleared.
     */
    private ReimbursementActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; three of them (bxType,
     * time, pic) have no matching activity field.
     */
    private View layoutChoseSprView;
    private View tvUpView;
    private View layoutBxTypeView;
    private View layoutChoseTimeView;
    private View layoutChosePicView;

    public ReimbursementActivity_ViewBinding(ReimbursementActivity target) {
        // Uses the window's decor view as the search root, so every id below must resolve
        // somewhere in the activity's window content.
        this(target, target.getWindow().getDecorView());
    }

    public ReimbursementActivity_ViewBinding(final ReimbursementActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // string names the field in that error.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
        target.tv_bx = Utils.findRequiredViewAsType(source, R.id.tv_bx, "field 'tv_bx'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", NumberEditText.class);
        target.recyc_pic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recyc_pic'", RecyclerView.class);
        target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
        // This view is both a field and a click target, so it is found once, cast for the field,
        // stored for unbind, then given a listener.
        View view = Utils.findRequiredView(source, R.id.layout_chose_spr, "field 'layoutChoseSpr' and method 'choseSpr'");
        target.layoutChoseSpr = Utils.castView(view, R.id.layout_chose_spr, "field 'layoutChoseSpr'", RelativeLayout.class);
        layoutChoseSprView = view;
        // Butterknife's debouncing listener ignores clicks until a posted re-enable runs on the
        // main thread, so a quick double tap calls choseSpr once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.choseSpr();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'commitData'");
        target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
        tvUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.commitData();
            }
        });
        // Bound for its click only; the activity holds no field for this layout.
        view = Utils.findRequiredView(source, R.id.layout_bxType, "method 'chooseBxType'");
        layoutBxTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.chooseBxType();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_time, "method 'choseTime'");
        layoutChoseTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.choseTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_pic, "method 'chosePic'");
        layoutChosePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.chosePic();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before nulling the field, so a second call sees null and
        // throws instead of touching views twice.
        ReimbursementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserName = null;
        target.tvNowDayTime = null;
        target.tv_bx = null;
        target.tv_time = null;
        target.edit_content = null;
        target.recyc_pic = null;
        target.tvSpr = null;
        target.layoutChoseSpr = null;
        target.tvUp = null;

        // Each anonymous listener captured the activity, so detaching them drops the views'
        // references back to it.
        layoutChoseSprView.setOnClickListener(null);
        layoutChoseSprView = null;
        tvUpView.setOnClickListener(null);
        tvUpView = null;
        layoutBxTypeView.setOnClickListener(null);
        layoutBxTypeView = null;
        layoutChoseTimeView.setOnClickListener(null);
        layoutChoseTimeView = null;
        layoutChosePicView.setOnClickListener(null);
        layoutChosePicView = null;
    }
}
