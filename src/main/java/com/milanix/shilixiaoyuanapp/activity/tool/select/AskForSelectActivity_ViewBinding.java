/*
 * Binds AskForSelectActivity's view fields to its layout and sends clicks on the category row, the
 * image row and the submit view to the activity's single onClick(View). The activity then switches
 * on the clicked view's id. unbind() nulls every field and detaches the three listeners, and is
 * valid only once.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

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

public class AskForSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); a null value means the bindings were already cleared.
   */
  private AskForSelectActivity target;

  /**
   * The three click targets are kept here so unbind can detach their listeners even after the
   * activity's fields are nulled.
   */
  private View layoutChoseTypeView;
  private View layoutChosePicView;
  private View tvUpView;

  public AskForSelectActivity_ViewBinding(AskForSelectActivity target) {
    // Searches from the window's decor view, so the layout must be inflated before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public AskForSelectActivity_ViewBinding(final AskForSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvType111 = Utils.findRequiredViewAsType(source, R.id.tv_type111, "field 'tvType111'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // This view is both a field and a click target, so it is looked up once untyped for the
    // listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.layout_chose_type, "field 'layoutChoseType' and method 'onClick'");
    target.layoutChoseType = Utils.castView(view, R.id.layout_chose_type, "field 'layoutChoseType'", RelativeLayout.class);
    layoutChoseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can tell the three targets apart by id.
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.rlAddr = Utils.findRequiredViewAsType(source, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.editPeopleNumber = Utils.findRequiredViewAsType(source, R.id.edit_people_number, "field 'editPeopleNumber'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.layoutPeopleNumber = Utils.findRequiredViewAsType(source, R.id.layout_people_number, "field 'layoutPeopleNumber'", RelativeLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NumberEditText.class);
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tvType4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_chose_pic, "field 'layoutChosePic' and method 'onClick'");
    target.layoutChosePic = Utils.castView(view, R.id.layout_chose_pic, "field 'layoutChosePic'", RelativeLayout.class);
    layoutChosePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycerPic = Utils.findRequiredViewAsType(source, R.id.recyc_pic, "field 'recycerPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onClick'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", CustomStateText.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvAddrTitle = Utils.findRequiredViewAsType(source, R.id.tv_addr_title, "field 'tvAddrTitle'", TextView.class);
    target.rlSelectClass = Utils.findRequiredViewAsType(source, R.id.rl_selectClass, "field 'rlSelectClass'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AskForSelectActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType111 = null;
    target.tvType = null;
    target.layoutChoseType = null;
    target.tvName = null;
    target.rlName = null;
    target.tvAddr = null;
    target.rlAddr = null;
    target.tvType1 = null;
    target.editPeopleNumber = null;
    target.tvNumber = null;
    target.layoutPeopleNumber = null;
    target.editContent = null;
    target.tvType4 = null;
    target.layoutChosePic = null;
    target.recycerPic = null;
    target.tvUp = null;
    target.tvNameTitle = null;
    target.tvAddrTitle = null;
    target.rlSelectClass = null;

    // Detaching the listeners drops the anonymous listeners that still refer to the activity after
    // its fields are nulled.
    layoutChoseTypeView.setOnClickListener(null);
    layoutChoseTypeView = null;
    layoutChosePicView.setOnClickListener(null);
    layoutChosePicView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
  }
}
