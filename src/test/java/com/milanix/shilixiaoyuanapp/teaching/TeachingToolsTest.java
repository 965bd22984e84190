package com.milanix.shilixiaoyuanapp.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.activity.WebViewActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The smaller teaching tools: 期中期末考试 (the term's tests and questionnaires). */
@RunWith(RobolectricTestRunner.class)
public class TeachingToolsTest {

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
    public void phaseTestsAreListedByTermAndOpenTheirPage() {
        app.server.answer("psychological/allpsychologicalRoll", "{\"thisTerm\":[{\"title\":\"三年级期中考试\",\"overTime\":\"2026-12-20\","
                + "\"status\":0,\"MentalTestId\":11,\"sendMentalTestId\":101,\"skipAddRess\":\"https://www.example.com/test/11\"}],"
                + "\"finished\":[{\"title\":\"开学摸底考试\",\"grade\":\"2026-09-10\",\"MentalTestId\":9,\"sendMentalTestId\":91,"
                + "\"skipAddRess\":\"https://www.example.com/test/9\"}],\"stayOpen\":[]}");
        List<String> shown = AppRunner.texts(Teaching.open(app, 24, "期中期末考试"));
        assertEquals(shown.toString(), Arrays.asList("本学期", "三年级期中考试", "截止时间：2026-12-20", "进行中", "已结束", "开学摸底考试",
                "截止时间：2026-09-10"), shown.subList(shown.indexOf("本学期"), shown.size()));

        Activity page = app.tap("三年级期中考试");
        assertTrue(page instanceof WebViewActivity);
        assertEquals("https://www.example.com/test/11", page.getIntent().getStringExtra("url"));
        assertEquals(101, page.getIntent().getIntExtra("sendMentalTestId", -1));
    }
}
