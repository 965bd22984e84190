/*
 * Finds the score row's container, name text and score EditText in a row view, stores them in a
 * UploadOneScoreAdapter.ScoreViewHolder, and clears all three on unbind.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.result;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class UploadOneScoreAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
  private UploadOneScoreAdapter.ScoreViewHolder target;

  public UploadOneScoreAdapter$ScoreViewHolder_ViewBinding(
      UploadOneScoreAdapter.ScoreViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view
    // has another type.
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", EditText.class);
  }

  @Override
  public void unbind() {
    UploadOneScoreAdapter.ScoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_score = null;
    target.name = null;
    target.score = null;
  }
}
