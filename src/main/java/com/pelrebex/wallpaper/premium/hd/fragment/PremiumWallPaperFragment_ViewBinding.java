/*
 * Binds PremiumWallPaperFragment's recPWThumb field to the RecyclerView with id recPWThumb in the
 * source view. The lookup throws if that view is missing or has another type.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrebex.wallpaper.premium.hd.R;

public class PremiumWallPaperFragment_ViewBinding implements Unbinder {
    private PremiumWallPaperFragment target;

    public PremiumWallPaperFragment_ViewBinding(PremiumWallPaperFragment target, View source) {
        this.target = target;

        target.recPWThumb = Utils.findRequiredViewAsType(source, R.id.recPWThumb, "field 'recPWThumb'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
