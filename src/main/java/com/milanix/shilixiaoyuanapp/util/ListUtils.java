package com.milanix.shilixiaoyuanapp.util;

import java.util.Collection;

/**
 * 集合判空
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        // Null counts as empty, so callers need no separate null check.
        return list == null || list.isEmpty();
    }
}
