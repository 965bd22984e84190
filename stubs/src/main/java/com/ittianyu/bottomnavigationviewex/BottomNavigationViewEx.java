/* Stand-in for BottomNavigationViewEx (com.ittianyu), not served by any registry: only the members this app calls. */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

/**
 * The support library's BottomNavigationView (menu from app:menu, listeners, tint) plus the switches
 * the app uses. The support library 27 has no public API to turn off the menu-level shifting mode or
 * the label animation, so enableAnimation / enableShiftingMode only record the flag; enableItemShiftingMode
 * is applied to the item views through their public setShiftingMode.
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    private boolean animationEnabled = true;
    private boolean shiftingModeEnabled = true;
    private boolean itemShiftingModeEnabled = true;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Recorded only (see the class comment). */
    public void enableAnimation(boolean enable) {
        animationEnabled = enable;
    }

    /** Recorded only (see the class comment). */
    public void enableShiftingMode(boolean enable) {
        shiftingModeEnabled = enable;
    }

    /** Sets the shifting mode of every item view currently shown. */
    public void enableItemShiftingMode(boolean enable) {
        itemShiftingModeEnabled = enable;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewGroup) {
                ViewGroup menuView = (ViewGroup) child;
                for (int j = 0; j < menuView.getChildCount(); j++) {
                    View item = menuView.getChildAt(j);
                    if (item instanceof BottomNavigationItemView) {
                        ((BottomNavigationItemView) item).setShiftingMode(enable);
                    }
                }
                menuView.requestLayout();
            }
        }
    }

    /** Selects the menu item at this index, as a tap would: the item-selected listener fires. */
    public void setCurrentItem(int index) {
        Menu menu = getMenu();
        if (index < 0 || index >= menu.size()) {
            return;
        }
        setSelectedItemId(menu.getItem(index).getItemId());
    }
}
