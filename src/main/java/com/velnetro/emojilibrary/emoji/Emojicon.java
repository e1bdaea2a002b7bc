package com.velnetro.emojilibrary.emoji;

/**
 * 一个表情：它的文字（一个或几个码点）和显示它的图片（DrawableIds.emoji_xxx）。
 */
public class Emojicon {

    private final int icon;
    private final String emoji;

    public Emojicon(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmoji() {
        return emoji;
    }
}
