/*
 * Debounces clicks: check keeps the last accepted elapsed-realtime timestamp for each key in a
 * static map and reports a repeat when the same key comes back within one second.
 */
package com.milanix.shilixiaoyuanapp.util.click;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 防止重复点击：同一个对象（一般传 view id）两次点击间隔不到 1 秒时，第二次视为重复
 */
public class AntiShake {

    private static final long CLICK_DELAY_TIME = 1000;
    private static final int MAX_SIZE = 20;

    /** 最近点击过的对象和点击时间，只保留最近 MAX_SIZE 个 */
    private static final Map<Object, Long> LAST_CLICKS = new LinkedHashMap<Object, Long>(MAX_SIZE, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Object, Long> eldest) {
            // The map is in access order, so get and put both move a key to the tail. Once a 21st
            // key is put, the least recently touched key is evicted, and its next click counts as
            // new.
            return size() > MAX_SIZE;
        }
    };

    /**
     * @return true 表示是重复点击，应忽略
     */
    public static synchronized boolean check(Object o) {
        // A null argument is stored under the empty string, so all null clicks are debounced
        // together.
        Object key = o == null ? "" : o;
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICKS.get(key);
        // Example: a click accepted at 5000 ms is stored, and a second click at 5600 gives 600 <
        // 1000, so it returns true. A rejected click does not overwrite the stored time, so the
        // window runs from the last accepted click.
        if (last != null && now - last < CLICK_DELAY_TIME) {
            return true;
        }
        LAST_CLICKS.put(key, now);
        return false;
    }
}
