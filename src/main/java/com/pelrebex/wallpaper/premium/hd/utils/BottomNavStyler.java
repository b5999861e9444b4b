/*
 * Turns off the animation, the shifting modes and the item labels of a bottom navigation bar, then
 * tints the icons at positions 0 to 4 with one color selector.
 */
package com.pelrebex.wallpaper.premium.hd.utils;

import android.content.Context;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pelrebex.wallpaper.premium.hd.R;

public class BottomNavStyler {
    static Class logClass = BottomNavStyler.class;

    public static void styleBottomNav(Context context, BottomNavigationViewEx bottomNav) {
        bottomNav.enableAnimation(false);
        bottomNav.enableShiftingMode(false);
        bottomNav.enableItemShiftingMode(false);
        bottomNav.setTextVisibility(false);
        // All five positions get the same selector resource, so an icon's selected and unselected
        // colors come from the selector's states, not from any per-item code.
        bottomNav.setIconTintList(0, context.getResources().getColorStateList(R.color.bottom_navigation_color_selector));
        bottomNav.setIconTintList(1, context.getResources().getColorStateList(R.color.bottom_navigation_color_selector));
        bottomNav.setIconTintList(2, context.getResources().getColorStateList(R.color.bottom_navigation_color_selector));
        bottomNav.setIconTintList(3, context.getResources().getColorStateList(R.color.bottom_navigation_color_selector));
        bottomNav.setIconTintList(4, context.getResources().getColorStateList(R.color.bottom_navigation_color_selector));
    }
}
