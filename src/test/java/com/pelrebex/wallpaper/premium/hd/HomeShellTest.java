/*
 * Tests HomeActivity's shell: the bottom navigation tabs and the title each one sets, the screens
 * pushed inside a tab, the back button's path down to a rating dialog, the themeRefresh broadcast
 * and recreation. Most tests start the home screen through the AppTest helpers and then drive it
 * with tapTab, tap and onBackPressed. After each step they check which fragment shown() returns
 * and what the title says. The last two tests build the activity with Robolectric themselves, so
 * they can pause, resume or recreate it.
 */
package com.pelrebex.wallpaper.premium.hd;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.activity.SplashActivity;
import com.pelrebex.wallpaper.premium.hd.fragment.CategoryFragment;
import com.pelrebex.wallpaper.premium.hd.fragment.FavoriteFragment;
import com.pelrebex.wallpaper.premium.hd.fragment.MainHomeFragment;
import com.pelrebex.wallpaper.premium.hd.fragment.MoreSettingFragment;
import com.pelrebex.wallpaper.premium.hd.fragment.PremiumWallPaperFragment;
import com.pelrebex.wallpaper.premium.hd.fragment.RecentFragment;
import com.pelrebex.wallpaper.premium.hd.fragment.WallPaperFragment;
import com.pelrebex.wallpaper.premium.hd.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeShellTest extends AppTest {

    /**
     * Reads the current text of the txtAppName view, which the tests treat as the visible screen
     * title that changes with each tab.
     */
    private static String title(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.txtAppName)).getText().toString();
    }

    @Test
    public void tabsSwitchScreenAndTitle() throws Exception {
        HomeActivity home = startHome();
        assertTrue(shown() instanceof PremiumWallPaperFragment);
        assertEquals("Premium Wallpapers", title(home));
        // Five menu items, one for each tab this test visits.
        assertEquals(5, mainHome().bottomNavViewEx.getItemCount());
        // Checks only that the last permission request made on start contains write storage; other
        // permissions may be requested in the same call.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Visits the other four tabs in menu order and then returns to home, checking both the
        // fragment and its title each time.
        tapTab(R.id.navigationCategory);
        assertTrue(shown() instanceof CategoryFragment);
        assertEquals("Categories", title(home));
        tapTab(R.id.navigationFavorite);
        assertTrue(shown() instanceof FavoriteFragment);
        assertEquals("Favorite", title(home));
        tapTab(R.id.navigationRecent);
        assertTrue(shown() instanceof RecentFragment);
        assertEquals("Recent", title(home));
        tapTab(R.id.navigationMore);
        assertTrue(shown() instanceof MoreSettingFragment);
        assertEquals("More", title(home));
        tapTab(R.id.navigationHome);
        assertTrue(shown() instanceof PremiumWallPaperFragment);
        assertEquals("Premium Wallpapers", title(home));
    }

    @Test
    public void tapOnSelectedTabClearsItsPushedScreens() throws Exception {
        HomeActivity home = startHome();
        tapTab(R.id.navigationCategory);
        RecyclerView list = home.findViewById(R.id.recCategoryThumb);
        // Tapping the first category's thumbnail pushes a wallpaper list onto the Category tab;
        // the row must already be laid out, or findViewHolderForAdapterPosition gives null.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sdvCategoryThumb));
        assertTrue(shown() instanceof WallPaperFragment);

        tapTab(R.id.navigationFavorite);
        // Leaving the tab and coming back keeps its pushed screen; only a second tap on the
        // already selected tab pops back to CategoryFragment.
        tapTab(R.id.navigationCategory);
        assertTrue(shown() instanceof WallPaperFragment);
        tapTab(R.id.navigationCategory);
        assertTrue(shown() instanceof CategoryFragment);
    }

    @Test
    public void backPopsPushedScreenThenGoesHomeThenAsksForRating() throws Exception {
        HomeActivity home = startHome();
        // Favorite is visited before Category, yet the second back lands on the home tab, not on
        // Favorite, so back does not replay tab history.
        tapTab(R.id.navigationFavorite);
        tapTab(R.id.navigationCategory);
        RecyclerView list = home.findViewById(R.id.recCategoryThumb);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sdvCategoryThumb));

        home.onBackPressed();
        settle();
        assertTrue(shown() instanceof CategoryFragment);
        home.onBackPressed();
        settle();
        assertTrue(shown() instanceof PremiumWallPaperFragment);
        // The bottom bar's selection must follow the jump to home, not just the content.
        assertEquals(R.id.navigationHome, mainHome().bottomNavViewEx.getSelectedItemId());

        // Back on the home tab with nothing pushed opens the rating dialog instead of finishing.
        home.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate Us", shadowOf(rate).getTitle().toString());
        // The positive button opens the https store page and stores isReviewed, and the activity
        // keeps running.
        tap(rate.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.pelrebex.wallpaper.premium.hd", store.getDataString());
        assertTrue(PreferenceHelper.getBoolean(home, "isReviewed", false));
        assertFalse(home.isFinishing());

        // With isReviewed stored, the next back finishes straight away without asking again.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void closeOnRatingDialogFinishes() throws Exception {
        HomeActivity home = startHome();
        home.onBackPressed();
        // The negative button also stores isReviewed, so the user is not asked again, and it
        // finishes the activity.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(home.isFinishing());
        assertTrue(PreferenceHelper.getBoolean(home, "isReviewed", false));
    }

    @Test
    public void themeRefreshBroadcastRestartsLaunchActivity() throws Exception {
        useApiServer();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Resuming twice must not register the receiver twice: one broadcast has to start exactly
        // one activity, which the null check at the end asserts.
        controller.pause().resume().pause().resume();
        HomeActivity home = controller.get();
        // Drops the activities started during setup, so only starts caused by the broadcast are
        // seen.
        shadowOf(home).clearNextStartedActivities();
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("themeRefresh"));
        settle();
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void recreatedHomeKeepsOneHomeScreen() throws Exception {
        useApiServer();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // After recreation the restored fragments must not be added again: one MainHomeFragment in
        // the activity and one child in frmMainContainer.
        controller.recreate();
        settle();
        int homes = 0, screens = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            homes += fragment instanceof MainHomeFragment ? 1 : 0;
        }
        for (Fragment fragment : mainHome().getChildFragmentManager().getFragments()) {
            screens += fragment.getId() == R.id.frmMainContainer ? 1 : 0;
        }
        assertEquals(1, homes);
        assertEquals(1, screens);
        assertTrue(shown() instanceof PremiumWallPaperFragment);
        // Back still reaches the rating dialog after recreation.
        controller.get().onBackPressed();
        assertEquals("Rate Us", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
