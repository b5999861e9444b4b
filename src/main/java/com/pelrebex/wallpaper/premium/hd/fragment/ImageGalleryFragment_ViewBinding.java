/*
 * ImageGalleryFragment's ButterKnife binder sets sdvImage to the AppCompatImageView with that id
 * in the inflated layout. The lookup throws if the view is missing or has another type. unbind
 * leaves the field set.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrebex.wallpaper.premium.hd.R;

public class ImageGalleryFragment_ViewBinding implements Unbinder {
    private ImageGalleryFragment target;

    public ImageGalleryFragment_ViewBinding(ImageGalleryFragment target, View source) {
        this.target = target;

        target.sdvImage = Utils
                .findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", AppCompatImageView.class);
    }

    /**
     * The empty body means sdvImage keeps its view after unbind.
     */
    @Override
    public void unbind() {

    }
}
