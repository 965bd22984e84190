package com.milanix.shilixiaoyuanapp.activity.tool.leave;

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
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class AskForLeaveDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the binding has already been released.
     */
    private AskForLeaveDetailActivity target;
    /**
     * Each view_ field holds a clicked view only so its listener can be removed in unbind. Seven
     * of these views are also target fields, and unbind nulls those before the listeners are
     * removed.
     */
    private View view_tv_up;
    private View view_layout_chose_type;
    private View view_layout_chose_start_time;
    private View view_layout_chose_end_time;
    private View view_layout_chose_pic;
    private View view_layout_chose_jjr;
    private View view_layout_chose_spr;
    private View view_cancle;
    private View view_toDo;

    public AskForLeaveDetailActivity_ViewBinding(AskForLeaveDetailActivity target) {
        // Without an explicit root view, views are searched for in the whole window through the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it.
     */
    public AskForLeaveDetailActivity_ViewBinding(final AskForLeaveDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that gets a listener. Its value is copied into the matching view_
        // field before the next lookup overwrites it.
        View view;
        // Each required lookup throws, naming the quoted field, if the id is absent from the
        // layout or the view is not of the given class. Layout edits therefore surface at bind
        // time.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // The day count is a plain EditText, while the content field uses the custom
        // NumberEditText type.
        target.editDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'editDay'", EditText.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'editContent'", NumberEditText.class);
        // Two RecyclerViews are bound, recycerPic here and rlv_progress below. Neither gets an
        // adapter or layout manager in this class.
        target.recycerPic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recycerPic'", RecyclerView.class);
        target.tv_jjr = Utils.findRequiredViewAsType(source, R.id.tv_jjr, "field 'tv_jjr'", TextView.class);
        target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
        target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", LinearLayout.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        target.iv_start_time = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'iv_start_time'", ImageView.class);
        target.iv_end_time = Utils.findRequiredViewAsType(source, R.id.iv_end_time, "field 'iv_end_time'", ImageView.class);
        target.iv_chose_pic = Utils.findRequiredViewAsType(source, R.id.iv_chose_pic, "field 'iv_chose_pic'", ImageView.class);
        target.iv_select_jjr = Utils.findRequiredViewAsType(source, R.id.iv_select_jjr, "field 'iv_select_jjr'", ImageView.class);
        target.iv_select_spr = Utils.findRequiredViewAsType(source, R.id.iv_select_spr, "field 'iv_select_spr'", ImageView.class);
        target.ll_cancleAndGo = Utils.findRequiredViewAsType(source, R.id.ll_cancleAndGo, "field 'll_cancleAndGo'", LinearLayout.class);
        target.rlv_progress = Utils.findRequiredViewAsType(source, R.id.rlv_progress, "field 'rlv_progress'", RecyclerView.class);
        // rl_notPass, tv_show_num and edit_notPass are plain fields; this class never changes
        // their visibility or text.
        target.rl_notPass = Utils.findRequiredViewAsType(source, R.id.rl_notPass, "field 'rl_notPass'", RelativeLayout.class);
        target.tv_show_num = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tv_show_num'", TextView.class);
        target.edit_notPass = Utils.findRequiredViewAsType(source, R.id.edit_notPass, "field 'edit_notPass'", EditText.class);
        // The description names both the field and addAskForLeave, so the error for a missing id
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'addAskForLeave'");
        // castView checks that the view already found is a CustomStateText before assigning it.
        target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", CustomStateText.class);
        view_tv_up = view;
        // The debouncing listener drops a second click that arrives right after the first, so a
        // quick double tap calls addAskForLeave once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addAskForLeave();
            }
        });
        // The type, start-time, end-time, picture, jjr and spr rows all follow one pattern. Each
        // is found once and cast to RelativeLayout for the field. The view is kept in its view_
        // field and given a debounced listener that calls a handler with no arguments.
        view = Utils.findRequiredView(source, R.id.layout_chose_type, "field 'layout_chose_type' and method 'onLayoutChoseTypeClicked'");
        target.layout_chose_type = Utils.castView(view, R.id.layout_chose_type, "field 'layout_chose_type'", RelativeLayout.class);
        view_layout_chose_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutChoseTypeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_start_time, "field 'layout_chose_start_time' and method 'onLayoutChoseStartTimeClicked'");
        target.layout_chose_start_time = Utils.castView(view, R.id.layout_chose_start_time, "field 'layout_chose_start_time'", RelativeLayout.class);
        view_layout_chose_start_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutChoseStartTimeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_end_time, "field 'layout_chose_end_time' and method 'onLayoutChoseEndTimeClicked'");
        target.layout_chose_end_time = Utils.castView(view, R.id.layout_chose_end_time, "field 'layout_chose_end_time'", RelativeLayout.class);
        view_layout_chose_end_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutChoseEndTimeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_pic, "field 'layout_chose_pic' and method 'chosePic'");
        target.layout_chose_pic = Utils.castView(view, R.id.layout_chose_pic, "field 'layout_chose_pic'", RelativeLayout.class);
        view_layout_chose_pic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler names here (chosePic, choseJjr) do not match the other rows'
                // onLayout… pattern, so trace a row by its method name rather than by its id.
                target.chosePic();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_jjr, "field 'layout_chose_jjr' and method 'choseJjr'");
        target.layout_chose_jjr = Utils.castView(view, R.id.layout_chose_jjr, "field 'layout_chose_jjr'", RelativeLayout.class);
        view_layout_chose_jjr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choseJjr();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_spr, "field 'layout_chose_spr' and method 'onLayoutChoseSprClicked'");
        target.layout_chose_spr = Utils.castView(view, R.id.layout_chose_spr, "field 'layout_chose_spr'", RelativeLayout.class);
        view_layout_chose_spr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutChoseSprClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle, "method 'cancleOrTodo'");
        view_cancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other handlers, cancleOrTodo receives the clicked view. One method
                // serves both buttons and can tell them apart by id.
                target.cancleOrTodo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toDo, "method 'cancleOrTodo'");
        view_toDo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancleOrTodo(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read and then cleared, so a second call finds null and throws
        // IllegalStateException.
        AskForLeaveDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all 27 view fields drops the activity's references to its view tree.
        target.tvType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.editDay = null;
        target.editContent = null;
        target.recycerPic = null;
        target.tv_jjr = null;
        target.tvSpr = null;
        target.ll_action = null;
        target.iv_type = null;
        target.iv_start_time = null;
        target.iv_end_time = null;
        target.iv_chose_pic = null;
        target.iv_select_jjr = null;
        target.iv_select_spr = null;
        target.ll_cancleAndGo = null;
        target.rlv_progress = null;
        target.rl_notPass = null;
        target.tv_show_num = null;
        target.edit_notPass = null;
        target.tv_up = null;
        target.layout_chose_type = null;
        target.layout_chose_start_time = null;
        target.layout_chose_end_time = null;
        target.layout_chose_pic = null;
        target.layout_chose_jjr = null;
        target.layout_chose_spr = null;

        // The listeners are removed through the view_ copies after the target fields are nulled.
        // This stops each view from keeping the activity alive through the captured target.
        view_tv_up.setOnClickListener(null);
        view_tv_up = null;
        view_layout_chose_type.setOnClickListener(null);
        view_layout_chose_type = null;
        view_layout_chose_start_time.setOnClickListener(null);
        view_layout_chose_start_time = null;
        view_layout_chose_end_time.setOnClickListener(null);
        view_layout_chose_end_time = null;
        view_layout_chose_pic.setOnClickListener(null);
        view_layout_chose_pic = null;
        view_layout_chose_jjr.setOnClickListener(null);
        view_layout_chose_jjr = null;
        view_layout_chose_spr.setOnClickListener(null);
        view_layout_chose_spr = null;
        // The two click-only views are detached the same way, though they were never fields of the
        // activity.
        view_cancle.setOnClickListener(null);
        view_cancle = null;
        view_toDo.setOnClickListener(null);
        view_toDo = null;
    }
}
