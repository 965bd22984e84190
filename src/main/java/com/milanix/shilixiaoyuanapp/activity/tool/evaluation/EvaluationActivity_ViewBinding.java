/*
 * Connects EvaluationActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's matching field. It also wires the info row and the class-chooser row
 * to toLookStu and chooseClass through debounced click listeners, and unbind undoes all of this
 * and may run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AreaLineChartView;

public class EvaluationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private EvaluationActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View view2131296822;
    private View view2131296807;

    public EvaluationActivity_ViewBinding(EvaluationActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a mismatched
        // layout fails here, at construction.
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'stateLayout'", StateLayout.class);
        target.spline = Utils.findRequiredViewAsType(source, R.id.spline, "field 'spline'", AreaLineChartView.class);
        target.recycer = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'recycer'", RecyclerView.class);
        target.tv_className = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tv_className'", TextView.class);
        target.intValue = Utils.findRequiredViewAsType(source, R.id.intValue, "field 'intValue'", TextView.class);
        target.floatValue = Utils.findRequiredViewAsType(source, R.id.floatValue, "field 'floatValue'", TextView.class);
        target.whichWeek = Utils.findRequiredViewAsType(source, R.id.which_week, "field 'whichWeek'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_info, "method 'toLookStu'");
        view2131296822 = view;
        // The debouncing listener drops further clicks until the current one has been handled,
        // keeping a quick double tap from opening two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLookStu();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_class, "method 'chooseClass'");
        view2131296807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseClass();
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields by the activity meets null.
        target.stateLayout = null;
        target.spline = null;
        target.recycer = null;
        target.tv_className = null;
        target.intValue = null;
        target.floatValue = null;
        target.whichWeek = null;

        // Clearing the listeners stops the detached views from calling back into the activity.
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        view2131296807.setOnClickListener(null);
        view2131296807 = null;
    }
}
