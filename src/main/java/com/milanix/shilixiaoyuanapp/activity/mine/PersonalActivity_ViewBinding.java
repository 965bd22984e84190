/*
 * Connects PersonalActivity's view fields and click handlers to views found under a root view, and
 * undoes that link in unbind. The one-argument constructor uses the activity window's decor view
 * as that root. The two-argument constructor looks up each view by id, stores it in the activity's
 * field and, for clickable views, keeps the view in a view-prefixed field and attaches a debounced
 * listener that calls an activity method. unbind may run only once: it nulls every field it set on
 * the activity, then detaches and drops each kept listener view.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private PersonalActivity target;

  /**
   * Each view given a click listener is kept in one of these fields so unbind can detach the
   * listener; each is assigned right after its lookup in the constructor.
   */
  private View view2131296770;

  private View view2131296283;

  private View view2131296915;

  private View view2131296887;

  private View view2131297483;

  private View view2131296266;

  private View view2131296493;

  private View view2131297482;

  private View view2131296997;

  private View view2131296686;

  private View view2131296347;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Binds against the whole window content, so it must run after the activity's content view is
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call its methods; each listener holds that
   * reference until unbind removes it.
   */
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view: found once as a plain View, then cast into the typed
    // activity field and stored in its listener field.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent from source or the view has another type.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.likeNumber = Utils.findRequiredViewAsType(source, R.id.like_number, "field 'likeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.like_buttom, "field 'likeButtom' and method 'toParise'");
    target.likeButtom = Utils.castView(view, R.id.like_buttom, "field 'likeButtom'", LinearLayout.class);
    view2131296770 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so one double tap calls toParise only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toParise();
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_icon, "field 'mineIcon' and method 'toPic'");
    target.mineIcon = Utils.castView(view, R.id.mine_icon, "field 'mineIcon'", CircleImageView.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPic();
      }
    });
    target.mineNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mineNickname'", TextView.class);
    target.minePersonalized = Utils.findRequiredViewAsType(source, R.id.mine_personalized, "field 'minePersonalized'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_personality, "field 'mainPersonality' and method 'changePersonality'");
    target.mainPersonality = Utils.castView(view, R.id.main_personality, "field 'mainPersonality'", LinearLayout.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePersonality();
      }
    });
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.classPost = Utils.findRequiredViewAsType(source, R.id.class_post, "field 'classPost'", TextView.class);
    target.classSchool = Utils.findRequiredViewAsType(source, R.id.class_school, "field 'classSchool'", TextView.class);
    // PrizeWinning and upDateImageWinning below both call goToPicture, so either view opens the
    // same handler.
    view = Utils.findRequiredView(source, R.id.Prize_winning, "field 'PrizeWinning' and method 'goToPicture'");
    target.PrizeWinning = Utils.castView(view, R.id.Prize_winning, "field 'PrizeWinning'", TextView.class);
    view2131296283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPicture();
      }
    });
    target.PrizeWinningText = Utils.findRequiredViewAsType(source, R.id.Prize_winning_text, "field 'PrizeWinningText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upDateImage_winning, "field 'upDateImageWinning' and method 'goToPicture'");
    target.upDateImageWinning = Utils.castView(view, R.id.upDateImage_winning, "field 'upDateImageWinning'", Button.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPicture();
      }
    });
    // CommunityImages is both a field and the trigger for goToCommPic.
    view = Utils.findRequiredView(source, R.id.Community_images, "field 'CommunityImages' and method 'goToCommPic'");
    target.CommunityImages = Utils.castView(view, R.id.Community_images, "field 'CommunityImages'", TextView.class);
    view2131296266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCommPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.editing_materials, "field 'editingMaterials' and method 'toEditInfo'");
    target.editingMaterials = Utils.castView(view, R.id.editing_materials, "field 'editingMaterials'", Button.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.backUp, "field 'backUp' and method 'back'");
    target.backUp = Utils.castView(view, R.id.backUp, "field 'backUp'", ImageView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The qc_code view shows the code panel through showCode; iv_qr_cancle further down hides it
    // through hideCode.
    view = Utils.findRequiredView(source, R.id.qc_code, "field 'qcCode' and method 'showCode'");
    target.qcCode = Utils.castView(view, R.id.qc_code, "field 'qcCode'", ImageView.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCode();
      }
    });
    target.rl_code = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
    target.code_head = Utils.findRequiredViewAsType(source, R.id.code_head, "field 'code_head'", CircleImageView.class);
    target.tv_code_name = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tv_code_name'", TextView.class);
    target.tv_code_position = Utils.findRequiredViewAsType(source, R.id.tv_code_position, "field 'tv_code_position'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.iv_write = Utils.findRequiredViewAsType(source, R.id.iv_write, "field 'iv_write'", ImageView.class);
    target.imageGroupWinning = Utils.findRequiredViewAsType(source, R.id.image_Group_winning, "field 'imageGroupWinning'", RelativeLayout.class);
    target.imageGroupCommunity = Utils.findRequiredViewAsType(source, R.id.image_Group_Community, "field 'imageGroupCommunity'", RelativeLayout.class);
    target.rlv_horPicList = Utils.findRequiredViewAsType(source, R.id.rlv_horPicList, "field 'rlv_horPicList'", RecyclerView.class);
    target.rlv_commPicList = Utils.findRequiredViewAsType(source, R.id.rlv_commPicList, "field 'rlv_commPicList'", RecyclerView.class);
    // iv_qr_cancle gets no activity field; it is looked up only to attach hideCode, and it is
    // still required to exist.
    view = Utils.findRequiredView(source, R.id.iv_qr_cancle, "method 'hideCode'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideCode();
      }
    });
    // upDateImage_sq is likewise found only for its goToSq listener.
    view = Utils.findRequiredView(source, R.id.upDateImage_sq, "method 'goToSq'");
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSq();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets it be cleared first; a second unbind then finds null and
    // throws instead of clearing an activity twice.
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any activity code that touches these view fields sees null.
    target.scroll = null;
    target.ll_bar = null;
    target.likeNumber = null;
    target.likeButtom = null;
    target.iv_bg = null;
    target.mineIcon = null;
    target.mineNickname = null;
    target.minePersonalized = null;
    target.mainPersonality = null;
    target.className = null;
    target.classPost = null;
    target.classSchool = null;
    target.PrizeWinning = null;
    target.PrizeWinningText = null;
    target.upDateImageWinning = null;
    target.CommunityImages = null;
    target.editingMaterials = null;
    target.backUp = null;
    target.qcCode = null;
    target.rl_code = null;
    target.code_head = null;
    target.tv_code_name = null;
    target.tv_code_position = null;
    target.iv_code = null;
    target.iv_write = null;
    target.imageGroupWinning = null;
    target.imageGroupCommunity = null;
    target.rlv_horPicList = null;
    target.rlv_commPicList = null;

    // Each kept view drops its listener, which references the activity, and is then released; the
    // order differs from the constructor's, but all eleven are cleared.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296283.setOnClickListener(null);
    view2131296283 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131296266.setOnClickListener(null);
    view2131296266 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
  }
}
