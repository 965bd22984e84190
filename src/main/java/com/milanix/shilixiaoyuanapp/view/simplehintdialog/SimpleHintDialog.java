/*
 * Builds a white card with a bold title, a content line, and a cancel and a confirm button split
 * evenly along the bottom, all in the constructor. The two text views are kept in fields, so the
 * setters can fill them before or after the dialog is shown. Cancel only dismisses. Confirm
 * dismisses and then calls the listener stored in the field, which is read at click time, so the
 * listener can be set at any point before the tap.
 */
package com.milanix.shilixiaoyuanapp.view.simplehintdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 简单的确认框：标题、内容，取消 / 确定（确定时回调 OnEnterClickListener）
 */
public class SimpleHintDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvContent;
    /**
     * May stay null; confirm then only closes the dialog.
     */
    private OnEnterClickListener onEnterClickListener;

    public SimpleHintDialog(Context context) {
        super(context);
        // Requested before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        // Title and content stay empty until setTitleString and setContentString are called.
        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(padding, padding, padding, 0);
        root.addView(tvTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(context);
        tvContent.setTextColor(0xFF666666);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(padding, padding, padding, padding);
        root.addView(tvContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // One-pixel line separating the text from the buttons.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * density);
        TextView tvCancel = button(context, "取消", 0xFF666666);
        tvCancel.setOnClickListener(v -> dismiss());
        // Zero width with weight 1 on both buttons gives them equal halves of the row beside the
        // 1px divider.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, buttonHeight));
        TextView tvEnter = button(context, "确定", 0xFF057DFF);
        tvEnter.setOnClickListener(v -> {
            // Dismissing first means the listener runs with the dialog already closing, so the
            // listener may open another dialog.
            dismiss();
            if (onEnterClickListener != null) {
                onEnterClickListener.onEnter();
            }
        });
        buttons.addView(tvEnter, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Width is fixed at 280dp, e.g. 560px at density 2; the height wraps the content.
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * density),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            // The transparent window background shows only the rounded card.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Shared style for both buttons; only the label and the color differ.
     */
    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setTitleString(String title) {
        tvTitle.setText(title);
    }

    public void setContentString(String content) {
        tvContent.setText(content);
    }

    public void setOnEnterClickListener(OnEnterClickListener onEnterClickListener) {
        this.onEnterClickListener = onEnterClickListener;
    }
}
