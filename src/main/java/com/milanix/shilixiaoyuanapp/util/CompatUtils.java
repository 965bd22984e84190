/*
 * Converts dp to px by passing the call on to DisplayUtil.dip2px.
 */
package com.milanix.shilixiaoyuanapp.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class CompatUtils {

    public static int dp2px(Context context, float dpValue) {
        return DisplayUtil.dip2px(context, dpValue);
    }
}
