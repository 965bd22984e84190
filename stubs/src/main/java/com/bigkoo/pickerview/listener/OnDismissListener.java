/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls. */
package com.bigkoo.pickerview.listener;

/** Called when a picker dialog goes away (confirmed, cancelled or dismissed); o is the picker itself. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
