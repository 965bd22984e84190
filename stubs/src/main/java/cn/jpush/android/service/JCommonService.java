/* Plain stand-in for the JPush SDK (cn.jpush, push service that cannot be had here): only what this app's subclass needs. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The SDK's common service, which the app subclasses for its manifest; here it serves nothing. */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
