/*
 * Finds every view the discussion detail activity uses under one root view and stores each in the
 * matching activity field. It also routes clicks on six of those views to the activity's
 * onViewClicked. The constructor does all lookups and sets up all listeners at once, and keeps the
 * clickable views in its own fields. unbind later nulls the activity's fields and detaches those
 * listeners through the kept views. A view that is missing or of the wrong class makes
 * construction throw, and unbind may succeed only once per instance.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.discussion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class TopicForDiscussionDetialActivity_ViewBinding
    implements Unbinder
{
    /**
     * This is the activity whose fields get filled. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private TopicForDiscussionDetialActivity target;
    /**
     * These six fields hold the clickable views themselves, so unbind can still remove their
     * listeners after the activity's own fields have been nulled.
     */
    private View view2131296735;
    private View view2131296741;
    private View view2131296738;
    private View view2131297453;
    private View view2131296392;
    private View view2131297200;

    /**
     * Uses the window's decor view as the root, so lookups search the activity's whole view tree.
     * The content view must therefore already be set when this runs.
     */
    public TopicForDiscussionDetialActivity_ViewBinding(TopicForDiscussionDetialActivity activity)
    {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Lookups run in source order, and the first failure throws. Fields before the failing view
     * are left assigned, and the ones after it are not.
     */
    public TopicForDiscussionDetialActivity_ViewBinding(final TopicForDiscussionDetialActivity target, View source)
    {
        this.target = target;
        View view;
        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class. The quoted text names the field in the exception message.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.ibtnTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_title_bar_left, "field 'ibtnTitleBarLeft'", ImageButton.class);
        target.btnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.btn_title_bar_right, "field 'btnTitleBarRight'", ExtButton.class);
        target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
        target.tvChosePeople = Utils.findRequiredViewAsType(source, R.id.tv_chose_people, "field 'tvChosePeople'", TextView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        // Each clickable view is first found as a plain View. The same object is then cast for the
        // activity field, kept here for unbind, and given the click listener. The message names
        // both the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_chose_people, "field 'layoutChosePeople' and method 'onViewClicked'");
        target.layoutChosePeople = Utils.castView(view, R.id.layout_chose_people, "field 'layoutChosePeople'", RelativeLayout.class);
        view2131296735 = view;
        // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has
        // run on the main thread, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

        @Override
        public void doClick(View view)
        {
            // Every listener calls the same onViewClicked with the clicked view, so the activity
            // must tell the actions apart by the view it receives.
            target.onViewClicked(view);
        }
        });
        // Views without listeners are assigned directly, and none of them gets a field here.
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_chose_time, "field 'layoutChoseTime' and method 'onViewClicked'");
        target.layoutChoseTime = Utils.castView(view, R.id.layout_chose_time, "field 'layoutChoseTime'", RelativeLayout.class);
        view2131296741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

        @Override
        public void doClick(View view)
        {
            target.onViewClicked(view);
        }
        });
        target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
        target.editAddr = Utils.findRequiredViewAsType(source, R.id.edit_addr, "field 'editAddr'", EditText.class);
        target.layoutAddr = Utils.findRequiredViewAsType(source, R.id.layout_addr, "field 'layoutAddr'", RelativeLayout.class);
        target.tvType5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'tvType5'", TextView.class);
        target.editDiscussionName = Utils.findRequiredViewAsType(source, R.id.edit_discussion_name, "field 'editDiscussionName'", EditText.class);
        target.layoutDiscussionName = Utils.findRequiredViewAsType(source, R.id.layout_discussion_name, "field 'layoutDiscussionName'", RelativeLayout.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
        target.tvType6 = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'tvType6'", TextView.class);
        target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
        target.ivSelectSpr = Utils.findRequiredViewAsType(source, R.id.iv_select_spr, "field 'ivSelectSpr'", ImageView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        // The layout for choosing the spr field is the third clickable row, wired the same way as
        // the people and time rows above.
        view = Utils.findRequiredView(source, R.id.layout_chose_spr, "field 'layoutChoseSpr' and method 'onViewClicked'");
        target.layoutChoseSpr = Utils.castView(view, R.id.layout_chose_spr, "field 'layoutChoseSpr'", RelativeLayout.class);
        view2131296738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

        @Override
        public void doClick(View view)
        {
            target.onViewClicked(view);
        }
        });
        view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
        target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
        view2131297453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

        @Override
        public void doClick(View view)
        {
            target.onViewClicked(view);
        }
        });
        view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
        target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", CustomStateText.class);
        view2131296392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

        @Override
        public void doClick(View view)
        {
            target.onViewClicked(view);
        }
        });
        view = Utils.findRequiredView(source, R.id.toDo, "field 'toDo' and method 'onViewClicked'");
        target.toDo = Utils.castView(view, R.id.toDo, "field 'toDo'", CustomStateText.class);
        view2131297200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

        @Override
        public void doClick(View view)
        {
            target.onViewClicked(view);
        }
        });
        // The remaining views have no click handling here, so they are only looked up and
        // assigned.
        target.llCancleAndGo = Utils.findRequiredViewAsType(source, R.id.ll_cancleAndGo, "field 'llCancleAndGo'", LinearLayout.class);
        target.tv_show_num = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tv_show_num'", TextView.class);
        target.rlv_progress = Utils.findRequiredViewAsType(source, R.id.rlv_progress, "field 'rlv_progress'", RecyclerView.class);
        target.rl_notPass = Utils.findRequiredViewAsType(source, R.id.rl_notPass, "field 'rl_notPass'", RelativeLayout.class);
        target.edit_notPass = Utils.findRequiredViewAsType(source, R.id.edit_notPass, "field 'edit_notPass'", EditText.class);
        target.tv_notPass = Utils.findRequiredViewAsType(source, R.id.tv_notPass, "field 'tv_notPass'", TextView.class);
    }

    /**
     * Call this once, when the activity's views are no longer needed. A second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind()
    {
        TopicForDiscussionDetialActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // Clearing target first means any later call takes the exception branch above.
            this.target = null;
            // Nulling the activity fields drops the activity's references to views in the old
            // tree.
            target.tvTitleName = null;
            target.ibtnTitleBarLeft = null;
            target.btnTitleBarRight = null;
            target.llTitleBar = null;
            target.tvChosePeople = null;
            target.tvPeople = null;
            target.layoutChosePeople = null;
            target.tvType2 = null;
            target.tvTime = null;
            target.layoutChoseTime = null;
            target.tvType3 = null;
            target.editAddr = null;
            target.layoutAddr = null;
            target.tvType5 = null;
            target.editDiscussionName = null;
            target.layoutDiscussionName = null;
            target.editContent = null;
            target.tvType6 = null;
            target.tvSpr = null;
            target.ivSelectSpr = null;
            target.iv1 = null;
            target.iv2 = null;
            target.layoutChoseSpr = null;
            target.tvUp = null;
            target.cancle = null;
            target.toDo = null;
            target.llCancleAndGo = null;
            target.tv_show_num = null;
            target.rlv_progress = null;
            target.rl_notPass = null;
            target.edit_notPass = null;
            target.tv_notPass = null;
            // Listeners are removed through the kept views, because the activity's fields were
            // just nulled. This also releases the anonymous listeners, each of which holds the
            // activity.
            view2131296735.setOnClickListener(null);
            view2131296735 = null;
            view2131296741.setOnClickListener(null);
            view2131296741 = null;
            view2131296738.setOnClickListener(null);
            view2131296738 = null;
            view2131297453.setOnClickListener(null);
            view2131297453 = null;
            view2131296392.setOnClickListener(null);
            view2131296392 = null;
            view2131297200.setOnClickListener(null);
            view2131297200 = null;
        }
    }
}
