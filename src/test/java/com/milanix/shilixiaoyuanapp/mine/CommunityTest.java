/*
 * Drives the class feed tab end to end under Robolectric, one test per flow: viewing the feed,
 * liking, commenting and replying, deleting one's own post, publishing a post with a picture, and
 * opening the new-message list. Each test builds a fresh AppRunner whose stub server answers
 * requests by path. start() loads the two-post feed before any test launches the app, and a test
 * that needs a different feed or other endpoints adds its own answers before launch(). Screens are
 * driven by tapping visible texts. The tests then check two things: what is on screen, and the
 * form fields of the last request the server recorded for a path.
 */
package com.milanix.shilixiaoyuanapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.community.CommunityNewMessageActivity;
import com.milanix.shilixiaoyuanapp.activity.community.CommunityNewMessageDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.community.SendCommunityActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The 操场 tab: the class's posts, liking and commenting, publishing a post, the new messages. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * Feed answer shared by most tests. A newMessageCount of 2 becomes the "2条新消息" banner. Post
     * 101 comes first, unliked, with one like and one comment whose id 501 the reply test sends
     * back. Post 102 has one image and no likes or comments.
     */
    private static final String POSTS = "{\"newMessageHead\":\"\",\"newMessageCount\":2,\"pageNum\":1,\"list\":["
            + "{\"id\":101,\"userId\":1002,\"nickName\":\"李老师\",\"headImg\":\"\",\"teacher\":true,\"body\":\"升旗仪式\","
            + "\"address\":\"十里小学操场\",\"intime\":\"2018-11-20 08:30\",\"images\":[],\"fabulous\":false,"
            + "\"fabulousUser\":[{\"userId\":1003,\"name\":\"张老师\"}],\"comment\":[{\"id\":501,\"type\":1,\"nickName\":\"张老师\","
            + "\"commentUser\":\"\",\"comment\":\"真棒\"}]},"
            + "{\"id\":102,\"userId\":1003,\"nickName\":\"张老师\",\"headImg\":\"\",\"teacher\":true,\"body\":\"运动会报名\","
            + "\"address\":\"\",\"intime\":\"2018-11-19 16:10\",\"images\":[\"http://127.0.0.1/p1.png\"],\"fabulous\":false,"
            + "\"fabulousUser\":[],\"comment\":[]}]}";

    /**
     * A new runner per test, since JUnit makes a new instance for each test method; start() and
     * stop() bracket its life.
     */
    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // Registered before launch() because the feed is requested as soon as its tab opens.
        app.server.answer("classDynamic/classDynamic", POSTS);
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void feedShowsThePostsFromTheServer() {
        app.launch();
        // A comment is rendered as commenter, colon, text, so the single comment of post 101 must
        // appear as one joined string.
        List<String> shown = AppRunner.texts(app.tap("操场"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("2条新消息", "李老师", "升旗仪式", "十里小学操场",
                "2018-11-20 08:30", "张老师:真棒", "张老师", "运动会报名")));
        // The feed request names the signed-in user (id 1001) and asks for page 1.
        Map<String, String> sent = app.server.last("classDynamic/classDynamic").fields;
        assertEquals("1001", sent.get("userId"));
        assertEquals("1", sent.get("page"));
    }

    @Test
    public void likeAndCommentAPostSendTheirRequestsAndShowOnThePost() {
        app.server.answer("classDynamic/addClassDynamicComment", "{\"id\":601,\"type\":1,\"comment\":\"说得好\"}");
        app.launch();
        app.tap("操场");

        // The first "赞" on screen belongs to post 101, the first post in the answer, which is why
        // the request below must carry id 101.
        List<String> shown = AppRunner.texts(app.tap("赞"));
        Map<String, String> sent = app.server.last("classDynamic/addfabulous").fields;
        assertEquals("101", sent.get("classDynamicId"));
        assertEquals("1001", sent.get("userId"));
        // Once liked, the button reads "取消". The signed-in user's name is added after the existing
        // liker, and the earlier name now carries a trailing comma as separator.
        assertTrue(shown.toString(), shown.contains("取消") && shown.contains("张老师,") && shown.contains("王老师"));

        app.tap("评论");
        // The comment box is a dialog, not an activity, so its EditText is found by walking the
        // latest dialog's view tree.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) findType(dialog, EditText.class)).setText("说得好");
        app.tapInDialog("发送");
        sent = app.server.last("classDynamic/addClassDynamicComment").fields;
        assertEquals("101", sent.get("classDynamicId"));
        assertEquals("说得好", sent.get("comment"));
        // A top-level comment sends commentId 0. A reply sends the id of the comment it answers,
        // as the next test shows.
        assertEquals("0", sent.get("commentId"));
        // The new comment is appended to the post using the name from the signed-in user and the
        // text from the server's answer.
        assertTrue(AppRunner.texts(app.top()).contains("王老师:说得好"));
    }

    @Test
    public void replyToACommentSendsItsIdAndShowsTheReply() {
        app.server.answer("classDynamic/addClassDynamicComment", "{\"id\":602,\"type\":2,\"commentUser\":\"张老师\",\"comment\":\"谢谢\"}");
        app.launch();
        app.tap("操场");
        // Tapping an existing comment opens the same dialog as a reply. Its hint names the
        // commenter followed by a colon.
        app.tap("张老师:真棒");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText input = (EditText) findType(dialog, EditText.class);
        assertEquals("张老师:", input.getHint().toString());
        input.setText("谢谢");
        app.tapInDialog("发送");
        Map<String, String> sent = app.server.last("classDynamic/addClassDynamicComment").fields;
        assertEquals("101", sent.get("classDynamicId"));
        // 501 is the id of the tapped comment in POSTS, so the reply is tied to it.
        assertEquals("501", sent.get("commentId"));
        assertEquals("谢谢", sent.get("comment"));
        // With a commentUser in the answer, the line reads as "<me>回复<them>:<text>" rather than
        // the plain "name:text".
        assertTrue(AppRunner.texts(app.top()).contains("王老师回复张老师:谢谢"));
    }

    @Test
    public void deleteOwnPostAfterConfirmingRemovesIt() {
        // Replaces the start() feed with two posts, only the first written by user 1001, and
        // answers the delete endpoint.
        app.server.answer("classDynamic/classDynamic", "{\"newMessageCount\":0,\"list\":[{\"id\":104,\"userId\":1001,"
                + "\"nickName\":\"王老师\",\"body\":\"我的手抄报\",\"intime\":\"2018-11-21 10:00\",\"images\":[],"
                + "\"fabulousUser\":[],\"comment\":[]},{\"id\":101,\"userId\":1002,\"nickName\":\"李老师\",\"body\":\"升旗仪式\","
                + "\"intime\":\"2018-11-20 08:30\",\"images\":[],\"fabulousUser\":[],\"comment\":[]}]}")
                .answer("classDynamic/delectClassDynamic", "\"删除成功\"");
        app.launch();
        List<String> shown = AppRunner.texts(app.tap("操场"));
        // Exactly one delete button is expected: only the post whose userId matches the signed-in
        // user offers one.
        assertEquals(shown.toString(), 1, shown.stream().filter("删除"::equals).count());

        app.tap("删除");
        // The delete request goes out only after the confirm dialog is accepted.
        app.tapInDialog("确定");
        assertEquals("104", app.server.last("classDynamic/delectClassDynamic").fields.get("classDynamicId"));
        shown = AppRunner.texts(app.top());
        // After a successful delete the post leaves the list locally, while the other post stays.
        assertTrue(shown.toString(), !shown.contains("我的手抄报") && shown.contains("升旗仪式"));
    }

    @Test
    public void publishAPostWithTextAndAPictureFromThePicker() throws Exception {
        // The upload answer is a list of stored URLs. The post insert then sends the first URL as
        // its image.
        app.server.answer("commonality/imageUpload", "[\"http://127.0.0.1/classDynamic/a.png\"]")
                .answer("classDynamic/insert", "{\"id\":103,\"userId\":1001,\"nickName\":\"王老师\",\"body\":\"春游照片\"}");
        // Granted up front so the picture flow is not held up by a permission request for storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        app.launch();
        app.tap("操场").findViewById(R.id.send).performClick();
        Activity send = app.top();
        assertTrue(send instanceof SendCommunityActivity);

        ((EditText) send.findViewById(R.id.et_send_circle_content)).setText("春游照片");
        RecyclerView pictures = send.findViewById(R.id.recyc_pic);
        // Position 0 of the picture grid is the add slot, since no picture has been picked yet.
        pictures.getChildAt(0).findViewById(R.id.imageView).performClick();
        app.tapInDialog("选择本地照片");
        // the system picker (Matisse hands the pick to ACTION_GET_CONTENT) answers with one picture
        app.pickPicture(send, "spring.png");
        // Two items: the picked picture plus the add slot that moves after it.
        assertEquals(2, pictures.getAdapter().getItemCount());

        // Feed requests counted before publishing, so the assertion below can tell that a new load
        // followed.
        int feedLoads = count("classDynamic/classDynamic");
        app.tap("发布");
        // The picture is uploaded under the form field "file", keyed by the picked file's name,
        // into the "classDynamic" folder.
        assertEquals(Arrays.asList("file=spring.png"), app.server.last("commonality/imageUpload").files);
        assertEquals("classDynamic", app.server.last("commonality/imageUpload").fields.get("dir"));
        Map<String, String> sent = app.server.last("classDynamic/insert").fields;
        assertEquals("春游照片", sent.get("body"));
        assertEquals("http://127.0.0.1/classDynamic/a.png", sent.get("image"));
        // No location was chosen, so the address goes out as an empty field rather than being left
        // out.
        assertEquals("", sent.get("address"));
        // the feed loads again to show the new post (feeds of earlier tests in this JVM still listen, so "at least")
        assertTrue(count("classDynamic/classDynamic") > feedLoads);
    }

    @Test
    public void theNinthPictureTakesThePlaceOfTheAddButtonAndDeletingOneBringsItBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        app.launch();
        app.tap("操场").findViewById(R.id.send).performClick();
        Activity send = app.top();
        RecyclerView pictures = send.findViewById(R.id.recyc_pic);
        // After i-1 picks the add slot sits at position i-1. For example, i=1 taps position 0 and
        // i=9 taps position 8, so each pass taps the add slot.
        for (int i = 1; i <= 9; i++) {
            pictures.getLayoutManager().findViewByPosition(i - 1).findViewById(R.id.imageView).performClick();
            app.tapInDialog("选择本地照片");
            app.pickPicture(send, i + ".png");
        }
        // Nine pictures yield 9 items, not 10: at the limit the ninth picture takes the add slot's
        // place.
        assertEquals(9, pictures.getLayoutManager().getItemCount());
        // Position 8 now holds a picture, so its delete button shows.
        assertEquals(View.VISIBLE, pictures.getLayoutManager().findViewByPosition(8).findViewById(R.id.img_delete).getVisibility());

        pictures.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_delete).performClick();
        app.settle();
        // Still 9 items after a delete: 8 pictures plus the add slot that returns at the end.
        assertEquals(9, pictures.getLayoutManager().getItemCount());
        // The add slot at position 8 has no delete button.
        assertEquals(View.GONE, pictures.getLayoutManager().findViewByPosition(8).findViewById(R.id.img_delete).getVisibility());
    }

    @Test
    public void newMessagesListOpensThePostItIsAbout() {
        // One message about post 102, whose details the detail screen loads by that id.
        app.server.answer("classDynamic/getMessage", "[{\"messageType\":1,\"intime\":\"2018-11-20 09:00:00\",\"headimg\":\"\","
                + "\"niceName\":\"赵老师\",\"classDynamicId\":102,\"content\":\"赞了你的动态\",\"contentImg\":\"\"}]")
                .answer("classDynamic/getDetails", "{\"classDynamic\":{\"id\":102,\"userId\":1003,\"nickName\":\"张老师\","
                        + "\"body\":\"运动会报名\",\"intime\":\"2018-11-19 16:10\",\"images\":[],\"fabulousUser\":[],\"comment\":[]}}");
        app.launch();
        app.tap("操场");
        // The feed's new-message banner opens the list of messages.
        Activity messages = app.tap("2条新消息");
        assertTrue(messages instanceof CommunityNewMessageActivity);
        List<String> shown = AppRunner.texts(messages);
        // The message time is shown as its date part only.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("赵老师", "赞了你的动态", "2018-11-20")));
        assertEquals("1001", app.server.last("classDynamic/getMessage").fields.get("userId"));

        // Tapping the sender's row opens the post the message refers to, sending the message's
        // classDynamicId.
        Activity detail = app.tap("赵老师");
        assertTrue(detail instanceof CommunityNewMessageDetailActivity);
        assertEquals("102", app.server.last("classDynamic/getDetails").fields.get("classDynamicId"));
        shown = AppRunner.texts(detail);
        assertTrue(shown.toString(), shown.contains("张老师") && shown.contains("运动会报名"));
    }

    /**
     * Counts every recorded request to one path, across the whole request log. A count of 0 means
     * the path was never asked.
     */
    private int count(String path) {
        int n = 0;
        for (schoolapi.StubApiServer.Request request : app.server.requests()) {
            n += request.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    /**
     * Uses the class's isInstance as the match, so subclasses of the given type match too.
     */
    private static View findType(View view, Class<?> type) {
        return find(view, type::isInstance);
    }

    /**
     * Depth-first, parent before children, in child order. Returns the first view that passes, or
     * null if none in the tree does.
     */
    private static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
