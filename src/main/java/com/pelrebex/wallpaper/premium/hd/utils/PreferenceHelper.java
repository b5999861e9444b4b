/*
 * Reads and writes int and boolean values in the private preferences file PREMIUM_WALLPAPER, so
 * every caller shares one store. Writes use apply, which updates the in-memory copy at once and
 * saves to disk in the background. Reads return the given default when a key is absent.
 */
package com.pelrebex.wallpaper.premium.hd.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    public static void saveInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PREMIUM_WALLPAPER", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }
    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PREMIUM_WALLPAPER", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences pref = context.getSharedPreferences("PREMIUM_WALLPAPER", Context.MODE_PRIVATE);
        // A key that holds a value of another type makes this throw ClassCastException instead of
        // returning the default.
        return pref.getInt(key, defaultValue);
    }
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences pref = context.getSharedPreferences("PREMIUM_WALLPAPER", Context.MODE_PRIVATE);
        return pref.getBoolean(key, defaultValue);
    }
}
