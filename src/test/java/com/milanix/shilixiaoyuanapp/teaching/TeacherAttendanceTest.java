/*
 * Tests teacher attendance, tool 2, with the system geocoder replaced by SchoolGeocoder, so any
 * fix resolves to one fixed place name and address line. One test waits for that place to appear
 * and then checks the punch-in fields. The other checks the month's counts and the selected day's
 * punches in the history. Setup registers a check count of 1 for both tests.
 */
package com.milanix.shilixiaoyuanapp.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Address;
import android.location.Geocoder;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** 师生考勤: the teacher punches in where the system's location fix says, and sees the punches of a day. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TeacherAttendanceTest.SchoolGeocoder.class)
public class TeacherAttendanceTest {

    /** The system's geocoder, answering every fix with the school's address. */
    @Implements(Geocoder.class)
    public static class SchoolGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Geocoder.isPresent is answered true, so the app's geocoding is not skipped for want
            // of a geocoder.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored. The feature name is expected to be sent
            // as location and the address line as locationInfo.
            Address address = new Address(Locale.CHINA);
            address.setFeatureName("十里小学");
            address.setAddressLine(0, "江苏省南京市十里路1号");
            return Collections.singletonList(address);
        }
    }

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        // A count of 1 is expected to show as 第2次打卡 and to be sent as num 1.
        app.server.answer("teacherCheck/getCheckCount", "{\"count\":1}");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void punchingInSendsTheLocationOfTheFix() {
        // The fix is delivered before the tool opens.
        app.locate();
        app.server.answer("teacherCheck/teacherCheck", "\"打卡成功\"");

        app.openTool(2, "师生考勤");
        // Geocoding can finish after the screen opens, so the test waits, with a limit of 5000,
        // until the place name is shown.
        app.waitFor(() -> AppRunner.texts(app.top()).contains("十里小学"), 5000);
        List<String> shown = AppRunner.texts(app.top());
        assertTrue(shown.toString(), shown.contains("江苏省南京市十里路1号") && shown.contains("第2次打卡"));

        shown = AppRunner.texts(app.tap("打卡"));
        Map<String, String> sent = app.server.last("teacherCheck/teacherCheck").fields;
        // userId 1001 is not set in any of this test's replies.
        assertEquals("1001", sent.get("userId"));
        assertEquals("1", sent.get("num"));
        assertEquals("十里小学", sent.get("location"));
        assertEquals("江苏省南京市十里路1号", sent.get("locationInfo"));
        assertTrue(shown.toString(), shown.contains("打卡成功"));
    }

    @Test
    public void historyShowsTheMonthsCountsAndThePunchesOfTheSelectedDay() throws Exception {
        String today = TimeUtils.getNowNyr();
        // The counts 8, 1 and 1 are expected as the 正常, 请假 and 异常 days. Each punch's yc flag
        // selects 异常 when true and 正常 when false.
        app.answerWithStatus("teacherCheck/dkHistory", "{\"normalNum\":8,\"vacateNum\":1,\"abnormalNum\":1,\"historyList\":[{\"day\":\""
                + today + "\",\"yc\":true,\"qj\":false,\"teacherChecks\":[{\"time\":\"" + today + " 07:52:13\",\"location\":\"十里小学 教学楼\","
                + "\"yc\":false,\"qj\":false},{\"time\":\"" + today + " 16:10:40\",\"location\":\"十里小学 校门口\",\"yc\":true,\"qj\":false}]}]}");
        app.openTool(2, "师生考勤");

        List<String> shown = AppRunner.texts(app.tap("历史记录"));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("正常：8天", "请假：1天", "异常：1天")));
        // The selected day's punches are the last six texts: time, location and status for each,
        // in reply order.
        assertEquals(shown.toString(), java.util.Arrays.asList(today + " 07:52:13", "十里小学 教学楼", "正常",
                today + " 16:10:40", "十里小学 校门口", "异常"), shown.subList(shown.size() - 6, shown.size()));
        assertEquals(today, app.server.last("teacherCheck/dkHistory").fields.get("month"));
    }
}
