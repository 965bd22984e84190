/*
 * Binds an AskForLeaveActivity to its layout and click handlers. The constructor looks up ten
 * views by resource id and stores them in the activity's fields. It then finds seven clickable
 * views and gives each a debounced listener that calls one of the activity's handler methods. Each
 * clickable view is also kept here so that unbind can later detach its listener. unbind may run
 * only once after binding; a second call throws.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.leave;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class AskForLeaveActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here means the bindings have already
     * been released.
     */
    private AskForLeaveActivity target;

    /**
     * These seven fields are written only in the constructor and exist only so unbind can reach
     * the clicked views and remove their listeners.
     */
    private View view2131297453;
    private View view2131296742;
    private View view2131296739;
    private View view2131296732;
    private View view2131296736;
    private View view2131296734;
    private View view2131296738;

    public AskForLeaveActivity_ViewBinding(AskForLeaveActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set, or
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public AskForLeaveActivity_ViewBinding(final AskForLeaveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.recycerPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycerPic'", RecyclerView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
        target.tv_jjr = Utils.findRequiredViewAsType(source, R.id.tv_jjr, "field 'tv_jjr'", TextView.class);
        target.editDay = Utils.findRequiredViewAsType(source, R.id.edit_day, "field 'editDay'", EditText.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
        // The local view is reused for every clickable view, so it is copied into its own field
        // before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.tv_up, "method 'addAskForLeave'");
        view2131297453 = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap on the submit view calls addAskForLeave once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addAskForLeave();
            }
        });
        // The remaining six blocks repeat the same pattern: look up the view, keep it, and route
        // its click to one activity method.
        view = Utils.findRequiredView(source, R.id.layout_chose_type, "method 'onLayoutChoseTypeClicked'");
        view2131296742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutChoseTypeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_start_time, "method 'onLayoutChoseStartTimeClicked'");
        view2131296739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutChoseStartTimeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_end_time, "method 'onLayoutChoseEndTimeClicked'");
        view2131296732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutChoseEndTimeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_pic, "method 'chosePic'");
        view2131296736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chosePic();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_jjr, "method 'choseJjr'");
        view2131296734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choseJjr();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_spr, "method 'onLayoutChoseSprClicked'");
        view2131296738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutChoseSprClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AskForLeaveActivity target = this.target;
        // Guards against a second unbind, because the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        // Drops the activity's references to views that belong to the released layout.
        target.recycerPic = null;
        target.tvType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvSpr = null;
        target.tv_jjr = null;
        target.editDay = null;
        target.editContent = null;
        target.tvUserName = null;
        target.tvNowDayTime = null;

        // Removing each listener releases the anonymous class, which captured target, and then the
        // stored view is dropped.
        view2131297453.setOnClickListener(null);
        view2131297453 = null;
        view2131296742.setOnClickListener(null);
        view2131296742 = null;
        view2131296739.setOnClickListener(null);
        view2131296739 = null;
        view2131296732.setOnClickListener(null);
        view2131296732 = null;
        view2131296736.setOnClickListener(null);
        view2131296736 = null;
        view2131296734.setOnClickListener(null);
        view2131296734 = null;
        view2131296738.setOnClickListener(null);
        view2131296738 = null;
    }
}
