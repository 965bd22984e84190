/*
 * Drives the 我的 tab and the screens it opens under Robolectric. These cover the profile and
 * personal page, editing the signature and nickname, wages, collections, files, likes, the
 * background picture, and the settings screens: feedback, password, phone, sign out and about.
 * Each test gets a fresh AppRunner, and start() answers the profile and account requests before
 * launch. The test taps through screens by their texts and checks what is shown, the last
 * request's fields per path and the user held by the UserRequest singleton. That singleton
 * outlives a test, so stop() puts the standard teacher back after each one.
 */
package com.milanix.shilixiaoyuanapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.mine.ChangePasswordActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.ChangePhoneActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.EditNickNameActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.EditPersonalityActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.EditUserInfomationActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.GengXinXqActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.MyCollectionsActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.MyFileActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.MyWagesActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.PariseActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.PersonalActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.SettingActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.YiJianFanKuiActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.model.UserEntity;
import com.milanix.shilixiaoyuanapp.ui.main.MainActivity;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The 我的 tab: the profile, the signature, the lists it opens and the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Profile answer read by several screens. The user block feeds the tab, the personal page and
     * the edit screen. The school and degree fields appear only on the edit screen.
     */
    private static final String USER_INFO = "{\"graduateShcool\":\"师范大学\",\"degreeName\":\"本科\",\"user\":{\"id\":1001,"
            + "\"nickName\":\"小王\",\"personalized\":\"教书育人\",\"headImg\":\"\",\"wallpath\":\"\",\"cnname\":\"王老师\","
            + "\"position\":\"班主任\",\"classes\":[\"一年级1班\"]},\"awardsImg\":[],\"communityImg\":[]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A new runner per test. Its stub server starts empty apart from the answers start() adds.
     */
    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // Both answers are registered before launch() so the 我的 tab finds them as soon as it
        // loads.
        app.server.answer("personalCenter/getUserInfo", USER_INFO).answer("personalCenter/toAccount", "0");
    }

    @After
    public void stop() throws Exception {
        app.stop();
        // Nickname edits, the background change and sign out all change the shared user. Restoring
        // it from AppRunner.TEACHER keeps the next test from starting as an edited or signed-out
        // user.
        UserRequest.getInstance().setUser(new Gson().fromJson(AppRunner.TEACHER, UserEntity.class));
    }

    @Test
    public void mineTabAndPersonalPageShowTheServedProfile() {
        // The like count shows on the personal page as "12".
        app.server.answer("personalCenter/getCountParise", "{\"count\":12}");
        app.launch();
        List<String> shown = AppRunner.texts(app.tap("我的"));
        assertTrue(shown.toString(), shown.contains("小王") && shown.contains("教书育人"));

        // The avatar on the tab opens the personal page.
        app.top().findViewById(R.id.mine_icon).performClick();
        Activity personal = app.top();
        assertTrue(personal instanceof PersonalActivity);
        shown = AppRunner.texts(personal);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("小王", "教书育人", "12", "王老师", "班主任", "一年级1班")));
        // The profile is asked for the signed-in user's id, 1001.
        assertEquals("1001", app.server.last("personalCenter/getUserInfo").fields.get("userId"));
    }

    @Test
    public void editedSignatureIsSentAndShownOnMine() {
        Activity main = app.launch();
        app.tap("我的");
        Activity edit = app.tap("个性签名");
        assertTrue(edit instanceof EditPersonalityActivity);
        ((EditText) edit.findViewById(R.id.editText_content)).setText("今天也要加油");
        // Saving sends the new signature and closes the editor. The check below needs both to
        // happen.
        app.tap("保存");

        assertEquals("今天也要加油", app.server.last("personalCenter/updatePersonalized").fields.get("personalized"));
        assertTrue(edit.isFinishing());
        // The tab shows the new signature only after the main activity has been brought back as
        // Android would.
        backTo(main);
        assertTrue(AppRunner.texts(main).contains("今天也要加油"));
    }

    @Test
    public void wagesCollectionsAndFilesOpenTheirLists() throws Exception {
        // the wages screen reads the answer's status "y" besides its data
        File answers = folder.newFolder();
        new File(answers, "personalCenter").mkdirs();
        Files.write(new File(answers, "personalCenter/getWages.json").toPath(), ("{\"errorCode\":\"10000\",\"errorMsg\":\"\","
                + "\"status\":\"y\",\"data\":{\"totalSalary\":\"6520.00\",\"nowDate\":\"2018-11\",\"salaryData\":[{\"title\":\"应发项目\","
                + "\"list\":[{\"typeName\":\"基本工资\",\"money\":\"4800.00\"}]}]}}").getBytes(StandardCharsets.UTF_8));
        // The folder is loaded after its file is written, so the server sees the file.
        app.server.load(answers);
        app.server.answer("personalCenter/getCollect", "[{\"informTitle\":\"运动会通知\",\"informContent\":\"11月28日举行\","
                + "\"informImg\":\"\",\"informUrl\":\"http://127.0.0.1/1\",\"collectDate\":\"2018-11-15\"}]");
        app.launch();
        app.tap("我的");

        Activity wages = app.tap("我的工资");
        assertTrue(wages instanceof MyWagesActivity);
        List<String> shown = AppRunner.texts(wages);
        // The month, total, section title, item name and amount all come from the one answer file.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("2018-11", "6520.00", "应发项目", "基本工资", "4800.00")));
        // Finished by hand so the next tap lands on the 我的 tab again rather than on this list.
        wages.finish();

        Activity collections = app.tap("我的收藏");
        assertTrue(collections instanceof MyCollectionsActivity);
        shown = AppRunner.texts(collections);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("运动会通知", "11月28日举行", "2018-11-15")));
        collections.finish();

        Activity files = app.tap("我的文件");
        assertTrue(files instanceof MyFileActivity);
        // No answer is set for files, so the screen falls back to its empty-list text.
        assertTrue(AppRunner.texts(files).contains("暂无数据"));
    }

    @Test
    public void settingsSendFeedbackAndPasswordChangeAndSignOut() {
        app.launch();
        app.tap("我的");
        assertTrue(app.tap("设置") instanceof SettingActivity);

        Activity feedback = app.tap("意见反馈");
        assertTrue(feedback instanceof YiJianFanKuiActivity);
        // The chosen feedback type is sent as the text of the tapped option.
        app.tap("功能BUG");
        ((NumberEditText) feedback.findViewById(R.id.edit_content)).setText("打卡页面打不开");
        ((EditText) feedback.findViewById(R.id.edit_email)).setText("wang@school.cn");
        app.tap("提交");
        Map<String, String> sent = app.server.last("personalCenter/addYjfk").fields;
        // The field name "suggestTyp" is the one the screen sends, and is checked as it stands.
        assertEquals("功能BUG", sent.get("suggestTyp"));
        assertEquals("打卡页面打不开", sent.get("content"));
        assertEquals("wang@school.cn", sent.get("email"));
        // A screen that sends successfully finishes itself. The password and phone screens below
        // are checked the same way.
        assertTrue(feedback.isFinishing());

        Activity password = app.tap("修改密码");
        assertTrue(password instanceof ChangePasswordActivity);
        ((EditText) password.findViewById(R.id.edit_old_password)).setText("old123");
        ((EditText) password.findViewById(R.id.edit_new_password)).setText("new123456");
        ((EditText) password.findViewById(R.id.edit_confirm_password)).setText("new123456");
        // The confirm field must equal the new password for the request to go out. Both hold the
        // same value here.
        app.tap("确定");
        sent = app.server.last("users/updatePassword").fields;
        assertEquals("old123", sent.get("oldPassword"));
        assertEquals("new123456", sent.get("newPassword"));
        assertTrue(password.isFinishing());

        app.tap("退出登录");
        app.tapInDialog("确定");
        // Sign out finishes off the main thread, so the test waits up to 5000 ms for the request
        // before checking the result.
        app.waitFor(() -> app.server.last("users/logOut") != null, 5000);
        assertFalse(UserRequest.getInstance().isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check. closeType 1 is what the restarted
        // main screen must receive.
        assertEquals(1, next.getIntExtra("closeType", 0));
    }

    @Test
    public void editInfoShowsTheProfileAndSendsANewNickname() {
        app.server.answer("personalCenter/getCountParise", "{\"count\":12}");
        app.launch();
        app.tap("我的").findViewById(R.id.mine_icon).performClick();
        // Returns the personal page opened by the avatar tap before the next tap.
        app.top();
        Activity info = app.tap("编辑资料");
        assertTrue(info instanceof EditUserInfomationActivity);
        List<String> shown = AppRunner.texts(info);
        // The edit screen shows the profile answer, including the degree and school that the tab
        // and personal page never show.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("昵称", "小王", "王老师", "班主任", "一年级1班", "本科", "师范大学")));

        Activity nick = app.tap("昵称");
        assertTrue(nick instanceof EditNickNameActivity);
        // The nickname editor opens prefilled with the current nickname.
        assertEquals("小王", ((EditText) nick.findViewById(R.id.editText_content)).getText().toString());
        ((EditText) nick.findViewById(R.id.editText_content)).setText("王大老师");
        app.tap("保存");
        Map<String, String> sent = app.server.last("personalCenter/updateNickName").fields;
        assertEquals("1001", sent.get("userId"));
        assertEquals("王大老师", sent.get("nickName"));
        assertTrue(nick.isFinishing());
        // A successful save also updates the shared user, which stop() later restores.
        assertEquals("王大老师", UserRequest.getInstance().getUser().getNickName());
    }

    @Test
    public void likesPageShowsWhoLikedMeWhomILikedTheRankAndLikesBack() {
        app.server.answer("personalCenter/getCountParise", "{\"count\":12}")
                .answer("personalCenter/getParise", "{\"todayPariseNum\":2,\"totalPariseNum\":12,\"parised\":[{\"id\":1002,"
                        + "\"pariseDay\":\"2018-11-20\",\"todayParised\":0,\"pariseUser\":{\"userId\":1002,\"nickName\":\"李老师\"}}],"
                        + "\"parises\":[{\"id\":1003,\"pariseDay\":\"2018-11-19\",\"todayParised\":1,"
                        + "\"parisedUser\":{\"userId\":1003,\"nickName\":\"张老师\"}}]}")
                .answer("personalCenter/getPariseRank", "[{\"count\":30,\"pariseDate\":\"2018-11\","
                        + "\"users\":{\"userId\":1003,\"nickName\":\"赵老师\"}}]");
        app.launch();
        app.tap("我的").findViewById(R.id.mine_icon).performClick();
        app.top();
        Activity likes = app.tap("赞");
        assertTrue(likes instanceof PariseActivity);
        // The likes are asked per user and the rank per school. In this run the school id is 1.
        assertEquals("1001", app.server.last("personalCenter/getParise").fields.get("userId"));
        assertEquals("1", app.server.last("personalCenter/getPariseRank").fields.get("schoolId"));
        List<String> shown = AppRunner.texts(likes);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("2", "12", "李老师", "2018-11-20")));
        assertFalse(shown.contains("张老师"));

        // The first row's liker has todayParised 0, so its button sends a like back. The request
        // carries that liker's id, 1002.
        likes.findViewById(R.id.ib_parise).performClick();
        app.settle();
        assertEquals("1002", app.server.last("personalCenter/toParise").fields.get("id"));
        // The button becomes selected once the like-back request is answered and the main looper
        // has run.
        assertTrue(likes.findViewById(R.id.ib_parise).isSelected());

        shown = AppRunner.texts(app.tap("我赞的人"));
        assertTrue(shown.toString(), shown.contains("张老师") && !shown.contains("李老师"));
        shown = AppRunner.texts(app.tap("点赞排行"));
        // A rank row shows the position "1", the name and the like count "30".
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("1", "赵老师", "30")));
    }

    @Test
    public void changeBackgroundUploadsThePickedPictureAndSavesIt() throws Exception {
        // The upload answer's first URL becomes the new wall path.
        app.server.answer("commonality/imageUpload", "[\"http://127.0.0.1/MineCenterBack/b.png\"]");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = app.launch();
        app.tap("我的");
        app.tap("更换背景");
        // The source dialog's gallery option hands off to the system picker, which the next line
        // answers.
        app.tapInDialog("从相册选择");
        // the system picker answers with one picture
        app.pickPicture(main, "wall.png");
        assertEquals(java.util.Arrays.asList("file=wall.png"), app.server.last("commonality/imageUpload").files);
        // Background pictures are uploaded into the "MineCenterBack" folder rather than the one
        // the class feed uses.
        assertEquals("MineCenterBack", app.server.last("commonality/imageUpload").fields.get("dir"));
        Map<String, String> sent = app.server.last("personalCenter/updateWallImg").fields;
        assertEquals("1001", sent.get("userId"));
        assertEquals("http://127.0.0.1/MineCenterBack/b.png", sent.get("wallpath"));
        // The saved URL also replaces the wall path held by the shared user.
        assertEquals("http://127.0.0.1/MineCenterBack/b.png", UserRequest.getInstance().getUser().getWallpath());
    }

    @Test
    public void wagesOfTheMonthPickedInThePickerAreLoaded() {
        app.launch();
        app.tap("我的");
        Activity wages = app.tap("我的工资");
        // Opening the screen asks for the current month with nowM 1.
        assertEquals("1", app.server.last("personalCenter/getWages").fields.get("nowM"));
        app.tap("选择月份");
        // Confirming the picker's default date asks again with nowM 0 and the date as month. The
        // default date is today, which the assertions below rely on.
        app.tapInDialog("确定");
        // Formatted the same way the screen formats its month field, so the two strings can be
        // compared.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        Map<String, String> sent = app.server.last("personalCenter/getWages").fields;
        assertEquals("0", sent.get("nowM"));
        assertEquals(today, sent.get("month"));
        assertTrue(AppRunner.texts(wages).contains(today));
    }

    @Test
    public void wagesOfAnotherMonthReachTheListOnTheMainThreadOnly() throws Exception {
        app.answerWithStatus("personalCenter/getWages", "{\"totalSalary\":\"6520.00\",\"salaryData\":[{\"title\":\"应发项目\","
                + "\"list\":[{\"typeName\":\"基本工资\",\"money\":\"4800.00\"}]}]}");
        app.launch();
        app.tap("我的");
        Activity wages = app.tap("我的工资");
        RecyclerView list = wages.findViewById(R.id.recycer);
        // Two rows: the section title plus its one item.
        assertEquals(2, list.getAdapter().getItemCount());

        app.answerWithStatus("personalCenter/getWages", "{\"totalSalary\":\"7000.00\",\"salaryData\":[{\"title\":\"应发项目\","
                + "\"list\":[{\"typeName\":\"基本工资\",\"money\":\"4800.00\"},{\"typeName\":\"绩效工资\",\"money\":\"2200.00\"}]}]}");
        // The request count before picking a month, so the loop below can tell when the new
        // request has been recorded.
        int asked = app.server.requests().size();
        app.tap("选择月份");
        AppRunner.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // the answer arrives and the request's thread is done with it, while the list is still on screen
        while (app.server.requests().size() == asked) {
            Thread.sleep(20);
        }
        Thread.sleep(500);
        // Still 2 rows: the new data has not touched the list off the main thread.
        assertEquals(2, list.getAdapter().getItemCount());
        app.settle();
        // After the main looper runs, 3 rows: the title plus the two items of the second answer.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(AppRunner.texts(wages).containsAll(java.util.Arrays.asList("7000.00", "绩效工资")));
    }

    @Test
    public void changePhoneSendsTheNewNumberWithThePassword() {
        app.launch();
        app.tap("我的");
        app.tap("设置");
        Activity phone = app.tap("修改手机号");
        assertTrue(phone instanceof ChangePhoneActivity);
        ((EditText) phone.findViewById(R.id.edit_phone)).setText("13800138000");
        ((EditText) phone.findViewById(R.id.edit_password)).setText("pass123");
        app.tap("确定");
        Map<String, String> sent = app.server.last("users/updatePhone").fields;
        // The new number goes out with the user id and the password typed to confirm it.
        assertEquals("1001", sent.get("userId"));
        assertEquals("13800138000", sent.get("phone"));
        assertEquals("pass123", sent.get("password"));
        assertTrue(phone.isFinishing());
    }

    @Test
    public void aboutUsListsTheVersionsAndOpensOnesChanges() {
        app.server.answer("systemVersion/getHistoryVersion", "[{\"createTime\":\"2018-11-01\",\"informTitle\":\"1.1.6 版本更新\","
                + "\"informContent\":\"新增操场发布图片\"},{\"createTime\":\"2018-09-01\",\"informTitle\":\"1.1.0 版本更新\","
                + "\"informContent\":\"新增我的工资\"}]");
        app.launch();
        app.tap("我的");
        app.tap("设置");
        // The about screen shows the app's own version label, not one from the server.
        assertTrue(AppRunner.texts(app.tap("关于我们")).contains("版本号：V1.1.6"));

        List<String> shown = AppRunner.texts(app.tap("功能介绍"));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("1.1.6 版本更新", "2018-11-01", "1.1.0 版本更新")));
        // Tapping a version title opens its detail screen, which shows that entry's content.
        Activity detail = app.tap("1.1.0 版本更新");
        assertTrue(detail instanceof GengXinXqActivity);
        assertTrue(AppRunner.texts(detail).contains("新增我的工资"));
    }

    /** The activity below comes back when the one on top finishes: Android pauses it on the way up and resumes it now. */
    private void backTo(Activity below) {
        // Pausing first matches the order Android follows, so onResume runs as it would after the
        // top activity finished. Refreshing the tab from the saved signature depends on that
        // resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(below);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(below);
        // Lets the main looper run work queued by the resume before the caller reads the texts.
        app.settle();
    }
}
