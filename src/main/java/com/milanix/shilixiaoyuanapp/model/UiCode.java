/*
 * Static integer constants used for choosing pictures and files and for list paging, read directly
 * as fields.
 */
package com.milanix.shilixiaoyuanapp.model;

public class UiCode {

    public final static int NO_CHOSE = -1;
    public final static int CHOSE_PIC_CODE = 123;
    public final static int CHOSE_PIC_SPAN_COUNT = 3;//选择照片列表每行个数
    public final static int CHOSE_PIC_MAX_SIZW = 9;//最多选择图片数量
    public final static int CHOSE_FILE_CODE = 456;

    public final static int PAGE_COUNT = 20;//每次加载数量

}
