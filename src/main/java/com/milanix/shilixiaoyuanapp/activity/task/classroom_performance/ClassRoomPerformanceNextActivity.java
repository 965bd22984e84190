/*
 * A screen for recording a classroom reward or penalty for one student. On start it reads title,
 * type, subId and task_id from the launching intent and loads the selectable reason items into a
 * QuestionAdapter as a single type-1 section. Tapping rl_select_student opens
 * SelectStudentActivity, and onActivityResult stores the returned student and shows the student's
 * details. Tapping tv_up requires a chosen student. It then either sends a non-empty remark and
 * reloads the items, or, when no remark is typed, sends the checked item ids as a new classroom
 * case and closes the screen.
 */
package com.milanix.shilixiaoyuanapp.activity.task.classroom_performance;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.moral.SelectStudentActivity;
import com.milanix.shilixiaoyuanapp.adapter.task.QuestionAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.task.work_performance.QuestionModel;
import com.milanix.shilixiaoyuanapp.model.tool.moral.StudentModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.net.service.TaskService;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;

import java.util.List;

/***
 * 课堂表现奖惩事由  添加页面
 */
@ActivityInfo(layout = R.layout.activity_classroom_performance_next)
public class ClassRoomPerformanceNextActivity extends BaseActivity {


    /**
     * These view fields stay package-private so the binding class in this package can assign them;
     * they are null after unbind.
     */
    RelativeLayout rl_select_student;
    TextView tv_selectstudentname;
    ImageView iv_sex;
    LinearLayout llSelectedstudent;
    TextView tv_studentname;
    RelativeLayout rl_studentinfo;
    TextView tv_class;
    TextView tv_studentid;
    RecyclerView rv_conventionalType;
    private QuestionAdapter questionAdapter;
    /**
     * Title shown in the toolbar, read from the intent extra "title".
     */
    private String title;//标题
    /**
     * type, subId and task_id come from intent extras and default to 0 when the caller omits them;
     * all three are sent to the server.
     */
    private int type;
    private int subId;
    private int task_id;

    @Override
    protected void init() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        subId = getIntent().getIntExtra("subId", 0);
        task_id = getIntent().getIntExtra("task_id", 0);
        setTitle(title);
        rv_conventionalType.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter = new QuestionAdapter(this, true);
        rv_conventionalType.setAdapter(questionAdapter);
        // Only loads the items here; the student is chosen later and is checked only at submit
        // time.
        getContentInfo(false);
    }

    /**
     * 获取内容信息
     */
    private void getContentInfo(final boolean is) {
        // Requests the items for this subId and type at the current user's school, then wraps them
        // as one list section appended to the adapter.
        HttpHeper.get().taskService().getClassRoomSelectContent(subId, type, UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<QuestionModel.ContentItem>>() {
                    @Override
                    public void onCallBackSuccess(List<QuestionModel.ContentItem> items) {
                        QuestionAdapter.ListModel listModel = new QuestionAdapter.ListModel();
                        // Type 1 marks the section whose inner list the submit handler searches
                        // for a remark box.
                        listModel.setType(1);
                        listModel.setList(items);
                        questionAdapter.addData(listModel);
                    }
                });
    }

    /**
     * Reached through the binding's listeners for both rl_select_student and tv_up, and tells them
     * apart by view id.
     */
    void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_select_student:
                Intent intent = new Intent(this, SelectStudentActivity.class);
                // The chosen student comes back through onActivityResult under the same request
                // code.
                startActivityForResult(intent, SelectStudentActivity.Code);
                break;
            case R.id.tv_up:
                if (student == null) {
                    showToast("请选择学生");
                    return;
                }

                // A typed remark takes priority: for each type-1 section, the last row of its
                // inner list is expected to hold the remark EditText.
                for (int q = 0; q < questionAdapter.getData().size(); q++) {
                    if (questionAdapter.getData().get(q).getType() == 1) {
                        // findViewByPosition only returns views that are currently laid out, so
                        // both the section row and its last inner row must be on screen here.
                        RecyclerView recycler = ((RecyclerView) rv_conventionalType.getLayoutManager().
                                findViewByPosition(q).findViewById(R.id.recycer));
                        View v = recycler.getLayoutManager().
                                findViewByPosition(recycler.getAdapter().getItemCount() - 1);
                        EditText edit = v.findViewById(R.id.edit);
                        if (edit.getText().toString().trim().length() > 0) {
                            HttpHeper.get().create(TaskService.class).addRemark(subId + "", edit.getText().toString().trim(), type + "")
                                    .compose(bindToLifecycle())
                                    .compose(getThread())
                                    .subscribe(new CommonCallBack<String>(true, this) {

                                        @Override
                                        public void onCallBackSuccess(String s) {
                                            // addData appends, so the old sections are cleared
                                            // first to keep the reloaded list from showing twice.
                                            questionAdapter.getData().clear();
                                            getContentInfo(true);
                                        }
                                    });
                            // A remark tap ends here, so no case is submitted until the student
                            // taps again with no remark text.
                            return;
                        }

                    }
                }


                List<QuestionModel.ContentItem> list = questionAdapter.getCheckList();
                if (list.size() < 1) {
                    showToast("请选择事项");
                    return;
                }

                // Joins the checked ids with commas; for checked items with sub_content_id 3, 7
                // and 9 the loop builds "3", then "3,7", then "3,7,9".
                String ids = "";//选中的事项id
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = list.get(i).getSub_content_id() + "";
                    } else {
                        ids = ids + "," + list.get(i).getSub_content_id();
                    }
                }
                HttpHeper.get().taskService().addClassroomCase(student.getStuId(),
                        ids, type, task_id, UserRequest.getInstance().getUser().getSchoolId())
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>() {
                            @Override
                            public void onCallBackSuccess(String s) {
                                // On success it shows the server's message, then leaves through
                                // BaseActivity's clearFinish.
                                LoadSuccessAndFailDialog.showSuccess(ClassRoomPerformanceNextActivity.this, s);
                                clearFinish();
                            }
                        });
                break;
        }
    }

    /**
     * Stays null until a student is returned from SelectStudentActivity; tv_up refuses to submit
     * while it is null.
     */
    private StudentModel.AllStuBeansBean student;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the previous student and views as they
        // were.
        if (requestCode == SelectStudentActivity.Code && resultCode == RESULT_OK) {
            student = data.getParcelableExtra("student");
            tv_selectstudentname.setVisibility(View.GONE);
            iv_sex.setVisibility(View.VISIBLE);
            llSelectedstudent.setVisibility(View.VISIBLE);

            tv_studentname.setText(student.getStuName());
            rl_studentinfo.setVisibility(View.VISIBLE);
            tv_studentid.setText("学号：" + student.getStuCode());
            tv_class.setText("班级：" + student.getClassNname());

            rl_select_student.setSelected(true);
            // A sex value of 0 shows the girl1 image; every other value shows boy1.
            if (student.getSex() == 0) {
                Glide.with(this).load(R.mipmap.girl1).centerCrop().into(iv_sex);
            } else {
                Glide.with(this).load(R.mipmap.boy1).centerCrop().into(iv_sex);
            }
        }
    }
}
