package com.milanix.shilixiaoyuanapp.msghome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.homepage.ClassMagnifierActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 首页 tab: the class's chart pages (praise, strong subjects, art grades) and the 班级放大镜 with a student's portrait. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(null);
        app.server.answer("FiltrateApp/Class", "[{\"year\":2018,\"gradeName\":\"一年级\",\"claseeData\":[{\"id\":11,\"name\":\"1班\"},{\"id\":12,\"name\":\"2班\"}]}]")
                .answer("FiltrateApp/searchArt", "[{\"oneArtId\":1,\"oneArtName\":\"品德发展\",\"towArts\":[{\"towArtId\":21,\"towArtName\":\"表扬\",\"sign\":10}]},"
                        + "{\"oneArtId\":2,\"oneArtName\":\"学业发展\",\"towArts\":[{\"towArtId\":31,\"towArtName\":\"优势学科\",\"sign\":7}]},"
                        + "{\"oneArtId\":3,\"oneArtName\":\"艺术素养\",\"towArts\":[{\"towArtId\":41,\"towArtName\":\"艺术成绩\",\"sign\":2}]}]")
                .answer("FiltrateApp/PraiseCriticism", "{\"upType\":1,\"upData\":[{\"name\":\"上课发言\",\"count\":12}],\"downType\":1,"
                        + "\"downData\":{\"middleData\":{\"title\":\"本月表扬最多：李明\",\"data\":\"李明本月共获表扬6次\"},"
                        + "\"downData\":[{\"leftStuHead\":\"\",\"leftStuName\":\"李明\",\"downData\":\"最近表扬：上课发言\",\"rightData\":\"表扬：6次\"}]}}")
                .answer("FiltrateApp/CourseSuperioritySubject", "{\"upType\":1,\"upData\":[{\"title\":\"语文\",\"score\":86.5},{\"title\":\"数学\",\"score\":92}],"
                        + "\"downType\":1,\"downData\":{\"Courses\":[\"语文\",\"数学\"],\"stus\":[{\"leftStuName\":\"赵磊\",\"leftStuHead\":\"\",\"superiorityName\":[\"数学\"]}]}}")
                .answer("FiltrateApp/ArtGrade", "{\"upType\":1,\"downType\":1,\"upData\":[{\"subjects\":\"音乐\",\"score\":[{\"leval\":\"优秀\",\"count\":12},{\"leval\":\"良好\",\"count\":20},{\"leval\":\"合格\",\"count\":8}]},"
                        + "{\"subjects\":\"美术\",\"score\":[{\"leval\":\"优秀\",\"count\":12},{\"leval\":\"良好\",\"count\":20},{\"leval\":\"合格\",\"count\":8}]}],\"downData\":[{\"leftStuName\":\"王小雨\",\"leftStuHead\":\"\","
                        + "\"rightData\":[{\"coursesName\":\"音乐\",\"isGoUp\":1,\"coursesLeval\":\"良好\"},{\"coursesName\":\"美术\",\"isGoUp\":0,\"coursesLeval\":\"优秀\"}]}]}");
        app.launch();
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void chartPagesShowTheFirstClassData() {
        List<String> shown = AppRunner.texts(page("首页"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("一年级1班", "班级放大镜", "品德发展", "学业发展", "艺术素养",
                "上课发言：12次", "本月表扬最多：李明", "李明本月共获表扬6次", "李明", "最近表扬：上课发言", "表扬：6次")));
        assertEquals("11", app.server.last("FiltrateApp/PraiseCriticism").fields.get("classId"));
        assertEquals("21", app.server.last("FiltrateApp/PraiseCriticism").fields.get("artTwoId"));

        shown = AppRunner.texts(page("学业发展"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("优势学科", "赵磊", "语文", "数学")));
        assertEquals("31", app.server.last("FiltrateApp/CourseSuperioritySubject").fields.get("artTwoId"));

        shown = AppRunner.texts(page("艺术素养"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("艺术成绩", "王小雨", "音乐：", "良好", "美术：", "优秀")));
        assertEquals("41", app.server.last("FiltrateApp/ArtGrade").fields.get("artTwoId"));
    }

    @Test
    public void classMagnifierShowsTheClassThenAStudentPortrait() {
        app.server.answer("classMagnifier/getClassMagnifyingGlass", "{\"attention\":\"80%\",\"remark\":\"班级整体积极向上\",\"comment\":\"加强课后阅读\","
                        + "\"addNun\":10,\"addScore\":86,\"studyScore\":92.5,\"physicalHealth\":\"良好\",\"mentalHealth\":\"优秀\",\"systemLiveness\":\"75%\","
                        + "\"bzSddScore\":100,\"bzStudyScore\":100,\"bzLearningAttitude\":100,\"bzActivityperformance\":100,\"learningAttitude\":85,"
                        + "\"activityperformance\":70,\"classHonorList\":[{\"nun\":6,\"honorTypeName\":\"文明班级\"}],"
                        + "\"physicalBackground\":\"#33A0FF\",\"mentalBackground\":\"#5DE2C8\"}")
                .answer("classMagnifier/getStudentBean", "[{\"sex\":\"男\",\"stu_id\":3001,\"surname\":\"李\",\"stuName\":\"李明\",\"classId\":11},"
                        + "{\"sex\":\"女\",\"stu_id\":3003,\"surname\":\"王\",\"stuName\":\"王小雨\",\"classId\":11}]")
                .answer("classMagnifier/studentPortraits", "{\"date\":\"2026年秋季期中\",\"attention\":\"60%\",\"teacheerAttention\":\"80%\","
                        + "\"remark\":\"上课认真，乐于助人。\",\"comment\":\"多参加课外阅读。\",\"addScore\":88,\"bzAddScore\":100,\"physicalHealth\":\"良好\","
                        + "\"mentalHealth\":\"健康\",\"activityPerformanceCount\":\"5\",\"addNun\":3,\"classHonorList\":[{\"nun\":2,\"honorTypeName\":\"三好学生\"}],"
                        + "\"preponderantDiscipline\":[\"数学\"],\"weakDiscipline\":[\"英语\"],\"odyArtSpecialty\":[\"钢琴\"]}");
        page("首页");
        Activity magnifier = app.tap("班级放大镜");
        assertTrue(magnifier instanceof ClassMagnifierActivity);
        List<String> shown = AppRunner.texts(magnifier);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("一年级1班", "86", "班级文明修身得分", "学业合格率", "10", "良好", "优秀")));
        assertEquals("11", app.server.last("classMagnifier/getClassMagnifyingGlass").fields.get("classId"));

        // the round button at the bottom corner (an image) lists the class's students
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        magnifier.findViewById(R.id.showList).performClick();
        app.settle();
        assertTrue(AppRunner.texts(magnifier).containsAll(Arrays.asList("学生画像", "李明", "王小雨")));

        shown = AppRunner.texts(app.tap("王小雨"));
        assertEquals("3003", app.server.last("classMagnifier/studentPortraits").fields.get("stu_id"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王小雨", "88", "评估时间：2026年秋季期中")));
        assertTrue(shown.toString(), !shown.contains("学生画像"));
    }

    /** Taps a tab and lets its page scroll into view (a ViewPager scrolls as the screen is drawn, frame by frame). */
    private Activity page(String tab) {
        View decor = app.tap(tab).getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
        app.settle();
        return app.top();
    }
}
