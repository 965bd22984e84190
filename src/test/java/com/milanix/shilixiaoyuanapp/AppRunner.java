package com.milanix.shilixiaoyuanapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolapi.StubApiServer;

/** Drives the app as a user would: signs a teacher in, starts it from its launcher, taps, waits, looks. */
public final class AppRunner {

    /** The teacher the start and the tests sign in (the stand-in for the sign-in service). */
    public static final String TEACHER = "{\"userId\":1001,\"schoolId\":1,\"userType\":1,\"sex\":1,"
            + "\"cnname\":\"王老师\",\"nickName\":\"王老师\",\"token\":\"token-1001\"}";

    public final StubApiServer server = new StubApiServer();
    private final List<Activity> activities = new ArrayList<>();

    /** Starts the API stand-in, points the app at it and stores the signed-in teacher where the app reads it. */
    public AppRunner start(File sampleDir) throws IOException {
        if (sampleDir != null) {
            server.load(sampleDir);
        }
        com.amap.api.services.poisearch.PoiSearch.load(sampleDir); // the places the map search finds (none but these)
        System.setProperty("slxy.api.url", server.start());
        // a new run of the app: no taps remembered from an earlier test in this JVM (util.click.AntiShake is static)
        try {
            java.lang.reflect.Field clicks = com.milanix.shilixiaoyuanapp.util.click.AntiShake.class.getDeclaredField("LAST_CLICKS");
            clicks.setAccessible(true);
            ((java.util.Map<?, ?>) clicks.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("UserBean", TEACHER).putBoolean("loginResult", true).commit();
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Opens the manifest's launcher activity as the Android launcher would, then each activity it opens. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        return open(info.activityInfo.name, main);
    }

    /** The activity on top, after following every activity started since the last look. */
    public Activity top() {
        settle();
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(0, next); // Robolectric hands the last started first: a device opens them in order
        }
        for (Intent intent : started) {
            if (intent.getComponent() != null) { // a permission request has no component
                open(intent.getComponent().getClassName(), parceled(intent));
            }
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    private Activity open(String className, Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(className);
            activities.add(Robolectric.buildActivity(cls, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return top();
    }

    /** The intent as Android hands it to the started screen: a parceled copy, not the caller's objects. */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The tool tab serves these tools (JSON objects with toolsId and toolsName) in one group, and its sign-in and score. */
    public AppRunner serveTools(String tools) {
        server.answer("tool/allApply", "{\"applyTools\":[{\"name\":\"教学管理\",\"tools\":[" + tools + "]}],\"allocation\":{\"imgs\":[]}}")
                .answer("task/signIn", "{\"ContinuousSignIn\":0,\"getAllClassReportBeans\":[]}")
                .answer("task/addScore", "{\"aggregateScore\":0,\"count\":0}");
        return this;
    }

    /** Launches the app with the tool tab serving just this tool, opens 工具 and taps the tool. */
    public Activity openTool(int toolsId, String toolsName) {
        serveTools("{\"toolsId\":" + toolsId + ",\"toolsName\":\"" + toolsName + "\",\"taskId\":1}");
        launch();
        tap("工具");
        return tap(toolsName);
    }

    /** Answers path with data and the old API's "status":"y", which some screens check before reading the data. */
    public void answerWithStatus(String path, String data) throws IOException {
        File dir = java.nio.file.Files.createTempDirectory("answer").toFile();
        File file = new File(dir, path + ".json");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), ("{\"errorCode\":\"10000\",\"errorMsg\":\"\",\"status\":\"y\",\"data\":" + data + "}")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        server.load(dir);
    }

    /** The teacher allows the app to locate, and the system's location service gets a fix at the school. */
    public void locate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.05);
        fix.setLongitude(118.78);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        settle();
    }

    /** Runs the main looper until the app's requests are answered and nothing is left to do. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        int seen = -1;
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = server.requests().size();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds (or fails after ms). */
    public void waitFor(java.util.function.BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in " + ms + " ms; shown: " + texts(top()));
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Taps the shown view whose text is text (or its nearest clickable parent) and returns the activity on top. */
    public Activity tap(String text) {
        // a user's taps are at least a second apart (the app ignores a second tap within one, util.click.AntiShake)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View view = find(top().getWindow().getDecorView(), text, false, false);
        if (view == null) {
            // below the fold of a scrolling page: the user scrolls to it first
            view = find(top().getWindow().getDecorView(), text, true, false);
            if (view != null) {
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(top()));
        }
        clickThrough(view);
        return top();
    }

    /** Taps the view showing text in the shown dialog that has it, the last shown first (a picker's 确定, a menu item). */
    public void tapInDialog(String text) {
        settle();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? find(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (view != null) {
                clickThrough(view);
                settle();
                return;
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
    }

    /** The shown wheels (NumberPicker columns) inside view, in order. */
    public static void collectPickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Turns the wheel to index as a user's swipe does: the new value, then the picker's value-change callback. */
    public static void scrollTo(NumberPicker column, int index) throws Exception {
        int old = column.getValue();
        column.setValue(index);
        java.lang.reflect.Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) listener.get(column)).onValueChange(column, old, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing text inside root (a popup's or a row's own views). */
    public void tapIn(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + root);
        }
        clickThrough(view);
        settle();
    }

    private static void clickThrough(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown view inside root whose text is text, or null. */
    public static View find(View root, String text) {
        return find(root, text, true, true);
    }

    /** Types text into the field with this id on the screen on top (an EditText, or a view holding one). */
    public void type(int id, String text) {
        EditText edit = editIn(top().findViewById(id));
        edit.requestFocus();
        edit.setText(text);
        settle();
    }

    private static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText edit = editIn(((ViewGroup) view).getChildAt(i));
            if (edit != null) {
                return edit;
            }
        }
        return null;
    }

    /** The people picker on top: ticks each name, confirms, and returns the screen that opened it. */
    public Activity choosePeople(String... names) {
        for (String name : names) {
            tap(name);
        }
        return tap("确定");
    }

    /** The system's picture picker, opened by the activity: answers with a small picture named name (the file is returned). */
    public File pickPicture(Activity activity, String name) throws IOException {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        if (pick == null || !Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction())) {
            throw new AssertionError("the system's picker was not asked: " + (pick == null ? null : pick.intent));
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (started != null && Intent.ACTION_GET_CONTENT.equals(started.getAction())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        File picture = new File(java.nio.file.Files.createTempDirectory("pictures").toFile(), name);
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        return picture;
    }

    /** In the photo dialog on top: the user allows storage and camera, taps 选择本地照片 and picks a picture in the system's picker. */
    public File pickPhoto() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Activity activity = top();
        tapInDialog("选择本地照片");
        return pickPicture(activity, "photo.png");
    }

    /** What Android does when a screen started for a result finishes: hands its result to the one that started it. */
    public void returnResult(Activity parent, Activity child) {
        if (!child.isFinishing()) {
            throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Taps a tab and lets its page slide into view. */
    public Activity page(String tab) {
        slide(tap(tab));
        settle();
        return top();
    }

    /** Lets a paging animation run to its end: the screen is drawn frame by frame (a ViewPager scrolls as it is drawn). */
    public void slide(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            decor.draw(canvas);
        }
    }

    /** Fails unless the activity shows each of the texts. */
    public static void assertShows(Activity activity, String... texts) {
        List<String> shown = texts(activity);
        if (!shown.containsAll(java.util.Arrays.asList(texts))) {
            throw new AssertionError("shown: " + shown + ", expected all of " + java.util.Arrays.toString(texts));
        }
    }

    /** The text of the last toast, also where it shows it in its own view (the app's LoadSuccessAndFailDialog). */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast != null && toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    /** Shown and at least partly on the screen (not a neighbour page of a ViewPager). */
    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** With scrolling, a view inside a shown scroll view counts even where it is scrolled out of sight. */
    private static View find(View view, String text, boolean scrolling, boolean inScroll) {
        if (!(inScroll ? view.isShown() : onScreen(view))) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, scrolling, inScroll
                        || scrolling && (view instanceof ScrollView || view instanceof NestedScrollView));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the user sees on the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screens/name.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
