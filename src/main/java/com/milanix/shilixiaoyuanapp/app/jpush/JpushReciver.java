/*
 * Extends the JPush message receiver with no overrides, keeping its inherited behaviour.
 */
package com.milanix.shilixiaoyuanapp.app.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class JpushReciver extends JPushMessageReceiver {
}
