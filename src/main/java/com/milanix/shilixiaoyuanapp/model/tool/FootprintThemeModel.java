/*
 * Read-only bundle of display settings for a theme page: two background image strings, a title,
 * body text, an end time, two font colour strings and an integer rule value. Every value is
 * returned exactly as stored, and nothing here parses the time or the colours.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

/**
 * 足迹活动主题页：背景图、标题、内容、截止时间及文字颜色
 */
public class FootprintThemeModel {
    private String backgroundDown;
    private String backgroundUp;
    private String theme;
    private String content;
    /**
     * Kept as raw text, so a caller that needs a date must parse it.
     */
    private String end_time;
    /**
     * Colours are strings, not ints, so a caller must convert them, for example with
     * Color.parseColor, before applying them to a view.
     */
    private String titleFontColor;
    private String overFontColor;
    private int regulation;

    public String getBackgroundDown() {
        return backgroundDown;
    }

    public String getBackgroundUp() {
        return backgroundUp;
    }

    public String getTheme() {
        return theme;
    }

    public String getContent() {
        return content;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTitleFontColor() {
        return titleFontColor;
    }

    public String getOverFontColor() {
        return overFontColor;
    }

    public int getRegulation() {
        return regulation;
    }
}
