/*
 * Tests the home grid of bundled premium wallpapers and the pager viewer it opens. The grid has 18
 * items in two columns. Tapping one opens ImageViewPagerFragment at that wallpaper with the bottom
 * bar hidden, and back restores both. Like and the btnSimple action write favorite and recent rows
 * keyed by WallpaperCatalog's image path, and share a FileProvider uri. Native ads from the static
 * HomeActivity.nativeAds list are inserted between pages.
 */
package com.pelrebex.wallpaper.premium.hd;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.catalog.WallpaperCatalog;
import com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao;
import com.pelrebex.wallpaper.premium.hd.fragment.ImageViewPagerFragment;
import com.pelrebex.wallpaper.premium.hd.fragment.PremiumWallPaperFragment;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PremiumWallpaperTest extends AppTest {

    @Test
    public void homeGridShowsBundledWallpapersAndOpensViewerAtTappedOne() throws Exception {
        HomeActivity home = startHome();
        RecyclerView grid = home.findViewById(R.id.recPWThumb);
        assertEquals(18, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // With no ads, pages match grid positions one to one, so tapping position 3 opens page 3.
        tap(grid.findViewHolderForAdapterPosition(3).itemView);

        assertTrue(shown() instanceof ImageViewPagerFragment);
        ViewPager pager = home.findViewById(R.id.vpSlidingImage);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.GONE, mainHome().bottomNavViewEx.getVisibility());

        tap(home.findViewById(R.id.imgBack));
        assertTrue(shown() instanceof PremiumWallPaperFragment);
        assertEquals(View.VISIBLE, mainHome().bottomNavViewEx.getVisibility());
    }

    @Test
    public void likeAndSetWallpaperStoreRows() throws Exception {
        HomeActivity home = startHome();
        RecyclerView grid = home.findViewById(R.id.recPWThumb);
        tap(grid.findViewHolderForAdapterPosition(1).itemView);

        // The like is stored for wallpaper 1's path, the same index that was tapped.
        tap(home.findViewById(R.id.spIconLike));
        String path = WallpaperCatalog.wallpapers[1].imageFilePath;
        assertNotNull(MenuItemDao.findFavoriteByImagePath(path));

        // btnSimple records a recent row, writes image.jpg into a folder named after the app in
        // external storage, and starts a chooser whose wrapped intent carries a content uri from
        // the app's FileProvider.
        tap(home.findViewById(R.id.btnSimple));
        settle();
        settle();
        assertNotNull(MenuItemDao.findRecentByImagePath(path));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertNotNull(chooser);
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = attach.getData();
        assertEquals("com.pelrebex.wallpaper.premium.hd.fileprovider", uri.getAuthority());
        File image = new File(new File(Environment.getExternalStorageDirectory(), home.getString(R.string.app_name)), "image.jpg");
        assertTrue(image.length() > 0);
    }

    @Test
    public void adSlotsFollowEverySixPagesAndShiftTheStart() throws Exception {
        HomeActivity home = startHome();
        // The ads go into the shared static list after start but before the viewer opens, so the
        // pager is built with them.
        HomeActivity.nativeAds.add(nativeAd("first", true));
        HomeActivity.nativeAds.add(nativeAd("second", false));
        RecyclerView grid = home.findViewById(R.id.recPWThumb);
        // Scrolls first so position 10 has a laid-out view holder to tap.
        grid.scrollToPosition(10);
        settle();
        tap(grid.findViewHolderForAdapterPosition(10).itemView);

        ViewPager pager = home.findViewById(R.id.vpSlidingImage);
        // 18 wallpapers plus 2 ads make 20 pages. With an ad after each six wallpapers, pages 0-5
        // are wallpapers 0-5, page 6 is the first ad, pages 7-12 are wallpapers 6-11, page 13 is
        // the second ad, and pages 14-19 are wallpapers 12-17. Wallpaper 10 therefore lands on
        // page 11.
        assertEquals(20, pager.getAdapter().getCount());
        assertEquals(11, pager.getCurrentItem());
        pager.setCurrentItem(13);
        settle();
        // Page 13 shows the second ad: its headline, with btnSimple hidden.
        assertEquals(View.GONE, home.findViewById(R.id.btnSimple).getVisibility());
        assertEquals("second", ((TextView) home.findViewById(R.id.ad_headline)).getText().toString());
        pager.setCurrentItem(12);
        settle();
        // Page 12 is wallpaper 11 again, so btnSimple is visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnSimple).getVisibility());
    }
}
