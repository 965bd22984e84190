/*
 * Shows a success or failure message as a centered Toast with a rounded dark background, and uses
 * a default text when the message is null or empty. show may be called from any thread, because it
 * moves to the main looper before building the Toast. One static Toast is kept, so each new
 * message cancels the one still on screen.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 操作成功 / 失败的提示：以 Toast 显示（用 Application 的 context，调用后页面可以马上 finish）
 */
public class LoadSuccessAndFailDialog {

    private static Toast toast;

    public static void showSuccess(Context context, String msg) {
        show(context, TextUtils.isEmpty(msg) ? "操作成功" : msg);
    }

    public static void showFail(Context context, String msg) {
        show(context, TextUtils.isEmpty(msg) ? "操作失败" : msg);
    }

    private static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Toasts need a thread with a looper. Posting to the main looper also means the static
        // toast field is only touched on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(appContext, msg);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> makeToast(appContext, msg));
        }
    }

    private static void makeToast(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        // Sizes are dp times density. At density 2 the box is at most 520 px wide, with 40 px
        // padding at the sides and 28 px at the top and bottom.
        textView.setMaxWidth((int) (260 * density));
        int h = (int) (20 * density);
        int v = (int) (14 * density);
        textView.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        textView.setBackground(background);

        toast = new Toast(context);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
