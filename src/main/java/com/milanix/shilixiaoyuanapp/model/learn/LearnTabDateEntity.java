/*
 * Adapts a plain title to the FlycoTabLayout CustomTabEntity interface so a tab can show text
 * alone.
 */
package com.milanix.shilixiaoyuanapp.model.learn;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 只有文字、没有图标的 Tab
 */
public class LearnTabDateEntity implements CustomTabEntity {
    private String title;

    public LearnTabDateEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * Both icon getters return 0, which Android treats as no resource, so no drawable is shown for
     * either tab state.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
