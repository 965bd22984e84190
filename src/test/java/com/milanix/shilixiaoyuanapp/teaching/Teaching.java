package com.milanix.shilixiaoyuanapp.teaching;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.AppRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Opens a teaching tool from the start: the tool tab serves just that tool, the user taps 工具 and then the tool. */
final class Teaching {

    private Teaching() {
    }

    static Activity open(AppRunner app, int toolsId, String toolsName) {
        app.server.answer("tool/allApply", "{\"applyTools\":[{\"name\":\"教学管理\",\"tools\":[{\"toolsId\":" + toolsId
                        + ",\"toolsName\":\"" + toolsName + "\",\"taskId\":1}]}],\"allocation\":{\"imgs\":[]}}")
                .answer("task/signIn", "{\"ContinuousSignIn\":0,\"getAllClassReportBeans\":[]}")
                .answer("task/addScore", "{\"aggregateScore\":0,\"count\":0}");
        app.launch();
        app.tap("工具");
        return app.tap(toolsName);
    }

    /** Answers path with data and the old API's "status":"y" (what the history screens check before reading it). */
    static void answerWithStatus(AppRunner app, String path, String data) throws IOException {
        File dir = Files.createTempDirectory("answer").toFile();
        File file = new File(dir, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("{\"errorCode\":\"10000\",\"errorMsg\":\"\",\"status\":\"y\",\"data\":" + data + "}")
                .getBytes(StandardCharsets.UTF_8));
        app.server.load(dir);
    }

    /** The text of the last toast (LoadSuccessAndFailDialog shows its message in the toast's view). */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** What Android does when an activity started for a result finishes: hands its result to the one that started it. */
    static void deliverResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** A small picture file, as the gallery would hand one over. */
    static File photo(String name) throws IOException {
        File file = new File(Files.createTempDirectory("photos").toFile(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        return file;
    }

    /** Taps the view showing text in the dialog on top (a picker's 确定, a dialog's button). */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("the dialog shows no \"" + text + "\"");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
