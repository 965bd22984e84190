/*
 * Exercises the 学习 evaluation tool reached from 工具. Setup serves the tool list, the teacher's
 * classes with their subjects and the current week, and the item list, then opens the tool's home
 * screen. openTheItem and answerTheAnalysis add the replies that the item screen and the analysis
 * screen request, so they must run before the taps that open those screens. pickClass drives the
 * title's two-wheel picker the same way on both the home and the analysis screen. Each test then
 * checks what is shown and the fields of the last request to the matching endpoint.
 */
package com.milanix.shilixiaoyuanapp.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.learn.LearnAnalyzeActivity;
import com.milanix.shilixiaoyuanapp.activity.learn.StudyHomeActivity;
import com.milanix.shilixiaoyuanapp.activity.learn.StudyTeacherActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 工具 -> 学习: the class's evaluation items; rate students for an item; the class's and a student's analysis. */
@RunWith(RobolectricTestRunner.class)
public class LearnTest {

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // Tool id 45 is served under the name 学习, so the 工具 page lists a row that the tap below
        // can find.
        app.serveTools("{\"toolsId\":45,\"toolsName\":\"学习\"}");
        // The first class has one subject and the second class has two, which lets pickClass(1, 1)
        // reach a second subject. Week 15 is current. Of the two items, 课堂发言 has optionStatus 1
        // and 作业完成 has optionStatus 0.
        app.server.answer("StudyEvaluate/getTercharClassSub", "{\"classSubs\":[{\"classId\":31,\"className\":\"三年级1班\","
                        + "\"subs\":[{\"subId\":2,\"subName\":\"语文\"}]},{\"classId\":32,\"className\":\"三年级2班\",\"subs\":[{\"subId\":3,"
                        + "\"subName\":\"数学\"},{\"subId\":4,\"subName\":\"英语\"}]}],\"weeks\":{\"week\":15,\"weekTimeList\":["
                        + "{\"week\":15,\"weekName\":\"第15周\",\"startTime\":\"2026-12-07\",\"overTime\":\"2026-12-13\"}]}}")
                .answer("StudyEvaluate/getHomePageData", "{\"options\":[{\"optionName\":\"课堂发言\",\"optionScore\":\"3.5\"}]}")
                .answer("StudyEvaluate/getEvaluateoption2", "[{\"optionId\":1,\"optionType\":\"2\",\"optionName\":\"课堂发言\","
                        + "\"optionImg\":\"\",\"optionStatus\":1},{\"optionId\":2,\"optionType\":\"2\",\"optionName\":\"作业完成\","
                        + "\"optionImg\":\"\",\"optionStatus\":0}]");
        app.launch();
        app.tap("工具");
        assertTrue(app.tap("学习") instanceof StudyHomeActivity);
        List<String> shown = AppRunner.texts(app.top());
        // The title joins the first class with its first subject. 作业完成 is listed even though its
        // optionStatus is 0.
        assertTrue(shown.toString(), shown.contains("三年级1班(语文)") && shown.contains("第15周") && shown.contains("作业完成"));
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** Opens the item 课堂发言 (weeks 14 and 15, this week 15) with 李明 and 王芳 not rated yet. */
    private void openTheItem() {
        // There are three score levels. getStus lists weeks 14 and 15, with 15 marked current by
        // weekStatus 1. getStu3 shows both students in the unrated colour and a 未评 count of 2.
        app.server.answer("StudyEvaluate/getScoreType", "[{\"scoreId\":\"1\",\"score\":\"优\",\"color\":\"#33A0FF\"},"
                        + "{\"scoreId\":\"2\",\"score\":\"良\",\"color\":\"#5DE2C8\"},{\"scoreId\":\"3\",\"score\":\"待提高\",\"color\":\"#FF6953\"}]")
                .answer("StudyEvaluate/getStus", "[{\"gradeName\":\"三年级1班\",\"weeks\":[{\"weekName\":\"第14周\",\"startTime\":\"2026-11-30\","
                        + "\"overTime\":\"2026-12-06\",\"weekStatus\":0,\"status\":1},{\"weekName\":\"第15周\",\"startTime\":\"2026-12-07\","
                        + "\"overTime\":\"2026-12-13\",\"weekStatus\":1,\"status\":0}]}]")
                .answer("StudyEvaluate/getStudyHelp", "{}")
                .answer("StudyEvaluate/getStu3", "{\"top\":{\"explain\":[{\"count\":0,\"explainColor\":\"#33A0FF\",\"explainName\":\"优\"},"
                        + "{\"count\":2,\"explainColor\":\"#DDDDDD\",\"explainName\":\"未评\"}],\"chart\":[]},\"down\":{\"top\":{\"subjet\":[],"
                        + "\"suts\":[{\"stuId\":301,\"stuName\":\"李明\",\"color\":\"#DDDDDD\"},{\"stuId\":302,\"stuName\":\"王芳\",\"color\":\"#DDDDDD\"}]}}}");
        assertTrue(app.tap("课堂发言") instanceof StudyTeacherActivity);
        List<String> shown = AppRunner.texts(app.top());
        assertTrue(shown.toString(), shown.contains("第15周") && shown.contains("三年级1班") && shown.contains("未评")
                && shown.contains("李明") && shown.contains("王芳"));
    }

    private void answerTheAnalysis() {
        // The comparison score 0.3 is what later appears as "⬆ 0.3". The analysis is a single
        // sentence, and the student list holds one student with stu_id 301.
        app.server.answer("StudyEvaluate/getEvaluationTrend", "{\"data\":[{\"typeName\":\"课堂发言\",\"typeColor\":\"#33A0FF\","
                        + "\"typeScore\":[{\"name\":\"周一\",\"score\":\"0.5\"},{\"name\":\"周三\",\"score\":\"0.8\"}]}]}")
                .answer("StudyEvaluate/getOnWeekComparison", "{\"data\":[{\"dimensionalityName\":\"课堂发言\",\"score\":\"0.3\"}]}")
                .answer("StudyEvaluate/getStudyEvaluateContrast", "{\"classDate\":{\"list\":[{\"optionName\":\"课堂发言\",\"score\":\"0.6\"}]},"
                        + "\"yearDate\":{\"list\":[{\"optionName\":\"课堂发言\",\"score\":\"0.5\"}]}}")
                .answer("StudyEvaluate/getEvaluationAnalysis", "[\"本周课堂发言积极，较上周有进步。\"]")
                .answer("classMagnifier/getStudentBean", "[{\"sex\":\"男\",\"stu_id\":301,\"surname\":\"李\",\"stuName\":\"李明\"}]");
    }

    /** In the title's picker, turns the wheels to the class and the subject at these places and confirms. */
    private void pickClass(int classIndex, int subjectIndex) throws Exception {
        // Main-looper tasks due within a second run before the click, so work the screen posted
        // while opening is done before the picker is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.top().findViewById(R.id.ll_title_select).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        // The picker's wheels are gathered from its dialog view; column 0 holds the classes and
        // column 1 the subjects of the chosen class.
        AppRunner.collectPickers(picker.getWindow().getDecorView(), columns);
        // For example, pickClass(1, 1) chooses the second class (classId 32) and its second
        // subject (subId 4), giving the title 三年级2班(英语).
        AppRunner.scrollTo(columns.get(0), classIndex);
        AppRunner.scrollTo(columns.get(1), subjectIndex);
        // The tap is limited to the dialog's own view, so the 确定 inside the picker is the one hit.
        app.tapIn(picker.getWindow().getDecorView(), "确定");
    }

    @Test
    public void anotherClassAndOneOfItsSubjectsArePicked() throws Exception {
        pickClass(1, 1);
        assertEquals("三年级2班(英语)", ((TextView) app.top().findViewById(R.id.tv_titleName)).getText().toString());
        // After the pick, the home screen reloads its items for the chosen pair: class 32 and
        // subject 4.
        Map<String, String> sent = app.server.last("StudyEvaluate/getEvaluateoption2").fields;
        assertEquals("32", sent.get("classId"));
        assertEquals("4", sent.get("subId"));

        answerTheAnalysis();
        ((StudyHomeActivity) app.top()).getTabFragments().get(0).getView().performClick();
        app.settle();
        assertTrue(app.top() instanceof LearnAnalyzeActivity);
        // The same picker on the analysis screen reloads the trend with the chosen pair.
        pickClass(1, 1);
        sent = app.server.last("StudyEvaluate/getEvaluationTrend").fields;
        assertEquals("32", sent.get("classId"));
        assertEquals("4", sent.get("subId"));
    }

    @Test
    public void rateAStudentForAnItem() {
        openTheItem();
        app.tap("李明");
        // tv_item1 is the first score button; the stus value asserted below shows it maps to
        // scoreId 1.
        app.top().findViewById(R.id.tv_item1).performClick();
        app.tap("提交");
        // Submitting asks for confirmation in a popup window, and tv_yes in the latest popup
        // confirms it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_yes).performClick();
        app.settle();

        Map<String, String> sent = app.server.last("StudyEvaluate/stuInDate").fields;
        assertEquals("31", sent.get("classId"));
        assertEquals("2", sent.get("subId"));
        assertEquals("1", sent.get("optionId"));
        // Date1 and Date2 are the start and end of week 15, the week marked current by weekStatus
        // 1.
        assertEquals("2026-12-07", sent.get("Date1"));
        assertEquals("2026-12-13", sent.get("Date2"));
        // Rated students are grouped by scoreId, with each student's id sent as a string.
        assertEquals("[{\"scoreId\":\"1\",\"stuIds\":[{\"stuId\":\"301\",\"stuName\":\"李明\"}]}]", sent.get("stus"));
    }

    @Test
    public void pickAnEarlierWeekOfTheItem() {
        openTheItem();
        // Tapping the week label opens a popup that lists the item's weeks.
        app.tap("第15周");
        app.settle();
        View weeks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View week = AppRunner.find(weeks, "第14周");
        // The label itself may not take clicks, so the walk climbs to the nearest clickable
        // ancestor, which is the row that handles the choice.
        while (!week.isClickable()) {
            week = (View) week.getParent();
        }
        week.performClick();
        app.settle();
        assertEquals("第14周", ((TextView) app.top().findViewById(R.id.tv_className)).getText().toString());
        Map<String, String> sent = app.server.last("StudyEvaluate/getStu3").fields;
        // Picking week 14 re-requests the students with week 14's start and end dates.
        assertEquals("2026-11-30", sent.get("Date1"));
        assertEquals("2026-12-06", sent.get("Date2"));
    }

    @Test
    public void analyzeTheClassThenAStudent() {
        answerTheAnalysis();
        ((StudyHomeActivity) app.top()).getTabFragments().get(0).getView().performClick();
        app.settle();
        assertTrue(app.top() instanceof LearnAnalyzeActivity);
        List<String> shown = AppRunner.texts(app.top());
        // "⬆ 0.3" is the week-on-week comparison score from getOnWeekComparison, shown with an up
        // arrow.
        assertTrue(shown.toString(), shown.contains("三年级1班(语文)") && shown.contains("课堂发言") && shown.contains("⬆ 0.3"));
        // The single analysis sentence comes back followed by a newline.
        assertEquals("本周课堂发言积极，较上周有进步。\n", ((TextView) app.top().findViewById(R.id.tv_analyze)).getText().toString());
        // The class-level trend request sends type 3.
        assertEquals("3", app.server.last("StudyEvaluate/getEvaluationTrend").fields.get("type"));

        // showList opens the student list, which is loaded for the current class 31.
        app.top().findViewById(R.id.showList).performClick();
        app.settle();
        assertEquals("31", app.server.last("classMagnifier/getStudentBean").fields.get("classId"));
        app.tap("李明");
        app.settle();
        // Choosing a student reloads both the analysis and the trend with stuId 301.
        assertEquals("301", app.server.last("StudyEvaluate/getEvaluationAnalysis").fields.get("stuId"));
        assertEquals("301", app.server.last("StudyEvaluate/getEvaluationTrend").fields.get("stuId"));
        shown = AppRunner.texts(app.top());
        // A count of exactly 1 checks that the reload did not add a second comparison row next to
        // the first.
        assertEquals(shown.toString(), 1, shown.stream().filter("⬆ 0.3"::equals).count());
    }
}
