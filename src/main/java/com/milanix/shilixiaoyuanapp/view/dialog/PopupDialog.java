/*
 * Builds a white card with an optional bold title, a content line and a row of one or two buttons;
 * the static factory create lays it all out in code. The private constructor only records whether
 * the back key may close the dialog. create then adds the views, wires each button to dismiss
 * first and call its listener second, and sets the cancel flags. onBackPressed reads the stored
 * flag, so the back key can be blocked while taps outside still close the dialog.
 */
package com.milanix.shilixiaoyuanapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 居中的提示 / 确认框：标题（可无）、内容、确定按钮和可选的取消按钮
 */
public class PopupDialog extends Dialog {

    /**
     * Read by onBackPressed; false swallows the back key.
     */
    private final boolean isBackCancelable;

    private PopupDialog(Context context, boolean isBackCancelable) {
        super(context);
        this.isBackCancelable = isBackCancelable;
    }

    /**
     * @param title            标题，null 时不显示
     * @param content          内容
     * @param okText           确定按钮文字
     * @param okListener       点击确定（先关闭对话框再回调），可为 null
     * @param cancelText       取消按钮文字，null 时只有确定按钮
     * @param cancelListener   点击取消（先关闭对话框再回调），可为 null
     * @param isCancelable     点击对话框外是否关闭
     * @param isBackCancelable 返回键是否关闭
     * @param isShadow         对话框是否带阴影
     */
    public static PopupDialog create(Context context, String title, String content,
                                     String okText, View.OnClickListener okListener,
                                     String cancelText, View.OnClickListener cancelListener,
                                     boolean isCancelable, boolean isBackCancelable, boolean isShadow) {
        PopupDialog dialog = new PopupDialog(context, isBackCancelable);
        // Called before setContentView, as the platform requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);
        if (isShadow) {
            root.setElevation(8 * density);
        }

        int padding = (int) (20 * density);
        // TextUtils.isEmpty skips the title for both null and an empty string.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextColor(0xFF333333);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(padding, padding, padding, 0);
            root.addView(tvTitle, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView tvContent = new TextView(context);
        tvContent.setText(content);
        tvContent.setTextColor(0xFF333333);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(padding, padding, padding, padding);
        // Sets a floor of 80dp, 160px at density 2, so even a one-word message leaves the content
        // area that tall.
        tvContent.setMinHeight((int) (80 * density));
        root.addView(tvContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * density);
        // Only null removes the cancel button; an empty string still adds a blank one.
        if (cancelText != null) {
            TextView tvCancel = button(context, cancelText, 0xFF666666);
            tvCancel.setOnClickListener(v -> {
                // Dismissing before the listener runs lets the listener open another dialog while
                // this one is already closing.
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            });
            // Zero width with weight 1 on both buttons gives cancel and OK equal halves of the row
            // beside the 1px divider.
            buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
            View divider = new View(context);
            divider.setBackgroundColor(0xFFE5E5E5);
            buttons.addView(divider, new LinearLayout.LayoutParams(1, buttonHeight));
        }
        TextView tvOk = button(context, okText, 0xFF057DFF);
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (okListener != null) {
                okListener.onClick(v);
            }
        });
        buttons.addView(tvOk, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The layout params fix the card width at 280dp, e.g. 560px at density 2, and let the
        // height follow the content.
        dialog.setContentView(root, new ViewGroup.LayoutParams((int) (280 * density),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 点对话框外关闭需要 cancelable；只禁返回键时在 onBackPressed 里拦下
        dialog.setCancelable(isCancelable || isBackCancelable);
        // The flags combine as follows. isCancelable true with isBackCancelable false closes on
        // outside taps but ignores back. isCancelable false with isBackCancelable true closes only
        // on back. Both false closes only through a button.
        dialog.setCanceledOnTouchOutside(isCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Shared style for both buttons; only the text and the color differ.
     */
    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    public void onBackPressed() {
        // When the flag is false the event is dropped, so Dialog's own back handling never runs.
        if (isBackCancelable) {
            super.onBackPressed();
        }
    }
}
