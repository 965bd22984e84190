/*
 * Shows a small dark bar with two text items split by a short divider, as a popup placed to the
 * left of an anchor view. The constructor builds the bar and keeps it in contentView, so show can
 * measure it before placing the popup. Tapping either item dismisses the popup.
 */
package com.milanix.shilixiaoyuanapp.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 班级圈动态的“赞 | 评论”小弹窗，显示在评论图标左侧
 */
public class CommunityCommentPWindow extends PopupWindow {

    private final LinearLayout contentView;

    public CommunityCommentPWindow(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;

        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF4C5154);
        background.setCornerRadius(4 * density);
        contentView.setBackground(background);

        // Items are 36dp tall and the divider half that; the row's vertical gravity centers the
        // divider between them.
        int height = (int) (36 * density);
        contentView.addView(item(context, "赞", density), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, height));
        View divider = new View(context);
        divider.setBackgroundColor(0xFF3A3E40);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(1, height / 2);
        contentView.addView(divider, dividerParams);
        contentView.addView(item(context, "评论", density), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, height));

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background set lets a tap outside the bar
        // dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView item(Context context, String text, float density) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (18 * density);
        tv.setPadding(padding, 0, padding, 0);
        tv.setOnClickListener(v -> dismiss());
        return tv;
    }

    /**
     * 在 anchor 左侧、与它竖直居中显示
     */
    public void show(View anchor) {
        // The popup is not yet shown, so the bar is measured unconstrained to learn its size
        // before the offsets are computed.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // showAsDropDown starts at the anchor's bottom-left. An x offset of -width puts the
        // popup's right edge at the anchor's left edge, and the y offset centers it vertically.
        // For example, an anchor of 40px and a popup of 36px give -(76)/2 = -38, so the popup's
        // top sits 2px below the anchor's top.
        showAsDropDown(anchor, -width, -(anchor.getHeight() + height) / 2);
    }
}
