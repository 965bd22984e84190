/*
 * Connects a score row holder to its layout. The constructor finds the row container, the name
 * label, two score inputs and the total view by id, checking each against its expected type.
 * unbind clears all of them and the target.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.result;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;

public class UploadScoreAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
  private UploadScoreAdapter.ScoreViewHolder target;

  public UploadScoreAdapter$ScoreViewHolder_ViewBinding(UploadScoreAdapter.ScoreViewHolder target,
      View source) {
    this.target = target;

    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.score_1 = Utils.findRequiredViewAsType(source, R.id.score_1, "field 'score_1'", EditText.class);
    target.score_2 = Utils.findRequiredViewAsType(source, R.id.score_2, "field 'score_2'", EditText.class);
    // The layout's all_score element must be a CustomStateText, or a subclass of it, for this
    // typed lookup to succeed.
    target.all_score = Utils.findRequiredViewAsType(source, R.id.all_score, "field 'all_score'", CustomStateText.class);
  }

  @Override
  public void unbind() {
    UploadScoreAdapter.ScoreViewHolder target = this.target;
    // Nulling target before the fields makes any repeated unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_score = null;
    target.name = null;
    target.score_1 = null;
    target.score_2 = null;
    target.all_score = null;
  }
}
