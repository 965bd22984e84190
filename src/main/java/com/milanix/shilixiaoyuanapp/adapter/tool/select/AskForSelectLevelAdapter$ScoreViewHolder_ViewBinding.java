/*
 * Connects a level-choice row holder to its layout. The constructor finds the row container, the
 * name label and four radio buttons (three levels plus other) by id, using typed lookups. unbind
 * clears each of those fields and the target.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;

public class AskForSelectLevelAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
  private AskForSelectLevelAdapter.ScoreViewHolder target;

  public AskForSelectLevelAdapter$ScoreViewHolder_ViewBinding(
      AskForSelectLevelAdapter.ScoreViewHolder target, View source) {
    this.target = target;

    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The holder constructor sets captions on the three level buttons right after this binding
    // runs, so each must be found here first.
    target.level_1 = Utils.findRequiredViewAsType(source, R.id.level_1, "field 'level_1'", RadioButton.class);
    target.level_2 = Utils.findRequiredViewAsType(source, R.id.level_2, "field 'level_2'", RadioButton.class);
    target.level_3 = Utils.findRequiredViewAsType(source, R.id.level_3, "field 'level_3'", RadioButton.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AskForSelectLevelAdapter.ScoreViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_score = null;
    target.name = null;
    target.level_1 = null;
    target.level_2 = null;
    target.level_3 = null;
    target.other = null;
  }
}
