/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Called when the user confirms a time picker with the chosen date. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
