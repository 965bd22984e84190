/* Plain stand-in for the JPush SDK (cn.jpush, push service that cannot be had here): only what this app's subclass needs. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The SDK's message receiver, which the app subclasses for its manifest; no push messages arrive here. */
public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // no push service: nothing to dispatch
    }
}
