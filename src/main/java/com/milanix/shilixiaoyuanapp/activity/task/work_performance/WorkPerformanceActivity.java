/*
 * Entry screen for homework performance. It first fetches a subject id, then the school's
 * home-page data, and shows its first two items as tiles that open WorkPerformanceNextActivity.
 * init reads the task extras and starts loadSubId. Only error code "10000" stores subId and moves
 * on to refresh; any other code shows a dialog whose button finishes the activity. The reload
 * listener retries whichever step has not yet succeeded, using subId == 0 as the marker. initView
 * stores each tile's item as the view's tag, and onClickView reads it back.
 */
package com.milanix.shilixiaoyuanapp.activity.task.work_performance;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.task.work_performance.WorkPerformanceModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;
import com.milanix.shilixiaoyuanapp.view.dialog.RulerDialogUtil;

import java.util.List;

/**
 * 作业表现
 */
@ActivityInfo(layout = R.layout.activity_work_performance)
public class WorkPerformanceActivity extends BaseActivity {

  StateLayout statelayout;
  ImageView iv_type;
  LinearLayout ll_violations;
  LinearLayout ll_parise;

  ImageView iv_select_1;
  TextView tv_select_1;

  ImageView iv_select_2;
  TextView tv_select_2;
  LinearLayout ll_ruler;

  int task_id;

  String task_img;
  int subId;

  @Override
  protected void init() {

    // Defaults to 0 when the extra is missing, and is forwarded unchanged to the next screen.
    task_id = getIntent().getIntExtra("task_id", 0);
    task_img = getIntent().getStringExtra("task_img");

    Glide.with(this).load(task_img).error(R.color.colorEEE).into(iv_type);

    setTitle("作业表现");
    setRightTitle("历史记录").setOnClickListener(v -> {
      startActivity(WorkPerformanceHistoryActivity.class);
    });

    statelayout.setOnReLoadListener(() -> {
      // A subId still at 0 means the first request never succeeded, so the reload starts from that
      // step.
      if (subId == 0) {
        loadSubId();
      } else {
        refresh();
      }
    });

    loadSubId();
  }

  private void loadSubId() {
    HttpHeper.get()
        .taskService()
        .getSubId()
        .compose(getThread())
        .compose(bindToLifecycle())
        .subscribe(new CommonCallBack<Object>() {
          @Override
          public void onNext(CommonResult<Object> o) {
            if ("10000".equals(o.getErrorCode())) {
              // The data is parsed through its string form and then truncated, so a value of 12.0
              // yields "12.0", then 12.0f, then subId 12.
              Float f = Float.parseFloat(o.getData() + "");

              subId = f.intValue();

              refresh();

            } else {
              PopupDialog.create(WorkPerformanceActivity.this, null, o.getErrorMsg(), "确定", (v) -> {
                finish();
              }, null, null, false, false, false).show();
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // The error view offers a reload, which goes back through the listener set in init.
            statelayout.showErrorView();
          }

          // Left empty because the overridden onNext handles both outcomes itself.
          @Override
          public void onCallBackSuccess(Object o) {
          }
        });

  }


  private void refresh() {
    HttpHeper.get()
        .taskService()
        .getWorkHomePage(UserRequest.getInstance().getUser().getSchoolId())
        .compose(getThread())
        .compose(bindToLifecycle())
        .subscribe(new CommonCallBack<WorkPerformanceModel>(statelayout) {
          @Override
          public void onCallBackSuccess(WorkPerformanceModel bean) {
            initView(bean);
          }
        });
  }

  private void initView(WorkPerformanceModel bean) {

    // Both tiles need an item, so fewer than two items shows the empty view; any items past the
    // second are ignored.
    if (bean == null || bean.getJobShowHomePageBeans() == null || bean.getJobShowHomePageBeans().size() < 2) {
      statelayout.showEmptyView();
      return;
    }

    List<WorkPerformanceModel.Item> list = bean.getJobShowHomePageBeans();

    Glide.with(this)
        .load(list.get(0).getImg_path())
        .error(R.color.colorEEE)
        .into(iv_select_1);

    Glide.with(this)
        .load(list.get(1).getImg_path())
        .error(R.color.colorEEE)
        .into(iv_select_2);

    tv_select_1.setText(list.get(0).getName() + "");
    tv_select_2.setText(list.get(1).getName() + "");

    // onClickView later reads these tags to know which item was tapped.
    ll_violations.setTag(list.get(0));
    ll_parise.setTag(list.get(1));


    ll_ruler.setOnClickListener(v -> {
      RulerDialogUtil.showCommDialog(WorkPerformanceActivity.this, R.layout.layout_ruler_detail_2, "规则说明", bean.getJobRule() + "");
    });
  }

  /**
   * The tapped view's tag must already hold an Item set by initView; before that the tag is null
   * and the getName call throws.
   */
  void onClickView(View view) {

    WorkPerformanceModel.Item item = (WorkPerformanceModel.Item) view.getTag();
    Intent intent = new Intent();
    intent.setClass(this, WorkPerformanceNextActivity.class);
    intent.putExtra("title", item.getName());
    intent.putExtra("icon", item.getImg_path());
    intent.putExtra("type", item.getType_id());
    intent.putExtra("task_id", task_id);
    intent.putExtra("subId", subId);
    startActivity(intent);
  }

}
