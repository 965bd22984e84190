/*
 * Drives the 信箱 tool through AppRunner, whose fake server answers each endpoint path with canned
 * JSON and keeps the fields of the last request sent to each path. Before each test, start
 * registers the tool and the mailbox counts and then walks from 工具 into the mailbox, so every test
 * begins on the mailbox screen. The first test checks that empty content is refused and that
 * content left on back is posted as a draft. The second deletes one draft and opens, edits and
 * sends another. Later answers for a path replace earlier ones, which is how a reload is made to
 * show fewer drafts.
 */
package com.milanix.shilixiaoyuanapp.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.task.mailbox.DraftBoxActivity;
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
import org.robolectric.shadows.ShadowToast;

/** 工具 -> 信箱: an empty letter is not sent, a letter left unsent is kept as a draft; drafts are deleted, opened, edited and sent. */
@RunWith(RobolectricTestRunner.class)
public class MailDraftTest {

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // Registers the mailbox under tool id 42 so the 工具 page lists it by name.
        app.serveTools("{\"toolsId\":42,\"toolsName\":\"信箱\"}");
        // The answers are registered before navigation because the mailbox screen requests them as
        // it opens; answer returns the server, so the calls chain.
        app.server.answer("mailbox/getMailMessage", "{\"unread\":0,\"draftsCount\":2}")
                .answer("mailbox/commitMail", "\"发送成功\"");
        app.launch();
        app.tap("工具");
        app.tap("信箱");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void emptyLetterIsNotSentAndALetterLeftUnsentIsSavedAsDraft() {
        Activity letter = app.tap("写信");
        assertTrue(letter instanceof SendMailActivity);
        app.tap("提交");
        assertEquals("请输入信的内容", ShadowToast.getTextOfLatestToast());
        // last returns null because no commitMail request was made: the empty-content check ends
        // the submit before any network call.
        assertEquals(null, app.server.last("mailbox/commitMail"));

        app.type(R.id.et_content, "食堂的饭菜可以再热一些");
        // With content typed, back asks for confirmation, and confirming posts the letter as a
        // draft.
        letter.onBackPressed();
        app.tapInDialog("确定");
        Map<String, String> sent = app.server.last("mailbox/commitMail").fields;
        assertEquals("食堂的饭菜可以再热一些", sent.get("content"));
        // A new, never-saved letter goes out with is_draft "1" and mailbox_id "0"; compare "2" and
        // "61" when a stored draft is sent below.
        assertEquals("1", sent.get("is_draft"));
        assertEquals("0", sent.get("mailbox_id"));
        assertTrue(letter.isFinishing());
    }

    @Test
    public void draftIsDeletedAndAnotherOpenedEditedAndSent() {
        app.server.answer("mailbox/getDraftBox", "{\"caoGaoXiang\":[{\"id\":61,\"data\":\"2026-12-07\",\"content\":\"关于食堂的建议\"},"
                + "{\"id\":62,\"data\":\"2026-12-08\",\"content\":\"关于校车的建议\"}]}")
                .answer("mailbox/deleteMail", "\"删除成功\"")
                .answer("mailbox/getMailDetail", "{\"mailbox_id\":61,\"content\":\"关于食堂的建议\",\"img_path\":[]}");
        Activity drafts = app.tap("草稿箱");
        assertTrue(drafts instanceof DraftBoxActivity);
        AppRunner.assertShows(drafts, "草稿箱", "2026-12-07", "关于食堂的建议", "2026-12-08", "关于校车的建议");

        // 编辑 turns on selection, so the next row tap marks 关于校车的建议 instead of opening it.
        app.tap("编辑");
        app.tap("关于校车的建议");
        // This answer is set before deleting so the list reload that follows returns only draft
        // 61.
        app.server.answer("mailbox/getDraftBox", "{\"caoGaoXiang\":[{\"id\":61,\"data\":\"2026-12-07\",\"content\":\"关于食堂的建议\"}]}");
        app.tap("删除");
        app.tapInDialog("确定");
        // Only the marked draft's id, 62, is sent in ids.
        assertEquals("62", app.server.last("mailbox/deleteMail").fields.get("ids"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<String> shown = AppRunner.texts(drafts);
        assertTrue(shown.toString(), !shown.contains("关于校车的建议") && shown.contains("关于食堂的建议"));

        // 取消 leaves selection mode, so tapping a row now opens that draft in the letter screen.
        app.tap("取消");
        Activity letter = app.tap("关于食堂的建议");
        assertTrue(letter instanceof SendMailActivity);
        // The opened draft's id, 61, is what getMailDetail is asked for.
        assertEquals("61", app.server.last("mailbox/getMailDetail").fields.get("mailbox_id"));
        AppRunner.assertShows(letter, "关于食堂的建议");
        app.type(R.id.et_content, "关于食堂的建议：饭菜再热一些");
        app.tap("提交");
        app.tapInDialog("确定");
        assertTrue(app.top() instanceof SendMailNextActivity);
        // Advances the main looper clock by three seconds so work the screen posts with a delay
        // has run before the letter view is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        app.top().findViewById(R.id.iv_letter_after).performClick();
        app.settle();
        Map<String, String> sent = app.server.last("mailbox/commitMail").fields;
        assertEquals("关于食堂的建议：饭菜再热一些", sent.get("content"));
        // A stored draft is sent with is_draft "2" and its own id 61 as mailbox_id, unlike the new
        // letter above.
        assertEquals("2", sent.get("is_draft"));
        assertEquals("61", sent.get("mailbox_id"));
        // Two more seconds let the screen show the commitMail answer before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRunner.assertShows(app.top(), "发送成功");
    }
}
