/*
 * Declares a runtime-visible annotation for activity classes that describes title bar and layout
 * options. Every element has a default, so a bare annotation means one-level title, action bar
 * shown, not fullscreen, and no right icon or layout.
 */
package com.milanix.shilixiaoyuanapp.app.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;


@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ActivityInfo {

    // -1 is the sentinel for "no resource", and it is also the default for layout().
    int NO_RIGHT_IC = -1;


    String title() default "";

    int rightIcRes() default NO_RIGHT_IC;

    String rightHint() default "";

    boolean isFullscreen() default false;

    boolean isShowActionBar() default true;

    boolean isShowMore() default false;

    int layout() default NO_RIGHT_IC;

    // Allowed values for titleLevel().
    int TITLE_ONE_LEVEL = 1;
    int TITLE_TWO_LEVEL = 2;


    @TitleLevel
    int titleLevel() default TITLE_ONE_LEVEL;

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD})
    @interface TitleLevel{
    }

}
