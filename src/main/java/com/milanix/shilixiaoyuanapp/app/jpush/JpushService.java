/*
 * Extends the JPush common service with no overrides, keeping its inherited behaviour.
 */
package com.milanix.shilixiaoyuanapp.app.jpush;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
