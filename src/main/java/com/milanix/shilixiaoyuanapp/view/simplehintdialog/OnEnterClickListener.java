/*
 * Called by SimpleHintDialog after its confirm button has dismissed it.
 */
package com.milanix.shilixiaoyuanapp.view.simplehintdialog;

/**
 * SimpleHintDialog 点击确定的回调
 */
public interface OnEnterClickListener {
    void onEnter();
}
