/* Stand-in for BottomNavigationViewEx (com.ittianyu), not served by any registry: only the members this app calls. */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * The support library's BottomNavigationView (menu from app:menu, listeners, tint) plus the switches
 * the app uses. The support library 27 has no public API for the menu-level shifting mode, so
 * enableShiftingMode sets the menu view's field by reflection; enableAnimation only records the flag.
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

    /** Shifting mode of the whole bar: off means every item keeps its width and label. */
    public void enableShiftingMode(boolean enable) {
        shiftingModeEnabled = enable;
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) getChildAt(0);
        try {
            Field field = BottomNavigationMenuView.class.getDeclaredField("mShiftingMode");
            field.setAccessible(true);
            field.setBoolean(menuView, enable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        menuView.updateMenuView();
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
                if (menuView instanceof BottomNavigationMenuView) {
                    ((BottomNavigationMenuView) menuView).updateMenuView();
                }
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
