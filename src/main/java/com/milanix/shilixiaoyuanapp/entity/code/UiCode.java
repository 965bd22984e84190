/*
 * UI constants: request codes for picking pictures or files, a limit of 9 pictures, a 3-column
 * grid, 20 items per page and a -1 sentinel meaning nothing chosen.
 */
package com.milanix.shilixiaoyuanapp.entity.code;

public class UiCode {
    public static final int CHOSE_PIC_CODE = 123;
    public static final int CHOSE_FILE_CODE = 456;
    public static final int CHOSE_PIC_MAX_SIZW = 9;
    public static final int CHOSE_PIC_SPAN_COUNT = 3;
    public static final int PAGE_COUNT = 20;
    public static final int NO_CHOSE = -1;
}
