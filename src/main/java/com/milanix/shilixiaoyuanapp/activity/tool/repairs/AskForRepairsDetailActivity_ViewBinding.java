/*
 * Fills the view fields of AskForRepairsDetailActivity from its layout, routes clicks on five of
 * those views to the activity's onViewClicked, and undoes both in unbind. The one-argument
 * constructor searches the activity window's decor view, while the two-argument form takes any
 * root view. Every lookup is required, so a missing id or a view of another type fails at
 * construction with a message naming the field. unbind can run once: it nulls the fields, detaches
 * the listeners and refuses a second call.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.repairs;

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

public class AskForRepairsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the marker that the binding is
   * still live.
   */
  private AskForRepairsDetailActivity target;

  /**
   * This field and the next four keep the clickable views themselves, separate from the activity's
   * fields. That lets unbind remove their listeners after those fields have been nulled.
   */
  private View view2131296736;

  private View view2131296738;

  private View view2131297453;

  private View view2131296392;

  private View view2131297200;

  /**
   * The layout must already be set on the window, or the required lookups below find nothing and
   * throw.
   */
  public AskForRepairsDetailActivity_ViewBinding(AskForRepairsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskForRepairsDetailActivity_ViewBinding(final AskForRepairsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. The quoted
    // string appears only in the error message.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ibtnTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_title_bar_left, "field 'ibtnTitleBarLeft'", ImageButton.class);
    target.btnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.btn_title_bar_right, "field 'btnTitleBarRight'", ExtButton.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tv_show_num = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tv_show_num'", TextView.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tvType4'", TextView.class);
    // Clickable views are first found untyped, so the same reference can be cast into the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_chose_pic, "field 'layoutChosePic' and method 'onViewClicked'");
    target.layoutChosePic = Utils.castView(view, R.id.layout_chose_pic, "field 'layoutChosePic'", RelativeLayout.class);
    view2131296736 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's handling
    // has been reset. All five clickable views call the same onViewClicked, which has to tell them
    // apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycPic'", RecyclerView.class);
    target.tvType6 = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'tvType6'", TextView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    target.ivSelectSpr = Utils.findRequiredViewAsType(source, R.id.iv_select_spr, "field 'ivSelectSpr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "field 'layoutChoseSpr' and method 'onViewClicked'");
    target.layoutChoseSpr = Utils.castView(view, R.id.layout_chose_spr, "field 'layoutChoseSpr'", RelativeLayout.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", CustomStateText.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toDo, "field 'toDo' and method 'onViewClicked'");
    target.toDo = Utils.castView(view, R.id.toDo, "field 'toDo'", CustomStateText.class);
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are looked up for display only and get no listener, so unbind only has
    // to null their fields.
    target.llCancleAndGo = Utils.findRequiredViewAsType(source, R.id.ll_cancleAndGo, "field 'llCancleAndGo'", LinearLayout.class);
    target.rlv_progress = Utils.findRequiredViewAsType(source, R.id.rlv_progress, "field 'rlv_progress'", RecyclerView.class);
    target.rl_notPass = Utils.findRequiredViewAsType(source, R.id.rl_notPass, "field 'rl_notPass'", RelativeLayout.class);
    target.edit_notPass = Utils.findRequiredViewAsType(source, R.id.edit_notPass, "field 'edit_notPass'", EditText.class);
    target.tv_notPass = Utils.findRequiredViewAsType(source, R.id.tv_notPass, "field 'tv_notPass'", TextView.class);
  }

  @Override
  public void unbind() {
    AskForRepairsDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding reads as finished from this point on.
    this.target = null;

    target.tvTitleName = null;
    target.ibtnTitleBarLeft = null;
    target.btnTitleBarRight = null;
    target.llTitleBar = null;
    target.tvType3 = null;
    target.editName = null;
    target.tv_show_num = null;
    target.layoutName = null;
    target.editContent = null;
    target.tvType4 = null;
    target.layoutChosePic = null;
    target.recycPic = null;
    target.tvType6 = null;
    target.tvSpr = null;
    target.ivSelectSpr = null;
    target.layoutChoseSpr = null;
    target.tvUp = null;
    target.cancle = null;
    target.toDo = null;
    target.llCancleAndGo = null;
    target.rlv_progress = null;
    target.rl_notPass = null;
    target.edit_notPass = null;
    target.tv_notPass = null;

    // Listeners are removed through the saved views, so the views stop holding the anonymous
    // listeners that refer to the activity.
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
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
