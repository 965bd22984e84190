/*
 * Tests the student attendance tool 14. The class list is taken, one student is toggled and the
 * list is sent back, and then one day's history is read. State 1 is expected to show as 出勤, 2 as
 * 缺勤 and 3 as 请假. The submission is checked as the exact JSON string of all students with their
 * states.
 */
package com.milanix.shilixiaoyuanapp.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.activity.tool.StudentAttendance.StudentAttendanceHistoryActivity;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 学生考勤: the class's attendance taken and submitted, and the attendance history of a day. */
@RunWith(RobolectricTestRunner.class)
public class StudentAttendanceTest {

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void markingAStudentAbsentAndSubmittingSendsTheClassAttendance() {
        // The second student starts at state 1 and one tap should make it state 2. The first
        // student's state 3 shows as 请假 and is sent unchanged.
        app.server.answer("studentCheck/getAllStudent", "{\"studentChecks\":[{\"studentId\":301,\"studentName\":\"李明\",\"state\":3},"
                + "{\"studentId\":302,\"studentName\":\"张小红\",\"state\":1},{\"studentId\":303,\"studentName\":\"王刚\",\"state\":1}]}")
                .answer("studentCheck/commitStudentCheck", "\"提交成功\"");
        List<String> shown = AppRunner.texts(app.openTool(14, "学生考勤"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李明", "请假", "张小红", "王刚")));

        shown = AppRunner.texts(app.tap("张小红"));
        // The label right after each name in the text list is that student's state.
        assertEquals(shown.toString(), "缺勤", shown.get(shown.indexOf("张小红") + 1));
        assertEquals(shown.toString(), "出勤", shown.get(shown.indexOf("王刚") + 1));
        app.tap("提交");

        // The students and their fields keep the reply's order, so the whole array can be compared
        // as one string.
        assertEquals("[{\"studentId\":301,\"studentName\":\"李明\",\"state\":3},{\"studentId\":302,\"studentName\":\"张小红\",\"state\":2},"
                        + "{\"studentId\":303,\"studentName\":\"王刚\",\"state\":1}]",
                app.server.last("studentCheck/commitStudentCheck").fields.get("studentCheck"));
        assertEquals("提交成功", AppRunner.toast());
    }

    @Test
    public void historyShowsTheStudentsCheckedOnTheSelectedDay() throws Exception {
        // The history record is keyed to the value of getNowNyr, so the day selected on opening
        // matches it.
        String today = TimeUtils.getNowNyr();
        app.answerWithStatus("studentCheck/getStuCheckHistory", "{\"stuCheckHistories\":[{\"checkDay\":\"" + today
                + "\",\"studentChecks\":[{\"studentId\":303,\"studentName\":\"王刚\",\"state\":2},"
                + "{\"studentId\":301,\"studentName\":\"李明\",\"state\":3}]}]}");
        // The main screen gets an empty student list here, because only the history is under test.
        app.server.answer("studentCheck/getAllStudent", "{\"studentChecks\":[]}");
        app.openTool(14, "学生考勤");

        List<String> shown = AppRunner.texts(app.tap("历史记录"));
        assertTrue(app.top() instanceof StudentAttendanceHistoryActivity);
        // The selected day's students are the last four texts, in reply order: state 2 shows as 缺勤
        // and state 3 as 请假.
        assertEquals(shown.toString(), Arrays.asList("王刚", "缺勤", "李明", "请假"), shown.subList(shown.size() - 4, shown.size()));
        // The month field is expected to carry the same value that getNowNyr returned.
        assertEquals(today, app.server.last("studentCheck/getStuCheckHistory").fields.get("month"));
    }
}
