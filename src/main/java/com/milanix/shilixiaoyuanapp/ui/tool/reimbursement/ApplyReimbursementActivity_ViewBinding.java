/*
 * Connects ApplyReimbursementActivity's view fields and click handlers to its layout. The
 * constructor looks up each required view by id, stores it in the matching activity field and
 * attaches click listeners that call the activity's @OnClick methods. The views that have
 * listeners are kept in fields so unbind can detach them. unbind nulls the activity's view fields,
 * removes the listeners and makes any second call throw.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.reimbursement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class ApplyReimbursementActivity_ViewBinding implements Unbinder {
    private ApplyReimbursementActivity target;

    private View view2131296510;
    private View view2131296509;
    private View view2131296507;
    private View view2131296504;
    private View view2131296863;

    /**
     * Uses the window's decor view as the root, so the layout must already be set before this
     * runs.
     */
    @UiThread
    public ApplyReimbursementActivity_ViewBinding(ApplyReimbursementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyReimbursementActivity_ViewBinding(final ApplyReimbursementActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.recycerPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycerPic'", RecyclerView.class);

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);

        target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);

        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);

        target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);

        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);


        view2131296863 = Utils.findRequiredView(source, R.id.tv_up, "method 'upData'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap runs upData only once.
        view2131296863.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upData();
            }
        });

        // Opens the photo source dialog.
        view2131296504 = Utils.findRequiredView(source, R.id.layout_chose_pic, "method 'chosePic'");
        view2131296504.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chosePic();
            }
        });

        // Opens the category picker.
        view2131296510 = Utils.findRequiredView(source, R.id.layout_chose_type, "method 'onLayoutChoseTypeClicked'");
        view2131296510.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutChoseTypeClicked();
            }
        });

        // Opens the time picker.
        view2131296509 = Utils.findRequiredView(source, R.id.layout_chose_time, "method 'onLayoutChoseStartTimeClicked'");
        view2131296509.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutChoseStartTimeClicked();
            }
        });

        // Opens the approver picker.
        view2131296507 = Utils.findRequiredView(source, R.id.layout_chose_spr, "method 'onLayoutChoseSprClicked'");
        view2131296507.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutChoseSprClicked();
            }
        });

    }


    @Override
    @CallSuper
    public void unbind() {
        // Copying target and then nulling the field makes a second unbind hit the
        // IllegalStateException.
        ApplyReimbursementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycerPic = null;

        target.tvType = null;

        target.tvTime = null;

        target.tvSpr = null;

        target.tvUserName = null;

        target.tvNowDayTime = null;

        target.editContent = null;

        // Removing the listener drops its reference to the activity, so the view no longer reaches
        // it after unbind.
        view2131296863.setOnClickListener(null);
        view2131296863= null;

        view2131296504.setOnClickListener(null);
        view2131296504= null;

        view2131296510.setOnClickListener(null);
        view2131296510= null;

        view2131296509.setOnClickListener(null);
        view2131296509= null;

        view2131296507.setOnClickListener(null);
        view2131296507= null;

    }
}
