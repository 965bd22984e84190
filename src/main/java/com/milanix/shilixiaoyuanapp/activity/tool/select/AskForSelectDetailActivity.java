/*
 * Shows one elective course passed in the "course" intent extra: image, name, time, place and
 * description, plus a result link that appears only when the "show" extra equals 1 and opens the
 * course's result history.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectHistoryModel;

/**
 * 选修课详情（选课进度、历史记录中的一门课）；历史记录中的课（show=1）可查看成绩
 */
@ActivityInfo(layout = R.layout.activity_tool_ask_for_select_detail)
public class AskForSelectDetailActivity extends BaseActivity {

    ImageView ivBg;
    TextView tvName;
    TextView tvTime;
    TextView tvAddress;
    TextView tvCourseReferral;
    TextView tvResult;

    private AskForSelectHistoryModel.Course course;

    @Override
    protected void init() {
        setTitle("课程详情");
        // The "course" extra is required; every line below reads from it.
        course = (AskForSelectHistoryModel.Course) getIntent().getSerializableExtra("course");
        // While loading or on failure the image area shows the colorEEE color.
        Glide.with(this).load(course.getCourseImg()).placeholder(R.color.colorEEE).error(R.color.colorEEE).into(ivBg);
        tvName.setText(course.getCourseName());
        // An empty or null time hides the row instead of showing a bare label.
        if (TextUtils.isEmpty(course.getTime())) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setText("时间：" + course.getTime());
        }
        tvAddress.setText("上课地点：" + course.getCourseAddress());
        tvCourseReferral.setText("课程介绍：" + course.getCourseReferral());
        // A missing "show" extra defaults to 0, which hides the link.
        tvResult.setVisibility(getIntent().getIntExtra("show", 0) == 1 ? View.VISIBLE : View.GONE);
    }

    void toResult() {
        Intent intent = new Intent(this, AskForSelectResultHistoryActivity.class);
        // The action marks this screen as the sender; the course name and id travel with it as
        // extras.
        intent.setAction("AskForSelectDetailActivity");
        intent.putExtra("className", course.getCourseName());
        intent.putExtra("courseId", course.getCourseId());
        startActivity(intent);
    }
}
