/*
 * Tests, in Robolectric, the class tools reached from the 工具 tab: 结果上传 and its history, 教学成长足迹, 议题
 * history, and the tab's own 可用积分 and 今日任务. start() serves three tools by id and name, and each
 * test registers the replies it needs. A test opens a tool with openTool (launch, tap 工具, tap the
 * tool's name) and walks the screens by tapping visible text. It checks both what is shown and the
 * fields of the last request to each path. typeScore fills one score row, and app.settle() is
 * called wherever the screen must handle a change before the next step.
 */
package com.milanix.shilixiaoyuanapp.tools2;

import static com.milanix.shilixiaoyuanapp.AppRunner.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.activity.task.TaskDialogActivity;
import com.milanix.shilixiaoyuanapp.activity.task.UseTaskScoreActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.discussion.TopicForDiscussionDetialActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.footprint.FootprintActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.footprint.FootprintFinishPhotoActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.footprint.FootprintThemeActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.footprint.TeacherMarkActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.result.UpLoadScoreDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.result.UploadScoreActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import schoolapi.StubApiServer;

/** The teacher's tools on the 工具 tab that serve the class: results, footprint, topics, tasks. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Three tools given to serveTools as bare JSON objects, without brackets; the ids 43, 38 and 8
     * go with the names the tests tap.
     */
    private static final String TOOLS = "{\"toolsId\":43,\"toolsName\":\"结果上传\"},{\"toolsId\":38,\"toolsName\":\"教学成长足迹\"},"
            + "{\"toolsId\":8,\"toolsName\":\"议题\"}";

    private final AppRunner app = new AppRunner();
    /**
     * A shorthand for app.server, which is the same object throughout the test.
     */
    private final StubApiServer server = app.server;

    @Before
    public void start() throws Exception {
        app.start(null);
        // Tools are served before any test launches the app, so the 工具 tab can list them.
        app.serveTools(TOOLS);
    }

    @After
    public void stop() throws Exception {
        // Runs after each test, failed or not.
        app.stop();
    }

    /** 结果上传: a class's total scores are typed in, checked on the summary and uploaded. */
    @Test
    public void resultsOfAClassAreTypedInAndUploaded() {
        // Class 12 has one way, id 302, with two exam types, of which only 期中 carries a cache
        // text; class 13 has a tip and no way. inputGrade gives a 姓名 column, a 总分 column of type 3
        // up to 100, and three students.
        server.answer("grade/getGradeUpload", "[{\"classId\":12,\"className\":\"一年级2班\",\"tip\":\"\",\"way\":["
                        + "{\"id\":302,\"name\":\"分数\",\"state\":1,\"type\":1,\"examType\":[{\"name\":\"期中\",\"state\":1,"
                        + "\"cache\":\"已保存未上传\"},{\"name\":\"期末\",\"state\":1,\"cache\":\"\"}]}]},"
                        + "{\"classId\":13,\"className\":\"一年级3班\",\"tip\":\"该班级暂无可上传的科目\",\"way\":[]}]")
                .answer("grade/inputGrade", "{\"hasUpload\":false,\"head\":[{\"name\":\"姓名\",\"type\":0,\"max\":0},"
                        + "{\"name\":\"总分\",\"type\":3,\"max\":100}],\"level\":[],\"students\":[{\"id\":3101,\"name\":\"张小明\"},"
                        + "{\"id\":3102,\"name\":\"李小红\"},{\"id\":3103,\"name\":\"王小刚\"}]}")
                .answer("grade/uploadGrade", "\"上传成功\"");
        Activity classes = openTool("结果上传");
        // The labels and both classes show before any tap.
        assertShows(classes, "打分方式", "分数", "等级", "考试类型", "期中", "期末", "一年级2班", "一年级3班", "上传成绩");

        // Class 13 has no way, so 上传成绩 only shows its tip as a toast and opens nothing.
        app.tap("一年级3班");
        app.tap("上传成绩");
        assertEquals("该班级暂无可上传的科目", ShadowToast.getTextOfLatestToast());
        app.tap("一年级2班");
        // Picking class 12 shows the cache text of its exam type 期中.
        assertShows(classes, "已保存未上传");
        Activity scores = app.tap("上传成绩");
        assertTrue(scores instanceof UploadScoreActivity);
        // 302 is the way's id and 12 the picked class.
        Map<String, String> asked = server.last("grade/inputGrade").fields;
        assertEquals("12", asked.get("classId"));
        assertEquals("302", asked.get("courseId"));
        assertEquals("1", asked.get("loadType"));
        assertEquals("1", asked.get("dateType"));
        // Students are grouped under letters in the order L, W, Z, so 李小红 (3102) comes first even
        // though the reply lists 张小明 (3101) first.
        assertShows(scores, "姓名", "总分", "L", "李小红", "W", "王小刚", "Z", "张小明");

        // Only two of the three students get scores, which leaves 王小刚 empty.
        typeScore(scores, "张小明", "95");
        typeScore(scores, "李小红", "58.5");
        Activity summary = app.tap("提交");
        assertTrue(summary instanceof UpLoadScoreDetailActivity);
        // 2/3 counts the scored students; 95 is shown as 95.0 while 58.5 stays as typed, and 王小刚
        // shows —— for no score.
        assertShows(summary, "已登记：", "2/3", "李小红", "58.5", "张小明", "95.0", "王小刚", "——");
        app.tap("确认上传");

        Map<String, String> sent = server.last("grade/uploadGrade").fields;
        assertEquals("12", sent.get("classId"));
        assertEquals("302", sent.get("courseId"));
        assertEquals("1", sent.get("loadType"));
        assertEquals("1", sent.get("dateType"));
        // grade_list holds only the scored students, in screen order (李小红, then 张小明), with every
        // value a string. The score keeps the typed 95 rather than the 95.0 shown, and type 3 is
        // the 总分 column's type.
        assertEquals("[{\"id\":\"3102\",\"name\":\"李小红\",\"type\":\"3\",\"score\":\"58.5\"},"
                + "{\"id\":\"3101\",\"name\":\"张小明\",\"type\":\"3\",\"score\":\"95\"}]", sent.get("grade_list"));
        // Confirming the upload closes the summary.
        assertTrue(summary.isFinishing());
    }

    /** 结果上传 of a teacher without classes: the screen opens and 上传成绩 does nothing. */
    @Test
    public void resultUploadWithoutClassesOpens() {
        // An empty class list.
        server.answer("grade/getGradeUpload", "[]");
        Activity classes = openTool("结果上传");
        app.tap("上传成绩");
        // With no class, tapping 上传成绩 leaves the class screen on top.
        assertTrue(app.top() == classes);
        assertShows(classes, "打分方式", "考试类型", "上传成绩");
    }

    /** 结果上传 -> 历史记录: the uploads by term; one opens with its score bands and each student's scores. */
    @Test
    public void resultHistoryOpensAnUploadWithItsScores() {
        // getHistory groups uploads under a term title, and getHistoryDetail gives five score
        // bands plus a table whose first row holds the column titles.
        server.answer("grade/getGradeUpload", "[{\"classId\":13,\"className\":\"一年级3班\",\"tip\":\"该班级暂无可上传的科目\",\"way\":[]}]")
                .answer("grade/getHistory", "[{\"title\":\"2026-2027学年 第一学期\",\"data\":[{\"id\":4001,\"type\":1,"
                        + "\"title\":\"一年级2班 语文\",\"date\":\"2026-11-12 16:20\",\"name\":\"平均分\",\"data\":\"86.5\"}]}]")
                .answer("grade/getHistoryDetail", "{\"state\":\"2/2\",\"group1\":{\"name\":\"0-59\",\"data\":\"0%\"},"
                        + "\"group2\":{\"name\":\"60-69\",\"data\":\"50%\"},\"group3\":{\"name\":\"70-79\",\"data\":\"0%\"},"
                        + "\"group4\":{\"name\":\"80-89\",\"data\":\"0%\"},\"group5\":{\"name\":\"90-100\",\"data\":\"50%\"},"
                        + "\"data\":[{\"stuName\":\"姓名\",\"baseScore\":\"基础分\",\"addScore\":\"附加分\",\"totalScore\":\"总分\"},"
                        + "{\"stuName\":\"张小明\",\"baseScore\":\"90\",\"addScore\":\"5\",\"totalScore\":\"95\"},"
                        + "{\"stuName\":\"王小刚\",\"baseScore\":\"60\",\"addScore\":\"-1\",\"totalScore\":\"60\"}]}");
        openTool("结果上传");
        // tap returns the history screen, which lists the term and its one upload.
        assertShows(app.tap("历史记录"), "2026-2027学年 第一学期", "一年级2班 语文", "2026-11-12 16:20", "平均分", "86.5");

        Activity detail = app.tap("一年级2班 语文");
        // historyId is the id, 4001, of the tapped upload.
        assertEquals("4001", server.last("grade/getHistoryDetail").fields.get("historyId"));
        // The table's first row shows as the headers; 王小刚's 附加分 of -1 is not among the expected
        // texts, while —— is.
        assertShows(detail, "一年级2班 语文", "2/2", "姓名", "基础分", "附加分", "总分", "张小明", "90", "5", "95", "王小刚", "60", "——");
        // R is named in full because it is not imported here; on the history detail the commit
        // control is hidden.
        assertEquals(View.GONE, detail.findViewById(com.milanix.shilixiaoyuanapp.R.id.toCommit).getVisibility());
    }

    /** 教学成长足迹: the activities by month; an ongoing one opens its theme, each student of its class is marked, the remarks sent, then the class's photos. */
    @Test
    public void footprintActivityOpensItsThemeToMarkTheClass() throws Exception {
        // Two months: 冬季读书分享 in state 1, with addNum 0, noAddNUM 30 and num 2, and 秋游踏青 in state
        // 3. Level 1 has two remarks (11, 12), getRemarkStatus gives two level-1 students, and
        // imageUpload answers with two URLs.
        server.answer("activityTrack/activityTrack", "[{\"yearAndMonth\":\"2026年12月\",\"activityBetailsBeanList\":[{\"act_id\":71,"
                        + "\"send_id\":801,\"class_id\":12,\"className\":\"一年级2班\",\"activiyState\":1,\"activiyName\":\"冬季读书分享\","
                        + "\"addNum\":0,\"noAddNUM\":30,\"activiyEndTiem\":\"2026-12-20\",\"is_end\":1,\"num\":2}]},"
                        + "{\"yearAndMonth\":\"2026年11月\",\"activityBetailsBeanList\":[{\"act_id\":65,\"send_id\":790,\"class_id\":12,"
                        + "\"className\":\"一年级2班\",\"activiyState\":3,\"activiyName\":\"秋游踏青\",\"activiyEndTiem\":\"2026-11-15\","
                        + "\"is_end\":0,\"dianzanNum\":12,\"selectNum\":45,\"huifuNum\":6}]}]")
                .answer("activityTrack/frontPage", "{\"theme\":\"冬季读书分享\",\"content\":\"每位同学读一本好书\","
                        + "\"end_time\":\"2026-12-20\",\"titleFontColor\":\"#333333\",\"overFontColor\":\"#666666\"}")
                .answer("activityTrack/getRemarkType", "[{\"level\":1,\"levelStr\":\"优秀\",\"remarkBeans\":[{\"rank_id\":11,\"content\":\"读得认真\"},"
                        + "{\"rank_id\":12,\"content\":\"分享精彩\"}]},{\"level\":2,\"levelStr\":\"良好\",\"remarkBeans\":[{\"rank_id\":21,"
                        + "\"content\":\"还可以更好\"}]},{\"level\":3,\"levelStr\":\"加油\",\"remarkBeans\":[{\"rank_id\":31,\"content\":\"继续努力\"}]}]")
                .answer("activityTrack/insertActivityOrSave", "\"提交成功\"")
                .answer("commonality/imageUpload", "[\"http://img.test/f1.png\",\"http://img.test/f2.png\"]")
                .answer("activityTrack/addTeamPicture", "\"上传成功\"")
                .answer("activityTrack/getRemarkStatus", "{\"type\":0,\"studentBeans\":[{\"stu_id\":3101,\"act_class_stu_id\":5101,"
                        + "\"stu_name\":\"张小明\",\"level\":1},{\"stu_id\":3102,\"act_class_stu_id\":5102,\"stu_name\":\"李小红\",\"level\":1}]}");
        Activity list = openTool("教学成长足迹");
        // 已录入 and 未录入 show addNum 0 and noAddNUM 30, while 12, 6条 and 共45人 are the dianzanNum,
        // huifuNum and selectNum of 秋游踏青.
        assertShows(list, "2026年12月", "冬季读书分享", "活动截止时间: 2026-12-20", "班级：一年级2班", "已录入:0人", "未录入:30人",
                "点击录入", "2026年11月", "秋游踏青", "12", "6条", "共45人", "查看结果");

        Activity theme = app.tap("冬季读书分享");
        assertTrue(theme instanceof FootprintThemeActivity);
        // frontPage is asked with the tapped activity's send_id 801 and act_id 71.
        assertEquals("801", server.last("activityTrack/frontPage").fields.get("send_id"));
        assertEquals("71", server.last("activityTrack/frontPage").fields.get("act_id"));
        assertShows(theme, "冬季读书分享", "每位同学读一本好书", "活动截止时间", "2026-12-20", "点击录入");

        Activity mark = app.tap("点击录入");
        // 点击录入 asks getRemarkStatus with the activity's ids and its class_id 12.
        Map<String, String> asked = server.last("activityTrack/getRemarkStatus").fields;
        assertEquals("801", asked.get("send_id"));
        assertEquals("71", asked.get("act_id"));
        assertEquals("12", asked.get("class_id"));
        assertTrue(mark instanceof TeacherMarkActivity);
        // Both students are level 1, so the level-1 remarks 读得认真 and 分享精彩 show; 1/2 marks the
        // first of two students.
        assertShows(mark, "冬季读书分享", "张小明", "读得认真", "分享精彩", "1/2", "全部学生");
        // 分享精彩 (rank_id 12) goes to 张小明 before the slide to the next student.
        app.tap("分享精彩");
        app.slide(mark);
        assertShows(mark, "李小红", "读得认真", "发送");
        app.tap("读得认真"); // the one on screen: the next student's
        app.settle();
        // 发送 is tapped only after both students have a remark.
        app.tap("发送");

        Map<String, String> sent = server.last("activityTrack/insertActivityOrSave").fields;
        assertEquals("801", sent.get("send_id"));
        assertEquals("71", sent.get("act_id"));
        assertEquals("12", sent.get("class_id"));
        assertEquals("0", sent.get("type"));
        // Each student from getRemarkStatus is sent back in the same order with remark_id added:
        // 12 for 张小明 and 11 for 李小红.
        assertEquals("[{\"stu_id\":3101,\"act_class_stu_id\":5101,\"stu_name\":\"张小明\",\"level\":1,\"remark_id\":12},"
                + "{\"stu_id\":3102,\"act_class_stu_id\":5102,\"stu_name\":\"李小红\",\"level\":1,\"remark_id\":11}]", sent.get("remark"));
        // Sending closes the marking screen.
        assertTrue(mark.isFinishing());

        Activity photos = app.top(); // the class's photos, after the marks
        assertTrue(photos instanceof FootprintFinishPhotoActivity);
        assertShows(photos, "冬季读书分享", "2名学生的等级评价已上传", "添加照片", "提交");
        // The request count taken before 提交 proves that an empty submit sends nothing.
        int before = server.requests().size();
        app.tap("提交");
        assertEquals("请上传图片", AppRunner.toast());
        assertEquals(before, server.requests().size());
        // Two photos are added, each by tapping 添加照片 and then picking one.
        for (int i = 0; i < 2; i++) {
            app.tap("添加照片");
            app.pickPhoto();
        }
        app.tap("提交");
        // Both files go to imageUpload first, with dir FootprintFinishPhoto.
        StubApiServer.Request upload = server.last("commonality/imageUpload");
        assertEquals("FootprintFinishPhoto", upload.fields.get("dir"));
        assertEquals(2, upload.files.size());
        Map<String, String> team = server.last("activityTrack/addTeamPicture").fields;
        // addTeamPicture then sends one entry per URL that the upload returned, in that order,
        // with activityId 71 as a string.
        assertEquals("[{\"activityId\":\"71\",\"imgAddress\":\"http://img.test/f1.png\"},"
                + "{\"activityId\":\"71\",\"imgAddress\":\"http://img.test/f2.png\"}]", team.get("data"));
        assertEquals("12", team.get("class_id"));
        // Submitting closes the photo screen.
        assertTrue(photos.isFinishing());
    }

    /** 议题 -> 历史记录: the teacher's topics by state; a pending one opens with its members and is revoked. */
    @Test
    public void topicHistoryOpensAPendingTopicThatIsRevoked() {
        // State 3 shows as 待审批 and state 4 as 已通过; the detail of topic 901 has two members and two
        // auditors.
        server.answer("toolMeeting/alltoolMeeting", "[{\"id\":901,\"state\":3,\"createTime\":\"2026-12-08 15:00\",\"meetingName\":\"运动会安排\"},"
                        + "{\"id\":902,\"state\":4,\"createTime\":\"2026-11-28 15:00\",\"meetingName\":\"期末考试安排\"}]")
                .answer("toolMeeting/getOneMeetingApply", "{\"applyData\":{\"id\":901,\"state\":3,\"meetingName\":\"运动会安排\","
                        + "\"meetingTime\":\"2026-12-12 15:00\",\"meetingPosition\":\"三楼会议室\",\"meetingDetail\":\"讨论运动会的分工\"},"
                        + "\"members\":[{\"id\":3001,\"memberName\":\"赵老师\"},{\"id\":3002,\"memberName\":\"孙老师\"}],"
                        + "\"auditors\":[{\"id\":1001,\"sort\":1,\"name\":\"王老师\",\"examineStatus\":4,\"time\":\"2026-12-08 15:00\"},"
                        + "{\"id\":2001,\"sort\":2,\"name\":\"李校长\",\"examineStatus\":3}]}")
                .answer("toolMeeting/cancleMeetingApply", "\"撤销成功\"");
        openTool("议题");
        assertShows(app.tap("历史记录"), "运动会安排", "2026-12-08 15:00", "待审批", "期末考试安排", "已通过");
        // The history asks alltoolMeeting with type -1.
        assertEquals("-1", server.last("toolMeeting/alltoolMeeting").fields.get("type"));

        Activity detail = app.tap("运动会安排");
        assertTrue(detail instanceof TopicForDiscussionDetialActivity);
        assertEquals("901", server.last("toolMeeting/getOneMeetingApply").fields.get("id"));
        // Member names are joined with a comma and no space.
        assertShows(detail, "待审批", "赵老师,孙老师", "2026-12-12 15:00", "三楼会议室", "讨论运动会的分工", "李校长");

        // The tapped text keeps the two spaces of the button's label.
        app.tap("撤  销");
        // Revoking asks for confirmation first, and 确定 there sends cancleMeetingApply with the
        // topic's id.
        app.tapInDialog("确定");
        assertEquals("901", server.last("toolMeeting/cancleMeetingApply").fields.get("id"));
        // A revoked topic closes its detail screen.
        assertTrue(detail.isFinishing());
    }

    /** 工具 tab's score and tasks: 可用积分 opens the score page; 今日任务 lists the day's tasks and a task opens its tool. */
    @Test
    public void todaysTasksListTheirProgressAndATaskOpensItsTool() {
        // 活动足迹 is not done, has a deadline and has toolsId 38; 作品展示 is done and has no deadline.
        // An empty activityTrack list lets the footprint list open without activities.
        server.answer("task/getTaskList", "[{\"task_id\":1,\"task_name\":\"活动足迹\",\"task_score\":\"+5积分\",\"completed_schedule\":\"0/1\","
                        + "\"is_accomplish\":0,\"deadline\":\"2026-12-20\",\"toolsId\":38},{\"task_id\":2,\"task_name\":\"作品展示\","
                        + "\"task_score\":\"+3积分\",\"completed_schedule\":\"1/1\",\"is_accomplish\":1,\"deadline\":\"\",\"toolsId\":40}]")
                .answer("activityTrack/activityTrack", "[]");
        // Launched directly, since 可用积分 and 今日任务 are on the tab itself rather than behind a tool.
        app.launch();
        app.tap("工具");
        Activity score = app.tap("可用积分");
        assertTrue(score instanceof UseTaskScoreActivity);
        assertShows(score, "积分");
        // Closing the score page puts the tab back on top for the next tap.
        score.finish();

        Activity tasks = app.tap("今日任务");
        assertTrue(tasks instanceof TaskDialogActivity);
        assertEquals("1", server.last("task/getTaskList").fields.get("schoolId"));
        // The deadline shows after 截至; is_accomplish 0 shows 去完成 and 1 shows 已完成.
        assertShows(tasks, "今日任务", "活动足迹", "+5积分", "0/1", "截至2026-12-20", "去完成", "作品展示", "+3积分", "1/1", "已完成");
        // The task's toolsId 38 opens the same FootprintActivity as the 教学成长足迹 tool.
        assertTrue(app.tap("活动足迹") instanceof FootprintActivity);
        // Opening it asked for the activity list.
        assertTrue(server.last("activityTrack/activityTrack") != null);
    }

    /** Types a score into the student's row as a user would: focus the field, then type. */
    private void typeScore(Activity screen, String student, String score) {
        // The row is found by the student's name text.
        View name = AppRunner.find(screen.getWindow().getDecorView(), student);
        // The score field is expected as the second child of the name's parent.
        EditText edit = (EditText) ((ViewGroup) name.getParent()).getChildAt(1);
        edit.requestFocus();
        edit.setText(score);
        // Settles so the screen handles the new text before the next score or tap.
        app.settle();
    }

    /** Launches the app, opens the 工具 tab and taps the tool. */
    private Activity openTool(String tool) {
        app.launch();
        app.tap("工具");
        // Returns whatever activity is on top after the tool's name is tapped.
        return app.tap(tool);
    }
}
