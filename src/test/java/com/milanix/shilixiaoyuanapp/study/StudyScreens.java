package com.milanix.shilixiaoyuanapp.study;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.AppRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the tests of this area do on a screen besides AppRunner's taps: dialogs, typing, the gallery pick. */
final class StudyScreens {

    private StudyScreens() {
    }

    /** The tool tab serves these tools (one group, so they are on the screen) and its sign-in and score. */
    static void serveTools(AppRunner app, String tools) {
        app.server.answer("tool/allApply", "{\"applyTools\":[{\"name\":\"教学管理\",\"tools\":" + tools + "}],\"allocation\":{\"imgs\":[]}}")
                .answer("task/signIn", "{\"ContinuousSignIn\":0,\"getAllClassReportBeans\":[]}")
                .answer("task/addScore", "{\"aggregateScore\":120,\"count\":3,\"integralRule\":\"每日签到得5分\"}");
    }

    /** Taps the view showing text in the dialog shown last. */
    static void tapInDialog(AppRunner app, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no dialog shows \"" + text + "\"");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.settle();
    }

    /** Types text into the EditText with the id on the activity on top. */
    static void type(AppRunner app, int id, String text) {
        View view = app.top().findViewById(id);
        EditText edit = view instanceof EditText ? (EditText) view : (EditText) view.findViewById(com.milanix.shilixiaoyuanapp.R.id.edit);
        edit.setText(text);
    }

    /** Picks a picture from the gallery in the photo dialog open on the activity on top. */
    static File pickPhoto(AppRunner app) throws IOException {
        Activity activity = app.top();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "选择本地照片").performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (pick == null || !Intent.ACTION_GET_CONTENT.equals(pick.getAction())) {
            throw new AssertionError("the gallery was not asked: " + pick);
        }
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        app.settle();
        return png;
    }

    /**
     * Hands the result the finished child set to the parent that started it (the runner builds each activity on its
     * own, so Android's return of a result is done here).
     */
    static void returnResult(AppRunner app, Activity parent, Activity child) {
        if (!child.isFinishing()) {
            throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        app.settle();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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
