/*
 * Pages through WallpaperItem objects the way ImagePagerAdapter pages WallpaperData, building a
 * fragment for a position whenever the pager asks for one.
 */
package com.pelrebex.wallpaper.premium.hd.adapter.pager;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelrebex.wallpaper.premium.hd.data.WallpaperItem;
import com.pelrebex.wallpaper.premium.hd.fragment.ImageGalleryFragment;
import com.pelrebex.wallpaper.premium.hd.fragment.NativeAdFragment;

import java.util.ArrayList;

public class ItemPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<WallpaperItem> items;

    public ItemPagerAdapter(FragmentManager fm, ArrayList<WallpaperItem> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // An id of -1 marks a slot that is not a wallpaper
        if (items.get(position).id == -1) {
            // For ad slots the item's imageFilePath is what the ad fragment receives, since there
            // is no wallpaper to show.
            return NativeAdFragment.newInstance(items.get(position).imageFilePath);
        } else {
            WallpaperItem item = items.get(position);
            // Unlike ImagePagerAdapter, the thumbnail path is passed alongside the item.
            return ImageGalleryFragment.newInstance(item, item.imageThumbFilePath);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
