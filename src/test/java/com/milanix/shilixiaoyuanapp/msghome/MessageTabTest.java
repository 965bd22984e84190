/*
 * Drives the app's 消息 tab under Robolectric against a scripted server. Each test starts the app
 * with replies for the comment, like, tool-notice and school-notice lists, then moves between
 * pages with app.page and taps rows by their text. It checks both the text on screen and the
 * fields of the last request sent to each endpoint. The unreadDotsShown helper walks the live view
 * tree, so tests can count unread markers before and after an action. Tests that open a detail
 * screen register its reply before the tap, because the screen asks for it as it opens.
 */
package com.milanix.shilixiaoyuanapp.msghome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.WebViewActivity;
import com.milanix.shilixiaoyuanapp.activity.community.CommunityNewMessageDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.message.ElectiveCheckActivity;
import com.milanix.shilixiaoyuanapp.activity.message.NotifyInfoActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.repairs.AskForRepairsDetailActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 消息 tab: its comment, like and notice lists, marking notices read, and opening a notice. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * A fresh runner per test, started in start and stopped in stop, so no server replies or open
     * activities carry over from one test to the next.
     */
    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // Replies are registered before launch so the lists find them when the tabs first load. Of
        // the two tool notices only id 51 is unread, and of the two school notices only 61 is
        // unread; the dot counts below rely on that split.
        app.server.answer("newsComment/getAllComment", "[{\"id\":31,\"mainId\":501,\"nickName\":\"李明妈妈\",\"commentTime\":\"2026-12-10 18:20\","
                        + "\"content\":\"照片拍得真好\",\"myContent\":\"秋季运动会\",\"isRead\":0}]")
                .answer("newsPraise/getAllPraise", "[{\"id\":41,\"mainId\":501,\"nickName\":\"赵磊爸爸\",\"praiseTime\":\"2026-12-10 20:11\","
                        + "\"myContent\":\"秋季运动会\",\"newsType\":\"classDynamic\",\"isRead\":0}]")
                .answer("newsList/getAllMessage", "[{\"id\":51,\"newsId\":302,\"toolId\":10,\"newsType\":\"repairs\","
                        + "\"newsTitle\":\"你的报修申请已通过\",\"newsTime\":\"2026-12-09 14:12\",\"isRead\":0},"
                        + "{\"id\":53,\"newsType\":\"electiveCheck\",\"newsTitle\":\"书法选修课考勤已提交\",\"newsTime\":\"2026-12-08 16:00\",\"isRead\":1}]")
                .answer("userInform/getAllInform", "{\"inform\":[{\"informId\":61,\"title\":\"元旦放假通知\",\"content\":\"1月1日至3日放假\","
                        + "\"time\":\"2026-12-10\",\"isRead\":0,\"informUrl\":\"http://127.0.0.1/inform/61\"},{\"informId\":62,\"title\":\"期末考试安排\",\"content\":\"1月15日开考\","
                        + "\"time\":\"2026-12-08\",\"isRead\":1}]}");
        app.launch();
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void commentLikeAndNoticeListsShowWhatTheServerSends() {
        List<String> comments = AppRunner.texts(app.page("消息"));
        assertTrue(comments.toString(), comments.containsAll(Arrays.asList("李明妈妈", "照片拍得真好", "2026-12-10 18:20", "秋季运动会")));
        // Each list request must carry userId 1001, so a wrong or missing user id fails here
        // rather than showing up as an empty list.
        assertEquals("1001", app.server.last("newsComment/getAllComment").fields.get("userId"));

        List<String> likes = AppRunner.texts(app.page("点赞"));
        assertTrue(likes.toString(), likes.containsAll(Arrays.asList("赵磊爸爸", "赞了你的动态", "2026-12-10 20:11")));
        assertEquals("1001", app.server.last("newsPraise/getAllPraise").fields.get("userId"));

        List<String> notices = AppRunner.texts(app.page("通知"));
        // the newest school notice heads the 校内通知 row; one unread notice + one unread school notice badge the tab
        assertTrue(notices.toString(), notices.containsAll(Arrays.asList("校内通知", "元旦放假通知", "你的报修申请已通过", "2026-12-09 14:12", "2")));
        assertEquals("1001", app.server.last("newsList/getAllMessage").fields.get("userId"));
    }

    @Test
    public void allReadSendsTheRequestAndClearsTheUnreadDots() {
        app.page("消息");
        // The notice page is reached through the 消息 tab. With exactly one unread tool notice (id
        // 51), exactly one dot is expected.
        Activity main = app.page("通知");
        assertEquals(1, unreadDotsShown(main.getWindow().getDecorView()));

        // Tapping 全部已读 must send changeAllRead and also hide the dot at once, without any fresh
        // list reply.
        app.tap("全部已读");
        assertEquals("1001", app.server.last("newsList/changeAllRead").fields.get("userId"));
        assertEquals(0, unreadDotsShown(main.getWindow().getDecorView()));
    }

    @Test
    public void aSchoolNoticeAndAToolNoticeOpenTheirScreens() {
        app.page("消息");
        app.page("通知");
        // The school-notice row opens a list that shows both school notices, the read one as well
        // as the unread one.
        Activity list = app.tap("校内通知");
        assertTrue(list instanceof NotifyInfoActivity);
        List<String> shown = AppRunner.texts(list);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("校内通知", "元旦放假通知", "1月1日至3日放假", "期末考试安排", "1月15日开考")));

        assertTrue(app.tap("元旦放假通知") instanceof WebViewActivity);
        // Opening a school notice reports its informId and hands its informUrl to the web view as
        // the url extra.
        assertEquals("61", app.server.last("userInform/viewDetail").fields.get("informId"));
        assertEquals("http://127.0.0.1/inform/61", app.top().getIntent().getStringExtra("url"));
        // Both screens are closed so that the next tap finds the notice list again.
        app.top().finish();
        list.finish();

        // The repair detail reply must exist before the tap, since the detail screen requests it
        // while opening.
        app.server.answer("toolApply/allTypeAskForLeaveDetails", "{\"applyData\":{\"id\":302,\"proposerName\":\"王老师\","
                + "\"applyDate\":\"2026-12-09\",\"deviceName\":\"投影仪\",\"deviceCase\":\"无法开机\",\"toolTypeId\":10,\"state\":2,"
                + "\"imgList\":[]},\"auditors\":[]}");
        assertTrue(app.tap("你的报修申请已通过") instanceof AskForRepairsDetailActivity);
        // Two different ids travel here: viewDetail gets the message id 51, while the detail
        // request gets 302 taken from the entry's newsId field.
        assertEquals("51", app.server.last("newsList/viewDetail").fields.get("newsId"));
        assertEquals("302", app.server.last("toolApply/allTypeAskForLeaveDetails").fields.get("applyForId"));
    }

    @Test
    public void aCommentAndALikeOpenTheirDynamicAndAreMarkedRead() {
        app.server.answer("classDynamic/getDetails", "{\"classDynamic\":{\"id\":501,\"userId\":1001,\"nickName\":\"王老师\","
                + "\"body\":\"秋季运动会\",\"intime\":\"2026-12-10 09:00\",\"images\":[],\"fabulousUser\":[],\"comment\":[]}}");
        // Only the one comment is unread, so one dot shows on the comment page.
        Activity main = app.page("消息");
        assertEquals(1, unreadDotsShown(main.getWindow().getDecorView()));
        assertTrue(app.tap("照片拍得真好") instanceof CommunityNewMessageDetailActivity);
        // viewDetail gets the comment's own id 31, while the dynamic is fetched by the comment's
        // mainId 501.
        assertEquals("31", app.server.last("newsComment/viewDetail").fields.get("newsCommentId"));
        assertEquals("501", app.server.last("classDynamic/getDetails").fields.get("classDynamicId"));
        app.top().finish();
        // Once the detail closes, the comment's dot must be gone without the list being reloaded.
        assertEquals(0, unreadDotsShown(main.getWindow().getDecorView()));

        app.page("点赞");
        // The like list has its own single unread entry, so one dot shows again after switching
        // pages.
        assertEquals(1, unreadDotsShown(main.getWindow().getDecorView()));
        assertTrue(app.tap("赵磊爸爸") instanceof CommunityNewMessageDetailActivity);
        assertEquals("41", app.server.last("newsPraise/viewDetail").fields.get("newsPraiseId"));
        app.top().finish();
        assertEquals(0, unreadDotsShown(main.getWindow().getDecorView()));
    }

    @Test
    public void anElectiveCheckNoticeOpensTheCourseAttendance() {
        app.server.answer("course/TercherSginInDetails", "{\"courseName\":\"书法选修课\",\"stuList\":[{\"stuId\":3001,\"stuName\":\"李明\","
                + "\"typeName\":\"已签到\"},{\"stuId\":3002,\"stuName\":\"赵磊\",\"typeName\":\"请假\"}]}");
        app.page("消息");
        app.page("通知");
        Activity check = app.tap("书法选修课考勤已提交");
        assertTrue(check instanceof ElectiveCheckActivity);
        // The elective entry has no newsId field, so both requests carry the entry's own id 53.
        assertEquals("53", app.server.last("course/TercherSginInDetails").fields.get("newListId"));
        assertEquals("53", app.server.last("newsList/viewDetail").fields.get("newsId"));
        List<String> shown = AppRunner.texts(check);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("书法选修课考勤", "李明", "已签到", "赵磊", "请假")));
        // Order matters: each student's status must follow that student's name, in the order the
        // server sent them.
        assertTrue(shown.toString(), shown.indexOf("李明") < shown.indexOf("已签到") && shown.indexOf("已签到") < shown.indexOf("赵磊"));
    }

    /** The unread dots (R.id.isRead) the user sees. */
    private static int unreadDotsShown(View view) {
        // A view that is not shown, or that has no part on screen, is skipped together with all
        // its children. This keeps dots hidden by a parent or clipped away out of the count.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return 0;
        }
        // A view counts as a dot only by its id R.id.isRead; its children are then added
        // recursively.
        int count = view.getId() == R.id.isRead ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += unreadDotsShown(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
