package com.milanix.shilixiaoyuanapp;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn test -Pstart): runs the app from its launcher against the API stand-in loaded with
 * sample/ (or -Dstart.sample=folder), shows each tab of the main screen, then taps through -Dstart.path=text,text,... ; each screen it shows
 * goes to target/screens/NN-name.png and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Numbers the screenshots: launch is 01, the five tabs 02 to 06, path taps from 07.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        AppRunner app = new AppRunner();
        app.server.log(true);
        app.start(new File(System.getProperty("start.sample", "../sample")));
        show(app.launch(), "launch");
        for (String tab : new String[]{"消息", "工具", "操场", "我的", "首页"}) {
            show(app.tap(tab), tab);
        }
        String path = System.getProperty("start.path", "");
        // An empty path is checked first because splitting "" on commas gives one empty text,
        // which would tap "".
        for (String text : path.isEmpty() ? new String[0] : path.split(",")) {
            app.tap(text.trim());
            app.locate(); // the device's location service has a fix at the school for a screen that listens
            show(app.top(), text.trim());
        }
        app.stop();
    }

    private void show(Activity activity, String name) throws Exception {
        // %02d pads the counter so the files sort in order, e.g. 3 and "工具" give 03-工具.
        File png = AppRunner.screenshot(activity, String.format("%02d-%s", ++shown, name));
        System.out.println("screen " + png + " (" + activity.getClass().getSimpleName() + "): " + AppRunner.texts(activity));
    }
}
