package com.milanix.shilixiaoyuanapp.activity.tool.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class ApprovalDetailActivity_ViewBinding implements Unbinder {
    private ApprovalDetailActivity target;

    public ApprovalDetailActivity_ViewBinding(ApprovalDetailActivity target) {
        // Searches the whole window's decor view, so this form needs the content view already set.
        this(target, target.getWindow().getDecorView());
    }

    public ApprovalDetailActivity_ViewBinding(ApprovalDetailActivity target, View source) {
        this.target = target;

        // Each call checks both that the view exists and its type, and the quoted text becomes
        // part of the error if either check fails.
        target.recycerPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycerPic'", RecyclerView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        target.rl_notPass = Utils.findRequiredViewAsType(source, R.id.rl_notPass, "field 'rl_notPass'", RelativeLayout.class);
        target.tv_notPass = Utils.findRequiredViewAsType(source, R.id.tv_notPass, "field 'tv_notPass'", TextView.class);
        target.edit_notPass = Utils.findRequiredViewAsType(source, R.id.edit_notPass, "field 'edit_notPass'", EditText.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.iv_start_time = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'iv_start_time'", ImageView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.iv_end_time = Utils.findRequiredViewAsType(source, R.id.iv_end_time, "field 'iv_end_time'", ImageView.class);
        target.iv_chose_pic = Utils.findRequiredViewAsType(source, R.id.iv_chose_pic, "field 'iv_chose_pic'", ImageView.class);
        target.tv_jjr = Utils.findRequiredViewAsType(source, R.id.tv_jjr, "field 'tv_jjr'", TextView.class);
        target.iv_select_jjr = Utils.findRequiredViewAsType(source, R.id.iv_select_jjr, "field 'iv_select_jjr'", ImageView.class);
        target.editDay = Utils.findRequiredViewAsType(source, R.id.edit_day, "field 'editDay'", EditText.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", LinearLayout.class);
        target.tv_show_num = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tv_show_num'", TextView.class);
        target.rlv_progress = Utils.findRequiredViewAsType(source, R.id.rlv_progress, "field 'rlv_progress'", RecyclerView.class);
        target.layout_chose_type = Utils.findRequiredViewAsType(source, R.id.layout_chose_type, "field 'layout_chose_type'", RelativeLayout.class);
        target.layout_chose_start_time = Utils.findRequiredViewAsType(source, R.id.layout_chose_start_time, "field 'layout_chose_start_time'", RelativeLayout.class);
        target.layout_chose_end_time = Utils.findRequiredViewAsType(source, R.id.layout_chose_end_time, "field 'layout_chose_end_time'", RelativeLayout.class);
        target.layout_chose_pic = Utils.findRequiredViewAsType(source, R.id.layout_chose_pic, "field 'layout_chose_pic'", RelativeLayout.class);
        target.layout_chose_jjr = Utils.findRequiredViewAsType(source, R.id.layout_chose_jjr, "field 'layout_chose_jjr'", RelativeLayout.class);
        target.layout_chose_spr = Utils.findRequiredViewAsType(source, R.id.layout_chose_spr, "field 'layout_chose_spr'", RelativeLayout.class);
        // This lookup has no type check because the field is declared as a plain View.
        target.v_spr_line = Utils.findRequiredView(source, R.id.v_spr_line, "field 'v_spr_line'");
        View view;
        view = Utils.findRequiredView(source, R.id.cancle, "method 'cancle'");
        // Kept so unbind can remove the listener; the activity itself has no field for these two
        // views.
        cancleView = view;
        // Rejection path: the debouncing listener ignores repeat taps until the current click is
        // done, so a quick double tap calls cancle once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancle();
            }
        });
        view = Utils.findRequiredView(source, R.id.toDo, "method 'toDo'");
        toDoView = view;
        // Approval path, with the same debouncing as the rejection listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toDo();
            }
        });
    }

    @Override
    public void unbind() {
        ApprovalDetailActivity target = this.target;
        // target doubles as the bound flag: it is nulled right after this check, so a second
        // unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor set, so the activity no longer holds the view
        // tree.
        target.recycerPic = null;
        target.tvType = null;
        target.iv_type = null;
        target.rl_notPass = null;
        target.tv_notPass = null;
        target.edit_notPass = null;
        target.tvStartTime = null;
        target.iv_start_time = null;
        target.tvEndTime = null;
        target.iv_end_time = null;
        target.iv_chose_pic = null;
        target.tv_jjr = null;
        target.iv_select_jjr = null;
        target.editDay = null;
        target.editContent = null;
        target.ll_action = null;
        target.tv_show_num = null;
        target.rlv_progress = null;
        target.layout_chose_type = null;
        target.layout_chose_start_time = null;
        target.layout_chose_end_time = null;
        target.layout_chose_pic = null;
        target.layout_chose_jjr = null;
        target.layout_chose_spr = null;
        target.v_spr_line = null;

        // Listeners are removed before the references are dropped, so stray clicks can no longer
        // reach the activity.
        cancleView.setOnClickListener(null);
        cancleView = null;
        toDoView.setOnClickListener(null);
        toDoView = null;
    }

    /**
     * Set only by the two-argument constructor and read only by unbind.
     */
    private View cancleView;
    private View toDoView;
}
