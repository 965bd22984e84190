/*
 * Covers 选课走班 for a teacher whose course runs or has ended, and the list of past courses.
 * openCourse sets the selection state and the course summary, opens the tool by id, and checks
 * that the info page shows the course. Each test then opens one action from that page. The two
 * students answered in start (3001 and 3002) feed the student list, the sign-in and the rating
 * screens. The checks read the ids and JSON posted to the fake server, and summary values are
 * found by taking the text that follows a label.
 */
package com.milanix.shilixiaoyuanapp.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectHistoryActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectInfoActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectResultActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectResultHistoryActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.StudentListActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.StudentSignActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 工具 -> 选课走班 while a course runs or has ended: its students, their sign-in and their levels; and the courses of past years. */
@RunWith(RobolectricTestRunner.class)
public class SelectResultTest {

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // Two students in two classes, shared by the list, sign-in and rating tests.
        app.server.answer("course/addStudentList", "[{\"stu_id\":3001,\"stu_name\":\"李明\",\"class_name\":\"三年级1班\"},"
                        + "{\"stu_id\":3002,\"stu_name\":\"赵磊\",\"class_name\":\"三年级2班\"}]")
                .answer("course/stuRate", "{\"enteringStus\":[],\"stus\":[{\"stuId\":3001,\"stuName\":\"李明\"},{\"stuId\":3002,"
                        + "\"stuName\":\"赵磊\"}],\"grades\":[{\"levelId\":1,\"level\":\"A\"},{\"levelId\":2,\"level\":\"B\"},"
                        + "{\"levelId\":3,\"level\":\"C\"}]}");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** The tool opens the page of the teacher's course in this state of the selection (type 1 ended, 3 closing). */
    private Activity openCourse(int type, int status) {
        // The time string is empty for type 1 and a fixed value otherwise; the course has subId 5
        // and num 2/30, and status chooses which actions the info page offers.
        app.server.answer("course/getAskForSelectTitle", "{\"type\":" + type + ",\"time\":\"" + (type == 1 ? "" : "1:2:3:4") + "\"}")
                .answer("course/getCourseTeaSelectSubSynopsis", "{\"subName\":\"航模\",\"num\":\"2/30\",\"course_referral\":\"动手做航模\","
                        + "\"address\":\"科技楼101\",\"endTiem\":1797768000000,\"status\":" + status + ",\"subId\":5,\"img\":\"\"}");
        // Opens the tool with id 36 directly and returns the activity it lands on.
        Activity info = app.openTool(36, "选课走班");
        assertTrue(info instanceof AskForSelectInfoActivity);
        // The info page shows num inside full-width brackets after the name.
        AppRunner.assertShows(info, "航模（2/30）", "上课地点：科技楼101", "课程介绍：动手做航模");
        return info;
    }

    @Test
    public void theStudentsOfTheCourseAreListed() {
        openCourse(3, 0);
        Activity list = app.tap("学生名单");
        assertTrue(list instanceof StudentListActivity);
        // The list is requested with the course's subId 5 from the summary.
        assertEquals("5", app.server.last("course/addStudentList").fields.get("subId"));
        // 已选 counts the two listed students, and 剩余人数 is 30 − 2 = 28.
        AppRunner.assertShows(list, "已选：2", "剩余人数：28", "李明", "三年级1班", "赵磊", "三年级2班");
    }

    @Test
    public void theTickedStudentsAreSentFromTheSignIn() throws Exception {
        openCourse(1, 0);
        Activity sign = app.tap("学生签到");
        assertTrue(sign instanceof StudentSignActivity);
        // find returns the text view of the name; two getParent steps reach the row that holds the
        // tick view.
        View row = (View) AppRunner.find(sign.getWindow().getDecorView(), "赵磊").getParent().getParent();
        row.findViewById(R.id.view_state).performClick();
        app.tap("发送");
        app.tapInDialog("确定");
        assertEquals("5", app.server.last("course/upStudentSign").fields.get("subId"));
        // Only 赵磊 was ticked, so ids is the JSON array with 3002 alone.
        assertEquals("[3002]", app.server.last("course/upStudentSign").fields.get("ids"));
        assertTrue(sign.isFinishing());
    }

    @Test
    public void aLevelGivenToAStudentIsSent() throws Exception {
        openCourse(1, 0);
        Activity rate = app.tap("成绩评级");
        assertTrue(rate instanceof AskForSelectResultActivity);
        // Rating asks with courseId 5, the same subId from the summary.
        assertEquals("5", app.server.last("course/stuRate").fields.get("courseId"));
        AppRunner.assertShows(rate, "航模(评级)", "L", "李明", "A", "B", "C", "Z", "赵磊");
        // The tap is scoped to 李明's row, so only he gets level B.
        app.tapIn((View) AppRunner.find(rate.getWindow().getDecorView(), "李明").getParent(), "B");

        Activity summary = app.tap("提交");
        assertTrue(summary instanceof AskForSelectResultHistoryActivity);
        List<String> shown = AppRunner.texts(summary);
        // One of two students is rated, so the count after 已评级 reads 1/2.
        assertEquals(shown.toString(), "1/2", shown.get(shown.indexOf("已评级：") + 1));
        // An unrated student shows —— in place of a level.
        assertEquals(shown.toString(), "——", shown.get(shown.indexOf("赵磊") + 1));
        assertEquals(shown.toString(), "B", shown.get(shown.indexOf("李明") + 1));
        app.tap("确认上传");
        assertEquals("2", app.server.last("course/commitStuRate").fields.get("type"));
        // Only the rated student goes into stus, with level B and levelId 2.
        assertEquals("{\"test\":\"0\",\"courseId\":\"5\",\"schoolId\":\"1\",\"stus\":[{\"stuId\":3001,\"stuName\":\"李明\",\"level\":\"B\","
                + "\"levelId\":2}]}", app.server.last("course/commitStuRate").fields.get("data"));
        // Returning the summary's result to the rating screen makes it finish.
        app.returnResult(rate, summary);
        assertTrue(rate.isFinishing());
    }

    @Test
    public void theLevelsOfAGradedCourseShow() throws Exception {
        app.server.answer("course/stuRateDetail", "{\"accomplish\":\"2/2\",\"grade\":[{\"level\":\"A\",\"percent\":50},{\"level\":\"B\","
                + "\"percent\":50},{\"level\":\"C\",\"percent\":0}],\"stus\":[{\"stuId\":3001,\"stuName\":\"李明\",\"level\":\"A\",\"levelId\":1},"
                + "{\"stuId\":3002,\"stuName\":\"赵磊\",\"level\":\"B\",\"levelId\":2}]}");
        // status 1 marks the course as graded, so the info page offers 查看成绩.
        openCourse(1, 1);
        Activity levels = app.tap("查看成绩");
        assertTrue(levels instanceof AskForSelectResultHistoryActivity);
        assertEquals("5", app.server.last("course/stuRateDetail").fields.get("courseId"));
        List<String> shown = AppRunner.texts(levels);
        // accomplish 2/2 from the answer is shown after 已评级.
        assertEquals(shown.toString(), "2/2", shown.get(shown.indexOf("已评级：") + 1));
        assertEquals(shown.toString(), "A", shown.get(shown.indexOf("李明") + 1));
        assertEquals(shown.toString(), "B", shown.get(shown.indexOf("赵磊") + 1));
        // Viewing saved levels shows no 确认上传.
        assertFalse(shown.contains("确认上传"));
    }

    @Test
    public void aCourseOfAPastYearOpensItsDetail() {
        // type 0 with no progress sends the tool to the apply screen, from which 历史记录 opens the
        // past years.
        app.server.answer("course/getAskForSelectTitle", "{\"type\":0,\"time\":\"\"}")
                .answer("course/addSelectClassProgress", "[]")
                .answer("course/getSelectHistory", "[{\"title\":\"2025-2026学年\",\"data\":[{\"courseId\":4,\"courseName\":\"书法\","
                        + "\"courseAddress\":\"艺术楼203\",\"courseImg\":\"\",\"courseReferral\":\"软笔书法入门\",\"time\":\"2025-09-01\"}]}]");
        app.openTool(36, "选课走班");
        Activity history = app.tap("历史记录");
        assertTrue(history instanceof AskForSelectHistoryActivity);
        AppRunner.assertShows(history, "2025-2026学年", "书法", "2025-09-01", "地点：艺术楼203", "课程介绍：软笔书法入门");
        Activity detail = app.tap("书法");
        assertTrue(detail instanceof AskForSelectDetailActivity);
        // The detail combines the labels with the course's time, address and introduction.
        AppRunner.assertShows(detail, "书法", "时间：2025-09-01", "上课地点：艺术楼203", "课程介绍：软笔书法入门", "查看成绩");
    }
}
