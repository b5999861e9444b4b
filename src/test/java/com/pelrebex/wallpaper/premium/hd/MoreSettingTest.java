/*
 * Tests the More tab's five rows: Rate Us, share, developer page, disclaimer and Clear Caches,
 * each checked by the intent, dialog or toast it produces. It also tests MoreSettingFragment's
 * static formatSize and deleteRecursively helpers directly. The rows field is set by openMore, or
 * by hand in the cache test, and must be set before row or text are called.
 */
package com.pelrebex.wallpaper.premium.hd;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.fragment.MoreSettingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreSettingTest extends AppTest {

    /**
     * The More list of the current test, looked up after the More tab is shown.
     */
    private RecyclerView rows;

    /**
     * Gives null for a position that is not laid out, so callers only use positions visible on
     * screen.
     */
    private RecyclerView.ViewHolder row(int position) {
        return rows.findViewHolderForAdapterPosition(position);
    }

    /**
     * Text of the TextView with the given id inside the row at position.
     */
    private String text(int position, int id) {
        return ((TextView) row(position).itemView.findViewById(id)).getText().toString();
    }

    private HomeActivity openMore() throws Exception {
        HomeActivity home = startHome();
        tapTab(R.id.navigationMore);
        rows = home.findViewById(R.id.recMoreSetting);
        return home;
    }

    @Test
    public void rowsOpenStoreShareDeveloperPageAndDisclaimer() throws Exception {
        HomeActivity home = openMore();
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("Rate Us", text(0, R.id.textViewName));
        // Rows 1 to 3 are checked by what they do when tapped, not by their names.
        assertEquals("Clear Caches", text(4, R.id.textViewName));

        tap(row(0).itemView);
        // Rate Us first tries the market: scheme.
        assertEquals("market://details?id=com.pelrebex.wallpaper.premium.hd", shadowOf(home).getNextStartedActivity().getDataString());
        tap(row(1).itemView);
        // Share starts a chooser, and the wrapped ACTION_SEND carries the store link in its text.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.pelrebex.wallpaper.premium.hd"));
        tap(row(2).itemView);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        tap(row(3).itemView);
        // The disclaimer is an appcompat AlertDialog whose message is the text_disclaimer string.
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(home.getString(R.string.text_disclaimer), ((TextView) about.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void rateFallsBackToWebStoreWithoutMarketApp() throws Exception {
        HomeActivity home = openMore();
        // With checkActivities on, startActivity throws when nothing resolves the intent. Only the
        // http web URL is given a resolver, so the market: attempt fails and the row must fall
        // back to the web link.
        shadowOf(home.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.pelrebex.wallpaper.premium.hd"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);

        tap(row(0).itemView);
        assertEquals(web.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void clearCachesShowsSizeDeletesAndShowsItAgain() throws Exception {
        HomeActivity home = startHome();
        // A 1536-byte file two folders deep under the cache makes the size non-zero and forces the
        // delete to recurse.
        File nested = new File(home.getCacheDir(), "glide/a");
        nested.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(nested, "blob"))) {
            out.write(new byte[1536]);
        }
        // The file is written before More opens, so the row's size is computed with it present.
        tapTab(R.id.navigationMore);
        rows = home.findViewById(R.id.recMoreSetting);
        String size = text(4, R.id.textViewName2);
        assertFalse(size.equals("0 B"));

        tap(row(4).itemView);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming deletes the file, and the row must refresh to "0 B" without reopening the
        // tab.
        tap(((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(new File(nested, "blob").exists());
        assertEquals("0 B", text(4, R.id.textViewName2));

        // With nothing cached, a tap shows a toast instead of the confirmation dialog.
        tap(row(4).itemView);
        assertEquals("you don't have to clear cache", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sizeTextScalesByThousandTwentyFour() {
        // The unit steps by 1024: 1023 stays in bytes with digit grouping, 1536/1024 gives 1.5 kB,
        // and 1048576 = 1024² gives 1 MB with no trailing decimal.
        assertEquals("0 B", MoreSettingFragment.formatSize(0));
        assertEquals("1,023 B", MoreSettingFragment.formatSize(1023));
        assertEquals("1.5 kB", MoreSettingFragment.formatSize(1536));
        assertEquals("1 MB", MoreSettingFragment.formatSize(1048576));
    }

    @Test
    public void recursiveDeleteRemovesTreeAndRejectsMissingPath() throws Exception {
        // The nanoTime suffix gives each run its own folder under the system temp directory.
        File root = new File(System.getProperty("java.io.tmpdir"), "cache-" + System.nanoTime());
        File deep = new File(root, "x/y");
        deep.mkdirs();
        new File(deep, "f").createNewFile();
        // True after removing a tree of folders and a file; false for a path that no longer exists
        // and for null.
        assertTrue(MoreSettingFragment.deleteRecursively(root));
        assertFalse(root.exists());
        assertFalse(MoreSettingFragment.deleteRecursively(root));
        assertFalse(MoreSettingFragment.deleteRecursively(null));
    }
}
