/*
 * Drives the address book reached from the 消息 tab through Robolectric: the group list, opening a
 * group, the search screen, group management, a parent's child page and the call button. Before
 * each test the reply for addressBook/getGroup is set to one class group with two parents and one
 * teacher group with three teachers. The app then launches, and the title-bar icon opens
 * ContactsActivity, which every test starts from. Views without text are clicked through
 * findViewById after the main looper has idled; views with text are tapped through the runner.
 */
package com.milanix.shilixiaoyuanapp.msghome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.message.ChildrenInformationActivity;
import com.milanix.shilixiaoyuanapp.activity.message.ContactSearchActivity;
import com.milanix.shilixiaoyuanapp.activity.message.ContactsActivity;
import com.milanix.shilixiaoyuanapp.activity.message.GroupManagementActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The 通讯录 opened from the 消息 tab: contacts grouped by class/group, the search, the group management. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private final AppRunner app = new AppRunner();
    private Activity contacts;

    @Before
    public void start() throws Exception {
        app.start(null);
        // Parents carry isPatriarch 1 and a stuId, and teachers carry neither; the child-page
        // tests rely on this when they tap the first member of the class group.
        app.server.answer("addressBook/getGroup", "[{\"className\":\"一年级1班\",\"classList\":["
                + "{\"userId\":2001,\"cnname\":\"李明妈妈\",\"tel\":\"13800000001\",\"isPatriarch\":1,\"stuId\":3001},"
                + "{\"userId\":2002,\"cnname\":\"赵磊爸爸\",\"tel\":\"13800000002\",\"isPatriarch\":1,\"stuId\":3002}]},"
                + "{\"className\":\"语文组\",\"classList\":[{\"userId\":1002,\"cnname\":\"张老师\",\"tel\":\"13900000003\"},"
                + "{\"userId\":1003,\"cnname\":\"陈老师\",\"tel\":\"13900000004\"},{\"userId\":1004,\"cnname\":\"王芳\",\"tel\":\"13900000005\"}]}]");
        app.launch();
        View decor = app.page("消息").getWindow().getDecorView();
        // the 通讯录 icon of the 消息 title bar (an image: no text to tap)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        decor.findViewById(R.id.Maillist_icon).performClick();
        contacts = app.top();
        assertTrue(contacts instanceof ContactsActivity);
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void contactsAreGroupedAndAGroupOpensToItsPeople() {
        assertEquals("1", app.server.last("addressBook/getGroup").fields.get("loginType"));
        List<String> shown = AppRunner.texts(contacts);
        // Each header shows its group's size: 一年级1班 has two members, giving (2人), and 语文组 has
        // three, giving (3人). Groups start collapsed, so no member name is shown yet.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("通讯录", "搜索", "分组管理", "一年级1班", "(2人)", "语文组", "(3人)")));
        assertFalse(shown.toString(), shown.contains("李明妈妈"));

        shown = AppRunner.texts(app.tap("一年级1班"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李明妈妈", "13800000001", "赵磊爸爸", "13800000002")));
        // Exactly one text lies between a group's name and its first member, so the members are
        // listed right below the header they belong to.
        assertEquals(shown.indexOf("一年级1班") + 2, shown.indexOf("李明妈妈"));
        assertFalse(shown.toString(), shown.contains("张老师"));
    }

    @Test
    public void searchFindsContactsByPinyinOrName() {
        Activity search = app.tap("搜索");
        assertTrue(search instanceof ContactSearchActivity);
        // The lowercase pinyin zhao finds only the contact whose name starts with 赵, together with
        // that contact's phone number.
        List<String> found = type(search, "zhao");
        assertTrue(found.toString(), found.containsAll(Arrays.asList("赵磊爸爸", "13800000002")));
        assertFalse(found.toString(), found.contains("李明妈妈"));

        // Chinese input matches as a substring: both names containing 老师 are found, while the
        // teacher whose name lacks it and the parents are not.
        found = type(search, "老师");
        assertTrue(found.toString(), found.containsAll(Arrays.asList("张老师", "陈老师")));
        assertFalse(found.toString(), found.contains("王芳") || found.contains("赵磊爸爸"));
    }

    @Test
    public void groupManagementListsTheGroupsAndMovesOneDown() {
        Activity groups = app.tap("分组管理");
        assertTrue(groups instanceof GroupManagementActivity);
        List<String> shown = AppRunner.texts(groups);
        // None of these four group names comes from a reply set in this test; the test only pins
        // down their order.
        assertTrue(shown.toString(), shown.indexOf("红魔馆") < shown.indexOf("幻想乡")
                && shown.indexOf("幻想乡") < shown.indexOf("永夜亭") && shown.indexOf("永夜亭") < shown.indexOf("新宝岛"));

        // The first 下移 moves 红魔馆 down one place: it swaps with 幻想乡 and still sits ahead of 永夜亭.
        app.tap("下移");
        shown = AppRunner.texts(groups);
        assertTrue(shown.toString(), shown.indexOf("幻想乡") < shown.indexOf("红魔馆") && shown.indexOf("红魔馆") < shown.indexOf("永夜亭"));
    }

    @Test
    public void aParentsPictureOpensTheChildsInformation() {
        app.server.answer("personalCenter/getStudentDetail", "{\"studentName\":\"李明\",\"className\":\"一年级1班\",\"school\":\"十里小学\","
                + "\"childBirth\":\"2019-05-06\",\"childHomeAddress\":\"幸福路8号\",\"growImg\":[\"\"],\"joinActivityCount\":\"5\","
                + "\"health\":\"良好\",\"totalCheckCount\":\"98%\",\"pariseCount\":\"6\",\"shcoolRecord\":\"优秀\",\"criticismCount\":\"1\"}");
        app.tap("一年级1班");
        // the first person's picture (李明妈妈, a parent: her child's page)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Inside the opened class group, the first img_head belongs to its first member, a parent
        // with stuId 3001, and that id must be sent as studentId.
        contacts.findViewById(R.id.img_head).performClick();
        Activity child = app.top();
        assertTrue(child instanceof ChildrenInformationActivity);
        assertEquals("3001", app.server.last("personalCenter/getStudentDetail").fields.get("studentId"));
        List<String> shown = AppRunner.texts(child);
        // Every field of the detail reply appears with its label, and the photo-wall header counts
        // the growImg entries: one here, so (1张).
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李明", "一年级1班", "十里小学", "生日", "2019-05-06", "家庭地址",
                "幸福路8号", "成长照片墙(1张)", "5", "参与活动", "良好", "健康情况", "98%", "出勤情况", "6", "表扬", "优秀", "在校成绩", "1", "批评")));
    }

    @Test
    public void aChildWithoutDetailsIsAskedForOnce() {
        app.tap("一年级1班");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        contacts.findViewById(R.id.img_head).performClick();
        assertTrue(app.top() instanceof ChildrenInformationActivity);
        app.settle();
        // No detail reply is set in this test, yet the child page must send the request exactly
        // once and not repeat it.
        assertEquals(1, app.server.requests().stream().filter(r -> r.path.equals("personalCenter/getStudentDetail")).count());
    }

    @Test
    public void thePhoneButtonAsksThenDialsTheContact() {
        app.tap("语文组");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first call button in 语文组 belongs to its first teacher, whose number 13900000003 must
        // end up in the dial intent.
        contacts.findViewById(R.id.img_call).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String text : new String[]{"确认拨打电话吗？", "取消", "拨打"}) {
            assertTrue(text, AppRunner.find(dialog, text) != null);
        }

        // Confirming starts an ACTION_DIAL intent with a tel: URI, which opens the dialer without
        // placing the call.
        app.tapInDialog("拨打");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
    }

    /** Types into the search field and waits out the search's half-second delay. */
    private List<String> type(Activity search, String text) {
        ((EditText) search.findViewById(R.id.act_employee_search_editetext)).setText(text);
        // One second of simulated time is longer than the search delay, so the filtered list is in
        // place when the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return AppRunner.texts(search);
    }
}
