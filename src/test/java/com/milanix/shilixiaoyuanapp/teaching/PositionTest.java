/*
 * Tests choosing a place from map-search results around a location fix, once for the teacher
 * punch-in and once for a community post. Setup starts the app and makes the map search answer
 * with the two places in PLACES. It also grants storage access and delivers a first fix. Each
 * screen that searches gets another locate call after it opens. The tests then check that the
 * tapped place's title, and for punch-in its snippet, reach both the screen that asked and the
 * fields sent to the server.
 */
package com.milanix.shilixiaoyuanapp.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.amap.api.services.poisearch.PoiSearch;
import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.community.ChosePositionActivity;
import com.milanix.shilixiaoyuanapp.activity.community.SendCommunityActivity;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePosMapActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing a position from the places the map search finds around the location fix: for a punch-in, and for a post. */
@RunWith(RobolectricTestRunner.class)
public class PositionTest {

    /**
     * Two nearby places. Both tests choose the second one, so its title and snippet are what they
     * expect to see shown and sent.
     */
    private static final String PLACES = "[{\"title\":\"十里小学 教学楼\",\"snippet\":\"江苏省南京市十里路1号\",\"latitude\":32.0501,"
            + "\"longitude\":118.7801},{\"title\":\"十里小学 操场\",\"snippet\":\"江苏省南京市十里路1号 东侧\",\"latitude\":32.0498,"
            + "\"longitude\":118.7806}]";

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // The search results are set before any screen runs a search.
        PoiSearch.answer(PLACES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A first fix is delivered before any tool opens.
        app.locate();
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** 师生考勤 -> 更换位置: a place found near the fix is chosen, confirmed and punched in with. */
    @Test
    public void punchInSendsThePlaceChosenOnTheMap() throws Exception {
        // A check count of 1 is expected back as num 1 in the punch-in request.
        app.server.answer("teacherCheck/getCheckCount", "{\"count\":1}").answer("teacherCheck/teacherCheck", "\"打卡成功\"");
        Activity attendance = app.openTool(2, "师生考勤");
        Activity map = app.tap("更换位置");
        assertTrue(map instanceof ChosePosMapActivity);
        app.locate(); // the map's own location updates
        AppRunner.assertShows(map, "位置", "确定", "十里小学 教学楼", "江苏省南京市十里路1号", "十里小学 操场", "江苏省南京市十里路1号 东侧");

        app.tap("十里小学 操场");
        // Confirming must return to the very same attendance screen, which then shows the chosen
        // place's title and snippet.
        assertTrue(app.tap("确定") == attendance);
        AppRunner.assertShows(attendance, "十里小学 操场", "江苏省南京市十里路1号 东侧");
        app.tap("打卡");

        Map<String, String> sent = app.server.last("teacherCheck/teacherCheck").fields;
        assertEquals("十里小学 操场", sent.get("location"));
        assertEquals("江苏省南京市十里路1号 东侧", sent.get("locationInfo"));
        assertEquals("1", sent.get("num"));
    }

    /** 操场 -> 发布: a post with two pictures and a place chosen near the fix carries the address and both pictures. */
    @Test
    public void postCarriesTwoPicturesAndThePlaceChosen() throws Exception {
        // The upload reply lists two URLs in the order the pictures are added. The post's image
        // field is expected to join them with a comma and no space.
        app.server.answer("commonality/imageUpload", "[\"http://127.0.0.1/classDynamic/a.png\",\"http://127.0.0.1/classDynamic/b.png\"]")
                .answer("classDynamic/insert", "{\"id\":103,\"userId\":1001,\"nickName\":\"王老师\",\"body\":\"春游照片\"}");
        app.launch();
        // Opens the 操场 screen and presses its send button to reach the post editor.
        app.tap("操场").findViewById(R.id.send).performClick();
        Activity send = app.top();
        assertTrue(send instanceof SendCommunityActivity);
        app.type(R.id.et_send_circle_content, "春游照片");
        addPicture(send, "a.png");
        addPicture(send, "b.png");

        // The chooser lists 不设置位置 ahead of the found places. Tapping a place must close it and
        // return to the editor.
        send.findViewById(R.id.layout_chose_address).performClick();
        Activity choose = app.top();
        assertTrue(choose instanceof ChosePositionActivity);
        app.locate();
        AppRunner.assertShows(choose, "不设置位置", "十里小学 教学楼", "十里小学 操场", "江苏省南京市十里路1号 东侧");
        assertTrue(app.tap("十里小学 操场") == send);
        AppRunner.assertShows(send, "春游照片", "十里小学 操场");

        app.tap("发布");
        // Both pictures go up in one upload request, in the order they were added.
        assertEquals(Arrays.asList("file=a.png", "file=b.png"), app.server.last("commonality/imageUpload").files);
        Map<String, String> sent = app.server.last("classDynamic/insert").fields;
        assertEquals("春游照片", sent.get("body"));
        assertEquals("十里小学 操场", sent.get("address"));
        assertEquals("http://127.0.0.1/classDynamic/a.png,http://127.0.0.1/classDynamic/b.png", sent.get("image"));
    }

    /** The last tile of the picture grid (the add tile) -> 选择本地照片 -> the system picker answers with a picture. */
    private void addPicture(Activity send, String name) throws Exception {
        RecyclerView pictures = send.findViewById(R.id.recyc_pic);
        // The child count is read afresh at each call, so the second picture still starts from the
        // grid's last tile after the first one has joined the grid.
        pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.imageView).performClick();
        // The tile opens a dialog. Its local-photo option leads to the system picker that
        // pickPicture then answers.
        app.tapInDialog("选择本地照片");
        app.pickPicture(send, name);
    }
}
