/*
 * Tests the history screens of the 作业表现 and 课堂表现 tools, plus sharing a praise, through AppRunner's
 * fake server. Each history test chooses the day of the month that holds the canned records, opens
 * the screen, and then expands the calendar to tap a day or step to the previous month. It checks
 * both what is shown and the month field of the last history request. today and other are read
 * when the test instance is built, so every date the tests expect is computed from the same
 * calendar day. NATIVE graphics mode makes Robolectric draw real pixels, which the sharing test
 * needs when it reads back the picture file.
 */
package com.milanix.shilixiaoyuanapp.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.community.SendCommunityActivity;
import com.milanix.shilixiaoyuanapp.activity.other.LookPicActivity;
import com.milanix.shilixiaoyuanapp.activity.task.classroom_performance.ClassRommPerformanceHistoryActivity;
import com.milanix.shilixiaoyuanapp.activity.task.work_performance.ShareToCommunityDialogActivity;
import com.milanix.shilixiaoyuanapp.activity.task.work_performance.WorkPerformanceDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.task.work_performance.WorkPerformanceHistoryActivity;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 作业表现 / 课堂表现 history: the records of a chosen day, a day without, the month before, a record's detail; 表扬 shared to the community. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerformanceHistoryTest {

    /**
     * One criticism record with two items; the screens show the items joined by a comma, as in
     * 未交作业,字迹潦草.
     */
    private static final String RECORDS = "[{\"job_id\":2,\"type_name\":\"批评\",\"stu_name\":\"李明\",\"class_name\":\"三年级1班\","
            + "\"sub_content\":[\"未交作业\",\"字迹潦草\"],\"punishment\":\"订正\",\"img_path\":[\"http://img/work.png\"]}]";

    private final AppRunner app = new AppRunner();
    /**
     * Day of the month from the device clock, so the date checks follow the day the tests run on.
     */
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    /** Another day of this month. */
    private final int other = today == 1 ? 2 : 1;

    @Before
    public void start() throws Exception {
        app.start(null);
        // Both tools are registered with their taskIds 2 and 3.
        app.serveTools("{\"toolsId\":40,\"toolsName\":\"作业表现\",\"taskId\":2},{\"toolsId\":41,\"toolsName\":\"课堂表现\",\"taskId\":3}");
        // Every history test first passes through a tool's home page, so the subject id and both
        // home pages are answered for all tests.
        app.server.answer("task/getSubId", "7")
                .answer("workCase/getWorkHomePage", "{\"jobRule\":\"每周记录\",\"jobShowHomePageBeans\":["
                        + "{\"type_id\":1,\"name\":\"批评\"},{\"type_id\":2,\"name\":\"表扬\"}]}")
                .answer("classroomCase/getClassRoomHomePage", "[{\"type_id\":1,\"type_name\":\"批评\",\"num\":3},"
                        + "{\"type_id\":2,\"type_name\":\"表扬\",\"num\":5}]");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** 工具 -> tool -> 历史记录, the month's records answered with the records on day. */
    private Activity openHistory(String tool, int day) throws IOException {
        // The records are placed under the given day, with the day sent as a string, so each test
        // decides whether the opening day or another one holds them.
        app.answerWithStatus("workCase/getWorkHistory", "[{\"day\":\"" + day + "\",\"jobBeanList\":" + RECORDS + "}]");
        app.launch();
        app.tap("工具");
        app.tap(tool);
        // Returns whatever activity 历史记录 opens; the tests then check its type.
        return app.tap("历史记录");
    }

    /** Taps the arrow beside the date: the whole month and the month bar show. */
    private void expand() {
        // The view with id iv_show is the arrow; settle lets the expansion finish before the tests
        // look for day numbers or 上一月.
        app.top().findViewById(R.id.iv_show).performClick();
        app.settle();
    }

    private static String date(Calendar c, int day) {
        // Calendar.MONTH counts from zero, hence the +1: month index 2 and day 5 give a string
        // ending in -03-05.
        return String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, day);
    }

    @Test
    public void aDayWithRecordsShowsThem() throws Exception {
        // The records sit on other, so the screen, which opens on today, first shows 暂无数据.
        Activity history = openHistory("作业表现", other);
        assertTrue(history instanceof WorkPerformanceHistoryActivity);
        AppRunner.assertShows(history, "暂无数据");
        expand();
        // Tapping the day number reloads the list for that day; the texts include the full date
        // and the record's fields.
        List<String> shown = AppRunner.texts(app.tap(String.valueOf(other)));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(date(Calendar.getInstance(), other),
                "批评", "李明", "三年级1班", "未交作业,字迹潦草", "订正")));
        // %tY-%<tm reuses the same Calendar for the year and the two-digit month, giving
        // year-month, which is the form of the month field the app sent.
        assertEquals(String.format("%tY-%<tm", Calendar.getInstance()), app.server.last("workCase/getWorkHistory").fields.get("month"));
    }

    @Test
    public void aDayWithoutRecordsKeepsTheCalendar() throws Exception {
        // Here the records sit on today, so 李明 shows at once; tapping other must clear them.
        AppRunner.assertShows(openHistory("作业表现", today), "李明");
        expand();
        List<String> shown = AppRunner.texts(app.tap(String.valueOf(other)));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("暂无数据", date(Calendar.getInstance(), other),
                "日", String.valueOf(other))));
        assertTrue(shown.toString(), !shown.contains("李明"));
    }

    @Test
    public void theMonthBeforeShowsItsRecords() throws Exception {
        // Day 1 exists in every month, so the records are found again after stepping back one
        // month.
        openHistory("作业表现", 1);
        expand();
        Calendar before = Calendar.getInstance();
        // Calendar.add carries into the year, so in January this gives December of the year
        // before.
        before.add(Calendar.MONTH, -1);
        List<String> shown = AppRunner.texts(app.tap("上一月"));
        // The request after 上一月 must carry the previous year-month.
        assertEquals(String.format("%tY-%<tm", before), app.server.last("workCase/getWorkHistory").fields.get("month"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(date(before, 1), "李明", "未交作业,字迹潦草")));
    }

    @Test
    public void aRecordOpensItsDetailAndItsPicture() throws Exception {
        openHistory("作业表现", today);
        // Tapping the student's name opens the record's detail.
        Activity detail = app.tap("李明");
        assertTrue(detail instanceof WorkPerformanceDetailActivity);
        AppRunner.assertShows(detail, "李明", "三年级1班", "批评事项", "未交作业", "字迹潦草", "措施", "订正");
        // The picture view with id img opens the picture viewer.
        detail.findViewById(R.id.img).performClick();
        Activity pic = app.top();
        assertTrue(pic instanceof LookPicActivity);
        // The viewer gets the record's img_path list through the imgUrls extra.
        assertEquals(Arrays.asList("http://img/work.png"), pic.getIntent().getStringArrayListExtra("imgUrls"));
    }

    @Test
    public void classroomHistoryShowsTheRecordsOfTheDay() throws Exception {
        // The records are put on today, so the classroom history shows them on opening, without
        // expanding the calendar.
        app.answerWithStatus("classroomCase/getClassRoomHistory", "[{\"day\":\"" + today + "\",\"cRhistoryStuBeans\":["
                + "{\"type_name_stu_name\":\"表扬*李明\",\"type_name\":\"表扬\",\"content\":[\"积极发言\",\"认真听讲\"]}]}]");
        app.launch();
        app.tap("工具");
        app.tap("课堂表现");
        Activity history = app.tap("历史记录");
        assertTrue(history instanceof ClassRommPerformanceHistoryActivity);
        AppRunner.assertShows(history, date(Calendar.getInstance(), today), "表扬*李明", "表扬", "积极发言", "认真听讲");
        assertEquals(String.format("%tY-%<tm", Calendar.getInstance()), app.server.last("classroomCase/getClassRoomHistory").fields.get("month"));
    }

    @Test
    public void aPraiseIsSharedToTheCommunityAsAPicture() throws Exception {
        // The student list and the praise items are answered so that a praise can be filled in and
        // submitted from the 作业表现 form.
        app.server.answer("moral/getSelectAllStu", "[{\"class_name\":\"三年级1班\",\"allStuBeans\":[{\"stuId\":301,\"sex\":1,"
                        + "\"stuName\":\"李明\",\"stuCode\":\"20190301\",\"classId\":31,\"classNname\":\"三年级1班\"}]}]")
                .answer("workCase/getWorkSelectContent", "{\"contentBeans\":[{\"sub_content_id\":21,\"content\":\"作业全对\"}]}")
                .answer("workCase/addWorkCase", "\"提交成功\"")
                .answer("workCase/praiseContent", "\"李明同学作业全对，获得表扬！\"");
        app.launch();
        app.tap("工具");
        app.tap("作业表现");
        Activity form = app.tap("表扬");
        app.tap("请选择学生");
        Activity list = app.tap("三年级1班");
        app.tap("李明");
        // Hands the student list's result back to the form, which then shows the picked student.
        app.returnResult(form, list);
        app.tap("作业全对");

        // Submitting a praise opens the share dialog instead of returning to the tool's home page.
        Activity share = app.tap("提交");
        assertTrue(share instanceof ShareToCommunityDialogActivity);
        AppRunner.assertShows(share, "李明", "作业全对", "分享到班级圈", "关闭");
        Activity send = app.tap("分享到班级圈");
        // praiseContent is asked for with the picked student's classId 31 and stuId 301, and its
        // answer becomes the post's text.
        assertEquals("31", app.server.last("workCase/praiseContent").fields.get("classId"));
        assertEquals("301", app.server.last("workCase/praiseContent").fields.get("stuId"));
        assertTrue(send instanceof SendCommunityActivity);
        assertEquals("李明同学作业全对，获得表扬！", ((EditText) send.findViewById(R.id.et_send_circle_content)).getText().toString());
        String picture = send.getIntent().getStringExtra("path");
        // The path extra must name a file that ImageIO can decode with a height above zero, which
        // shows a real picture was written.
        assertTrue(picture, javax.imageio.ImageIO.read(new File(picture)).getHeight() > 0);
    }
}
