/* Stand-in for FlycoTabLayout (com.flyco.tablayout), not served by any registry: only the members this app calls. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Builds and styles the tab views shared by SlidingTabLayout and CommonTabLayout: a title, an underline and a badge. */
final class TabViews {
    /**
     * These colours are fixed, whereas FlycoTabLayout takes the selected and unselected text
     * colours from attributes such as tl_textSelectColor and tl_textUnselectColor. It also takes
     * the indicator colour from an attribute, but this stub does not read any of these.
     */
    static final int SELECTED_COLOR = 0xFF057DFF;
    static final int UNSELECTED_COLOR = 0xFF666666;

    private TabViews() {
    }

    static RelativeLayout newTab(Context context, CharSequence title, float textSizeSp) {
        RelativeLayout tab = new RelativeLayout(context);
        tab.setClipChildren(false);

        TextView titleView = new TextView(context);
        titleView.setId(View.generateViewId());
        titleView.setText(title);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(titleView, titleLp);

        View indicator = new View(context);
        indicator.setBackgroundColor(SELECTED_COLOR);
        // The underline is always 20 by 2 dp here, while the library sizes its indicator from
        // attributes such as tl_indicator_width and tl_indicator_height.
        RelativeLayout.LayoutParams indicatorLp = new RelativeLayout.LayoutParams(dp(context, 20), dp(context, 2));
        indicatorLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorLp.bottomMargin = dp(context, 2);
        tab.addView(indicator, indicatorLp);

        TextView badge = new TextView(context);
        badge.setTextColor(0xFFFFFFFF);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(context, 16));
        badge.setPadding(dp(context, 4), 0, dp(context, 4), 0);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(0xFFFF4545);
        badgeBg.setCornerRadius(dp(context, 8));
        badge.setBackground(badgeBg);
        badge.setVisibility(View.GONE);
        RelativeLayout.LayoutParams badgeLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 16));
        badgeLp.addRule(RelativeLayout.RIGHT_OF, titleView.getId());
        badgeLp.addRule(RelativeLayout.ALIGN_TOP, titleView.getId());
        tab.addView(badge, badgeLp);
        return tab;
    }

    static TextView title(View tab) {
        return (TextView) ((ViewGroup) tab).getChildAt(0);
    }

    static View indicator(View tab) {
        return ((ViewGroup) tab).getChildAt(1);
    }

    static TextView badge(View tab) {
        return (TextView) ((ViewGroup) tab).getChildAt(2);
    }

    static void style(View tab, boolean selected) {
        title(tab).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        indicator(tab).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows num on the tab's badge (a bare dot for 0 or less). */
    static void showMsg(View tab, int num) {
        TextView badge = badge(tab);
        Context context = tab.getContext();
        ViewGroup.LayoutParams lp = badge.getLayoutParams();
        if (num > 0) {
            badge.setText(num > 99 ? "99+" : String.valueOf(num));
            badge.setMinWidth(dp(context, 16));
            lp.height = dp(context, 16);
        } else {
            badge.setText("");
            badge.setMinWidth(dp(context, 8));
            lp.height = dp(context, 8);
        }
        badge.setLayoutParams(lp);
        badge.setVisibility(View.VISIBLE);
    }

    /** Moves the badge leftPadding dp right of the title's end and bottomPadding dp above the title's top. */
    static void setMsgMargin(View tab, float leftPadding, float bottomPadding) {
        TextView badge = badge(tab);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) badge.getLayoutParams();
        lp.leftMargin = dp(tab.getContext(), leftPadding);
        lp.topMargin = -dp(tab.getContext(), bottomPadding);
        badge.setLayoutParams(lp);
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
