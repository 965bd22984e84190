/* Plain stand-in for Matisse 0.5 (com.zhihu.matisse, a device gallery picker): hands the pick to the system picker (ACTION_GET_CONTENT) and reads its result; only the members this app calls. */
package com.zhihu.matisse.internal.entity;

/** Whether taken photos are public, and the FileProvider authority for them. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
