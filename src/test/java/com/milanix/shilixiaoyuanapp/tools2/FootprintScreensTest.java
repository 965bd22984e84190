/*
 * Drives three 教学成长足迹 screens in Robolectric with native graphics, so bitmaps are real and PNG
 * files can be written and decoded. Each test gets its own AppRunner, whose server is given
 * replies by path: start() registers the shared activity list, and each test adds its own replies.
 * A test then opens tool 38, taps an activity by name and checks which screen opened. It works
 * that screen like a user and reads back the fields of the last request to each path to check what
 * was sent. Replies are always registered before the screen that asks for them is opened.
 */
package com.milanix.shilixiaoyuanapp.tools2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.footprint.FootprintCustomActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.footprint.FootprintReportActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.footprint.TeacherAppraisingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** 教学成长足迹: a custom activity filled in and sent, a class report's comments, the teacher's pick of the students' pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FootprintScreensTest {

    /**
     * One month with three activities whose activiyState values 1, 2 and 3 lead, in these tests,
     * to the custom, picking and report screens. Ids reappear in the assertions: 72 and 802 in the
     * custom test; all_class_report_id 901 with counts 6 and 12 in the report test; 68, 795 and
     * class 12 in the picking test.
     */
    private static final String ACTIVITIES = "[{\"yearAndMonth\":\"2026年12月\",\"activityBetailsBeanList\":["
            + "{\"act_id\":72,\"send_id\":802,\"class_id\":12,\"activiyState\":1,\"activiyName\":\"班级自选活动\",\"is_end\":2},"
            + "{\"act_id\":68,\"send_id\":795,\"class_id\":12,\"className\":\"一年级2班\",\"activiyState\":2,\"activiyName\":\"我的小手工\","
            + "\"activiyEndTiem\":\"2026-12-05\",\"is_end\":1,\"num\":28},"
            + "{\"act_id\":65,\"all_class_report_id\":901,\"send_id\":790,\"class_id\":12,\"activiyState\":3,\"activiyName\":\"秋游踏青\","
            + "\"activiyEndTiem\":\"2026-11-15\",\"is_end\":0,\"dianzanNum\":12,\"selectNum\":45,\"huifuNum\":6}]}]";

    /**
     * A field, so JUnit's fresh instance per test method gives each test its own runner and
     * server, with no replies left over from another test.
     */
    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // Registered here because every test opens the footprint list, which needs these
        // activities before a name can be tapped.
        app.server.answer("activityTrack/activityTrack", ACTIVITIES);
    }

    @After
    public void stop() throws Exception {
        // Runs after each test, failed or not, so the runner is shut down before the next test
        // starts.
        app.stop();
    }

    /** A custom activity: its theme, end time and content are typed in and sent. */
    @Test
    public void customActivityIsFilledInAndSent() throws Exception {
        // An empty backgroundDown gives no lower picture to load, and addCustom answers with a
        // bare JSON string.
        app.server.answer("activityTrack/frontPage", "{\"theme\":\"班级自选活动\",\"backgroundDown\":\"\"}")
                .answer("activityTrack/addCustom", "\"发布成功\"");
        // 38 is the same toolsId that ToolsTest serves for 教学成长足迹.
        app.openTool(38, "教学成长足迹");
        // tap returns the activity on top after the tap, which is how the opened screen is
        // checked.
        Activity custom = app.tap("班级自选活动");
        assertTrue(custom instanceof FootprintCustomActivity);
        AppRunner.assertShows(custom, "班级自选活动", "活动主题", "截止时间", "活动内容", "发送");

        app.type(R.id.et_theme, "植树节");
        custom.findViewById(R.id.tv_end_time).performClick();
        app.tapInDialog("确定");
        // The date comes from the dialog's default and is read back from the view, so the test
        // does not depend on the day it runs.
        String end = ((TextView) custom.findViewById(R.id.tv_end_time)).getText().toString();
        app.type(R.id.edit_content, "每个班级种一棵小树");
        AppRunner.assertShows(custom, "植树节", end, "每个班级种一棵小树");
        app.tap("发送");

        Map<String, String> sent = app.server.last("activityTrack/addCustom").fields;
        // 72 and 802 are the act_id and send_id of the first entry in ACTIVITIES, and the
        // activiyState of 1 checked below is its state too.
        assertEquals("72", sent.get("act_id"));
        assertEquals("802", sent.get("send_id"));
        assertEquals("植树节", sent.get("theme"));
        assertEquals(end, sent.get("time"));
        assertEquals("每个班级种一棵小树", sent.get("content"));
        assertEquals("1", sent.get("activiyState"));
        // A successful send closes the screen.
        assertTrue(custom.isFinishing());
    }

    /** A class report without a page: its comment count opens the comments, and a comment written there is sent and listed. */
    @Test
    public void reportListsItsCommentsAndSendsOne() throws Exception {
        // One comment (id 4001) by 李老师, with one reply nested in praiseOneBeanList. The
        // addCommentOne reply is the new comment as the screen will list it, by user 1001.
        app.server.answer("activityTrack/allClassReportShow", "[{\"userId\":1002,\"userName\":\"李老师\",\"zanNum\":3,"
                        + "\"date\":\"2026-11-16 09:00\",\"comment\":\"孩子们玩得很开心\",\"activity_one_comment_id\":4001,"
                        + "\"praiseOneBeanList\":[{\"activity_two_comment_id\":5001,\"huifurenId\":1003,\"huifurenName\":\"张老师\","
                        + "\"beihuifurenId\":1003,\"huifushijian\":\"2026-11-16 10:00\",\"comment\":\"照片拍得真好\"}]}]")
                .answer("activityTrack/addCommentOne", "{\"userId\":1001,\"userName\":\"王老师\",\"zanNum\":0,"
                        + "\"date\":\"2026-12-11 08:00\",\"comment\":\"下次还去\",\"activity_one_comment_id\":4002}");
        app.openTool(38, "教学成长足迹");
        Activity report = app.tap("秋游踏青");
        assertTrue(report instanceof FootprintReportActivity);
        // 6 and 12 are the huifuNum and dianzanNum of 秋游踏青 in ACTIVITIES.
        AppRunner.assertShows(report, "全校性报告", "写评论...", "评论", "6", "赞", "12");

        // Tapping the comment count opens the comments, which asks allClassReportShow for report
        // 901 from ACTIVITIES.
        app.tap("6");
        Map<String, String> asked = app.server.last("activityTrack/allClassReportShow").fields;
        assertEquals("901", asked.get("all_class_report_id"));
        assertEquals("3", asked.get("type"));
        // The reply by 张老师 is expected on the same screen as the comment it answers.
        AppRunner.assertShows(report, "全部评论", "李老师", "3", "孩子们玩得很开心", "2026-11-16 09:00", "回复",
                "张老师", "照片拍得真好", "写评论...");

        app.tap("写评论...");
        // Tapping the hint opens the comment bar as a dialog, and the text is typed there before
        // that dialog's 发送 is tapped.
        typeInDialog("下次还去");
        app.tapInDialog("发送");
        Map<String, String> sent = app.server.last("activityTrack/addCommentOne").fields;
        assertEquals("901", sent.get("all_class_report_id"));
        assertEquals("1", sent.get("loginType"));
        assertEquals("3", sent.get("type"));
        assertEquals("下次还去", sent.get("comment"));
        // The returned comment is shown with 删除, while the older comment stays listed.
        AppRunner.assertShows(report, "王老师", "下次还去", "删除", "李老师", "孩子们玩得很开心");
    }

    /** An ended activity: the theme over its picture, the students' pictures; the teacher picks one and it is sent. */
    @Test
    public void teacherPicksAStudentsPictureAndItIsSent() throws Exception {
        // backgroundUp is a real PNG file path so the picture can be decoded, and backgroundDown
        // is empty.
        app.server.answer("activityTrack/frontPage", "{\"theme\":\"我的小手工\",\"content\":\"用旧物做一件小手工\",\"end_time\":\"2026-12-05\","
                        + "\"backgroundUp\":\"" + picture(750, 1334) + "\",\"backgroundDown\":\"\",\"titleFontColor\":\"#333333\","
                        + "\"overFontColor\":\"#666666\",\"regulation\":0}")
                .answer("activityTrack/getStuImgs", "[{\"stuId\":3101,\"stuName\":\"张小明\",\"stuPicture\":[\"http://127.0.0.1/a1.png\","
                        + "\"http://127.0.0.1/a2.png\"]},{\"stuId\":3102,\"stuName\":\"李小红\",\"stuPicture\":[\"http://127.0.0.1/b1.png\"]}]")
                .answer("activityTrack/addTeacherAppraising", "\"评选成功\"");
        app.openTool(38, "教学成长足迹");
        Activity pick = app.tap("我的小手工");
        assertTrue(pick instanceof TeacherAppraisingActivity);
        // 795 is the send_id and 12 the class_id of 我的小手工 in ACTIVITIES; both requests are made on
        // opening, before any tap.
        assertEquals("795", app.server.last("activityTrack/frontPage").fields.get("send_id"));
        assertEquals("795", app.server.last("activityTrack/getStuImgs").fields.get("send_id"));
        assertEquals("12", app.server.last("activityTrack/getStuImgs").fields.get("class_id"));
        // the theme's picture placed the texts over it (setTextView)
        app.waitFor(() -> ((ImageView) pick.findViewById(R.id.iv_bgup)).getDrawable() != null, 10000);
        // These texts are checked only after the waitFor above has seen the picture loaded, with
        // 10000 as its time limit.
        AppRunner.assertShows(pick, "我的小手工", "用旧物做一件小手工", "活动截止时间", "2026-12-05", "评选");

        app.tap("评选");
        RecyclerView students = pick.findViewById(R.id.pic_list);
        ((NestedScrollView) pick.findViewById(R.id.nsv)).scrollTo(0, students.getTop());
        // Runs after the scroll to the student list, so the student rows are on screen when they
        // are checked.
        app.settle();
        AppRunner.assertShows(pick, "张小明", "李小红", "取消", "确定");
        // The first row belongs to 张小明, whose two pictures, a1 and a2, are the inner list's two
        // children.
        RecyclerView pictures = students.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(2, pictures.getChildCount());
        // Clicks the second picture, a2.png, which is the imgAddress expected in the data sent.
        pictures.getChildAt(1).performClick();
        app.settle();
        app.tap("确定");

        // Only the picked picture is sent, as a JSON array of one: activityId 68 is the act_id of
        // 我的小手工 and studentId 3101 is 张小明.
        assertEquals("[{\"activityId\":68,\"imgAddress\":\"http://127.0.0.1/a2.png\",\"studentId\":3101,\"teacherId\":1001}]",
                app.server.last("activityTrack/addTeacherAppraising").fields.get("data"));
        assertTrue(pick.isFinishing());
    }

    /** A picture file of the given size (a theme's background). */
    private static String picture(int width, int height) throws Exception {
        // A new temp directory for each call, so two calls never write the same file.
        File file = new File(Files.createTempDirectory("theme").toFile(), "up.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // With native graphics the bitmap is really encoded; PNG is lossless, so the quality
            // of 100 is ignored.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path goes into the frontPage reply as backgroundUp.
        return file.getPath();
    }

    /** Types text into the comment bar's field (the first view of the dialog on top). */
    private void typeInDialog(String text) {
        // Settles first, so the dialog opened by the last tap is the latest one.
        app.settle();
        // The EditText is expected as the first child of the first view under content; any other
        // layout fails with a ClassCastException on the next line.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).setText(text);
    }
}
