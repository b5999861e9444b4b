package com.pelrebex.wallpaper.premium.hd;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.api.response.category.CategoryData;
import com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao;
import com.pelrebex.wallpaper.premium.hd.fragment.ImageViewPagerFragment;
import com.pelrebex.wallpaper.premium.hd.fragment.WallPaperFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryTest extends AppTest {

    /**
     * tapTab settles once already; the second settle gives the category request time to answer and
     * the list time to bind.
     */
    private RecyclerView openCategories(HomeActivity home) throws Exception {
        tapTab(R.id.navigationCategory);
        settle();
        return home.findViewById(R.id.recCategoryThumb);
    }

    @Test
    public void categoryTabListsServerCategoriesWithCounts() throws Exception {
        HomeActivity home = startHome();
        RecyclerView list = openCategories(home);
        assertEquals(8, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Nature", ((TextView) row.itemView.findViewById(R.id.txtCategoryName)).getText().toString());
        assertEquals("3", ((TextView) row.itemView.findViewById(R.id.txtTotList)).getText().toString());
        assertEquals("Categories", ((TextView) home.findViewById(R.id.txtAppName)).getText().toString());
    }

    @Test
    public void categoryOpensItsWallpapersAndViewerLikesAndSets() throws Exception {
        HomeActivity home = startHome();
        RecyclerView list = openCategories(home);
        // Position 1 is Ocean, whose grid holds 3 wallpapers and whose name becomes the toolbar
        // title.
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sdvCategoryThumb));
        settle();
        assertTrue(shown() instanceof WallPaperFragment);
        RecyclerView grid = shown().getView().findViewById(R.id.recWallPaperThumb);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Ocean", ((TextView) shown().getView().findViewById(R.id.txtAppName)).getText().toString());

        // No favorite is stored at the start of a test, so the viewer's like counter reads 0.
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(shown() instanceof ImageViewPagerFragment);
        TextView likes = home.findViewById(R.id.txtLikeCounter);
        assertEquals("0", likes.getText().toString());

        tap(home.findViewById(R.id.spIconLike));
        settle();
        // The like is stored under the pair 2 and 202 that findFavoriteByWallpaperId looks up.
        assertNotNull(MenuItemDao.findFavoriteByWallpaperId(2, 202));

        // Set records one recent and starts a chooser; two settles give the download and its
        // post-back time to finish.
        tap(home.findViewById(R.id.btnSimple));
        settle();
        settle();
        assertEquals(1, MenuItemDao.getAllRecents().size());
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertNotNull(chooser);

        // Two backs close the viewer and then the grid, back to the category list; reopening the
        // same wallpaper now shows a count of 1.
        home.onBackPressed();
        home.onBackPressed();
        settle();
        list = home.findViewById(R.id.recCategoryThumb);
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sdvCategoryThumb));
        settle();
        grid = shown().getView().findViewById(R.id.recWallPaperThumb);
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("1", ((TextView) home.findViewById(R.id.txtLikeCounter)).getText().toString());
    }

    @Test
    public void emptyCategoryShowsServerMessage() throws Exception {
        HomeActivity home = startHome();
        RecyclerView list = openCategories(home);
        // findViewHolderForAdapterPosition returns null for a row not laid out, so row 3 is
        // scrolled into view first.
        list.scrollToPosition(3);
        settle();
        tap(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.sdvCategoryThumb));
        settle();
        // The text is the server's reply for the empty Space category.
        assertEquals("No wallpapers in Space yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadedNativeAdGoesAfterSixCategories() throws Exception {
        HomeActivity home = startHome();
        // The ad is queued before the tab opens: 8 categories plus 1 ad give 9 rows, the ad at
        // position 6, with type 0 category rows on either side.
        HomeActivity.nativeAds.add(nativeAd("Sponsored", false));
        RecyclerView list = openCategories(home);
        assertEquals(9, list.getAdapter().getItemCount());
        list.scrollToPosition(6);
        settle();
        View ad = list.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("Sponsored", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(0, list.getAdapter().getItemViewType(5));
        assertEquals(0, list.getAdapter().getItemViewType(7));
    }

    @Test
    public void serverErrorOnCategoriesLeavesAnEmptyList() throws Exception {
        HomeActivity home = startHome();
        // The failing server is switched in after start, so only the category request gets 500;
        // the list stays empty and the latest dialog is not left showing.
        useFailingApiServer();
        RecyclerView list = openCategories(home);
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serverErrorOnWallpapersOrSetDoesNotStopTheApp() throws Exception {
        HomeActivity home = startHome();
        RecyclerView list = openCategories(home);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sdvCategoryThumb));
        settle();
        RecyclerView grid = shown().getView().findViewById(R.id.recWallPaperThumb);
        // Switched in after the grid loaded, so the viewer's set request fails: con_msg_error is
        // toasted and no recent is stored.
        useFailingApiServer();
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        tap(home.findViewById(R.id.btnSimple));
        settle();
        assertEquals(home.getString(R.string.con_msg_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, MenuItemDao.getAllRecents().size());

        // With the server still failing, another category opens an empty grid and no dialog stays
        // open.
        home.onBackPressed();
        home.onBackPressed();
        settle();
        list = home.findViewById(R.id.recCategoryThumb);
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sdvCategoryThumb));
        settle();
        assertTrue(shown() instanceof WallPaperFragment);
        assertEquals(0, ((RecyclerView) shown().getView().findViewById(R.id.recWallPaperThumb)).getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
