/*
 * Tests the favorites and recents tabs and the MenuItemDao queries behind them, using entries of
 * the bundled catalog. Rows are written through MenuItemDao, HomeActivity is started, and the
 * tab's grid, the viewer and the like button are checked against those rows. Recents carry a time,
 * and the recents tab lists them newest first.
 */
package com.pelrebex.wallpaper.premium.hd;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.catalog.WallpaperCatalog;
import com.pelrebex.wallpaper.premium.hd.data.WallpaperItem;
import com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao;
import com.pelrebex.wallpaper.premium.hd.database.table.FavoritesTable;
import com.pelrebex.wallpaper.premium.hd.database.table.RecentsTable;
import com.pelrebex.wallpaper.premium.hd.fragment.ImageViewPagerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FavoritesRecentsTest extends AppTest {

    private static WallpaperItem bundled(int index) {
        return WallpaperCatalog.wallpapers[index];
    }

    /**
     * Stores catalog entry index as a recent stamped with time, the value the recents order is
     * sorted by.
     */
    private static void addRecent(int index, long time) {
        WallpaperItem item = bundled(index);
        MenuItemDao.addRecent(new RecentsTable(item.imageName, item.imageThumbFilePath, item.imageFilePath, 0, item.id, time));
    }

    @Test
    public void emptyTablesShowPlaceholders() throws Exception {
        HomeActivity home = startHome();
        tapTab(R.id.navigationFavorite);
        assertEquals(View.VISIBLE, home.findViewById(R.id.lynPlaceHolder).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lynRecyclerView).getVisibility());
        tapTab(R.id.navigationRecent);
        assertEquals(View.VISIBLE, home.findViewById(R.id.lynPlaceHolder).getVisibility());
    }

    @Test
    public void favoritesTabShowsStoredFavoritesAndOpensViewerOverThem() throws Exception {
        // Entries 4 and 9 are stored before start, so the grid shows 2, with entry 9 at position
        // 1.
        for (int index : new int[]{4, 9}) {
            WallpaperItem item = bundled(index);
            MenuItemDao.addFavorite(new FavoritesTable(item.imageName, item.imageThumbFilePath, item.imageFilePath, 0, item.id));
        }
        HomeActivity home = startHome();
        tapTab(R.id.navigationFavorite);
        RecyclerView grid = home.findViewById(R.id.recFavoriteThumb);
        assertEquals(2, grid.getAdapter().getItemCount());

        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(shown() instanceof ImageViewPagerFragment);
        // The pager opens on the tapped position, 1, and the like button starts checked because
        // entry 9 is a favorite. Tapping it removes entry 9 only.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vpSlidingImage)).getCurrentItem());
        assertTrue(((com.simp.sparkbutton.SparkButton) home.findViewById(R.id.spIconLike)).isChecked());

        tap(home.findViewById(R.id.spIconLike));
        assertNull(MenuItemDao.findFavoriteByImagePath(bundled(9).imageFilePath));
        assertNotNull(MenuItemDao.findFavoriteByImagePath(bundled(4).imageFilePath));
    }

    @Test
    public void setOnFavoriteWhoseImageFailsToLoadSaysSo() throws Exception {
        // A favorite whose asset path names no bundled image: set fails to load it, the dialog is
        // closed and the failure toast is shown.
        MenuItemDao.addFavorite(new FavoritesTable("gone", "gone-thumb", "file:///android_asset/pw_images/all_mix/image/gone.jpg", 0, 99));
        HomeActivity home = startHome();
        tapTab(R.id.navigationFavorite);
        RecyclerView grid = home.findViewById(R.id.recFavoriteThumb);
        tap(grid.findViewHolderForAdapterPosition(0).itemView);

        tap(home.findViewById(R.id.btnSimple));
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Loading Failed,try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recentsTabShowsNewestFirst() throws Exception {
        // Stored out of order, at times 1000, 3000 and 2000; newest first puts entry 7 at position
        // 0, so liking it stores entry 7's path.
        addRecent(2, 1000L);
        addRecent(7, 3000L);
        addRecent(5, 2000L);
        HomeActivity home = startHome();
        tapTab(R.id.navigationRecent);
        RecyclerView grid = home.findViewById(R.id.recRecentThumb);
        assertEquals(3, grid.getAdapter().getItemCount());

        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        tap(home.findViewById(R.id.spIconLike));
        assertNotNull(MenuItemDao.findFavoriteByImagePath(bundled(7).imageFilePath));
    }

    @Test
    public void queriesFindByPathAndIdAndOrderRecentsByTime() {
        // Two favorites are looked up by id pair and by path, then removed one each way, which
        // leaves the table empty.
        MenuItemDao.addFavorite(new FavoritesTable("a", "a-thumb", "a-image", 2, 201));
        MenuItemDao.addFavorite(new FavoritesTable("b", "b-thumb", "b-image", 2, 202));
        assertEquals("b-image", MenuItemDao.findFavoriteByWallpaperId(2, 202).getImageFilePath());
        assertEquals(201, MenuItemDao.findFavoriteByImagePath("a-image").getWallpaperId());
        MenuItemDao.removeFavoriteByWallpaperId(2, 201);
        MenuItemDao.removeFavoriteByImagePath("b-image");
        assertEquals(0, MenuItemDao.getAllFavorites().size());

        addRecent(0, 100L);
        addRecent(1, 200L);
        // Raising entry 0's time from 100 to 300 puts it ahead of entry 1, at 200, in
        // loadRecentWallpapers; an unknown path finds null.
        MenuItemDao.updateRecentTime(bundled(0).imageFilePath, 300L);
        List<WallpaperItem> recents = WallpaperCatalog.loadRecentWallpapers();
        assertEquals(bundled(0).imageFilePath, recents.get(0).imageFilePath);
        assertEquals(bundled(1).imageFilePath, recents.get(1).imageFilePath);
        assertNull(MenuItemDao.findRecentByImagePath("missing"));
    }
}
