/*
 * String tags "1", "2" and "3" that tell events apart. Each value must stay distinct.
 */
package com.milanix.shilixiaoyuanapp.entity.code;

public class RxEventProcessorTag {

    public static final String TOOL_CHOSE_POSTION_FINSH= "1";
    public static final String CHOSE_OBJ_FINSH= "2";
    public static final String CHOSE_SEND_OBJ_FINSH= "3";

}
