/*
 * Static checks for whether a class equals or extends a given parent type, or extends
 * Serializable.
 */
package com.example.api;

import java.io.Serializable;

public class Utils {

    public static boolean typeIsisAssignableFromParcelable(Class<?> type, Class<?> parcelable) {
        return parcelable.isAssignableFrom(type);
    }

    public static boolean typeIsisAssignableFromSerializable(Class<?> type) {
        return Serializable.class.isAssignableFrom(type);
    }
}
