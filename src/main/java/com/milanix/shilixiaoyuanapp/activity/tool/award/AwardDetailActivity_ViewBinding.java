/*
 * Connects AwardDetailActivity's view fields and button clicks to the inflated layout and undoes
 * that on unbind. The constructor looks up each view by id and assigns it to the activity, then
 * attaches debounced click listeners that call cancleAward and passAward; unbind nulls the same
 * fields and removes those two listeners, and may run only once.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.award;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AwardDetailActivity_ViewBinding implements Unbinder {
  private AwardDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the cancel button; the next field does
   * the same for the pass button.
   */
  private View view2131296392;

  private View view2131297200;

  @UiThread
  public AwardDetailActivity_ViewBinding(AwardDetailActivity target) {
    // The one-argument form searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardDetailActivity_ViewBinding(final AwardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so layout ids and field types must stay in step.
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.awardName = Utils.findRequiredViewAsType(source, R.id.award_name, "field 'awardName'", TextView.class);
    target.awardLevel = Utils.findRequiredViewAsType(source, R.id.award_level, "field 'awardLevel'", TextView.class);
    target.awardGrade = Utils.findRequiredViewAsType(source, R.id.award_grade, "field 'awardGrade'", TextView.class);
    target.awardDate = Utils.findRequiredViewAsType(source, R.id.award_date, "field 'awardDate'", TextView.class);
    target.awardType = Utils.findRequiredViewAsType(source, R.id.award_type, "field 'awardType'", TextView.class);
    target.awardImg = Utils.findRequiredViewAsType(source, R.id.award_img, "field 'awardImg'", ImageView.class);
    target.cause = Utils.findRequiredViewAsType(source, R.id.cause, "field 'cause'", EditText.class);
    target.llCancleAndGo = Utils.findRequiredViewAsType(source, R.id.ll_cancleAndGo, "field 'llCancleAndGo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancle, "method 'cancleAward'");
    view2131296392 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not send two review
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleAward();
      }
    });
    view = Utils.findRequiredView(source, R.id.toDo, "method 'passAward'");
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passAward();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardDetailActivity target = this.target;
    // A second unbind call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statelayout = null;
    target.head = null;
    target.name = null;
    target.awardName = null;
    target.awardLevel = null;
    target.awardGrade = null;
    target.awardDate = null;
    target.awardType = null;
    target.awardImg = null;
    target.cause = null;
    target.llCancleAndGo = null;

    // Removing the listeners drops their reference to the activity, which they reach through the
    // final target.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
  }
}
