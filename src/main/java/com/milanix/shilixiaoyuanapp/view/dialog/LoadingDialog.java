/*
 * Builds a dark rounded box with an image above one line of text, all in code, to show while a
 * network request runs. The constructor creates both views and keeps them in fields, so setImg and
 * setMsg can change them at any time. show opens the dialog only when the context unwraps to an
 * Activity that is neither finishing nor destroyed. dismiss acts only while the dialog is showing,
 * so callers can call both without checking state first.
 */
package com.milanix.shilixiaoyuanapp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 请求网络时的加载框：一张图片和一行文字
 */
public class LoadingDialog extends Dialog {

    private final ImageView imageView;
    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        // Must run before setContentView; removing the title bar leaves only the custom box
        // visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes below are dp values times density, e.g. 20dp of padding is 40px at density 2.
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        imageView = new ImageView(context);
        int size = (int) (40 * density);
        root.addView(imageView, new LinearLayout.LayoutParams(size, size));

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (12 * density);
        root.addView(textView, textParams);

        setContentView(root);
        // Taps outside the box do not close it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the box's rounded corners show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setImg(int res) {
        imageView.setImageResource(res);
    }

    public void setMsg(String msg) {
        textView.setText(msg);
    }

    @Override
    public void show() {
        // 没有可显示的页面（不是 Activity 或页面已关闭）时不显示
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Follows getBaseContext through the ContextWrapper chain until it reaches an Activity. If the
     * chain ends at a context that is not a wrapper, it returns null and show does nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
