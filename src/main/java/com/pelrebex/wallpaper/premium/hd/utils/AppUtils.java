package com.pelrebex.wallpaper.premium.hd.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrebex.wallpaper.premium.hd.catalog.WallpaperCatalog;
import com.pelrebex.wallpaper.premium.hd.data.Theme;
import com.pelrebex.wallpaper.premium.hd.util.GridSpacingItemDecoration;

import retrofit2.Call;

/**
 * Logging, network, window and view helpers shared by the screens.
 */
public class AppUtils {

    public static void log(Class tag, String message) {
        Log.d(tag.getSimpleName(), message);
    }

    public static void logCall(Class tag, Call call) {
        log(tag, "Call : " + call.request().url());
    }

    public static void logCallFailure(Class tag, Call call, Throwable t) {
        Log.e(tag.getSimpleName(), "Call failed : " + call.request().url(), t);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Lays the list out in the given number of columns, with a small gap around each cell.
     */
    public static void setupRecyclerView(Context context, RecyclerView recyclerView, int columns) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration((int) (2 * context.getResources().getDisplayMetrics().density)));
        }
    }

    /**
     * The normal window of the tab screens: the layout runs under the status bar, which stays
     * visible, and no full-screen flag is set.
     */
    public static void applyFullScreenLayout(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Called when a tab screen creates its view, leaving any full-screen state of the viewer.
     */
    public static void prepareScreen(Activity activity) {
        applyFullScreenLayout(activity);
    }

    /**
     * Called when a tab screen resumes, after the full-screen viewer has been closed.
     */
    public static void restoreScreen(Activity activity) {
        applyFullScreenLayout(activity);
    }

    /**
     * Hides the status and navigation bars for the image viewer.
     */
    public static void enterFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Dresses the given views in the app's theme; any of them may be null. Nothing selects
     * another theme yet, so theme 0 is used. The second view has no layer of its own.
     */
    public static void setupViews(Context context, View toolbar, View secondView, View background, View bottomBar, ImageView rowTop, ImageView rowBottom) {
        Theme theme = WallpaperCatalog.getThemes().get(0);
        if (toolbar != null) toolbar.setBackgroundResource(theme.toolbarLayer);
        if (background != null) background.setBackgroundResource(theme.backgroundLayer);
        if (bottomBar != null) bottomBar.setBackgroundResource(theme.bottomBarLayer);
        if (rowTop != null) rowTop.setImageResource(theme.rowTopLayer);
        if (rowBottom != null) rowBottom.setImageResource(theme.rowBottomLayer);
    }
}
