/*
 * Plays the zoom enter and exit animations for the next activity change; the context has to be an
 * Activity or the cast throws.
 */
package com.pelrebex.wallpaper.premium.hd.utils;

import android.app.Activity;
import android.content.Context;

import com.pelrebex.wallpaper.premium.hd.R;

public class TransitionUtils {
    public static void applyZoomTransition(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
