/*
 * Shows a caller-supplied view in a dialog with no title, pinned to the bottom of the screen and
 * spanning its full width. The background is white, and a touch outside the dialog closes it.
 */
package com.milanix.shilixiaoyuanapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从底部弹出、铺满屏幕宽度的对话框，内容是调用方给的 View
 */
public class ButtomDialog extends Dialog {

    public ButtomDialog(Context context, View view) {
        super(context);
        // The title feature must be requested before setContentView, because Android refuses
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is forced to MATCH_PARENT to span the screen, while the height follows the
            // content.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
