/*
 * Records a criticism under 作业表现 and a praise under 课堂表现, checking the fields each tool posts to
 * the fake server. pickStudent is shared by both flows: it goes from a form into the student
 * picker and back, then checks that the form shows the student. The subject id from getSubId (7)
 * is answered in start. It reaches the next screen as the subId extra and reaches addRemark as a
 * field, while each tool's taskId is posted as task_id. One test answers getSubId with an HTTP
 * error first, then a valid answer, to check that a retry requests it again.
 */
package com.milanix.shilixiaoyuanapp.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.activity.task.classroom_performance.ClassRoomPerformanceActivity;
import com.milanix.shilixiaoyuanapp.activity.task.classroom_performance.ClassRoomPerformanceNextActivity;
import com.milanix.shilixiaoyuanapp.activity.task.work_performance.WorkPerformanceActivity;
import com.milanix.shilixiaoyuanapp.activity.task.work_performance.WorkPerformanceNextActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.moral.SelectStudentActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 工具 -> 作业表现 / 课堂表现: pick a student, record an item for them. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {

    /**
     * One class with one student; stuCode appears as 学号 on the form, and stuId 301 is the value
     * posted later.
     */
    private static final String STUDENTS = "[{\"class_name\":\"三年级1班\",\"allStuBeans\":[{\"stuId\":301,\"sex\":1,"
            + "\"stuName\":\"李明\",\"stuCode\":\"20190301\",\"classId\":31,\"classNname\":\"三年级1班\"}]}]";

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        app.serveTools("{\"toolsId\":40,\"toolsName\":\"作业表现\",\"taskId\":2},"
                + "{\"toolsId\":41,\"toolsName\":\"课堂表现\",\"taskId\":3}");
        // Subject id 7, answered for every test; the reload test overrides it with an error.
        app.server.answer("task/getSubId", "7").answer("moral/getSelectAllStu", STUDENTS);
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** From the form, picks 李明 in the student list and brings him back to the form. */
    private void pickStudent() {
        // The form is taken before the picker opens, because the result must later be returned to
        // this activity.
        Activity form = app.top();
        assertTrue(app.tap("请选择学生") instanceof SelectStudentActivity);
        app.tap("三年级1班");
        // The list of the tapped class is on top here; it is the activity whose result goes back
        // to the form.
        Activity list = app.top();
        app.tap("李明");
        app.returnResult(form, list);
        List<String> shown = AppRunner.texts(app.top());
        // The form shows the name, the 学号 label with stuCode, and the 班级 label with the class
        // name.
        assertTrue(shown.toString(), shown.contains("李明") && shown.contains("学号：20190301") && shown.contains("班级：三年级1班"));
    }

    @Test
    public void workPerformanceAsksForItsSubjectAgainOnReload() {
        // The first getSubId fails with HTTP 500, so the home page loads with the retry message
        // instead of the types.
        app.server.answerHttpError("task/getSubId", 500, "")
                .answer("workCase/getWorkHomePage", "{\"jobRule\":\"每周记录\",\"jobShowHomePageBeans\":[{\"type_id\":1,\"name\":\"批评\"},"
                        + "{\"type_id\":2,\"name\":\"表扬\"}]}")
                .answer("workCase/getWorkSelectContent", "{\"contentBeans\":[],\"punishment\":[]}");
        app.launch();
        app.tap("工具");
        assertTrue(app.tap("作业表现") instanceof WorkPerformanceActivity);
        // The valid answer is registered only now, so the retry below is the request that receives
        // it.
        app.server.answer("task/getSubId", "7");
        app.tap("加载失败，点击重试");
        assertTrue(app.tap("批评") instanceof WorkPerformanceNextActivity);
        // The subId extra of the next screen carries 7, which shows the retried answer was used.
        assertEquals(7, app.top().getIntent().getIntExtra("subId", 0));
    }

    @Test
    public void workPerformanceAddsAnOwnRemarkThenRecordsItWithAMeasureAndAPhoto() throws Exception {
        app.server.answer("workCase/getWorkHomePage", "{\"jobRule\":\"每周记录\",\"jobShowHomePageBeans\":["
                        + "{\"type_id\":1,\"name\":\"批评\"},{\"type_id\":2,\"name\":\"表扬\"}]}")
                .answer("workCase/getWorkSelectContent", "{\"contentBeans\":[{\"sub_content_id\":11,\"content\":\"未交作业\"}],"
                        + "\"punishment\":[\"订正\",\"家长签字\",\"其他\"]}")
                .answer("classroomCase/addRemark", "\"添加成功\"")
                .answer("commonality/imageUpload", "[\"http://img/work.png\"]")
                .answer("workCase/addWorkCase", "\"提交成功\"");
        app.launch();
        app.tap("工具");
        assertTrue(app.tap("作业表现") instanceof WorkPerformanceActivity);
        assertTrue(app.tap("批评") instanceof WorkPerformanceNextActivity);
        pickStudent();

        app.tap("自定义评语");
        // Types the remark into the view with that id on the 自定义评语 form.
        app.type(com.milanix.shilixiaoyuanapp.R.id.rv_conventionalType, "作业未订正");
        // Answered again before submitting, so the item list reloaded after the remark is added
        // includes the new item with id 13.
        app.server.answer("workCase/getWorkSelectContent", "{\"contentBeans\":[{\"sub_content_id\":11,\"content\":\"未交作业\"},"
                + "{\"sub_content_id\":13,\"content\":\"作业未订正\"}],\"punishment\":[\"订正\",\"家长签字\",\"其他\"]}");
        app.tap("提交");
        Map<String, String> remark = app.server.last("classroomCase/addRemark").fields;
        assertEquals("7", remark.get("subId"));
        assertEquals("作业未订正", remark.get("content"));
        // type "1" is the type_id of 批评, the type chosen on the home page.
        assertEquals("1", remark.get("type"));

        app.tap("作业未订正");
        app.tap("订正");
        app.tap("添加照片");
        // The photo is uploaded on submit, and the URL from the imageUpload answer is what
        // addWorkCase receives as path.
        app.pickPhoto();
        app.tap("提交");

        Map<String, String> sent = app.server.last("workCase/addWorkCase").fields;
        assertEquals("301", sent.get("stuId"));
        // Only the newly added item is ticked, so ids is "13" alone.
        assertEquals("13", sent.get("ids"));
        assertEquals("1", sent.get("type"));
        // task_id comes from the tool's taskId 2, and contentItem is the measure picked from the
        // punishment list.
        assertEquals("2", sent.get("task_id"));
        assertEquals("订正", sent.get("contentItem"));
        assertEquals("http://img/work.png", sent.get("path"));
        assertEquals(1, app.server.last("commonality/imageUpload").files.size());
        // After a successful submit the app returns to the tool's home page.
        assertTrue(app.top() instanceof WorkPerformanceActivity);
    }

    @Test
    public void classroomPerformanceRecordsAPraiseForTheStudent() {
        // 表扬's num of 5 is what the home page shows as 本周剩余名额.
        app.server.answer("classroomCase/getClassRoomHomePage", "[{\"type_id\":1,\"type_name\":\"批评\",\"num\":3,"
                        + "\"classRoomRule\":\"每周限额\"},{\"type_id\":2,\"type_name\":\"表扬\",\"num\":5}]")
                .answer("classroomCase/getClassRoomSelectContent", "[{\"sub_content_id\":21,\"content\":\"积极发言\"},"
                        + "{\"sub_content_id\":22,\"content\":\"认真听讲\"}]")
                .answer("classroomCase/addClassroomCase", "\"提交成功\"");
        app.launch();
        app.tap("工具");
        assertTrue(app.tap("课堂表现") instanceof ClassRoomPerformanceActivity);
        assertTrue(AppRunner.texts(app.top()).contains("本周剩余名额：5"));
        assertTrue(app.tap("表扬") instanceof ClassRoomPerformanceNextActivity);
        pickStudent();
        app.tap("积极发言");
        app.tap("提交");

        Map<String, String> sent = app.server.last("classroomCase/addClassroomCase").fields;
        assertEquals("301", sent.get("stuId"));
        // The ticked item 积极发言 is id 21; type 2 is 表扬's type_id, and task_id 3 is the classroom
        // tool's taskId.
        assertEquals("21", sent.get("ids"));
        assertEquals("2", sent.get("type"));
        assertEquals("3", sent.get("task_id"));
        assertTrue(app.top() instanceof ClassRoomPerformanceActivity);
    }
}
