/* Stand-in for CityPicker's ToastUtils (com.lljjcoder), not served by any registry: only the members this app calls. */
package com.lljjcoder.citylist.Toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
