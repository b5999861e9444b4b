package com.pelrebex.wallpaper.premium.hd.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * View helpers.
 */
public class ViewUtils {

    /**
     * Dims the view while it is pressed. The touch is not consumed, so its click listener still
     * runs.
     */
    public static void applyClickEffect(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setAlpha(1f);
                }
                return false;
            }
        });
    }
}
