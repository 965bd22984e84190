/*
 * Tests the 获奖材料 award tool. Setup serves an empty upload summary and form options in which each
 * picker has a single choice, so confirming any picker dialog selects that choice. openUpload
 * opens tool 37 and then its upload form. One test fills in the form, checks every field sent with
 * the upload along with the photo upload, and returns to the summary, which must then show the new
 * pending count. The other test browses the history by award level and opens one entry's detail.
 */
package com.milanix.shilixiaoyuanapp.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.award.AwardDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.award.AwardHistoryActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.award.AwardUploadActivity;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 工具 -> 获奖材料 -> the upload icon: a student's award is uploaded, and the uploads of the class are looked through. */
@RunWith(RobolectricTestRunner.class)
public class AwardTest {

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // The summary starts with all three totals at 0. Each option list has one entry, with ids
        // 2, 11, 21/211 and class 31/student 3001, and these are the ids the upload later sends.
        app.server.answer("award/getAwardAllData", "{\"pending\":{\"total\":0,\"data\":[]},\"pass\":{\"total\":0,\"data\":[]},"
                        + "\"notPass\":{\"total\":0,\"data\":[]}}")
                .answer("award/getAwardData", "{\"awardLevel\":[{\"id\":2,\"levelName\":\"市级\"}],\"awardGrade\":[{\"id\":11,"
                        + "\"gradeName\":\"一等奖\"}],\"awardType\":[{\"id\":21,\"name\":\"综合\",\"data\":[{\"id\":211,\"entryName\":"
                        + "\"三好学生\"}]}],\"awardPeople\":[{\"classId\":31,\"name\":\"三年级1班\",\"data\":[{\"id\":3001,\"stuName\":\"张小红\"}]}]}");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** 获奖材料 -> the upload icon: the form opens. */
    private Activity openUpload() {
        Activity show = app.openTool(37, "获奖材料");
        AppRunner.assertShows(show, "上传"); // the upload button shows its word
        // The second right-hand title-bar button opens the upload form, which becomes the top
        // activity.
        show.findViewById(R.id.ibtn_title_bar_right_two).performClick();
        return app.top();
    }

    @Test
    public void anAwardIsUploadedWithTheValuesChosen() throws Exception {
        app.server.answer("award/uploadAward", "\"上传成功\"");
        Activity form = openUpload();
        assertTrue(form instanceof AwardUploadActivity);
        app.tap("提交");
        // Submitting before a winner is chosen shows a toast and sends no upload, which the null
        // check confirms.
        assertEquals("请选择获奖人", ShadowToast.getTextOfLatestToast());
        assertNull(app.server.last("award/uploadAward"));

        app.tap("获奖人");
        app.tapInDialog("确定");
        app.type(R.id.et_award_name, "市级三好学生");
        // Each row opens a dialog, and confirming takes its only choice; for the time row it takes
        // the default date, which shows as today.
        for (String row : new String[]{"奖项级别", "奖项等级", "获奖时间", "获奖类别"}) {
            app.tap(row);
            app.tapInDialog("确定");
        }
        // Today is formatted with the same TimeUtils.dateToStr the form uses, so the check does
        // not depend on the date format.
        String today = TimeUtils.dateToStr(new Date());
        AppRunner.assertShows(form, "三年级1班 张小红", "市级", "一等奖", today, "综合 三好学生");
        app.tap("获奖图片");
        app.pickPhoto();
        // The image-upload reply is registered after the photo is picked but before submit,
        // because the image is sent at submit time.
        app.server.answer("commonality/imageUpload", "[\"http://127.0.0.1/AwardUpload/photo.png\"]");

        // This replaces the summary reply used when the summary reloads after the upload; it now
        // holds one pending entry.
        app.server.answer("award/getAwardAllData", "{\"pending\":{\"total\":1,\"data\":[{\"id\":85,\"name\":\"张小红 市级三好学生\","
                + "\"date\":\"" + today + "\"}]},\"pass\":{\"total\":0,\"data\":[]},\"notPass\":{\"total\":0,\"data\":[]}}");
        app.tap("提交");
        Map<String, String> sent = app.server.last("award/uploadAward").fields;
        // The expected ids come from the single option choices served in setup, and toolsId 37
        // comes from openUpload.
        String[][] expected = {{"toolsId", "37"}, {"studentId", "3001"}, {"stuName", "张小红"}, {"awardName", "市级三好学生"},
                {"winLevelId", "2"}, {"winGradeId", "11"}, {"time", today}, {"winTypeBigId", "21"}, {"winTypeSmallId", "211"},
                {"classId", "31"}, {"type", "1"}};
        for (String[] field : expected) {
            assertEquals(field[0], field[1], sent.get(field[0]));
        }
        // The photo goes up as file=photo.png, and the address it returns is sent as the upload's
        // image field.
        assertEquals(Arrays.asList("file=photo.png"), app.server.last("commonality/imageUpload").files);
        assertEquals("http://127.0.0.1/AwardUpload/photo.png", sent.get("image"));
        assertEquals("上传成功", AppRunner.toast());
        Activity show = app.top();
        // The form's result is handed back to the summary, which reloads; the value right after
        // 待审核 must then read 1.
        app.returnResult(show, form);
        List<String> shown = AppRunner.texts(show);
        assertEquals(shown.toString(), "1", shown.get(shown.indexOf("待审核") + 1));
    }

    @Test
    public void theUploadsAreListedByLevelAndOpenTheirDetail() throws Exception {
        app.server.answer("award/getAwardHistory", "[{\"name\":\"市级\",\"rate\":\"50%\",\"data\":[{\"id\":81,\"name\":\"张小红 市级三好学生\","
                        + "\"date\":\"2026-12-08\",\"image\":\"\"}]},{\"name\":\"校级\",\"rate\":\"25%\",\"data\":[{\"id\":79,"
                        + "\"name\":\"李明 跳远第一名\",\"date\":\"2026-11-20\",\"image\":\"\"}]}]")
                .answer("award/getAwardDetail", "{\"head\":\"\",\"stuName\":\"李明\",\"awardName\":\"跳远第一名\",\"awardLevel\":\"校级\","
                        + "\"awardGrade\":\"一等奖\",\"awardDate\":\"2026-11-20\",\"awardType\":\"体育\",\"image\":\"\",\"state\":2}");
        openUpload();
        Activity history = app.tap("历史记录");
        assertTrue(history instanceof AwardHistoryActivity);
        // Each level's name is shown with 获奖 appended, and its rate is shown in parentheses.
        AppRunner.assertShows(history, "市级获奖", "(50%)", "校级获奖", "(25%)", "张小红 市级三好学生", "2026-12-08",
                "李明 跳远第一名", "2026-11-20");

        // Tapping a level heading leaves only that level's entries on screen.
        app.tap("校级获奖");
        assertFalse(AppRunner.texts(history).contains("张小红 市级三好学生"));
        Activity detail = app.tap("李明 跳远第一名");
        assertTrue(detail instanceof AwardDetailActivity);
        // The detail is requested by the tapped entry's id 79.
        assertEquals("79", app.server.last("award/getAwardDetail").fields.get("awardId"));
        // The detail labels each value with a prefix such as 奖项名称：.
        AppRunner.assertShows(detail, "李明", "奖项名称：跳远第一名", "奖项级别：校级", "获奖时间：2026-11-20");
    }
}
