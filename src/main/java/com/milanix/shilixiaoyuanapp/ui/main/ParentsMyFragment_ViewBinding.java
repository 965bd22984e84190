/*
 * Connects each of ParentsMyFragment's thirteen view fields to the view with the matching id under
 * a root view. unbind nulls them all, so the fragment keeps no bound views after that.
 */
package com.milanix.shilixiaoyuanapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class ParentsMyFragment_ViewBinding implements Unbinder {
  private ParentsMyFragment target;

  @UiThread
  public ParentsMyFragment_ViewBinding(ParentsMyFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, with the quoted field name in the
    // message. The layout and these fields must therefore change together.
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_personal_name, "field 'layoutName'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.setName = Utils.findRequiredViewAsType(source, R.id.iv_set_name, "field 'setName'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_head_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.personalInformation = Utils.findRequiredViewAsType(source, R.id.layout_personal_information, "field 'personalInformation'", LinearLayout.class);
    target.studentsCheck = Utils.findRequiredViewAsType(source, R.id.layout_students_check, "field 'studentsCheck'", LinearLayout.class);
    target.classManagement = Utils.findRequiredViewAsType(source, R.id.layout_class_management, "field 'classManagement'", LinearLayout.class);
    target.myFile = Utils.findRequiredViewAsType(source, R.id.layout_my_file, "field 'myFile'", LinearLayout.class);
    target.myCollection = Utils.findRequiredViewAsType(source, R.id.layout_my_collection, "field 'myCollection'", LinearLayout.class);
    target.setUp = Utils.findRequiredViewAsType(source, R.id.layout_set_up, "field 'setUp'", LinearLayout.class);
    target.nameStatus = Utils.findRequiredViewAsType(source, R.id.layout_set_name_status, "field 'nameStatus'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_set_name_cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.tv_set_name_sure, "field 'sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentsMyFragment target = this.target;
    // A second unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A field added there needs a
    // matching line here.
    target.layoutName = null;
    target.etName = null;
    target.setName = null;
    target.recyclerView = null;
    target.personalInformation = null;
    target.studentsCheck = null;
    target.classManagement = null;
    target.myFile = null;
    target.myCollection = null;
    target.setUp = null;
    target.nameStatus = null;
    target.cancel = null;
    target.sure = null;
  }
}
