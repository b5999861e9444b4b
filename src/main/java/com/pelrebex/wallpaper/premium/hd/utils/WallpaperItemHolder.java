/*
 * Holds one static, process-wide list of WallpaperData that any code can read, change or replace.
 */
package com.pelrebex.wallpaper.premium.hd.utils;

import com.pelrebex.wallpaper.premium.hd.api.response.wallpaper.WallpaperData;

import java.util.ArrayList;

public class WallpaperItemHolder {
    public static ArrayList<WallpaperData> items = new ArrayList<>();
}
