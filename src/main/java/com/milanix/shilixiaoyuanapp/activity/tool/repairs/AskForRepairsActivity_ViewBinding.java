/*
 * Finds AskForRepairsActivity's views by resource id, stores them in its package-private fields,
 * and wires the three clickable views to chosePic, choseSpr and commitRepairs. Every lookup is
 * required, so binding must happen after the layout has been inflated. unbind reverses the work:
 * it nulls the fields, detaches the listeners and can run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.repairs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

public class AskForRepairsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings are already cleared.
   */
  private AskForRepairsActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296736;

  private View view2131296738;

  private View view2131297453;

  @UiThread
  public AskForRepairsActivity_ViewBinding(AskForRepairsActivity target) {
    // Binds against the window's decor view, so the views can be found anywhere in the activity's
    // hierarchy, including inside BaseActivity's frame.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskForRepairsActivity_ViewBinding(final AskForRepairsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNowDayTime = Utils.findRequiredViewAsType(source, R.id.tv_now_day_time, "field 'tvNowDayTime'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    view = Utils.findRequiredView(source, R.id.layout_chose_pic, "field 'layoutChosePic' and method 'chosePic'");
    target.layoutChosePic = Utils.castView(view, R.id.layout_chose_pic, "field 'layoutChosePic'", RelativeLayout.class);
    view2131296736 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap calls the
    // target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosePic();
      }
    });
    target.recycPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycPic'", RecyclerView.class);
    target.tvSpr = Utils.findRequiredViewAsType(source, R.id.tv_spr, "field 'tvSpr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_chose_spr, "field 'layoutChoseSpr' and method 'choseSpr'");
    target.layoutChoseSpr = Utils.castView(view, R.id.layout_chose_spr, "field 'layoutChoseSpr'", RelativeLayout.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseSpr();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'commitRepairs'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitRepairs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskForRepairsActivity target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvNowDayTime = null;
    target.editName = null;
    target.editContent = null;
    target.layoutChosePic = null;
    target.recycPic = null;
    target.tvSpr = null;
    target.layoutChoseSpr = null;
    target.tvUp = null;

    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
  }
}
