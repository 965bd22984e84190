/*
 * Tests the classroom random-check tool 26. A check item is chosen, a class is confirmed in a
 * dialog, and students are drawn by animated wheels. Their grades are then sent as one JSON array.
 * answerCheck sets all five replies and takes the class's student list as input, so each test
 * picks its own class size. The main looper's clock is advanced so the draw finishes before the
 * pages are read.
 */
package com.milanix.shilixiaoyuanapp.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.spotcheck.StartCheckActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 课堂随机抽询: a check item, a class, three students drawn at random, graded and sent. */
@RunWith(RobolectricTestRunner.class)
public class SpotCheckTest {

    /**
     * Five names. The first test numbers them 301 to 305 in this order, so a name's index gives
     * back its stuId.
     */
    private static final List<String> CLASS = Arrays.asList("李明", "张小红", "王刚", "赵丽", "陈晨");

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
    public void drawingThreeStudentsAndGradingTheFirstSendsTheirGrades() throws Exception {
        // Builds a JSON array with one object per name, with a comma before every object except
        // the first. For example, index 1 becomes an object with stuId 302, the second name and
        // classId 31.
        StringBuilder students = new StringBuilder("[");
        for (int i = 0; i < CLASS.size(); i++) {
            students.append(i == 0 ? "" : ",").append("{\"stuId\":").append(301 + i).append(",\"stuName\":\"").append(CLASS.get(i))
                    .append("\",\"classId\":31}");
        }
        answerCheck(students.append("]").toString());
        app.openTool(26, "课堂随机抽询");
        Activity check = app.tap("背诵抽查");
        assertTrue(check instanceof StartCheckActivity);
        // Opening the item requests its grades with the item's id 2.
        assertEquals("2", app.server.last("spotCheck/getAllSpotCheckGrade").fields.get("id"));

        app.tap("抽查班级");
        // The dialog is confirmed without changing its choice. settle runs before the class name
        // and the student request are checked.
        app.tapInDialog("确定");
        app.settle();
        assertTrue(AppRunner.texts(check).contains("三年级1班"));
        assertEquals("31", app.server.last("spotCheck/getAllclassStudent").fields.get("classId"));

        app.tap("抽3人");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8)); // the wheels turn, then stop on the drawn students
        List<String> shown = AppRunner.texts(check);
        // 1/3 marks the first of three pages, and 提交 must already be offered.
        assertTrue(shown.toString(), shown.contains("1/3") && shown.contains("提交"));

        // the first drawn student's page: grade B, then its second remark
        ((android.widget.RadioButton) firstPageGrades(check).getChildAt(1)).setChecked(true);
        // Remark 22 belongs to grade B, so the first record is expected with grade B and evaluate
        // 22. The two untouched pages are expected to send grade A with remark 11.
        app.tap("态度认真，略有遗漏");
        app.tap("提交");

        // The whole draw is sent as one JSON string in the data field.
        JSONArray sent = new JSONArray(app.server.last("spotCheck/addSpotCheck").fields.get("data"));
        assertEquals(3, sent.length());
        List<String> drawn = new ArrayList<>();
        for (int i = 0; i < sent.length(); i++) {
            JSONObject one = sent.getJSONObject(i);
            drawn.add(one.getString("name"));
            assertEquals(31, one.getInt("classId"));
            // year 2024 comes from the class reply and checkId 2 from the check item.
            assertEquals(2024, one.getInt("year"));
            assertEquals(2, one.getInt("checkId"));
            // Maps each drawn name back to its stuId using the order the student list was built
            // in.
            assertEquals(301 + CLASS.indexOf(one.getString("name")), one.getInt("stuId"));
            assertEquals(i == 0 ? "B" : "A", one.getString("grade"));
            assertEquals(i == 0 ? 22 : 11, one.getInt("evaluate"));
        }
        // Which students are drawn is random, so the test checks only that they are class members
        // and that there are three distinct names.
        assertTrue(drawn.toString(), CLASS.containsAll(drawn) && drawn.stream().distinct().count() == 3);
        assertEquals("提交成功", AppRunner.toast());
        assertTrue(check.isFinishing());
    }

    @Test
    public void drawingOneStudentOfAOneStudentClassShowsHim() {
        // Edge case: a class of one with one student drawn. The wheel must still stop and show
        // 1/1.
        answerCheck("[{\"stuId\":301,\"stuName\":\"李明\",\"classId\":31}]");
        app.openTool(26, "课堂随机抽询");
        Activity check = app.tap("背诵抽查");
        app.tap("抽查班级");
        app.tapInDialog("确定");
        app.tap("抽1人");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        AppRunner.assertShows(check, "1/1", "提交");
    }

    /** The check item 背诵抽查 with its grades, the class 三年级1班 and its students. */
    private void answerCheck(String students) {
        // Grade A carries remark 11, and grade B carries remarks 21 and 22. The class reply gives
        // year 2024 and class 31, named 1班 under 三年级, which is expected to show as 三年级1班.
        app.server.answer("spotCheck/getAllspotcheck", "[{\"id\":2,\"name\":\"背诵抽查\",\"background\":\"#E0F7EC\",\"fontColor\":\"#3CCB8F\","
                        + "\"type\":[{\"typeId\":2,\"typeName\":\"背诵抽查\",\"typeImg\":\"\"}]}]")
                .answer("spotCheck/getAllSpotCheckGrade", "[{\"gradeId\":1,\"grade\":\"A\",\"gradeImg\":\"\",\"remark\":[{\"remarkid\":11,"
                        + "\"content\":\"认真听讲，积极发言\"}]},{\"gradeId\":2,\"grade\":\"B\",\"gradeImg\":\"\",\"remark\":[{\"remarkid\":21,"
                        + "\"content\":\"基本掌握，还需巩固\"},{\"remarkid\":22,\"content\":\"态度认真，略有遗漏\"}]}]")
                .answer("spotCheck/getAllClass", "[{\"year\":2024,\"gradeName\":\"三年级\",\"claseeData\":[{\"id\":31,\"name\":\"1班\"}]}]")
                .answer("spotCheck/getAllclassStudent", students)
                .answer("spotCheck/addSpotCheck", "\"提交成功\"");
    }

    /** The grade buttons of the page on show (they show only the grade's picture, no text). */
    private static RadioGroup firstPageGrades(Activity check) {
        // The gallery's child order is not taken as screen order, so the child with the smallest
        // left edge is searched for and used as the page on show.
        ViewGroup galler = check.findViewById(R.id.galler);
        View first = galler.getChildAt(0);
        for (int i = 1; i < galler.getChildCount(); i++) {
            if (galler.getChildAt(i).getLeft() < first.getLeft()) {
                first = galler.getChildAt(i);
            }
        }
        return first.findViewById(R.id.rg_level);
    }
}
