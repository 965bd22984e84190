/*
 * Robolectric tests that drive the app through AppRunner against StubApiServer and check how the
 * screens react to each kind of answer. Each test first sets the answers the server gives, then
 * launches or taps. It then checks the visible texts, the fields of the recorded request, the
 * latest dialog or the latest toast. The server is started without a sample directory, so only
 * answers set inside a test exist. The signed-in user lives in the UserRequest singleton, which
 * one test signs out, so teardown puts the teacher back for the tests that follow.
 */
package com.milanix.shilixiaoyuanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.activity.tool.award.AwardShowActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.leave.AskForLeaveActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.model.UserEntity;
import com.milanix.shilixiaoyuanapp.ui.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import schoolapi.StubApiServer;

/** The API layer as the screens use it: what the app sends, and each answer CommonCallBack handles. */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {

    /**
     * One grade holding one class; shown normally, it would read 一年级1班, which the 10001 test
     * asserts is absent.
     */
    private static final String CLASSES = "[{\"gradeName\":\"一年级\",\"claseeData\":[{\"id\":11,\"name\":\"1班\"}]}]";

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
    }

    @After
    public void stop() throws Exception {
        app.stop();
        // The 10009 test signs the user out of the singleton, so the teacher from
        // AppRunner.TEACHER is restored here for later tests.
        UserRequest.getInstance().setUser(new Gson().fromJson(AppRunner.TEACHER, UserEntity.class));
    }

    /**
     * Unlike AppRunner.serveTools, this takes a complete JSON array of tools and serves them under
     * one group.
     */
    private void serveTools(String tools) {
        app.server.answer("tool/allApply", "{\"applyTools\":[{\"name\":\"行政办公\",\"tools\":" + tools + "}],\"allocation\":{\"imgs\":[]}}")
                .answer("task/signIn", "{\"ContinuousSignIn\":0,\"getAllClassReportBeans\":[]}")
                .answer("task/addScore", "{\"aggregateScore\":0,\"count\":0}");
    }

    @Test
    public void toolTabShowsTheServedToolsAndTheRequestCarriesTheSignedInTeacher() {
        serveTools("[{\"toolsId\":7,\"toolsName\":\"请假\"},{\"toolsId\":37,\"toolsName\":\"获奖材料\"}]");
        app.launch();
        List<String> shown = AppRunner.texts(app.tap("工具"));
        assertTrue(shown.toString(), shown.contains("请假") && shown.contains("获奖材料"));

        // The token, userId and schoolId come from AppRunner.TEACHER, so the request must carry
        // token-1001, 1001 and 1.
        StubApiServer.Request request = app.server.last("tool/allApply");
        assertEquals("token-1001", request.fields.get("token"));
        assertEquals("1001", request.fields.get("userId"));
        assertEquals("1", request.fields.get("schoolId"));
        assertTrue(app.tap("请假") instanceof AskForLeaveActivity);
    }

    @Test
    public void code10001ShowsTheEmptyViewInsteadOfTheData() {
        // Real class data comes with code 10001, so an empty view can only come from the code and
        // not from an empty list.
        app.server.answer("FiltrateApp/Class", "10001", "", CLASSES);
        List<String> shown = AppRunner.texts(app.launch());
        assertTrue(shown.toString(), shown.contains("暂无数据"));
        assertFalse(shown.toString(), shown.contains("一年级1班"));
    }

    @Test
    public void code10009AsksToSignInAgainAndSignsOut() {
        // The data is null: after code 10009 the app is expected to sign out rather than read any
        // data.
        app.server.answer("FiltrateApp/Class", "10009", "", "null");
        app.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View decor = dialog.getWindow().getDecorView();
        assertNotNull(AppRunner.find(decor, "登录信息已失效，请重新登录"));
        // Confirming the dialog must sign out and start MainActivity with closeType 1.
        AppRunner.find(decor, "好的").performClick();

        assertFalse(UserRequest.getInstance().isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("closeType", 0));
    }

    @Test
    public void httpErrorTimeoutAndRefusedConnectionShowTheirMessages() throws Exception {
        serveTools("[{\"toolsId\":37,\"toolsName\":\"获奖材料\"}]");
        app.launch();
        app.tap("工具");

        // The expected toast is the HTTP status text, not the errorMsg in the body.
        app.server.answerHttpError("award/getAwardAllData", 500, "{\"errorCode\":\"500\",\"errorMsg\":\"服务器错误\"}");
        assertTrue(app.tap("获奖材料") instanceof AwardShowActivity);
        app.waitFor(() -> "HTTP 500 Server Error".equals(AppRunner.toast()), 5000);

        // The detail screen is finished so the next tap finds 获奖材料 on the tool tab again.
        app.top().finish();
        // With no answer the request times out, so this wait allows up to 20000 ms.
        app.server.answerNothing("award/getAwardAllData");
        app.tap("获奖材料");
        app.waitFor(() -> "链接超时...请稍后再试".equals(AppRunner.toast()), 20000);

        app.top().finish();
        // Stopping the server makes the next request fail to connect.
        app.stop();
        app.tap("获奖材料");
        app.waitFor(() -> "服务器连接失败...".equals(AppRunner.toast()), 5000);
    }
}
