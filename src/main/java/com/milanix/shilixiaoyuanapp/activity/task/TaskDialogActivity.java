/*
 * Shows a full-screen list of tasks for the current user's school. Each row shows the task's name,
 * progress, score, image, status and deadline. The list is fetched over the network. An empty or
 * null result shows the state layout's empty view; otherwise a new adapter is built. The state
 * layout's reload action and every return from a task screen call initData again. Tapping a row
 * opens a screen chosen by the task's tool id, and touching above the content panel closes the
 * activity.
 */
package com.milanix.shilixiaoyuanapp.activity.task;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.task.classroom_performance.ClassRoomPerformanceActivity;
import com.milanix.shilixiaoyuanapp.activity.task.work_performance.WorkPerformanceActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.footprint.FootprintActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.moral.ConventionalActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.model.task.TaskItemModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public class TaskDialogActivity extends Activity {
    RecyclerView recycer;
    StateLayout statelayout;
    /**
     * ll_main is the content panel; onTouchEvent compares each touch with its top edge.
     */
    private LinearLayout ll_main;  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        // Stretching the window to fill the screen lets touches outside the panel reach
        // onTouchEvent.
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT);
        ll_main= (LinearLayout) findViewById(R.id.ll_main);
        recycer=(RecyclerView) findViewById(R.id.recycer);
        statelayout=(StateLayout)findViewById(R.id.statelayout);
        statelayout.setOnReLoadListener(this::initData);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        initData();
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread, so the
     * callback may touch views. Every call replaces the adapter, so the list always shows the
     * latest response.
     */
    private void initData() {
        HttpHeper.get().taskService().getTaskList(UserRequest.getInstance().getUser().getSchoolId())
                .compose(observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(RxLifecycleAndroid.bindFragment(BehaviorSubject.create()))
                .subscribe(new CommonCallBack<List<TaskItemModel>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(List<TaskItemModel> taskItemModels) {
                        if (taskItemModels == null || taskItemModels.size() <= 0) {
                            statelayout.showEmptyView();
                        } else {
                            initView(taskItemModels);
                        }
                    }
                });
    }

    /**
     * Sets a fresh layout manager and adapter on each call, discarding any rows shown before.
     */
    private void initView(List<TaskItemModel> taskItemModels) {
        recycer.setLayoutManager(new LinearLayoutManager(this));
        recycer.setAdapter(new BaseQuickAdapter<TaskItemModel, BaseViewHolder>(R.layout.item_task_dialog, taskItemModels) {
            @Override
            protected void convert(BaseViewHolder helper, TaskItemModel item) {
                helper.setText(R.id.name, item.getTask_name())
                        .setText(R.id.tv_progress, item.getCompleted_schedule())//当前完成度，如：1/1
                        .setText(R.id.score, item.getTask_score());

                ImageView img = helper.getView(R.id.img);
                Glide.with(TaskDialogActivity.this)
                        .load(item.getTask_img())
                        .error(R.color.colorEEE)
                        .into(img);
                CustomStateText stateText = helper.getView(R.id.state);
                // An is_accomplish value of 1 gets the outlined 已完成 style. Every other value gets
                // the filled 去完成 button with no stroke.
                if (item.getIs_accomplish() == 1) {
                    stateText.setTextColor(getResources().getColor(R.color.color33A0FF));
                    stateText.setSolidColor(getResources().getColor(R.color.color_white));
                    stateText.setStrokeColor(getResources().getColor(R.color.color33A0FF));
                    stateText.setStrokeWith(DisplayUtil.dip2px(TaskDialogActivity.this,0.5f));
                    stateText.setText("已完成");
                } else {
                    stateText.setTextColor(getResources().getColor(R.color.color_white));
                    stateText.setSolidColor(getResources().getColor(R.color.color33A0FF));
                    stateText.setStrokeColor(getResources().getColor(R.color.color33A0FF));
                    stateText.setStrokeWith(0);
                    stateText.setText("去完成");
                }
                TextView deadline = helper.getView(R.id.deadline);
                // A null or empty deadline hides the view. Otherwise the text is 截至 followed by
                // the deadline.
                deadline.setVisibility(TextUtils.isEmpty(item.getDeadline()) ? View.GONE : View.VISIBLE);
                deadline.setText(TextUtils.isEmpty(item.getDeadline()) ? "" : "截至" + item.getDeadline());

                // completed_schedule must be "done/total" with integer parts. For example, "1/3"
                // sets the maximum to 3 and the progress to 1. A value without a slash or with
                // non-numeric parts throws here.
                String[] tasks = item.getCompleted_schedule().split("/");
                ProgressBar progressbar = helper.getView(R.id.progress);
                progressbar.setMax(Integer.valueOf(tasks[1]));
                progressbar.setProgress(Integer.valueOf(tasks[0]));
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent();

                    // Tool ids 25, 40 and 41 pass task_id to the opened screen, and 40 and 41 also
                    // pass task_img. Id 38 opens its screen with no extras. Any other id returns
                    // before anything is started, so the tap does nothing.
                    switch (item.getToolsId()) {
                        case 25://礼仪规范
                            intent.setClass(TaskDialogActivity.this, ConventionalActivity.class);
                            intent.putExtra("task_id", item.getTask_id());
                            break;
                        case 38://活动足迹
                            intent.setClass(TaskDialogActivity.this, FootprintActivity.class);
                            break;
                        case 40://作品展示
                            intent.setClass(TaskDialogActivity.this, WorkPerformanceActivity.class);
                            intent.putExtra("task_id", item.getTask_id());
                            intent.putExtra("task_img", item.getTask_img());
                            break;
                        case 41://课堂表现
                            intent.setClass(TaskDialogActivity.this, ClassRoomPerformanceActivity.class);
                            intent.putExtra("task_id", item.getTask_id());
                            intent.putExtra("task_img", item.getTask_img());
                            break;
                        default:
                            return;
                    }
                    // The request code is 0. onActivityResult ignores it and reloads the list.
                    startActivityForResult(intent, 0);
                });
            }
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches above the panel's top edge close the activity. All touches are reported as
        // handled, including those below the edge.
        if (event.getY()<ll_main.getY()) {
            finish();
        }
        return true;
    }

    /**
     * Starts cls with no extras and without asking for a result, so no reload follows its return.
     */
    public void startActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        super.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }
}
