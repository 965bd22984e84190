/*
 * Shows a white bar pinned to the bottom of the screen, with a text field and a send button, built
 * in onCreateDialog of a DialogFragment. creat stores the callback, and show or showHint adds the
 * fragment under a fixed tag. showHint writes the hint field first because onCreateDialog reads it
 * when the dialog is built. Pressing send trims the input; if nothing is left it shows a toast and
 * keeps the dialog open, otherwise it dismisses and passes the trimmed text to the callback.
 */
package com.milanix.shilixiaoyuanapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 底部的评论输入框：输入内容点“发送”后通过 CallBack 交给调用方
 */
public class SendCommentDialog extends DialogFragment {

    private CallBack callBack;
    /**
     * Default hint text, replaced by showHint before the dialog is created.
     */
    private String hint = "写评论...";

    public static SendCommentDialog creat(CallBack callBack) {
        SendCommentDialog dialog = new SendCommentDialog();
        dialog.callBack = callBack;
        return dialog;
    }

    public void show(FragmentManager manager) {
        // Every instance of this fragment uses the same fixed tag.
        show(manager, "SendCommentDialog");
    }

    /**
     * 带提示文字显示，例如回复某人时的 “张三:”
     */
    public void showHint(FragmentManager manager, String hint) {
        this.hint = hint;
        show(manager);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        EditText etContent = new EditText(context);
        etContent.setHint(hint);
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The field grows up to four lines; longer text scrolls inside it.
        etContent.setMaxLines(4);
        etContent.setPadding(padding, padding, padding, padding);
        GradientDrawable inputBackground = new GradientDrawable();
        inputBackground.setColor(0xFFF5F5F5);
        inputBackground.setCornerRadius(4 * density);
        etContent.setBackground(inputBackground);
        // Zero width with weight 1 lets the field take all the width the send button leaves.
        root.addView(etContent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView tvSend = new TextView(context);
        tvSend.setText("发送");
        tvSend.setTextColor(Color.WHITE);
        tvSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvSend.setGravity(Gravity.CENTER);
        tvSend.setPadding(2 * padding, padding, 2 * padding, padding);
        GradientDrawable sendBackground = new GradientDrawable();
        sendBackground.setColor(0xFF057DFF);
        sendBackground.setCornerRadius(4 * density);
        tvSend.setBackground(sendBackground);
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParams.leftMargin = padding;
        root.addView(tvSend, sendParams);

        tvSend.setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty, so "  " shows the toast instead
            // of sending.
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is dismissed before the callback runs, and the callback is skipped when
            // creat was given null.
            dismiss();
            if (callBack != null) {
                callBack.content(content);
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Bottom gravity plus MATCH_PARENT width pins the bar to the bottom edge at full
            // screen width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Opens the keyboard when the dialog appears and resizes the window so the bar sits
            // above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Focusing the field gives the forced keyboard a target to type into.
        etContent.requestFocus();
        return dialog;
    }

    /**
     * Receives the trimmed, non-empty comment text.
     */
    public interface CallBack {
        void content(String content);
    }
}
