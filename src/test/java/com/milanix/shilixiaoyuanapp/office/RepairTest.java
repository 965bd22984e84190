/*
 * Drives the repair-request tool end to end under Robolectric against a stub API server. Each test
 * starts the app, stubs the replies it needs, taps through screens by their visible text, and then
 * checks both the fields that reached the server and what the screens show. The submit test first
 * checks that an empty form is rejected without a request. It then fills the form, attaches two
 * pictures and two approvers, and checks that the submit carries the addresses returned by the
 * picture upload and the approver ids. The history test lists two requests, shows their states as
 * labels and opens one of them.
 */
package com.milanix.shilixiaoyuanapp.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.repairs.AskForRepairsActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.repairs.AskForRepairsDetailActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import schoolapi.StubApiServer;

/** 工具 -> 报修: a repair request with its pictures and approvers is sent; the history opens a request. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {

    /**
     * JUnit creates one instance per test method, so each test gets its own runner, server stubs
     * and recorded requests.
     */
    private final AppRunner app = new AppRunner();
    private final StubApiServer server = app.server;

    @Before
    public void start() throws Exception {
        app.start(null);
        // The approver stub serves every test here; choosePeople picks these names, and their ids
        // 2001 and 2002 are what the submit later sends as auditors.
        server.answer("toolApply/getCommonSpr", "[{\"id\":2001,\"name\":\"李校长\"},{\"id\":2002,\"name\":\"张主任\"}]");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void repairIsSubmittedWithDevicePicturesAndApprovers() throws Exception {
        server.answer("commonality/imageUpload", "[\"http://img.test/r1.png\",\"http://img.test/r2.png\"]")
                .answer("toolRepairs/upRepairs", "\"提交成功\"");
        Activity form = app.openTool(10, "报修");
        assertTrue(form instanceof AskForRepairsActivity);
        // Counting the requests before the empty submit lets the following assertions prove that
        // the validation toast appears without any call to the server.
        int before = server.requests().size();
        app.tap("提交");
        assertEquals("请输入报修设备名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());

        app.type(R.id.edit_name, "投影仪");
        app.type(R.id.edit_content, "不亮");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // Each pass adds one picture through the add-picture dialog; the order matters because the
        // upload files and imgList are compared as ordered lists.
        for (String picture : new String[]{"r1.png", "r2.png"}) {
            app.tap("添加图片");
            app.tapInDialog("选择本地照片");
            app.pickPicture(form, picture);
        }
        assertTrue(app.tap("审批人") instanceof ChosePeopleActivity);
        app.choosePeople("李校长", "张主任");
        // The chosen approver names are joined with a comma, in the order chosen, in the tv_spr
        // field.
        assertEquals("李校长,张主任", ((TextView) form.findViewById(R.id.tv_spr)).getText().toString());
        app.tap("提交");

        // Both pictures go up in one upload request under dir AskForRepairs; the stub's two
        // addresses then appear in the submit's imgList in the same order.
        StubApiServer.Request upload = server.last("commonality/imageUpload");
        assertEquals("AskForRepairs", upload.fields.get("dir"));
        assertEquals(Arrays.asList("file=r1.png", "file=r2.png"), upload.files);
        StubApiServer.Request sent = server.last("toolRepairs/upRepairs");
        Map<String, String> fields = sent.fields;
        // The proposer id and name are never typed in this test, so they come from the session
        // that start set up.
        assertEquals("1001", fields.get("proposerId"));
        assertEquals("王老师", fields.get("proposerName"));
        // applyDate is not fixed by the test; it must equal whatever date the form itself
        // displays.
        assertEquals(((TextView) form.findViewById(R.id.tv_now_day_time)).getText().toString(), fields.get("applyDate"));
        assertEquals("投影仪", fields.get("deviceName"));
        // toolsId is the tool number that was passed to openTool.
        assertEquals("10", fields.get("toolsId"));
        assertEquals("不亮", fields.get("deviceCase"));
        // all returns every value of a repeated field, so imgList and auditors are sent as one
        // field per entry.
        assertEquals(Arrays.asList("http://img.test/r1.png", "http://img.test/r2.png"), sent.all("imgList"));
        assertEquals(Arrays.asList("2001", "2002"), sent.all("auditors"));
        assertEquals("提交成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // An empty device name after the success toast shows that the form is cleared once the
        // request is sent.
        assertEquals("", ((TextView) form.findViewById(R.id.edit_name)).getText().toString());
    }

    @Test
    public void historyListsTheRequestsAndOpensOne() {
        server.answer("toolRepairs/alltoolRepairs", "[{\"id\":1501,\"state\":3,\"createTime\":\"2026-12-09 10:00\",\"deviceName\":\"投影仪\"},"
                        + "{\"id\":1502,\"state\":4,\"createTime\":\"2026-11-25 15:30\",\"deviceName\":\"空调\"}]")
                .answer("toolRepairs/getOneRepairsApply", "{\"applyData\":{\"id\":1501,\"proposerName\":\"王老师\",\"deviceName\":\"投影仪\","
                        + "\"deviceCase\":\"不亮\",\"state\":3,\"imgList\":[]},\"auditors\":[{\"id\":1001,\"sort\":1,\"name\":\"王老师\","
                        + "\"examineStatus\":4},{\"id\":2001,\"sort\":2,\"name\":\"李校长\",\"examineStatus\":3}]}");
        app.openTool(10, "报修");
        // The list shows state 3 as 待审批 and state 4 as 已通过.
        AppRunner.assertShows(app.tap("历史记录"), "投影仪", "2026-12-09 10:00", "待审批", "空调", "2026-11-25 15:30", "已通过");
        // The history is requested for the signed-in user's id.
        assertEquals("1001", server.last("toolRepairs/alltoolRepairs").fields.get("userId"));

        Activity detail = app.tap("投影仪");
        assertTrue(detail instanceof AskForRepairsDetailActivity);
        // The detail is fetched by the tapped row's id.
        assertEquals("1501", server.last("toolRepairs/getOneRepairsApply").fields.get("id"));
        // With state 3 the detail shows the withdraw and urge buttons, whose labels contain two
        // spaces as matched here.
        AppRunner.assertShows(detail, "待审批", "投影仪", "不亮", "李校长", "撤  销", "催  办");
    }
}
