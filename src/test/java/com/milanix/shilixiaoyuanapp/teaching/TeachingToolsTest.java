/*
 * Tests two of the smaller tools. Tool 24 lists the term's tests and opens one as a web page. Tool
 * 37 counts awards by state and passes one pending award. Each test sets its replies first and
 * opens the tool. It then compares slices of the shown text, found by anchor labels, against the
 * expected order, and finally checks the ids sent in the requests.
 */
package com.milanix.shilixiaoyuanapp.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.activity.WebViewActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.award.AwardDetailActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The smaller teaching tools: 期中期末考试 (the term's tests and questionnaires), 获奖材料 (students' awards to review),
 * 结果上传 (a class's scores or grades of an exam to enter, and the uploads of the term). */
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
        // The current term holds one item with status 0, and the finished group holds one item
        // whose grade field is shown as its end. stayOpen is empty.
        app.server.answer("psychological/allpsychologicalRoll", "{\"thisTerm\":[{\"title\":\"三年级期中考试\",\"overTime\":\"2026-12-20\","
                + "\"status\":0,\"MentalTestId\":11,\"sendMentalTestId\":101,\"skipAddRess\":\"https://www.example.com/test/11\"}],"
                + "\"finished\":[{\"title\":\"开学摸底考试\",\"grade\":\"2026-09-10\",\"MentalTestId\":9,\"sendMentalTestId\":91,"
                + "\"skipAddRess\":\"https://www.example.com/test/9\"}],\"stayOpen\":[]}");
        List<String> shown = AppRunner.texts(app.openTool(24, "期中期末考试"));
        // From 本学期 on, the current item is expected with its status 0 shown as 进行中. The 已结束 header
        // and the finished item follow it.
        assertEquals(shown.toString(), Arrays.asList("本学期", "三年级期中考试", "截止时间：2026-12-20", "进行中", "已结束", "开学摸底考试",
                "截止时间：2026-09-10"), shown.subList(shown.indexOf("本学期"), shown.size()));

        Activity page = app.tap("三年级期中考试");
        assertTrue(page instanceof WebViewActivity);
        // The page must receive the item's skipAddRess as its url extra and sendMentalTestId 101
        // as an int. The -1 default would be returned only if that extra were absent.
        assertEquals("https://www.example.com/test/11", page.getIntent().getStringExtra("url"));
        assertEquals(101, page.getIntent().getIntExtra("sendMentalTestId", -1));
    }

    @Test
    public void aPendingAwardIsOpenedAndPassed() {
        // Each group has a total and its records. The totals 2, 1 and 0 appear as counts, each
        // followed by 份.
        app.server.answer("award/getAwardAllData", "{\"pending\":{\"total\":2,\"data\":[{\"id\":81,\"name\":\"张小红 市级三好学生\","
                        + "\"date\":\"2026-12-08\"},{\"id\":82,\"name\":\"王刚 作文比赛一等奖\",\"date\":\"2026-12-06\"}]},"
                        + "\"pass\":{\"total\":1,\"data\":[{\"id\":79,\"name\":\"李明 跳远第一名\",\"date\":\"2026-11-20\"}]},"
                        + "\"notPass\":{\"total\":0,\"data\":[]}}")
                .answer("award/getAwardDetail", "{\"head\":\"\",\"stuName\":\"张小红\",\"awardName\":\"市级三好学生\",\"awardLevel\":\"市级\","
                        + "\"awardGrade\":\"一等\",\"awardDate\":\"2026-12-08\",\"awardType\":\"综合\",\"image\":\"\",\"state\":3}")
                .answer("award/passAward", "\"审核成功\"");
        List<String> shown = AppRunner.texts(app.openTool(37, "获奖材料"));
        assertEquals(shown.toString(), Arrays.asList("待审核", "2", "份", "已通过", "1", "份", "未通过", "0", "份"),
                shown.subList(shown.indexOf("待审核"), shown.size()));

        shown = AppRunner.texts(app.tap("待审核"));
        // Tapping 待审核 expands the pending group. Each record shows its name, date and 去审核,
        // followed by 收起, between the first 份 and 已通过.
        assertEquals(shown.toString(), Arrays.asList("张小红 市级三好学生", "2026-12-08", "去审核", "王刚 作文比赛一等奖", "2026-12-06", "去审核", "收起"),
                shown.subList(shown.indexOf("份") + 1, shown.indexOf("已通过")));

        // The first 去审核 opens the first pending record, id 81.
        Activity detail = app.tap("去审核");
        assertTrue(detail instanceof AwardDetailActivity);
        assertEquals("81", app.server.last("award/getAwardDetail").fields.get("awardId"));
        shown = AppRunner.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("张小红", "奖项名称：市级三好学生", "奖项级别：市级", "获奖时间：2026-12-08")));
        // The button label is matched with its two spaces.
        app.tap("通  过");
        assertEquals("81", app.server.last("award/passAward").fields.get("awardId"));
        // toolsId 37 is the same number the tool was opened with.
        assertEquals("37", app.server.last("award/passAward").fields.get("toolsId"));
        assertEquals("审核成功", AppRunner.toast());
        assertTrue(detail.isFinishing());
    }
}
