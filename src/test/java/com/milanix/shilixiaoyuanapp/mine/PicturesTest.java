/*
 * Checks the picture flows. Setup answers user info with two honours pictures, the account and
 * like-count paths, and one upload answer, and grants storage read permission for the picker.
 * pickAndUpload joins the dialog tap, the picker answer and the checks on the upload, then returns
 * the fields of the request that used the uploaded URL. The honours test answers the picture list
 * again before each action so the reload that follows shows the new count. Teardown restores the
 * UserRequest user because the head-picture test changes it.
 */
package com.milanix.shilixiaoyuanapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.mine.PictureActivity;
import com.milanix.shilixiaoyuanapp.activity.other.ImageAndContentPagerActivity;
import com.milanix.shilixiaoyuanapp.activity.other.LookPicActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.model.UserEntity;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pictures: the honours pictures of 我的 (upload, delete, the pager), the new head picture, a community post's picture. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    /**
     * Award pictures with ids 71, 72 and 73. Setup serves A and B; the honours test later answers
     * the list with A, B and C after the upload and with A and C after B is deleted.
     */
    private static final String AWARD_A = "{\"id\":71,\"imgPath\":\"http://127.0.0.1/HonoraryAward/a.png\"}";
    private static final String AWARD_B = "{\"id\":72,\"imgPath\":\"http://127.0.0.1/HonoraryAward/b.png\"}";
    private static final String AWARD_C = "{\"id\":73,\"imgPath\":\"http://127.0.0.1/HonoraryAward/c.png\"}";

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // Every upload in these tests answers with the same URL, so the sent fields are compared
        // with that URL.
        app.server.answer("personalCenter/getUserInfo", "{\"degreeName\":\"本科\",\"user\":{\"id\":1001,\"nickName\":\"小王\","
                + "\"headImg\":\"\",\"cnname\":\"王老师\",\"position\":\"班主任\",\"classes\":[\"一年级1班\"]},"
                + "\"awardsImg\":[" + AWARD_A + "," + AWARD_B + "],\"communityImg\":[]}")
                .answer("personalCenter/toAccount", "0").answer("personalCenter/getCountParise", "{\"count\":3}")
                .answer("commonality/imageUpload", "[\"http://127.0.0.1/up/new.png\"]");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stop() throws Exception {
        app.stop();
        UserRequest.getInstance().setUser(new Gson().fromJson(AppRunner.TEACHER, UserEntity.class));
    }

    @Test
    public void honoursPictureIsUploadedDeletedAndOpenedInThePager() throws Exception {
        app.server.answer("personalCenter/getAllAwardsImg", "{\"imgList\":[" + AWARD_A + "," + AWARD_B + "]}")
                .answer("personalCenter/updateAwardsImg", "\"上传成功\"")
                .answer("personalCenter/deleteAwardsImg", "\"删除成功\"");
        app.launch();
        app.tap("我的").findViewById(R.id.mine_icon).performClick();
        app.top();
        // The title's count of 2 comes from the two awards in user info.
        Activity pictures = app.tap("荣誉获奖（2张)");
        assertTrue(pictures instanceof PictureActivity);
        AppRunner.assertShows(pictures, "荣誉获奖（2张)", "编辑", "上传照片");
        // One grid row per picture in the getAllAwardsImg answer.
        assertEquals(2, ((RecyclerView) pictures.findViewById(R.id.rlv_list)).getChildCount());

        // Answered before the upload so the list reloaded after it holds three pictures.
        app.server.answer("personalCenter/getAllAwardsImg", "{\"imgList\":[" + AWARD_A + "," + AWARD_B + "," + AWARD_C + "]}");
        app.tap("上传照片");
        Map<String, String> sent = pickAndUpload(pictures, "award.png", "HonoraryAward", "personalCenter/updateAwardsImg");
        assertEquals("1001", sent.get("userId"));
        assertEquals("http://127.0.0.1/up/new.png", sent.get("awardsImg"));
        assertEquals("上传成功", AppRunner.toast());
        // The title count follows the reloaded list.
        AppRunner.assertShows(pictures, "荣誉获奖（3张)");

        app.server.answer("personalCenter/getAllAwardsImg", "{\"imgList\":[" + AWARD_A + "," + AWARD_C + "]}");
        app.tap("编辑");
        RecyclerView list = pictures.findViewById(R.id.rlv_list);
        // In edit mode, a click on the second cell selects award B, id 72, which the delete
        // request then sends as [72].
        list.getChildAt(1).performClick();
        pictures.findViewById(R.id.delete).performClick();
        app.tapInDialog("确定");
        assertEquals("[72]", app.server.last("personalCenter/deleteAwardsImg").fields.get("ids"));
        assertEquals("删除成功", AppRunner.toast());
        // After deleting, the title shows 2 again, and the upload button is back.
        AppRunner.assertShows(pictures, "荣誉获奖（2张)", "上传照片");

        // settle lets the reloaded list lay out, so the second child is now award C.
        app.settle();
        list.getChildAt(1).performClick();
        Activity pager = app.top();
        assertTrue(pager instanceof ImageAndContentPagerActivity);
        // 2/2 means the pager opened at the second of two pictures.
        AppRunner.assertShows(pager, "2/2");
        assertEquals(View.VISIBLE, pager.findViewById(R.id.ibtn_title_bar_right).getVisibility());
        assertEquals(View.GONE, pager.findViewById(R.id.ibtn_title_bar_right_two).getVisibility());
    }

    @Test
    public void newHeadPictureIsUploadedFromEditProfile() throws Exception {
        app.server.answer("personalCenter/updateHeadImg", "\"修改成功\"");
        app.launch();
        app.tap("我的").findViewById(R.id.mine_icon).performClick();
        app.top();
        Activity info = app.tap("编辑资料");
        app.tap("头像");
        Map<String, String> sent = pickAndUpload(info, "head.png", "MineCenterHead", "personalCenter/updateHeadImg");
        assertEquals("1001", sent.get("userId"));
        assertEquals("http://127.0.0.1/up/new.png", sent.get("headImg"));
        assertEquals("头像更改成功", AppRunner.toast());
        // The UserRequest user's head picture now holds the uploaded URL.
        assertEquals("http://127.0.0.1/up/new.png", UserRequest.getInstance().getUser().getHeadimg());
    }

    @Test
    public void communityPostPictureOpensTheLargePicture() {
        app.server.answer("classDynamic/classDynamic", "{\"newMessageCount\":0,\"list\":[{\"id\":102,\"userId\":1003,"
                + "\"nickName\":\"张老师\",\"body\":\"运动会报名\",\"intime\":\"2018-11-19 16:10\","
                + "\"images\":[\"http://127.0.0.1/p1.png\"],\"fabulousUser\":[],\"comment\":[]}]}");
        app.launch();
        // The post's image opens the large-picture screen with the post's image URLs in the
        // imgUrls extra, giving the pager one page for one URL.
        app.tap("操场").findViewById(R.id.img_pic).performClick();
        Activity large = app.top();
        assertTrue(large instanceof LookPicActivity);
        assertEquals(Arrays.asList("http://127.0.0.1/p1.png"), large.getIntent().getStringArrayListExtra("imgUrls"));
        assertEquals(1, ((android.support.v4.view.ViewPager) large.findViewById(R.id.pager)).getAdapter().getCount());
    }

    /** 选择本地照片 in the photo dialog, the system picker answers with name: the picture is uploaded to dir; the fields then sent to path. */
    private Map<String, String> pickAndUpload(Activity screen, String name, String dir, String path) throws Exception {
        app.tapInDialog("选择本地照片");
        // The picker result is delivered to the screen that opened the photo dialog.
        app.pickPicture(screen, name);
        assertEquals(Arrays.asList("file=" + name), app.server.last("commonality/imageUpload").files);
        assertEquals(dir, app.server.last("commonality/imageUpload").fields.get("dir"));
        // last returns only the most recent request for path, so this runs after the flow that
        // sends it.
        return app.server.last(path).fields;
    }
}
