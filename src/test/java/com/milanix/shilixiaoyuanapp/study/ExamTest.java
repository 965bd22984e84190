/*
 * Tests the paper tool. Setup opens the weekly paper list for one class and checks it, so every
 * test starts on that screen with paper 8 of class 31. The completion test reads the finished
 * students, then switches to the unfinished page of a ViewPager whose scrolling has to be advanced
 * by hand. The statistics test checks the request fields and the labels derived from the reply.
 * The last test drags the list up to load a second page and checks that both pages' titles are
 * shown.
 */
package com.milanix.shilixiaoyuanapp.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.exam.ExamActivity;
import com.milanix.shilixiaoyuanapp.activity.exam.ExamFinishActivity;
import com.milanix.shilixiaoyuanapp.activity.exam.ExamStatisticsActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 工具 -> 试卷: the papers of the week; a paper's completion by student and its statistics. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // Tool 51 is the only tool served, so tapping 试卷 on the tools page opens the exam list.
        app.serveTools("{\"toolsId\":51,\"toolsName\":\"试卷\"}");
        app.server.answer("testPaperApp/testPaperShow", "[{\"title\":\"本周试卷\",\"testPapers\":[{\"classId\":\"31\","
                + "\"completeStuCount\":1,\"classStuCount\":2,\"className\":\"三年级1班\",\"status\":2,\"testPaperType\":\"语文\","
                + "\"testPaperId\":\"8\",\"testPaperName\":\"第三单元测试\"}]}]");
        app.launch();
        app.tap("工具");
        assertTrue(app.tap("试卷") instanceof ExamActivity);
        List<String> shown = AppRunner.texts(app.top());
        // completeStuCount 1 and classStuCount 2 are shown as "1" and "/2".
        assertTrue(shown.toString(), shown.contains("本周试卷") && shown.contains("第三单元测试") && shown.contains("三年级1班")
                && shown.contains("1") && shown.contains("/2"));
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void seeWhoFinishedThePaper() {
        app.server.answer("testPaperApp/testPaperCompleteSituation", "{\"average\":\"90\",\"haveFinished\":1,\"qualified\":1,"
                + "\"stuAccomplish\":[{\"submintTime\":\"2026-12-10 10:20\",\"stuName\":\"李明\",\"stuScore\":\"90\",\"stuType\":\"优秀\","
                + "\"stuTypeColor\":\"#33A0FF\",\"stuTypeNumber\":\"3\",\"scoreColor\":\"#33A0FF\"}],"
                + "\"stuUnfinished\":[{\"stuName\":\"王芳\",\"stuScore\":\"0\"}]}");
        assertTrue(app.tap("完成情况") instanceof ExamFinishActivity);
        Map<String, String> sent = app.server.last("testPaperApp/testPaperCompleteSituation").fields;
        // testPaperId and classId are those of the single paper in the list stub.
        assertEquals("8", sent.get("testPaperId"));
        assertEquals("31", sent.get("classId"));
        List<String> shown = AppRunner.texts(app.top());
        assertTrue(shown.toString(), shown.contains("第三单元测试") && shown.contains("李明") && shown.contains("优秀")
                && shown.contains("2026-12-10 10:20") && !shown.contains("王芳"));

        app.tap("待完成");
        // the pager scrolls on the frames drawn (computeScroll), which are not drawn here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = app.top().findViewById(R.id.vp_container);
        pager.computeScroll();
        pager.computeScroll();
        // Page 1 is the unfinished list, where the unfinished student is shown as 未提交.
        assertEquals(1, pager.getCurrentItem());
        shown = AppRunner.texts(app.top());
        assertTrue(shown.toString(), shown.contains("王芳") && shown.contains("未提交"));
    }

    @Test
    public void seeThePaperStatistics() {
        // The median text begins with two colour codes, and the screen shows only the text that
        // follows them.
        app.server.answer("testPaperApp/testPaperDataStatistics", "{\"median\":\"#33A0FF#FF6953本班已完成1人，及格率50%。\","
                + "\"top\":[{\"score\":\"1\",\"name\":\"优秀\",\"color\":\"#33A0FF\"},{\"score\":\"1\",\"name\":\"待提高\",\"color\":\"#FF6953\"}],"
                + "\"down\":{\"classAverageTallest\":\"85.0\",\"classAverAge\":\"82.5\",\"averageDiscrepancy\":\"2.5\",\"classTallest\":\"90\","
                + "\"classRankin\":\"2\",\"classResults\":[{\"classScoreSum\":100,\"className\":\"三年级1班\",\"classAverage\":82.5}]}}");
        assertTrue(app.tap("数据统计") instanceof ExamStatisticsActivity);
        Map<String, String> sent = app.server.last("testPaperApp/testPaperDataStatistics").fields;
        assertEquals("8", sent.get("testPaperId"));
        assertEquals("31", sent.get("classId"));
        // schoolId comes from the session, not from the paper.
        assertEquals("1", sent.get("schoolId"));
        List<String> shown = AppRunner.texts(app.top());
        assertTrue(shown.toString(), shown.contains("本班已完成1人，及格率50%。") && shown.contains("82.5") && shown.contains("优秀")
                && shown.contains("待提高"));
        // The label adds a prefix to down.classAverageTallest, so 85.0 is shown as "班级平均分最高:
        // 85.0"; the difference label does the same with averageDiscrepancy.
        assertEquals("班级平均分最高: 85.0", ((TextView) app.top().findViewById(R.id.tv_average_max)).getText().toString());
        assertEquals("与最高平均分相差: 2.5", ((TextView) app.top().findViewById(R.id.tv_average_differ)).getText().toString());
    }

    @Test
    public void pullingUpLoadsTheNextPage() {
        // The next page's stub replaces the first, so the second request returns only the new
        // title; both titles showing means page 2 is appended to the list rather than replacing
        // it.
        app.server.answer("testPaperApp/testPaperShow", "[{\"title\":\"上周试卷\",\"testPapers\":[]}]");
        View refresh = app.top().findViewById(R.id.refreshLayout);
        long down = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // A hand-made drag: down at y 600, fifteen moves of 40 px up to y 0, then up, which pulls
        // the list far enough to load more.
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 600, 0));
        for (int y = 560; y >= 0; y -= 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, 0, 0));
        app.settle();
        // currentPage 2 shows that the load asked for the page after the first.
        assertEquals("2", app.server.last("testPaperApp/testPaperShow").fields.get("currentPage"));
        AppRunner.assertShows(app.top(), "本周试卷", "上周试卷");
    }
}
