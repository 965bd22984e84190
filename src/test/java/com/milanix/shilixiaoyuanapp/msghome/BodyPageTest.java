/*
 * Checks through Robolectric that the 身心健康 items 心理测评 and 心理普查 load MindHealthMentality and draw
 * either of two reply shapes. Before each test the class list and the item list are answered. The
 * reply for MindHealthMentality is set just before the page that fetches it, and each request is
 * then checked for the item and class it sent.
 */
package com.milanix.shilixiaoyuanapp.msghome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.milanix.shilixiaoyuanapp.AppRunner;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 首页 -> 身心健康: the mental test radar page (sign 12) in both its answer shapes. */
@RunWith(RobolectricTestRunner.class)
public class BodyPageTest {

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // One grade with one class, id 11, and two items that use the same endpoint, so only
        // artTwoId tells their requests apart.
        app.server.answer("FiltrateApp/Class", "[{\"year\":2018,\"gradeName\":\"一年级\",\"claseeData\":[{\"id\":11,\"name\":\"1班\"}]}]")
                .answer("FiltrateApp/searchArt", "[{\"oneArtId\":4,\"oneArtName\":\"身心健康\",\"towArts\":["
                        + "{\"towArtId\":55,\"towArtName\":\"心理测评\",\"sign\":12},{\"towArtId\":56,\"towArtName\":\"心理普查\",\"sign\":12}]}]");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void mentalRadarShowsTheLegendsAndTheStudentsOfEitherAnswer() {
        // The first reply shape has upType and downType 7, dimension scores in upData and a list
        // of dimensions per student in downData.
        app.server.answer("FiltrateApp/MindHealthMentality", "{\"upType\":7,\"downType\":7,\"upData\":{\"type\":7,\"data\":["
                + "{\"dimensionalityName\":\"学习焦虑\",\"referenceSorce\":8,\"sumSorce\":6},{\"dimensionalityName\":\"冲动倾向\",\"referenceSorce\":8,\"sumSorce\":7}]},"
                + "\"downData\":{\"stus\":[{\"leftStuName\":\"李明\",\"leftStuHead\":\"\",\"downData\":[\"学习焦虑\"]}]}}");
        app.launch();
        List<String> shown = AppRunner.texts(app.page("首页"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("心理测评", "测试结果", "班级平均分", "李明", "学习焦虑", "冲动倾向")));
        assertEquals("55", app.server.last("FiltrateApp/MindHealthMentality").fields.get("artTwoId"));
        assertEquals("11", app.server.last("FiltrateApp/MindHealthMentality").fields.get("classId"));

        // Replaced before switching items, so the next fetch gets the other shape: upType 1 with
        // chartData percentages and stuData results.
        app.server.answer("FiltrateApp/MindHealthMentality", "{\"upType\":1,\"downType\":1,\"upData\":{\"chartData\":["
                + "{\"title\":\"正常\",\"percent\":80},{\"title\":\"关注\",\"percent\":20}]},"
                + "\"downData\":{\"stuData\":[{\"leftStuName\":\"赵磊\",\"leftStuHead\":\"\",\"rightResult\":\"需关注\"}]}}");
        shown = AppRunner.texts(app.page("心理普查"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("赵磊", "需关注")));
        // The class-average legend belongs to the first shape only; seeing it here would mean the
        // earlier layout had been kept.
        assertTrue(shown.toString(), !shown.contains("班级平均分"));
        // The second item's id, 56, must be sent, which proves that switching items fetched again
        // rather than reusing the first reply.
        assertEquals("56", app.server.last("FiltrateApp/MindHealthMentality").fields.get("artTwoId"));
    }
}
