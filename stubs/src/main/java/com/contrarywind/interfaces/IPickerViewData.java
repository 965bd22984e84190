/* Stand-in for Android-PickerView's wheel item interface (com.contrarywind, part of Android-PickerView), not served by any registry. */
package com.contrarywind.interfaces;

/** An item that tells the options picker the text to show for it (other items show toString()). */
public interface IPickerViewData {
    String getPickerViewText();
}
