/*
 * Covers 选课走班 when no course exists yet: the teacher fills in the application form, attaches a
 * photo and submits, then lands on 选课进度. The application answer (type 0 with an empty time) is
 * what routes the tool to the apply screen. Before submitting, the progress answer is replaced so
 * that the screen opened afterwards lists the new course. The posted fields are checked against
 * the typed values, the chosen type id and the uploaded image URL.
 */
package com.milanix.shilixiaoyuanapp.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.SelectClassProgressActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 工具 -> 选课走班: with no course yet the teacher applies for one, then sees it in 选课进度. */
@RunWith(RobolectricTestRunner.class)
public class SelectCourseTest {

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        app.serveTools("{\"toolsId\":36,\"toolsName\":\"选课走班\"}");
        // type 0 with an empty time sends the tool to the apply screen; the progress list starts
        // empty.
        app.server.answer("course/getAskForSelectTitle", "{\"type\":0,\"time\":\"\"}")
                .answer("course/addSelectClassProgress", "[]")
                .answer("course/getSelectType", "[{\"id\":2,\"typeName\":\"兴趣类\"},{\"id\":3,\"typeName\":\"学科类\"}]")
                .answer("commonality/imageUpload", "[\"http://img/course.png\"]")
                .answer("course/addSelectClass", "\"申请成功\"");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void applyForACourseThenSeeItInTheProgress() throws Exception {
        app.launch();
        app.tap("工具");
        assertTrue(app.tap("选课走班") instanceof AskForSelectActivity);

        app.tap("选课类别");
        // Confirming the type dialog without moving it keeps the first entry, 兴趣类, whose id 2 is
        // sent as type_id.
        app.tapInDialog("确定");
        app.type(R.id.tv_name, "航模");
        app.type(R.id.tv_addr, "科技楼101");
        app.type(R.id.edit_people_number, "30");
        app.type(R.id.edit_content, "动手做航模");
        app.tap("课程图片");
        // The picked photo is uploaded on submit; its URL from the imageUpload answer becomes the
        // img field.
        app.pickPhoto();

        // Answered again before submitting, so the progress screen opened after the submit lists
        // the new course.
        app.server.answer("course/addSelectClassProgress", "[{\"id\":5,\"sub_name\":\"航模\",\"num\":\"30\","
                + "\"address\":\"科技楼101\",\"synopsis\":\"动手做航模\",\"path\":\"http://img/course.png\","
                + "\"type\":1,\"is_delete\":0,\"status\":0}]");
        app.tap("提交");

        Map<String, String> sent = app.server.last("course/addSelectClass").fields;
        assertEquals("2", sent.get("type_id"));
        assertEquals("航模", sent.get("name"));
        assertEquals("科技楼101", sent.get("address"));
        assertEquals("30", sent.get("number"));
        assertEquals("动手做航模", sent.get("content"));
        assertEquals("http://img/course.png", sent.get("img"));
        // Exactly one file goes up in the image upload.
        assertEquals(1, app.server.last("commonality/imageUpload").files.size());

        assertTrue(app.top() instanceof SelectClassProgressActivity);
        List<String> shown = AppRunner.texts(app.top());
        // The course name and its num are shown together, as 航模(30).
        assertTrue(shown.toString(), shown.contains("航模(30)") && shown.contains("科技楼101")
                && shown.contains("课程介绍：动手做航模") && shown.contains("再次申请"));
    }
}
