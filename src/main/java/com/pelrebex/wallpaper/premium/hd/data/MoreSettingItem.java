package com.pelrebex.wallpaper.premium.hd.data;

/**
 * One row of the more tab: a title and an optional value shown under it.
 */
public class MoreSettingItem {
    String title;
    String value;

    public MoreSettingItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
