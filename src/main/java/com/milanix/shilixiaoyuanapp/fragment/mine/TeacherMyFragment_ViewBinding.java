/*
 * Binds `TeacherMyFragment` to its inflated layout with ButterKnife. The constructor finds five
 * views by id, casts them and stores them in the fragment's fields. It also puts a debouncing
 * click listener on eight views, each of which forwards the clicked view to `onViewClicked`. A
 * missing id or a wrong type throws, and the message names the field or method involved. `unbind`
 * reverses all of this and may run only once.
 */
package com.milanix.shilixiaoyuanapp.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherMyFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until `unbind`, where null marks the bindings as cleared.
   */
  private TeacherMyFragment target;

  /**
   * The clickable views are kept here only so `unbind` can remove their listeners later.
   */
  private View mineIconView;
  private View mineBackgrandView;
  private View mainSalayView;
  private View mineFileView;
  private View mineCollectionView;
  private View mainSettingView;
  private View mainPersonalityView;
  private View btnTestView;

  public TeacherMyFragment_ViewBinding(TeacherMyFragment target, View source) {
    this.target = target;

    View view;
    // `mine_icon` is both a bound field and a click target, so its lookup message names both.
    view = Utils.findRequiredView(source, R.id.mine_icon, "field 'mineIcon' and method 'onViewClicked'");
    // `castView` throws if the view found is not a `CircleImageView`.
    target.mineIcon = Utils.castView(view, R.id.mine_icon, "field 'mineIcon'", CircleImageView.class);
    mineIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only displayed, not clicked, so lookup and cast happen in one call and no
    // listener is kept.
    target.mineNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mineNickname'", TextView.class);
    target.minePersonalized = Utils.findRequiredViewAsType(source, R.id.mine_personalized, "field 'minePersonalized'", TextView.class);
    target.iv_mainbg = Utils.findRequiredViewAsType(source, R.id.iv_mainbg, "field 'iv_mainbg'", ImageView.class);
    target.ll_wage_tip = Utils.findRequiredViewAsType(source, R.id.ll_wage_tip, "field 'll_wage_tip'", LinearLayout.class);
    // From here on the views are click targets only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.mine_backgrand, "method 'onViewClicked'");
    mineBackgrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_salay, "method 'onViewClicked'");
    mainSalayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_file, "method 'onViewClicked'");
    mineFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_Collection, "method 'onViewClicked'");
    mineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_setting, "method 'onViewClicked'");
    mainSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_personality, "method 'onViewClicked'");
    mainPersonalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test, "method 'onViewClicked'");
    btnTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherMyFragment target = this.target;
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mineIcon = null;
    target.mineNickname = null;
    target.minePersonalized = null;
    target.iv_mainbg = null;
    target.ll_wage_tip = null;

    // Removing the listeners drops the references the anonymous listeners hold to the fragment.
    mineIconView.setOnClickListener(null);
    mineIconView = null;
    mineBackgrandView.setOnClickListener(null);
    mineBackgrandView = null;
    mainSalayView.setOnClickListener(null);
    mainSalayView = null;
    mineFileView.setOnClickListener(null);
    mineFileView = null;
    mineCollectionView.setOnClickListener(null);
    mineCollectionView = null;
    mainSettingView.setOnClickListener(null);
    mainSettingView = null;
    mainPersonalityView.setOnClickListener(null);
    mainPersonalityView = null;
    btnTestView.setOnClickListener(null);
    btnTestView = null;
  }
}
