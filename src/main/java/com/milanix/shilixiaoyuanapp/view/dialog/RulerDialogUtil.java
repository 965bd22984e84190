/*
 * Shows a rules dialog from a layout the caller supplies, filling in the title, content and close
 * button or adding any the layout lacks. showCommDialog inflates the layout into a vertical
 * container and looks up the optional views by id inside the inflated layout only. It then adds
 * default views below the layout for any that are missing, wires the close controls to dismiss,
 * styles the dialog and shows it at once. Nothing is returned, so callers cannot dismiss the
 * dialog themselves.
 */
package com.milanix.shilixiaoyuanapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;

/**
 * 规则说明弹框：在给定布局里显示标题和规则内容
 */
public class RulerDialogUtil {

    /**
     * 布局里有 tv_title / tv_content 时填进去，没有时加在布局下面；
     * iv_close / tv_sure 点击关闭，都没有时加一个“知道了”按钮
     */
    public static void showCommDialog(Context context, int layoutRes, String title, String content) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        // 给定的布局放在竖直的容器里，布局里缺的标题、内容、按钮加在它下面
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        // Inflated with group as the parent but not attached, then added explicitly, so the layout
        // stays first and any added views follow it.
        View root = LayoutInflater.from(context).inflate(layoutRes, group, false);
        group.addView(root, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The lookup covers only the inflated layout. A fallback title is added below that layout,
        // so it appears after the layout's own content rather than at the top.
        TextView tvTitle = root.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            tvTitle = new TextView(context);
            tvTitle.setTextColor(0xFF333333);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(padding, padding, padding, 0);
            group.addView(tvTitle, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        TextView tvContent = root.findViewById(R.id.tv_content);
        if (tvContent == null) {
            tvContent = new TextView(context);
            tvContent.setTextColor(0xFF666666);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvContent.setLineSpacing(4 * density, 1f);
            tvContent.setPadding(padding, padding, padding, padding);
            // Long rules are capped at 360dp and scroll inside the text view through
            // ScrollingMovementMethod instead of growing the dialog.
            tvContent.setMaxHeight((int) (360 * density));
            tvContent.setMovementMethod(new ScrollingMovementMethod());
            group.addView(tvContent, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (tvContent != null) {
            // A null content is shown as an empty string.
            tvContent.setText(content == null ? "" : content);
        }

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View close = root.findViewById(R.id.iv_close);
        View sure = root.findViewById(R.id.tv_sure);
        // The default button is added only when the layout has neither an iv_close nor a tv_sure
        // view; either one alone counts as a way to close.
        if (close == null && sure == null) {
            View line = new View(context);
            line.setBackgroundColor(0xFFE5E5E5);
            group.addView(line, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            TextView tvKnow = new TextView(context);
            tvKnow.setText("知道了");
            tvKnow.setTextColor(0xFF057DFF);
            tvKnow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvKnow.setGravity(Gravity.CENTER);
            group.addView(tvKnow, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            // Reusing sure lets the single listener below cover both the layout's tv_sure and the
            // added button.
            sure = tvKnow;
        }
        if (close != null) {
            close.setOnClickListener(v -> dialog.dismiss());
        }
        if (sure != null) {
            sure.setOnClickListener(v -> dialog.dismiss());
        }

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        group.setBackground(background);
        // Width is fixed at 300dp and the height follows the content.
        dialog.setContentView(group, new ViewGroup.LayoutParams((int) (300 * density),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Taps outside close the dialog as well.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }
}
