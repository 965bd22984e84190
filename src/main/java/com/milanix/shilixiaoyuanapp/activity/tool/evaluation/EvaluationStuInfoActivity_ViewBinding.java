/*
 * Connects EvaluationStuInfoActivity to its layout. It looks up each annotated view by ID, checks
 * its type, and assigns it to the activity's matching field. Three views also get click listeners
 * that call toshowList or tohideList. The activity keeps those listeners until unbind runs, which
 * then clears them along with every field and the target.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AreaLineChartView;

public class EvaluationStuInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a second unbind call throws.
     */
    private EvaluationStuInfoActivity target;

    /**
     * These hold the three views that got click listeners, so unbind can detach them later.
     */
    private View view2131296564;
    private View view2131297040;
    private View view2131297140;

    @UiThread
    public EvaluationStuInfoActivity_ViewBinding(EvaluationStuInfoActivity target) {
        // With no source view given, the lookup runs over the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationStuInfoActivity_ViewBinding(final EvaluationStuInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field name if the ID is missing or the view
        // has a different type.
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'stateLayout'", StateLayout.class);
        target.spline = Utils.findRequiredViewAsType(source, R.id.spline, "field 'spline'", AreaLineChartView.class);
        target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.intValue = Utils.findRequiredViewAsType(source, R.id.intValue, "field 'intValue'", TextView.class);
        target.floatValue = Utils.findRequiredViewAsType(source, R.id.floatValue, "field 'floatValue'", TextView.class);
        target.tv_stuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tv_stuName'", TextView.class);
        target.type_name = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'type_name'", TextView.class);
        target.which_week = Utils.findRequiredViewAsType(source, R.id.which_week, "field 'which_week'", TextView.class);
        // rl_allList is both a field and a click target, so a tap on the overlay's background
        // hides it.
        view = Utils.findRequiredView(source, R.id.rl_allList, "field 'rl_allList' and method 'tohideList'");
        target.rl_allList = Utils.castView(view, R.id.rl_allList, "field 'rl_allList'", RelativeLayout.class);
        view2131297040 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tohideList();
            }
        });
        target.rlv_list = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlv_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.showList, "field 'showList' and method 'toshowList'");
        target.showList = Utils.castView(view, R.id.showList, "field 'showList'", ImageButton.class);
        view2131297140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toshowList();
            }
        });
        view = Utils.findRequiredView(source, R.id.hideList, "field 'hideList' and method 'tohideList'");
        target.hideList = Utils.castView(view, R.id.hideList, "field 'hideList'", ImageButton.class);
        view2131296564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tohideList();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationStuInfoActivity target = this.target;
        // Fails fast if the bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the activity's async callbacks see null fields after
        // this point.
        target.stateLayout = null;
        target.spline = null;
        target.recycer = null;
        target.line = null;
        target.intValue = null;
        target.floatValue = null;
        target.tv_stuName = null;
        target.type_name = null;
        target.which_week = null;
        target.rl_allList = null;
        target.rlv_list = null;
        target.showList = null;
        target.hideList = null;

        // Listeners are removed so the views no longer call back into the released activity.
        view2131297040.setOnClickListener(null);
        view2131297040 = null;
        view2131297140.setOnClickListener(null);
        view2131297140 = null;
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
    }
}
