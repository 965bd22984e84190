/*
 * Tests the mailbox tool. Setup opens it from the tools page with one unread mail, so every test
 * starts on the mailbox screen. The send test writes a mail, confirms it, waits for the letter
 * view, taps it and checks the fields sent. It then goes back and opens the same mail from the
 * sent box. The other tests choose the class teacher as recipient, and open the inbox and read a
 * mail.
 */
package com.milanix.shilixiaoyuanapp.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.task.mailbox.BeenSentMailActivity;
import com.milanix.shilixiaoyuanapp.activity.task.mailbox.InBoxActivity;
import com.milanix.shilixiaoyuanapp.activity.task.mailbox.InBoxDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.task.mailbox.MailBoxActivity;
import com.milanix.shilixiaoyuanapp.activity.task.mailbox.SendMailActivity;
import com.milanix.shilixiaoyuanapp.activity.task.mailbox.SendMailNextActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 工具 -> 信箱: write and send a mail, see it in 已发送; read a mail of the inbox. */
@RunWith(RobolectricTestRunner.class)
public class MailBoxTest {

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        app.serveTools("{\"toolsId\":42,\"toolsName\":\"信箱\"}");
        // unread 1 is shown as the label 1封未读.
        app.server.answer("mailbox/getMailMessage", "{\"unread\":1,\"draftsCount\":0}");
        app.launch();
        app.tap("工具");
        assertTrue(app.tap("信箱") instanceof MailBoxActivity);
        assertTrue(AppRunner.texts(app.top()).contains("1封未读"));
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void sendAMailThenSeeItInSent() {
        app.server.answer("mailbox/commitMail", "\"发送成功\"");
        assertTrue(app.tap("写信") instanceof SendMailActivity);
        app.type(R.id.et_content, "建议增加学生课外活动时间。");
        app.tap("提交");
        // Confirming the dialog moves to SendMailNextActivity.
        app.tapInDialog("确定");
        assertTrue(app.top() instanceof SendMailNextActivity);

        // Three seconds of main looper time let the delayed steps run until the letter view is
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View letter = app.top().findViewById(R.id.iv_letter_after);
        assertEquals(View.VISIBLE, letter.getVisibility());
        letter.performClick();
        app.settle();
        Map<String, String> sent = app.server.last("mailbox/commitMail").fields;
        assertEquals("建议增加学生课外活动时间。", sent.get("content"));
        // The test never touches a draft or anonymity option, so 2 is what the form sends for both
        // by default.
        assertEquals("2", sent.get("is_draft"));
        assertEquals("2", sent.get("is_anonymity"));
        assertEquals("1001", sent.get("userId"));
        // Two more seconds of looper time let the success message appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppRunner.texts(app.top()).contains("发送成功"));

        // Going back returns to the mailbox screen; the sent box and detail stubs are set before
        // 已发送 is tapped.
        app.top().onBackPressed();
        app.server.answer("mailbox/getSentBox", "[{\"mailbox_id\":51,\"recipients_name\":\"校长\","
                        + "\"sendDade\":\"2026-12-11 10:00\",\"content\":\"建议增加学生课外活动时间。\"}]")
                .answer("mailbox/getMailDetail", "{\"mailbox_id\":51,\"dataStr\":\"2026-12-11 10:00\","
                        + "\"content\":\"建议增加学生课外活动时间。\",\"img_path\":[]}");
        assertTrue(app.tap("已发送") instanceof BeenSentMailActivity);
        assertTrue(app.tap("建议增加学生课外活动时间。") instanceof InBoxDetailActivity);
        // The detail is fetched by the tapped mail's mailbox_id.
        assertEquals("51", app.server.last("mailbox/getMailDetail").fields.get("mailbox_id"));
        List<String> shown = AppRunner.texts(app.top());
        assertTrue(shown.toString(), shown.contains("已发送") && shown.contains("建议增加学生课外活动时间。"));
    }

    @Test
    public void theMailGoesToTheClassTeacherWhenChosen() {
        assertTrue(app.tap("写信") instanceof SendMailActivity);
        app.tap("班主任");
        // Choosing 班主任 puts it into the recipient name field.
        assertEquals("班主任", ((TextView) app.top().findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void openTheInboxAndReadAMail() {
        app.server.answer("mailbox/getInBox", "[{\"mailbox_id\":41,\"addresser_name\":\"李校长\","
                        + "\"dataStr\":\"2026-12-10 09:30\",\"is_read\":0,\"is_reply\":0}]")
                .answer("mailbox/getMailDetail", "{\"mailbox_id\":41,\"addresser_name\":\"李校长\",\"dataStr\":\"2026-12-10 09:30\","
                        + "\"content\":\"下周一召开全体教师会议。\",\"img_path\":[]}");
        assertTrue(app.tap("收件箱") instanceof InBoxActivity);
        assertTrue(AppRunner.texts(app.top()).contains("查看"));
        assertTrue(app.tap("李校长") instanceof InBoxDetailActivity);
        // The detail is fetched by the inbox row's mailbox_id.
        assertEquals("41", app.server.last("mailbox/getMailDetail").fields.get("mailbox_id"));
        List<String> shown = AppRunner.texts(app.top());
        // The sender's name is shown after the prefix 发件人：.
        assertTrue(shown.toString(), shown.contains("发件人：李校长") && shown.contains("下周一召开全体教师会议。"));
    }
}
