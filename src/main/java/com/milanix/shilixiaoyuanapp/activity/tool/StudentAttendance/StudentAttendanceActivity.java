/*
 * Lists the students returned for the current user, lets the user mark each one, and then submits
 * the whole list. getData fills the shared data list that AttendanceListAdaper renders. Row taps
 * change StudentModel state in place, and up, triggered by the tv_up click, posts that same list
 * as JSON. A load error shows a dialog that closes the screen, and the toolbar button opens
 * StudentAttendanceHistoryActivity.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.StudentAttendance;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.StudentChecksModel;
import com.milanix.shilixiaoyuanapp.model.tool.StudentModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生考勤
 */
@ActivityInfo(layout = R.layout.activity_student_attendance)
public class StudentAttendanceActivity extends BaseActivity {

    RecyclerView recycer;
    CustomStateText tvUp;
    StateLayout stateLayout;

    AttendanceListAdaper adaper;
    List<StudentModel> data = new ArrayList<>();

    int classId = -1;

    @Override
    protected void init() {
        setTitle("学生考勤");
        setRightTitle("历史记录").setOnClickListener(view -> startActivity(StudentAttendanceHistoryActivity.class));

        ((SimpleItemAnimator) recycer.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter holds this same data list, so later addAll calls show up after
        // notifyDataSetChanged.
        adaper = new AttendanceListAdaper(data);
        recycer.setLayoutManager(new LinearLayoutManager(this));
        recycer.addItemDecoration(new DividerItemDecoration(this, 0));
        recycer.setAdapter(adaper);

        // The state layout's reload action reruns the same request.
        stateLayout.setOnReLoadListener(this::getData);
        getData();
    }

    private void getData() {
        // The user id is sent as the class argument; -1 is used when there is no user.
        int bindClass = (UserRequest.getInstance().getUser() != null) ?
                UserRequest.getInstance().getUser().getUserId() : -1;
        HttpHeper.get().toolService()
                .getAllStudent(2, bindClass)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<StudentChecksModel>(stateLayout) {
                    @Override
                    public void onCallBackSuccess(StudentChecksModel commonResult) {
                        if (commonResult.getStudentChecks() != null) {
                            // Students are appended to data. A null list adds nothing, but the
                            // adapter is still refreshed.
                            data.addAll(commonResult.getStudentChecks());
                        }
                        adaper.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any load error shows the notice that student attendance is open only to
                        // head teachers, and its confirm button finishes the activity.
                        PopupDialog.create(StudentAttendanceActivity.this, null, "学生考勤暂时只对班主任开放", "确定", view -> finish(),
                                null, null, false, false, false).show();
                    }

                });
    }

    void up() {
        // Serialises every StudentModel, including the states set by row taps, into one JSON
        // string for commitStudentCheck.
        String studentCheckJson = new Gson().toJson(data);
        HttpHeper.get().toolService()
                .commitStudentCheck(studentCheckJson)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String str) {
                        // Shows the string the server returned in the success dialog.
                        LoadSuccessAndFailDialog.showSuccess(StudentAttendanceActivity.this, str);
                    }
                });
    }
}
