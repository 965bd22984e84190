/* Plain stand-in for the JPush SDK (cn.jpush, push service that cannot be had here): only the members this app calls. */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    /**
     * Would ask the push service to drop this device's alias (sequence = request id).
     * There is no push service here, so nothing is sent and nothing is called back.
     */
    public static void deleteAlias(Context context, int sequence) {
        // no push service: nothing to do
    }
}
