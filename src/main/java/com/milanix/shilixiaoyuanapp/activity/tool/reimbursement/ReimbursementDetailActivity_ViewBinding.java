/*
 * Connects a ReimbursementDetailActivity to its layout. The constructor finds twenty-one views by
 * id and assigns each to an activity field. It gives seven of them debounced click listeners that
 * call the activity. The cancel and to-do views both call the same action method with the clicked
 * view, so action must tell them apart by the view it receives. unbind reverses all of this once:
 * it clears the fields, detaches the listeners through references held here, and throws on a
 * second call.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.reimbursement;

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

public class ReimbursementDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here means the bindings were already
     * cleared.
     */
    private ReimbursementDetailActivity target;

    /**
     * Held only so unbind can remove the listeners; they are kept as plain View regardless of the
     * field types.
     */
    private View layoutChoseSprView;
    private View layoutBxTypeView;
    private View layoutChoseTimeView;
    private View layoutChosePicView;
    private View tvUpView;
    private View cancleView;
    private View toDoView;

    public ReimbursementDetailActivity_ViewBinding(ReimbursementDetailActivity target) {
        // Searches the window's decor view, so each id below must be present in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ReimbursementDetailActivity_ViewBinding(final ReimbursementDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes these lookups throw, naming the field in
        // the message.
        target.tv_show_num = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tv_show_num'", TextView.class);
        target.tv_bx = Utils.findRequiredViewAsType(source, R.id.tv_bx, "field 'tv_bx'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", NumberEditText.class);
        target.recyc_pic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recyc_pic'", RecyclerView.class);
        target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
        target.iv_select_spr = Utils.findRequiredViewAsType(source, R.id.iv_select_spr, "field 'iv_select_spr'", ImageView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        // Views that are both fields and click targets are found once, cast for the field,
        // remembered for unbind, then given a listener.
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
        view = Utils.findRequiredView(source, R.id.layout_bxType, "field 'layout_bxType' and method 'chooseBxType'");
        target.layout_bxType = Utils.castView(view, R.id.layout_bxType, "field 'layout_bxType'", RelativeLayout.class);
        layoutBxTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.chooseBxType();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_time, "field 'layout_chose_time' and method 'choseTime'");
        target.layout_chose_time = Utils.castView(view, R.id.layout_chose_time, "field 'layout_chose_time'", RelativeLayout.class);
        layoutChoseTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.choseTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chose_pic, "field 'layout_chose_pic' and method 'chosePic'");
        target.layout_chose_pic = Utils.castView(view, R.id.layout_chose_pic, "field 'layout_chose_pic'", RelativeLayout.class);
        layoutChosePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.chosePic();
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
        // Looked up between the click bindings but given no listener itself.
        target.ll_cancleAndGo = Utils.findRequiredViewAsType(source, R.id.ll_cancleAndGo, "field 'll_cancleAndGo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'action'");
        target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", CustomStateText.class);
        cancleView = view;
        // Passes the clicked view so action can branch between cancel and to-do.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.action(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toDo, "field 'toDo' and method 'action'");
        target.toDo = Utils.castView(view, R.id.toDo, "field 'toDo'", CustomStateText.class);
        toDoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.action(clicked);
            }
        });
        // The last four views are plain fields with no click handling.
        target.rl_notPass = Utils.findRequiredViewAsType(source, R.id.rl_notPass, "field 'rl_notPass'", RelativeLayout.class);
        target.edit_notPass = Utils.findRequiredViewAsType(source, R.id.edit_notPass, "field 'edit_notPass'", EditText.class);
        target.tv_notPass = Utils.findRequiredViewAsType(source, R.id.tv_notPass, "field 'tv_notPass'", TextView.class);
        target.rlv_progress = Utils.findRequiredViewAsType(source, R.id.rlv_progress, "field 'rlv_progress'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReimbursementDetailActivity target = this.target;
        // Checked before any clearing, so a repeated unbind fails fast rather than calling
        // setOnClickListener on references already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_show_num = null;
        target.tv_bx = null;
        target.tv_time = null;
        target.edit_content = null;
        target.recyc_pic = null;
        target.tvSpr = null;
        target.iv_select_spr = null;
        target.iv1 = null;
        target.iv2 = null;
        target.layoutChoseSpr = null;
        target.layout_bxType = null;
        target.layout_chose_time = null;
        target.layout_chose_pic = null;
        target.tvUp = null;
        target.ll_cancleAndGo = null;
        target.cancle = null;
        target.toDo = null;
        target.rl_notPass = null;
        target.edit_notPass = null;
        target.tv_notPass = null;
        target.rlv_progress = null;

        // Each anonymous listener captured the activity, so detaching them drops the views'
        // references back to it.
        layoutChoseSprView.setOnClickListener(null);
        layoutChoseSprView = null;
        layoutBxTypeView.setOnClickListener(null);
        layoutBxTypeView = null;
        layoutChoseTimeView.setOnClickListener(null);
        layoutChoseTimeView = null;
        layoutChosePicView.setOnClickListener(null);
        layoutChosePicView = null;
        tvUpView.setOnClickListener(null);
        tvUpView = null;
        cancleView.setOnClickListener(null);
        cancleView = null;
        toDoView.setOnClickListener(null);
        toDoView = null;
    }
}
