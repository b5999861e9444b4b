/*
 * Supplies one fragment per page of a ViewPager from a list of WallpaperData, choosing an ad
 * fragment or an image fragment by each entry's wallpaper id.
 */
package com.pelrebex.wallpaper.premium.hd.adapter.pager;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelrebex.wallpaper.premium.hd.api.response.wallpaper.WallpaperData;
import com.pelrebex.wallpaper.premium.hd.fragment.ImageGalleryFragment;
import com.pelrebex.wallpaper.premium.hd.fragment.NativeAdFragment;

import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept by reference, not copied; getCount reads its size on each call, so changes to the list
     * show only after the pager is told of them.
     */
    private List<WallpaperData> items;

    public ImagePagerAdapter(FragmentManager fm, List<WallpaperData> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // An id of -1 marks a slot that is not a wallpaper
        if (items.get(position).getWallpaperId() == -1) {
            return NativeAdFragment.newInstance(items.get(position).getWallpaperImage());
        } else {
            return ImageGalleryFragment.newInstance(items.get(position));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
