/* Stand-in for the com.tkk.api event bus runtime (RxEventProcessor), not served by any registry: only the members this app calls. */
package com.tkk.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that receives the events posted with {@link #tag()}. The matching
 * {@code <Target>_SUBSCRIBE_INFO} binder (already in the app's sources) does the wiring.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Recipient {

    String tag();
}
