/*
 * Tests that a push notification the teacher opens takes them to the matching application detail.
 * A test opens it by sending the JPush NOTIFICATION_OPENED broadcast, with the message JSON as the
 * EXTRA string. Before each broadcast the server is given the detail answer, because both message
 * kinds request toolApply/allTypeAskForLeaveDetails. The assertions check which detail activity is
 * on top. They check that the request's applyForId and toolsId came from the message's newsId and
 * toolId. They also check that the detail's texts are shown. One test covers the app already
 * running, with a task list set by hand. The other covers the app not running, where the push must
 * start it with MainActivity beneath the detail.
 */
package com.milanix.shilixiaoyuanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.milanix.shilixiaoyuanapp.activity.StartPageActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.approval.ApprovalDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.purchase.PurchaseDetailActivity;
import com.milanix.shilixiaoyuanapp.ui.main.MainActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schoolapi.StubApiServer;

/** A push message the teacher opens (JPush's NOTIFICATION_OPENED broadcast) shows its application's detail. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Message for a leave request the signed-in teacher is to approve; it must open
     * ApprovalDetailActivity.
     */
    private static final String LEAVE_TO_APPROVE = "{\"newsId\":\"601\",\"newsType\":\"askForLeaveExamine\",\"toolId\":\"7\"}";
    /**
     * The signed-in teacher 1001 is listed as approver and second examiner; for this record the
     * detail must show 待审批.
     */
    private static final String LEAVE = "{\"askForLeavesId\":601,\"stuName\":\"刘老师\",\"type\":\"事假\",\"startTime\":\"2026-12-11 08:00\","
            + "\"overTime\":\"2026-12-11 17:00\",\"day\":\"1\",\"content\":\"孩子生病\",\"img\":[],\"status\":3,"
            + "\"successor\":[{\"id\":3002,\"name\":\"孙老师\"}],\"approver\":[{\"id\":1001,\"name\":\"王老师\"}],"
            + "\"examineDetails\":[{\"id\":1010,\"sort\":1,\"name\":\"刘老师\",\"examineStatus\":4},"
            + "{\"id\":1001,\"sort\":2,\"name\":\"王老师\",\"examineStatus\":3}]}";
    /**
     * Message for a purchase; it must open PurchaseDetailActivity through the same detail
     * endpoint.
     */
    private static final String MY_PURCHASE = "{\"newsId\":\"1201\",\"newsType\":\"toolPurchase\",\"toolId\":\"4\"}";
    /**
     * aggregateAmount equals 3 × 25.5 = 76.5; the test checks only the item's estimate, shown as
     * 25.5.
     */
    private static final String PURCHASE = "{\"examineName\":\"李校长\",\"aggregateAmount\":76.5,\"time\":\"2026-12-09 09:30\",\"status\":3,"
            + "\"goodsReceive\":[{\"wuPinName\":\"打印纸\",\"wuPinCount\":3,\"receiveCause\":\"期末考试\",\"estimate\":25.5,"
            + "\"useTime\":\"2026-12-20\",\"useDepartmentName\":\"教务处\",\"status\":3}],"
            + "\"examine\":[{\"id\":1001,\"sort\":1,\"name\":\"王老师\",\"examineStatus\":4},{\"id\":2001,\"sort\":2,\"name\":\"李校长\",\"examineStatus\":3}]}";

    private final AppRunner app = new AppRunner();
    private final StubApiServer server = app.server;
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        app.start(null);
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void openedWhileTheAppRunsShowsTheDetail() {
        app.launch();
        // the device lists the app's task (Robolectric lists none)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(context, StartPageActivity.class);
        task.topActivity = new ComponentName(context, MainActivity.class);
        // With this task list the app counts as running, with MainActivity on top of
        // StartPageActivity.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        pushOpened(LEAVE_TO_APPROVE, LEAVE);
        assertShowsLeaveToApprove(app.top());
        pushOpened(MY_PURCHASE, PURCHASE);
        assertShowsPurchase(app.top());
    }

    @Test
    public void openedWhileTheAppIsClosedStartsItAndShowsTheDetail() {
        // Nothing has been launched and no task is listed, so the broadcast alone must start the
        // app.
        pushOpened(LEAVE_TO_APPROVE, LEAVE);
        Activity detail = app.top();
        assertShowsLeaveToApprove(detail);
        // Finishing the detail must reveal MainActivity, so the app was started beneath the
        // detail.
        detail.finish();
        assertTrue(app.top() instanceof MainActivity);

        pushOpened(MY_PURCHASE, PURCHASE);
        assertShowsPurchase(app.top());
    }

    /** JPush's broadcast for the opened message; the server gives the application's detail. */
    private void pushOpened(String message, String detail) {
        // The answer is set before the broadcast because the detail request goes out while settle
        // runs.
        server.answer("toolApply/allTypeAskForLeaveDetails", detail);
        // setPackage limits the broadcast to the app's own receivers.
        context.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(context.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", message));
        app.settle();
    }

    private void assertShowsLeaveToApprove(Activity detail) {
        assertTrue(String.valueOf(detail), detail instanceof ApprovalDetailActivity);
        // newsId 601 must arrive as applyForId and toolId 7 as toolsId.
        assertEquals("601", server.last("toolApply/allTypeAskForLeaveDetails").fields.get("applyForId"));
        assertEquals("7", server.last("toolApply/allTypeAskForLeaveDetails").fields.get("toolsId"));
        AppRunner.assertShows(detail, "待审批", "刘老师", "事假", "2026-12-11 08:00", "孩子生病", "孙老师");
    }

    private void assertShowsPurchase(Activity detail) {
        assertTrue(String.valueOf(detail), detail instanceof PurchaseDetailActivity);
        // The purchase uses the same endpoint, so here newsId 1201 and toolId 4 are expected.
        assertEquals("1201", server.last("toolApply/allTypeAskForLeaveDetails").fields.get("applyForId"));
        assertEquals("4", server.last("toolApply/allTypeAskForLeaveDetails").fields.get("toolsId"));
        AppRunner.assertShows(detail, "待审批", "打印纸", "25.5", "教务处", "期末考试");
    }
}
