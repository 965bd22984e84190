/*
 * Wires ConventionalActivity to its layout with ButterKnife. It looks up each required view by id,
 * stores it in the activity's field, and attaches a debounced click listener for the six clickable
 * views: the camera, album, gallery and second camera icons and the violation and praise rows.
 * unbind clears the fields and listeners, and a second call throws.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.moral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class ConventionalActivity_ViewBinding implements Unbinder {
  private ConventionalActivity target;

  /**
   * Keeps each clicked view separately so unbind can detach its listener after the activity fields
   * are cleared.
   */
  private View ivCameraView;
  private View albumView;
  private View galleryView;
  private View camera1View;
  private View violationsView;
  private View biaoyangView;

  /**
   * Uses the window's decor view as the root to search, so every id must lie inside the activity's
   * content.
   */
  public ConventionalActivity_ViewBinding(ConventionalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConventionalActivity_ViewBinding(final ConventionalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at once if the id is missing or has another type, instead of leaving
    // a null field.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'camera'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    // DebouncingOnClickListener drops a second tap that arrives within the library's short window,
    // so a double tap does not open the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.camera();
      }
    });
    // The album icon and the gallery icon below lead to the same permission check and picker.
    view = Utils.findRequiredView(source, R.id.iv_album, "field 'iv_album' and method 'album'");
    target.iv_album = Utils.castView(view, R.id.iv_album, "field 'iv_album'", ImageView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.album();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gallary, "field 'ivGallary' and method 'Gallary'");
    target.ivGallary = Utils.castView(view, R.id.iv_gallary, "field 'ivGallary'", ImageView.class);
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Gallary();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera1, "field 'ivCamera1' and method 'camera1'");
    target.ivCamera1 = Utils.castView(view, R.id.iv_camera1, "field 'ivCamera1'", ImageView.class);
    camera1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.camera1();
      }
    });
    // rlChangephoto gets no click handler; only its visibility is changed by the activity.
    target.rlChangephoto = Utils.findRequiredViewAsType(source, R.id.rl_changephoto, "field 'rlChangephoto'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_violations, "field 'llViolations' and method 'violations'");
    target.llViolations = Utils.castView(view, R.id.ll_violations, "field 'llViolations'", LinearLayout.class);
    violationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.violations();
      }
    });
    // The praise row starts the next screen with state 2, and the violations row above starts it
    // with state 1.
    view = Utils.findRequiredView(source, R.id.ll_biaoyang, "field 'llBiaoyang' and method 'biaoyang'");
    target.llBiaoyang = Utils.castView(view, R.id.ll_biaoyang, "field 'llBiaoyang'", LinearLayout.class);
    biaoyangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.biaoyang();
      }
    });
  }

  @Override
  public void unbind() {
    ConventionalActivity target = this.target;
    // Setting target to null makes a repeated unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
    target.ivCamera = null;
    target.iv_album = null;
    target.ivGallary = null;
    target.ivCamera1 = null;
    target.rlChangephoto = null;
    target.llViolations = null;
    target.llBiaoyang = null;

    // Listeners are removed so the views no longer point back at the activity.
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    camera1View.setOnClickListener(null);
    camera1View = null;
    violationsView.setOnClickListener(null);
    violationsView = null;
    biaoyangView.setOnClickListener(null);
    biaoyangView = null;
  }
}
