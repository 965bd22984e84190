/*
 * Robolectric tests for the home tab's class charts, its class picker and the class magnifier
 * screen. Before each test a fresh AppRunner is started and its server is given canned JSON
 * answers keyed by endpoint path, then the app is launched. A test may add or replace answers,
 * opens pages by their visible labels, and checks two things: the texts shown and the fields of
 * the last request made to an endpoint. Answers a test adds after launch only matter for pages
 * opened afterwards. The Class and searchArt answers fix the ids the tests expect: class 11 is
 * first, and each chart item carries its own towArtId.
 */
package com.milanix.shilixiaoyuanapp.msghome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.homepage.ClassMagnifierActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The 首页 tab: the class chart pages, choosing the class, and the 班级放大镜 with its class choice and a student portrait. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Shared magnifier answer for three tests; its addScore 86, addNun 10, the health levels and
     * rule1 are the values those tests look for on screen.
     */
    private static final String CLASS_GLASS = "{\"attention\":\"80%\",\"remark\":\"班级整体积极向上\",\"comment\":\"加强课后阅读\","
            + "\"addNun\":10,\"addScore\":86,\"studyScore\":92.5,\"physicalHealth\":\"良好\",\"mentalHealth\":\"优秀\",\"systemLiveness\":\"75%\","
            + "\"bzSddScore\":100,\"bzStudyScore\":100,\"bzLearningAttitude\":100,\"bzActivityperformance\":100,\"learningAttitude\":85,"
            + "\"activityperformance\":70,\"classHonorList\":[{\"nun\":6,\"honorTypeName\":\"文明班级\"}],"
            + "\"physicalBackground\":\"#33A0FF\",\"mentalBackground\":\"#5DE2C8\",\"rule1\":\"文明修身得分按日常行为规范加减分计算\"}";

    /**
     * JUnit builds a new test instance per test method, so each test gets its own runner and
     * server stubs.
     */
    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // The answers are chained on the server and registered before launch, so the class list
        // and the chart item tree are there when the home tab first loads.
        app.server.answer("FiltrateApp/Class", "[{\"year\":2018,\"gradeName\":\"一年级\",\"claseeData\":[{\"id\":11,\"name\":\"1班\"},{\"id\":12,\"name\":\"2班\"}]}]")
                .answer("FiltrateApp/searchArt", "[{\"oneArtId\":1,\"oneArtName\":\"品德发展\",\"towArts\":[{\"towArtId\":21,\"towArtName\":\"表扬\",\"sign\":10},"
                        + "{\"towArtId\":23,\"towArtName\":\"心理健康\",\"sign\":11},"
                        + "{\"towArtId\":24,\"towArtName\":\"品德评价\",\"sign\":16}]},"
                        + "{\"oneArtId\":2,\"oneArtName\":\"学业发展\",\"towArts\":[{\"towArtId\":31,\"towArtName\":\"优势学科\",\"sign\":7},"
                        + "{\"towArtId\":32,\"towArtName\":\"学科成绩\",\"sign\":3},"
                        + "{\"towArtId\":33,\"towArtName\":\"进步情况\",\"sign\":5},"
                        + "{\"towArtId\":34,\"towArtName\":\"语文成绩\",\"sign\":4}]},"
                        + "{\"oneArtId\":3,\"oneArtName\":\"艺术素养\",\"towArts\":[{\"towArtId\":41,\"towArtName\":\"艺术成绩\",\"sign\":2},"
                        + "{\"towArtId\":42,\"towArtName\":\"艺术活动\",\"sign\":1}]},"
                        + "{\"oneArtId\":4,\"oneArtName\":\"身心健康\",\"towArts\":[{\"towArtId\":51,\"towArtName\":\"获奖情况\",\"sign\":13},"
                        + "{\"towArtId\":53,\"towArtName\":\"体质健康\",\"sign\":14},"
                        + "{\"towArtId\":54,\"towArtName\":\"体育成绩\",\"sign\":15},"
                        + "{\"towArtId\":52,\"towArtName\":\"社会实践\",\"sign\":8}]},"
                        + "{\"oneArtId\":5,\"oneArtName\":\"科学素养\",\"towArts\":[{\"towArtId\":61,\"towArtName\":\"科学成绩\",\"sign\":17},"
                        + "{\"towArtId\":62,\"towArtName\":\"科学课程\",\"sign\":18}]}]")
                .answer("FiltrateApp/PraiseCriticism", "{\"upType\":1,\"upData\":[{\"name\":\"上课发言\",\"count\":12}],\"downType\":1,"
                        + "\"downData\":{\"middleData\":{\"title\":\"本月表扬最多：李明\",\"data\":\"李明本月共获表扬6次\"},"
                        + "\"downData\":[{\"leftStuHead\":\"\",\"leftStuName\":\"李明\",\"downData\":\"最近表扬：上课发言\",\"rightData\":\"表扬：6次\"}]}}")
                .answer("FiltrateApp/CourseSuperioritySubject", "{\"upType\":1,\"upData\":[{\"title\":\"语文\",\"score\":86.5},{\"title\":\"数学\",\"score\":92}],"
                        + "\"downType\":1,\"downData\":{\"Courses\":[\"语文\",\"数学\"],\"stus\":[{\"leftStuName\":\"赵磊\",\"leftStuHead\":\"\",\"superiorityName\":[\"数学\"]}]}}")
                .answer("FiltrateApp/ArtGrade", "{\"upType\":1,\"downType\":1,\"upData\":[{\"subjects\":\"音乐\",\"score\":[{\"leval\":\"优秀\",\"count\":12},{\"leval\":\"良好\",\"count\":20},{\"leval\":\"合格\",\"count\":8}]},"
                        + "{\"subjects\":\"美术\",\"score\":[{\"leval\":\"优秀\",\"count\":12},{\"leval\":\"良好\",\"count\":20},{\"leval\":\"合格\",\"count\":8}]}],\"downData\":[{\"leftStuName\":\"王小雨\",\"leftStuHead\":\"\","
                        + "\"rightData\":[{\"coursesName\":\"音乐\",\"isGoUp\":1,\"coursesLeval\":\"良好\"},{\"coursesName\":\"美术\",\"isGoUp\":0,\"coursesLeval\":\"优秀\"}]}]}");
        // Launching last means the default class and chart items come from the answers above.
        app.launch();
    }

    @After
    public void stop() throws Exception {
        // Stopping after every test keeps one test's app and server from leaking into the next.
        app.stop();
    }

    @Test
    public void chartPagesShowTheFirstClassData() {
        // The texts of the home page are collected as a list of strings; containsAll checks
        // membership only, not order.
        List<String> shown = AppRunner.texts(app.page("首页"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("一年级1班", "班级放大镜", "品德发展", "学业发展", "艺术素养",
                "上课发言：12次", "本月表扬最多：李明", "李明本月共获表扬6次", "李明", "最近表扬：上课发言", "表扬：6次")));
        // The class id 11 is the first class of the first grade in the Class answer, and the
        // artTwoId 21 is the first item of the first top item, so these are the defaults without
        // any choice made.
        assertEquals("11", app.server.last("FiltrateApp/PraiseCriticism").fields.get("classId"));
        assertEquals("21", app.server.last("FiltrateApp/PraiseCriticism").fields.get("artTwoId"));

        shown = AppRunner.texts(app.page("学业发展"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("优势学科", "赵磊", "语文", "数学")));
        // Opening the second top tab requests its first item, 31, while the class id is kept from
        // before.
        assertEquals("31", app.server.last("FiltrateApp/CourseSuperioritySubject").fields.get("artTwoId"));

        shown = AppRunner.texts(app.page("艺术素养"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("艺术成绩", "王小雨", "音乐：", "良好", "美术：", "优秀")));
        // The third top tab likewise defaults to its first item, 41; the expected "音乐：" shows that
        // the course name is shown with a "：" suffix next to its level.
        assertEquals("41", app.server.last("FiltrateApp/ArtGrade").fields.get("artTwoId"));
    }

    @Test
    public void aFirstGradeWithoutClassesStartsAtTheNextGradesFirstClass() {
        // The first grade has an empty claseeData list, so the default must come from the next
        // grade, whose only class has id 21.
        app.server.answer("FiltrateApp/Class", "[{\"year\":2019,\"gradeName\":\"一年级\",\"claseeData\":[]},"
                + "{\"year\":2018,\"gradeName\":\"二年级\",\"claseeData\":[{\"id\":21,\"name\":\"1班\"}]}]");
        // A second launch is made so that the home tab loads again with the replaced Class answer;
        // the first launch in start() used the old one.
        app.launch();
        AppRunner.assertShows(app.page("首页"), "二年级1班", "上课发言：12次");
        assertEquals("21", app.server.last("FiltrateApp/PraiseCriticism").fields.get("classId"));
    }

    @Test
    public void subjectResultsShowTheClassAverageAndEachStudentsScores() {
        // The stub is set after launch but before the sub-page is opened, and the assertions below
        // read the request that this page sends.
        app.server.answer("FiltrateApp/subjectsComprehensive", "{\"upType\":1,\"upData\":[{\"districtName\":\"语文\",\"districtCount\":88},"
                + "{\"districtName\":\"数学\",\"districtCount\":92}],\"downType\":1,\"downData\":{\"middleData\":{\"headline\":\"班级平均分86分\","
                + "\"advantage\":\"优势学科：数学\",\"inferiorPosition\":\"薄弱学科：语文\"},\"stuData\":[{\"leftStuName\":\"李明\",\"leftHeade\":\"\","
                + "\"rightData\":\"总分：188\",\"downData\":[{\"downCourseName\":\"语文\",\"downScore\":\"90\"},{\"downCourseName\":\"数学\",\"downScore\":\"98\"}]}]}}");
        app.page("首页");
        app.page("学业发展");
        // 学科成绩 is the second item (32) under 学业发展, so reaching it takes three steps: the home
        // page, then the top tab, then the sub-tab.
        List<String> shown = AppRunner.texts(app.page("学科成绩"));
        // The shown texts mix the middleData strings as given with each course name plus "：", and
        // the score kept as a separate text.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("班级平均分86分", "优势学科：数学", "薄弱学科：语文",
                "李明", "总分：188", "语文：", "90", "数学：", "98")));
        assertEquals("32", app.server.last("FiltrateApp/subjectsComprehensive").fields.get("artTwoId"));
        assertEquals("11", app.server.last("FiltrateApp/subjectsComprehensive").fields.get("classId"));
    }

    @Test
    public void progressShowsTheStudentsOfTheFirstBarWithTheirChange() {
        app.server.answer("FiltrateApp/CourseProgress", "{\"upType\":1,\"upData\":[{\"title\":\"1-5分\",\"count\":2,\"sort\":1,\"stus\":["
                + "{\"leftStuName\":\"李明\",\"leftStuHead\":\"\",\"downSorce\":\"本次总分：275\",\"rightIsGoUp\":1,\"rightIsGoUpSorce\":3},"
                + "{\"leftStuName\":\"赵磊\",\"leftStuHead\":\"\",\"downSorce\":\"本次总分：262\",\"rightIsGoUp\":2,\"rightIsGoUpSorce\":2}]},"
                + "{\"title\":\"6-10分\",\"count\":1,\"sort\":2,\"stus\":[{\"leftStuName\":\"王小雨\",\"leftStuHead\":\"\","
                + "\"downSorce\":\"本次总分：280\",\"rightIsGoUp\":1,\"rightIsGoUpSorce\":8}]}],\"downType\":1}");
        app.page("首页");
        app.page("学业发展");
        List<String> shown = AppRunner.texts(app.page("进步情况"));
        // The change arrows come from rightIsGoUp: 1 gives "↑" and 2 gives "↓", followed by
        // rightIsGoUpSorce, so 1 and 3 give "↑ 3" and 2 and 2 give "↓ 2".
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李明", "本次总分：275", "↑ 3", "赵磊", "本次总分：262", "↓ 2")));
        // Only the students of the first bar ("1-5分") are listed; the student in the second bar
        // must not appear.
        assertTrue(shown.toString(), !shown.contains("王小雨"));
        assertEquals("1", app.server.last("FiltrateApp/CourseProgress").fields.get("type"));
        assertEquals("33", app.server.last("FiltrateApp/CourseProgress").fields.get("artTwoId"));
    }

    @Test
    public void chineseResultsShowTheClassFiguresAndEachStudentsLevel() {
        app.server.answer("FiltrateApp/CourseSubject", "{\"upType\":1,\"downType\":1,\"upData\":[{\"districtName\":\"期中\",\"districtCount\":85}],"
                + "\"downData\":{\"middleData\":{\"title\":\"本学期语文成绩\",\"data\":[{\"title\":\"平均分\",\"value\":\"85\"}]},"
                + "\"stu\":[{\"leftStuName\":\"李明\",\"leftStuHead\":\"\",\"rightData\":[{\"coursesName\":\"语文\",\"isGoUp\":1,\"coursesLeval\":\"优秀\"}]}]}}");
        app.page("首页");
        app.page("学业发展");
        List<String> shown = AppRunner.texts(app.page("语文成绩"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("本学期语文成绩", "平均分", "85", "李明", "语文：", "优秀")));
        // The request's type "4" equals the sign given to 语文成绩 in the searchArt answer, and its
        // artTwoId is that item's 34.
        assertEquals("4", app.server.last("FiltrateApp/CourseSubject").fields.get("type"));
        assertEquals("34", app.server.last("FiltrateApp/CourseSubject").fields.get("artTwoId"));
    }

    @Test
    public void mindHealthShowsEachStudentsLevel() {
        app.server.answer("FiltrateApp/MindHealthSorce", "{\"upType\":1,\"downType\":1,\"upData\":[{\"subjects\":\"心理健康\",\"score\":["
                + "{\"leval\":\"优秀\",\"count\":18},{\"leval\":\"良好\",\"count\":15}]}],\"downData\":[{\"leftStuName\":\"李明\",\"leftStuHead\":\"\","
                + "\"rightData\":[{\"coursesName\":\"心理健康\",\"isGoUp\":1,\"coursesLeval\":\"优秀\"}]},{\"leftStuName\":\"赵磊\",\"leftStuHead\":\"\","
                + "\"rightData\":[{\"coursesName\":\"心理健康\",\"isGoUp\":0,\"coursesLeval\":\"良好\"}]}]}");
        app.page("首页");
        // 心理健康 sits under 品德发展, the default top tab, so it is opened straight from the home page.
        List<String> shown = AppRunner.texts(app.page("心理健康"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李明", "心理健康：", "优秀", "赵磊", "良好")));
        // The level of each student must come after that student's name; 良好 can occur more than
        // once, so its last occurrence, the later student's row, is the one compared.
        assertTrue(shown.toString(), shown.indexOf("李明") < shown.indexOf("优秀") && shown.indexOf("赵磊") < shown.lastIndexOf("良好"));
        assertEquals("23", app.server.last("FiltrateApp/MindHealthSorce").fields.get("artTwoId"));
    }

    @Test
    public void artActivitiesShowTheStudentsOfTheFirstActivity() {
        app.server.answer("FiltrateApp/artAttainment", "{\"upType\":1,\"downType\":1,\"downData\":[],\"upData\":[{\"title\":\"合唱\",\"count\":12,"
                + "\"stus\":[{\"leftStuName\":\"王小雨\",\"leftStuHead\":\"\",\"rightData\":\"参加次数：3次\"}]},{\"title\":\"绘画\",\"count\":8,"
                + "\"stus\":[{\"leftStuName\":\"赵磊\",\"leftStuHead\":\"\",\"rightData\":\"参加次数：4次\"}]}]}");
        app.page("首页");
        app.page("艺术素养");
        List<String> shown = AppRunner.texts(app.page("艺术活动"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王小雨", "参加次数：3次")));
        // As with progress, only the first activity's students are listed.
        assertTrue(shown.toString(), !shown.contains("赵磊"));
        assertEquals("42", app.server.last("FiltrateApp/artAttainment").fields.get("artTwoId"));
    }

    @Test
    public void healthAwardsShowTheStudentsOfTheFirstEvent() {
        app.server.answer("FiltrateApp/MindHealthBearThePalm", "{\"upType\":1,\"downType\":1,\"downData\":[],\"upData\":[{\"title\":\"田径\",\"count\":5,"
                + "\"stus\":[{\"leftStuName\":\"赵磊\",\"leftStuHead\":\"\",\"rightData\":\"获奖次数：2次\"}]},{\"title\":\"跳绳\",\"count\":3,"
                + "\"stus\":[{\"leftStuName\":\"王小雨\",\"leftStuHead\":\"\",\"rightData\":\"获奖次数：3次\"}]}]}");
        app.page("首页");
        // Opening 身心健康 selects its first listed item, 获奖情况 (51), with no sub-tab tap.
        List<String> shown = AppRunner.texts(app.page("身心健康"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("获奖情况", "赵磊", "获奖次数：2次")));
        assertTrue(shown.toString(), !shown.contains("王小雨"));
        assertEquals("51", app.server.last("FiltrateApp/MindHealthBearThePalm").fields.get("artTwoId"));
    }

    @Test
    public void physicalHealthShowsTheClassRatesAndEachStudentsGrade() {
        app.server.answer("FiltrateApp/MindHealthPhysicalHealt", "{\"upType\":1,\"downType\":1,\"upData\":[{\"grade\":\"优秀\",\"percent\":30},"
                + "{\"grade\":\"良好\",\"percent\":70}],\"downData\":{\"middleData\":{\"title\":\"本学期体质健康测试\",\"data\":[\"优秀率：30%\",\"良好率：70%\"]},"
                + "\"stus\":[{\"leftStuName\":\"李明\",\"leftStuHead\":\"\",\"rightData\":\"体测等级：优秀\"}]}}");
        app.page("首页");
        app.page("身心健康");
        List<String> shown = AppRunner.texts(app.page("体质健康"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("本学期体质健康测试", "优秀率：30%", "良好率：70%", "李明", "体测等级：优秀")));
        assertEquals("53", app.server.last("FiltrateApp/MindHealthPhysicalHealt").fields.get("artTwoId"));
    }

    @Test
    public void sportsResultsShowTheClassFiguresAndEachStudentsLevel() {
        app.server.answer("FiltrateApp/MindHealthSportsSorce", "{\"upType\":1,\"downType\":1,\"upData\":[{\"subjects\":\"体育\",\"score\":["
                + "{\"leval\":\"优秀\",\"count\":15},{\"leval\":\"良好\",\"count\":18}]}],\"downData\":{\"middleData\":{\"title\":\"本学期体育成绩\","
                + "\"data\":[{\"title\":\"优秀\",\"value\":\"15人\"}]},\"stu\":[{\"leftStuName\":\"赵磊\",\"leftStuHead\":\"\","
                + "\"rightData\":[{\"coursesName\":\"体育\",\"isGoUp\":1,\"coursesLeval\":\"优秀\"}]}]}}");
        app.page("首页");
        app.page("身心健康");
        List<String> shown = AppRunner.texts(app.page("体育成绩"));
        // The middleData entry is shown as its title joined to its value, so "优秀" and "15人" become
        // "优秀：15人".
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("本学期体育成绩", "优秀：15人", "赵磊", "优秀")));
        assertEquals("54", app.server.last("FiltrateApp/MindHealthSportsSorce").fields.get("artTwoId"));
    }

    @Test
    public void socialPracticeShowsTheClassSummaryAndEachStudentsHours() {
        app.server.answer("FiltrateApp/actUpData", "{\"upType\":1,\"downType\":1,\"upData\":[{\"name\":\"志愿服务\",\"data\":60},{\"name\":\"研学旅行\",\"data\":40}],"
                + "\"downData\":{\"title\":\"本学期共开展12次\",\"name1\":\"参与人数：\",\"data1\":\"38人\",\"name2\":\"人均时长：\",\"data2\":\"6小时\","
                + "\"dataList\":[{\"stuName\":\"李明\",\"stuHead\":\"\",\"totalName\":\"总时长\",\"totalData\":\"10小时\","
                + "\"data\":[{\"name\":\"志愿服务\",\"data\":\"6小时\"},{\"name\":\"研学旅行\",\"data\":\"4小时\"}]}]}}");
        app.page("首页");
        app.page("身心健康");
        List<String> shown = AppRunner.texts(app.page("社会实践"));
        // The summary lines join name1 with data1 and name2 with data2; the student rows show
        // totalName and each data name with a "：" suffix, and the values as separate texts.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("本学期共开展12次", "参与人数：38人", "人均时长：6小时",
                "李明", "总时长：", "10小时", "志愿服务：", "6小时", "研学旅行：", "4小时")));
        // 社会实践 has id 52 although it is listed fourth, so the sub-tab is matched by its name and
        // not by its place in the id order.
        assertEquals("52", app.server.last("FiltrateApp/actUpData").fields.get("artTwoId"));
    }

    @Test
    public void scienceGradesShowEachStudentsScore() {
        app.server.answer("FiltrateApp/scienceGrade", "{\"upType\":1,\"downType\":1,\"upData\":[{\"name\":\"10月\",\"data\":\"82\"},"
                + "{\"name\":\"11月\",\"data\":\"85\"}],\"downData\":[{\"stuName\":\"李明\",\"stuHead\":\"\",\"name\":\"科学成绩\",\"data\":\"92\",\"state\":\"1\"}]}");
        app.page("首页");
        // 科学素养 is opened from the home page without a sub-tab, so its first item 科学成绩 (61) is
        // loaded; that name appears both as the tab and as the "科学成绩：" row label.
        List<String> shown = AppRunner.texts(app.page("科学素养"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("科学成绩", "李明", "科学成绩：", "92")));
        assertEquals("61", app.server.last("FiltrateApp/scienceGrade").fields.get("artTwoId"));
    }

    @Test
    public void scienceCoursesShowEachStudentsCount() {
        app.server.answer("FiltrateApp/scienceCourse", "{\"upType\":1,\"downType\":1,\"upData\":[{\"name\":\"实验\",\"data\":\"12\"},"
                + "{\"name\":\"观察\",\"data\":\"8\"}],\"downData\":[{\"stuName\":\"赵磊\",\"stuHead\":\"\",\"name\":\"科学课时\",\"data\":\"12\",\"state\":\"0\"}]}");
        app.page("首页");
        app.page("科学素养");
        List<String> shown = AppRunner.texts(app.page("科学课程"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("赵磊", "科学课时：", "12")));
        assertEquals("62", app.server.last("FiltrateApp/scienceCourse").fields.get("artTwoId"));
    }

    @Test
    public void moralEvaluationShowsTheClassSummaryAndEachStudentsGrades() {
        app.server.answer("FiltrateApp/MoralCharacter", "{\"upType\":1,\"downType\":1,\"upData\":[{\"name\":\"优秀\",\"data\":60},{\"name\":\"良好\",\"data\":40}],"
                + "\"downData\":{\"title\":\"本月品德评价\",\"name1\":\"优秀人数：\",\"data1\":\"19人\",\"name2\":\"良好人数：\",\"data2\":\"13人\","
                + "\"dataList\":[{\"stuName\":\"赵磊\",\"stuHead\":\"\",\"totalName\":\"品德等级\",\"totalData\":\"良好\","
                + "\"data\":[{\"name\":\"文明礼仪\",\"data\":\"B\"},{\"name\":\"诚实守信\",\"data\":\"A\"}]}]}}");
        app.page("首页");
        List<String> shown = AppRunner.texts(app.page("品德评价"));
        // Same layout as social practice: "优秀人数：" plus "19人", then totalName and each grade name
        // shown with a "：" suffix.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("本月品德评价", "优秀人数：19人", "良好人数：13人",
                "赵磊", "品德等级：", "良好", "文明礼仪：", "B", "诚实守信：", "A")));
        assertEquals("24", app.server.last("FiltrateApp/MoralCharacter").fields.get("artTwoId"));
    }

    @Test
    public void choosingAnotherClassReloadsTheChartsForIt() throws Exception {
        app.page("首页");
        // Tapping the class label opens the picker dialog; the label text is the grade name joined
        // to the class name.
        app.tap("一年级1班");
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        // The picker's NumberPicker columns are gathered in view order: column 0 holds the grades
        // and column 1 holds the classes of the selected grade.
        AppRunner.collectPickers(picker.getWindow().getDecorView(), columns);
        assertEquals(Arrays.asList("一年级"), Arrays.asList(columns.get(0).getDisplayedValues()));
        assertEquals(Arrays.asList("1班", "2班"), Arrays.asList(columns.get(1).getDisplayedValues()));
        // Index 1 of the class column is 2班, whose id in the Class answer is 12.
        AppRunner.scrollTo(columns.get(1), 1);
        // The choice takes effect only once 确定 in the dialog is tapped.
        app.tapIn(picker.getWindow().getDecorView(), "确定");

        List<String> shown = AppRunner.texts(app.page("品德发展"));
        // The label must now show the new class and no longer the old one, and the charts must
        // reload with the same answers.
        assertTrue(shown.toString(), shown.contains("一年级2班") && !shown.contains("一年级1班"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("上课发言：12次", "本月表扬最多：李明")));
        assertEquals("12", app.server.last("FiltrateApp/PraiseCriticism").fields.get("classId"));
    }

    @Test
    public void classMagnifierShowsTheClassThenAStudentPortrait() {
        app.server.answer("classMagnifier/getClassMagnifyingGlass", CLASS_GLASS)
                .answer("classMagnifier/getStudentBean", "[{\"sex\":\"男\",\"stu_id\":3001,\"surname\":\"李\",\"stuName\":\"李明\",\"classId\":11},"
                        + "{\"sex\":\"女\",\"stu_id\":3003,\"surname\":\"王\",\"stuName\":\"王小雨\",\"classId\":11}]")
                .answer("classMagnifier/studentPortraits", "{\"date\":\"2026年秋季期中\",\"attention\":\"60%\",\"teacheerAttention\":\"80%\","
                        + "\"remark\":\"上课认真，乐于助人。\",\"comment\":\"多参加课外阅读。\",\"addScore\":88,\"bzAddScore\":100,\"physicalHealth\":\"良好\","
                        + "\"mentalHealth\":\"健康\",\"activityPerformanceCount\":\"5\",\"addNun\":3,\"classHonorList\":[{\"nun\":2,\"honorTypeName\":\"三好学生\"}],"
                        + "\"preponderantDiscipline\":[\"数学\"],\"weakDiscipline\":[\"英语\"],\"odyArtSpecialty\":[\"钢琴\"]}");
        app.page("首页");
        Activity magnifier = app.tap("班级放大镜");
        assertTrue(magnifier instanceof ClassMagnifierActivity);
        List<String> shown = AppRunner.texts(magnifier);
        // "86" is addScore, "10" is addNun, and 良好 and 优秀 are the physical and mental health
        // levels from the shared answer; the class label is the default class 11.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("一年级1班", "86", "班级文明修身得分", "学业合格率", "10", "良好", "优秀")));
        assertEquals("11", app.server.last("classMagnifier/getClassMagnifyingGlass").fields.get("classId"));

        // the round button at the bottom corner (an image) lists the class's students
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The button is clicked through its view id because it is an image with no text to tap.
        magnifier.findViewById(R.id.showList).performClick();
        // Settling lets the student list request finish and the list draw before its texts are
        // read.
        app.settle();
        assertTrue(AppRunner.texts(magnifier).containsAll(Arrays.asList("学生画像", "李明", "王小雨")));

        // Tapping the second student opens the portrait; the request must carry that student's
        // stu_id 3003.
        shown = AppRunner.texts(app.tap("王小雨"));
        assertEquals("3003", app.server.last("classMagnifier/studentPortraits").fields.get("stu_id"));
        // "88" is the portrait's addScore, and the date field is shown after the "评估时间：" prefix.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王小雨", "88", "评估时间：2026年秋季期中")));
        // The student list heading is gone, so the portrait screen is what is shown now and not
        // the list.
        assertTrue(shown.toString(), !shown.contains("学生画像"));
    }

    @Test
    public void classMagnifierChoosesAnotherClassAndListsItsStudents() throws Exception {
        app.server.answer("classMagnifier/getClassMagnifyingGlass", CLASS_GLASS)
                .answer("classMagnifier/getStudentBean", "[{\"sex\":\"女\",\"stu_id\":3005,\"surname\":\"刘\",\"stuName\":\"刘洋\",\"classId\":12}]");
        app.page("首页");
        Activity magnifier = app.tap("班级放大镜");
        // The magnifier has its own class label, which opens the same kind of grade and class
        // picker.
        app.tap("一年级1班");
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        AppRunner.collectPickers(picker.getWindow().getDecorView(), columns);
        AppRunner.scrollTo(columns.get(1), 1);
        app.tapIn(picker.getWindow().getDecorView(), "确定");
        // Confirming 2班 reloads the magnifier data for class id 12 and relabels the class.
        assertEquals("12", app.server.last("classMagnifier/getClassMagnifyingGlass").fields.get("classId"));
        assertTrue(AppRunner.texts(magnifier).contains("一年级2班"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        magnifier.findViewById(R.id.showList).performClick();
        app.settle();
        // The student list request then uses the newly chosen class, 12, not the class the screen
        // opened with.
        assertEquals("12", app.server.last("classMagnifier/getStudentBean").fields.get("classId"));
        assertTrue(AppRunner.texts(magnifier).toString(), AppRunner.texts(magnifier).contains("刘洋"));
    }

    @Test
    public void classMagnifierExplainsTheScoreRule() {
        app.server.answer("classMagnifier/getClassMagnifyingGlass", CLASS_GLASS);
        app.page("首页");
        Activity magnifier = app.tap("班级放大镜");
        // the small rule icon beside 班级文明修身得分
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The rule icon has no text, so it is clicked by id after the same one second of looper
        // time.
        magnifier.findViewById(R.id.iv_gz_1).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog must show the "规则说明" title and the rule1 text from the shared answer.
        assertTrue(AppRunner.find(dialog, "规则说明") != null && AppRunner.find(dialog, "文明修身得分按日常行为规范加减分计算") != null);
    }
}
