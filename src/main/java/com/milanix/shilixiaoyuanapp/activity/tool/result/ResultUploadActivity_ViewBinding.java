/*
 * Connects ResultUploadActivity's layout to its fields and click handlers using Butter Knife. The
 * constructor looks up each required view by id under the source view, casts it to the field's
 * type and writes it into the activity's package-private fields. The four option toggles and the
 * commit button also get DebouncingOnClickListener instances that forward to selectScore,
 * selectLevel, selectMid, selectEnd and toCommit. unbind undoes this by clearing the fields and
 * listeners, and may run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

public class ResultUploadActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; unbind nulls it and uses null to detect a second call.
     */
    private ResultUploadActivity target;

    /**
     * Clicked views are kept here so unbind can remove their listeners after the activity's fields
     * are already nulled.
     */
    private View rlButton1View;
    private View rlButton2View;
    private View rlButton3View;
    private View rlButton4View;
    private View toCommitView;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * this runs.
     */
    public ResultUploadActivity_ViewBinding(ResultUploadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResultUploadActivity_ViewBinding(final ResultUploadActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
        target.typeName1 = Utils.findRequiredViewAsType(source, R.id.type_name_1, "field 'typeName1'", TextView.class);
        target.ivTip1 = Utils.findRequiredViewAsType(source, R.id.iv_tip_1, "field 'ivTip1'", ImageView.class);
        // The toggle is found as a plain View first so the same reference can be kept for unbind
        // and given a listener, then cast for the field.
        view = Utils.findRequiredView(source, R.id.rl_button_1, "field 'rlButton1' and method 'selectScore'");
        target.rlButton1 = Utils.castView(view, R.id.rl_button_1, "field 'rlButton1'", RelativeLayout.class);
        rlButton1View = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled
        // clicking after a previous one; the performClick calls in setLoadTypeView also pass
        // through it, and the view handed on is the one whose tag selectScore reads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectScore(v);
            }
        });
        target.typeName2 = Utils.findRequiredViewAsType(source, R.id.type_name_2, "field 'typeName2'", TextView.class);
        target.ivTip2 = Utils.findRequiredViewAsType(source, R.id.iv_tip_2, "field 'ivTip2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_button_2, "field 'rlButton2' and method 'selectLevel'");
        target.rlButton2 = Utils.castView(view, R.id.rl_button_2, "field 'rlButton2'", RelativeLayout.class);
        rlButton2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectLevel(v);
            }
        });
        target.typeName3 = Utils.findRequiredViewAsType(source, R.id.type_name_3, "field 'typeName3'", TextView.class);
        target.ivTip3 = Utils.findRequiredViewAsType(source, R.id.iv_tip_3, "field 'ivTip3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_button_3, "field 'rlButton3' and method 'selectMid'");
        target.rlButton3 = Utils.castView(view, R.id.rl_button_3, "field 'rlButton3'", RelativeLayout.class);
        rlButton3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // selectMid and selectEnd take no view because they need no tag.
                target.selectMid();
            }
        });
        target.typeName4 = Utils.findRequiredViewAsType(source, R.id.type_name_4, "field 'typeName4'", TextView.class);
        target.ivTip4 = Utils.findRequiredViewAsType(source, R.id.iv_tip_4, "field 'ivTip4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_button_4, "field 'rlButton4' and method 'selectEnd'");
        target.rlButton4 = Utils.castView(view, R.id.rl_button_4, "field 'rlButton4'", RelativeLayout.class);
        rlButton4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectEnd();
            }
        });
        target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toCommit, "field 'toCommit' and method 'toCommit'");
        target.toCommit = Utils.castView(view, R.id.toCommit, "field 'toCommit'", CustomStateText.class);
        toCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCommit();
            }
        });
    }

    @Override
    public void unbind() {
        ResultUploadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statelayout = null;
        target.typeName1 = null;
        target.ivTip1 = null;
        target.rlButton1 = null;
        target.typeName2 = null;
        target.ivTip2 = null;
        target.rlButton2 = null;
        target.typeName3 = null;
        target.ivTip3 = null;
        target.rlButton3 = null;
        target.typeName4 = null;
        target.ivTip4 = null;
        target.rlButton4 = null;
        target.recycer = null;
        target.toCommit = null;

        rlButton1View.setOnClickListener(null);
        rlButton1View = null;
        rlButton2View.setOnClickListener(null);
        rlButton2View = null;
        rlButton3View.setOnClickListener(null);
        rlButton3View = null;
        rlButton4View.setOnClickListener(null);
        rlButton4View = null;
        toCommitView.setOnClickListener(null);
        toCommitView = null;
    }
}
