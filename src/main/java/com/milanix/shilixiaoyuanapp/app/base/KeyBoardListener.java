/*
 * Shrinks the activity's content view to the visible window area while the soft keyboard is up and
 * restores its height afterwards. init takes the first child of android.R.id.content and hooks a
 * global layout listener, and each layout pass compares the visible frame's bottom with the last
 * seen value.
 */
package com.milanix.shilixiaoyuanapp.app.base;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时把页面高度缩到可见区域，避免输入框（如 WebView 里的）被键盘挡住
 */
public class KeyBoardListener {
    private final Activity activity;
    private View parent;
    private View content;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams layoutParams;
    private int originalHeight;

    private KeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    public static KeyBoardListener getInstance(Activity activity) {
        return new KeyBoardListener(activity);
    }

    public void init() {
        FrameLayout frameLayout = activity.findViewById(android.R.id.content);
        // Call after setContentView; with no content child there is nothing to resize and no
        // listener is added.
        if (frameLayout == null || frameLayout.getChildCount() == 0) {
            return;
        }
        parent = frameLayout;
        content = frameLayout.getChildAt(0);
        layoutParams = content.getLayoutParams();
        // Saved so the keyboard-hidden branch can restore the original height, such as
        // MATCH_PARENT.
        originalHeight = layoutParams.height;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Skips passes where the visible bottom is unchanged, so the requestLayout below does not
        // keep retriggering itself.
        if (usableHeightNow == usableHeightPrevious || usableHeightNow <= 0) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        int heightDifference = fullHeight - usableHeightNow;
        // A gap over a quarter of the root height counts as a keyboard; for example root 2000 and
        // visible bottom 1100 give 900 > 500, and with the content top at 80 the height becomes
        // 1020.
        if (heightDifference > fullHeight / 4) {
            // 键盘弹出：高度缩到可见区域底部
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            layoutParams.height = usableHeightNow - location[1];
        } else {
            // 键盘收起
            layoutParams.height = originalHeight;
        }
        content.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    /** 窗口可见区域底部在屏幕上的位置 */
    private int computeUsableHeight() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
