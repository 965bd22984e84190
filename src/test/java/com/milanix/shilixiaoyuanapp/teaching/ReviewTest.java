/*
 * Tests the leave-review flow of tool 20. The pending and passed applications are listed, then one
 * is opened by its applicant id and refused with a typed reason. Replies for the list, the detail
 * and the examine call are set first. The test then checks the list's status labels, the detail's
 * fields and each field of the examine request, and ends with the reply shown as a toast.
 */
package com.milanix.shilixiaoyuanapp.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.review.ReviewDetaiActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 听评课 (审核): the applications waiting for the teacher's review; a leave opened and turned down with a reason. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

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
    public void turningDownALeaveSendsTheReason() {
        // Status 3 is expected to show as 待审批 and status 4 as 已通过. The first record's applyForId
        // 601 and toolsId 7 reappear in the detail request and in the refusal.
        app.server.answer("toolApply/allWoAskForleave", "[{\"id\":1,\"applyForId\":601,\"title\":\"事假 1天\",\"toolsId\":7,\"status\":3,"
                        + "\"applyForName\":\"刘老师\",\"time\":\"2026-12-10 08:10\"},{\"id\":2,\"applyForId\":603,\"title\":\"病假 2天\","
                        + "\"toolsId\":7,\"status\":4,\"applyForName\":\"吴老师\",\"time\":\"2026-12-01 10:00\"}]")
                .answer("toolApply/allTypeAskForLeaveDetails", "{\"askForLeavesId\":601,\"stuName\":\"刘老师\",\"type\":\"事假\","
                        + "\"startTime\":\"2026-12-11 08:00\",\"overTime\":\"2026-12-11 17:00\",\"day\":\"1\",\"content\":\"孩子生病\",\"img\":[],"
                        + "\"status\":3,\"examineDetails\":[{\"id\":1010,\"sort\":1,\"name\":\"刘老师\",\"examineStatus\":4,\"time\":\"2026-12-10 08:10\"},"
                        + "{\"id\":1001,\"sort\":2,\"name\":\"王老师\",\"examineStatus\":3}]}")
                .answer("toolApply/updateAskForLeaveExamine", "\"审批成功\"");
        List<String> shown = AppRunner.texts(app.openTool(20, "听评课"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("【刘老师】", "事假 1天", "待审批", "【吴老师】", "病假 2天", "已通过")));
        // The list request is sent with type -1.
        assertEquals("-1", app.server.last("toolApply/allWoAskForleave").fields.get("type"));

        Activity detail = app.tap("事假 1天");
        assertTrue(detail instanceof ReviewDetaiActivity);
        // The detail is requested by the applicant id 601, not by the record id 1.
        assertEquals("601", app.server.last("toolApply/allTypeAskForLeaveDetails").fields.get("applyForId"));
        shown = AppRunner.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("待审批", "事假", "2026-12-11 08:00", "2026-12-11 17:00", "孩子生病")));

        // The reason is typed before 未通过 is tapped, because the refusal carries it as
        // notPassCause.
        app.type(R.id.edit_notPass, "当天有公开课");
        app.tap("未通过");
        Map<String, String> sent = app.server.last("toolApply/updateAskForLeaveExamine").fields;
        assertEquals("7", sent.get("toolsId"));
        // A refusal is sent as examineStatus 2.
        assertEquals("2", sent.get("examineStatus"));
        assertEquals("当天有公开课", sent.get("notPassCause"));
        assertEquals("601", sent.get("applyForId"));
        assertEquals("审批成功", AppRunner.toast());
    }
}
