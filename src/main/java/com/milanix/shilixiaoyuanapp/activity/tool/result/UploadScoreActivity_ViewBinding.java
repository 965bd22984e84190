/*
 * Binds the score entry screen's state layout, header labels, letter-grouped list, letter popup
 * view and side bar into the activity's fields, and sends clicks on the commit view to toCommit;
 * unbind releases all of them. Every lookup is required, so a layout missing any of these ids, or
 * holding a different view type, fails at bind time. The single-argument constructor searches from
 * the window's decor view.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.result;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import me.zhouzhuo.zzletterssidebar.ZzLetterSideBar;
import me.zhouzhuo.zzletterssidebar.widget.ZzRecyclerView;

public class UploadScoreActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind fails on this check.
   */
  private UploadScoreActivity target;

  /**
   * The activity has no field for the commit view, so the view is kept here for unbind to detach
   * its listener.
   */
  private View viewToCommit;

  @UiThread
  public UploadScoreActivity_ViewBinding(UploadScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadScoreActivity_ViewBinding(final UploadScoreActivity target, View source) {
    this.target = target;

    View view;
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.score_1 = Utils.findRequiredViewAsType(source, R.id.score_1, "field 'score_1'", TextView.class);
    target.score_2 = Utils.findRequiredViewAsType(source, R.id.score_2, "field 'score_2'", TextView.class);
    target.all_score = Utils.findRequiredViewAsType(source, R.id.all_score, "field 'all_score'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'mRecyclerView'", ZzRecyclerView.class);
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", ZzLetterSideBar.class);
    // Only the click handler is attached; nothing is assigned to the activity for this view.
    view = Utils.findRequiredView(source, R.id.toCommit, "method 'toCommit'");
    viewToCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCommit();
      }
    });
  }

  @Override
  public void unbind() {
    UploadScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.name = null;
    target.score_1 = null;
    target.score_2 = null;
    target.all_score = null;
    target.mRecyclerView = null;
    target.tvDialog = null;
    target.sideBar = null;

    // Detaching the listener drops the view's reference to the activity.
    viewToCommit.setOnClickListener(null);
    viewToCommit = null;
  }
}
