/*
 * Drives the moral-conduct tool (tool 25) through AppRunner. Each test first sets the server's
 * replies by path, then opens the tool and taps through its screens. It checks both the text shown
 * and the fields of the last request sent to each path. The first test follows a violation from
 * photo pick through student choice to submission. The second opens the praise history and then
 * one record's detail. The runner is started before every test and stopped after it, so no screen
 * or reply carries over between tests.
 */
package com.milanix.shilixiaoyuanapp.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.moral.ConventionalDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.moral.ConventionalNextActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.moral.SelectStudentActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 德育常规: a photo, violation or praise, a student and a category recorded; the history of praises and a record's detail. */
@RunWith(RobolectricTestRunner.class)
public class MoralTest {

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
    public void recordingAViolationUploadsThePhotoAndSendsTheStudentAndCategory() throws Exception {
        // Picking from the album reads external storage, so the permission is granted before the
        // tool opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The replies are registered before the tool asks for them. There are two violation
        // categories with ids 1 and 3, and two classes holding one student each. There is also one
        // uploaded-image URL and the submit reply that later shows as the toast.
        app.server.answer("moral/getMoralType", "[{\"id\":1,\"type\":1,\"count\":\"迟到\"},{\"id\":3,\"type\":1,\"count\":\"课间追逐打闹\"}]")
                .answer("moral/getSelectAllStu", "[{\"class_name\":\"三年级1班\",\"allStuBeans\":[{\"stuId\":401,\"sex\":1,\"stuName\":\"刘洋\","
                        + "\"stuCode\":\"20240101\",\"classId\":31,\"classNname\":\"三年级1班\"}]},{\"class_name\":\"三年级2班\",\"allStuBeans\":["
                        + "{\"stuId\":302,\"sex\":0,\"stuName\":\"张小红\",\"stuCode\":\"20240302\",\"classId\":32,\"classNname\":\"三年级2班\"}]}]")
                .answer("commonality/imageUpload", "[\"http://files.example/moral/1.png\"]")
                .answer("moral/addDYCG", "\"提交成功\"");
        Activity moral = app.openTool(25, "德育常规");

        // the album: the system picker hands back a picture
        moral.findViewById(R.id.iv_album).performClick();
        app.pickPicture(moral, "late.png");

        // Choosing 违规 opens the next screen, whose category request must carry state 1. The
        // submitted record later carries the same state.
        Activity next = app.tap("违规");
        assertTrue(next instanceof ConventionalNextActivity);
        assertEquals("1", app.server.last("moral/getMoralType").fields.get("state"));
        Activity select = app.tap("选择学生");
        assertTrue(select instanceof SelectStudentActivity);
        app.tap("三年级2班");
        app.tap("张小红");
        // The selection screen's result is handed back to the next screen, which must then show
        // the chosen student's name, class and code.
        app.returnResult(next, select);
        List<String> shown = AppRunner.texts(app.top());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("张小红", "班级：三年级2班", "学号：20240302")));

        // This category has id 3 in the reply, so typeId 3 is expected in the submission.
        app.tap("课间追逐打闹");
        app.tap("提交");
        // The picture is uploaded first. The record's img field then carries the URL that the
        // upload reply returned.
        assertEquals(Arrays.asList("file=late.png"), app.server.last("commonality/imageUpload").files);
        Map<String, String> sent = app.server.last("moral/addDYCG").fields;
        // classId 32 and stuId 302 come from the only student of the second class, chosen above.
        assertEquals("32", sent.get("classId"));
        assertEquals("302", sent.get("stuId"));
        assertEquals("1", sent.get("state"));
        assertEquals("3", sent.get("typeId"));
        assertEquals("1", sent.get("task_id"));
        assertEquals("http://files.example/moral/1.png", sent.get("img"));
        assertEquals("提交成功", AppRunner.toast());
        // A successful submit finishes the next screen.
        assertTrue(next.isFinishing());
    }

    @Test
    public void historyListsThePraisesAndOpensARecord() {
        // The history reply holds one praise record with id 71, and the detail reply describes
        // that same record.
        app.server.answer("moral/getMoralHistory", "[{\"id\":71,\"title\":\"表扬\",\"count\":\"拾金不昧\",\"stuName\":\"张小红\","
                        + "\"className\":\"三年级2班\",\"time\":\"2026-12-10 10:20\",\"path\":\"\"}]")
                .answer("moral/getHistoryById", "{\"id\":71,\"title\":\"表扬\",\"count\":\"拾金不昧\",\"stuNanme\":\"张小红\",\"sex\":\"女\","
                        + "\"stuCode\":\"20240302\",\"className\":\"三年级2班\",\"time\":\"2026-12-10 10:20\",\"path\":\"\"}");
        app.openTool(25, "德育常规");

        List<String> shown = AppRunner.texts(app.tap("历史记录"));
        // Both tab labels are shown beside the record's fields. The history request is sent with
        // type 2.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("表扬", "违规", "张小红", "三年级2班", "2026-12-10 10:20")));
        assertEquals("2", app.server.last("moral/getMoralHistory").fields.get("type"));

        // Tapping the student's name opens the detail, which is requested by the record's id 71.
        Activity detail = app.tap("张小红");
        assertTrue(detail instanceof ConventionalDetailActivity);
        assertEquals("71", app.server.last("moral/getHistoryById").fields.get("id"));
        shown = AppRunner.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("姓名：张小红", "班级：三年级2班", "学号：20240302", "拾金不昧",
                "时间：2026-12-10 10:20")));
    }
}
