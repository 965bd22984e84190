/*
 * Binds the grading screen's view fields to layout views by id and sends clicks on the toCommit
 * view to the activity's toCommit; unbind undoes both.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import me.zhouzhuo.zzletterssidebar.ZzLetterSideBar;
import me.zhouzhuo.zzletterssidebar.widget.ZzRecyclerView;

public class AskForSelectResultActivity_ViewBinding implements Unbinder {
  private AskForSelectResultActivity target;

  private View toCommitView;

  public AskForSelectResultActivity_ViewBinding(AskForSelectResultActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AskForSelectResultActivity_ViewBinding(final AskForSelectResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    // The layout id recycer fills the field mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycer, "field 'mRecyclerView'", ZzRecyclerView.class);
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", ZzLetterSideBar.class);
    view = Utils.findRequiredView(source, R.id.toCommit, "method 'toCommit'");
    toCommitView = view;
    // A debouncing listener, so quick repeated taps do not all reach toCommit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCommit();
      }
    });
  }

  @Override
  public void unbind() {
    AskForSelectResultActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.mRecyclerView = null;
    target.tvDialog = null;
    target.sideBar = null;

    // Removing the listener drops the click path's reference to the activity.
    toCommitView.setOnClickListener(null);
    toCommitView = null;
  }
}
