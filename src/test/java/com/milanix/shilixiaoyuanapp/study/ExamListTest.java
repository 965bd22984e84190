/*
 * Checks two screens reached from the main screen. The online exam entry of the personal page
 * opens the exam list for the school, with each paper's completion split into a count and a class
 * size. A web tool loads the url configured in its tool entry into the WebView.
 */
package com.milanix.shilixiaoyuanapp.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.WebViewActivity;
import com.milanix.shilixiaoyuanapp.activity.exam.ExamActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的 -> 在线考试 opens the exam list; 工具 -> a web page tool (39) loads its address. */
@RunWith(RobolectricTestRunner.class)
public class ExamListTest {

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
    public void onlineExamOfMineOpensThePaperList() {
        // The account and user info replies are stubbed alongside the paper list so the personal
        // page has data before its online exam entry is tapped.
        app.server.answer("personalCenter/toAccount", "0")
                .answer("personalCenter/getUserInfo", "{\"user\":{\"id\":1001,\"nickName\":\"小王\"},\"awardsImg\":[],\"communityImg\":[]}")
                .answer("testPaperApp/testPaperShow", "[{\"title\":\"本周试卷\",\"testPapers\":[{\"classId\":\"31\",\"completeStuCount\":2,"
                        + "\"classStuCount\":3,\"className\":\"三年级1班\",\"status\":2,\"testPaperType\":\"数学\",\"testPaperId\":\"9\","
                        + "\"testPaperName\":\"第四单元测试\"}]}]");
        app.launch();
        app.tap("我的");
        Activity exams = app.tap("在线考试");
        assertTrue(exams instanceof ExamActivity);
        List<String> shown = AppRunner.texts(exams);
        // Completion is shown as two texts, the completed count and a slash with the class size,
        // so 2 of 3 appears as "2" and "/3".
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("本周试卷", "第四单元测试", "三年级1班", "2", "/3")));
        // The test never sets schoolId 1, so it comes from the session that start created.
        assertEquals("1", app.server.last("testPaperApp/testPaperShow").fields.get("schoolId"));
    }

    @Test
    public void webPageToolLoadsItsAddress() {
        // The served tool list has one entry, and its url field carries the page address.
        app.serveTools("{\"toolsId\":39,\"toolsName\":\"心理测试\",\"url\":\"http://127.0.0.1/mental/test.html\"}");
        app.launch();
        app.tap("工具");
        Activity web = app.tap("心理测试");
        assertTrue(web instanceof WebViewActivity);
        WebView page = web.findViewById(R.id.webView);
        // The WebView shadow records the last url passed to loadUrl, which must be the exact
        // address from the tool entry.
        assertEquals("http://127.0.0.1/mental/test.html", shadowOf(page).getLastLoadedUrl());
    }
}
