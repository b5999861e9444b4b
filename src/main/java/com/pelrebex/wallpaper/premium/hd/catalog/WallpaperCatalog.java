/*
 * Supplies wallpaper and theme data to callers. Sources are a fixed table of eighteen bundled
 * wallpapers whose thumbnail and full image point into the asset folder, favorites and recents
 * read from DBFlow tables, and two built-in themes. Every method is static, and each
 * list-returning method builds a new ArrayList, so callers may change a list without touching the
 * table or each other's copies. The WallpaperItem objects taken from the table are still shared.
 */
package com.pelrebex.wallpaper.premium.hd.catalog;

import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.data.Theme;
import com.pelrebex.wallpaper.premium.hd.data.WallpaperItem;
import com.pelrebex.wallpaper.premium.hd.database.table.FavoritesTable;
import com.pelrebex.wallpaper.premium.hd.database.table.RecentsTable;
import com.pelrebex.wallpaper.premium.hd.database.table.RecentsTableDef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WallpaperCatalog {


    /**
     * Built once when the class loads, with ids 1 to 18; each entry passes id, title, thumbnail
     * path, then image path, the same order loadFavoriteWallpapers uses. Thumbnails go through
     * logWallpaperPath, so loading the class writes eighteen error-level log lines.
     */
    public static WallpaperItem[] wallpapers = {
            new WallpaperItem(1, "pw01", logWallpaperPath("all_mix", "thumb", "pw_1.jpg"), wallpaperAssetPath("all_mix", "image", "pw_1.jpg")),
            new WallpaperItem(2, "pw02", logWallpaperPath("all_mix", "thumb", "pw_2.jpg"), wallpaperAssetPath("all_mix", "image", "pw_2.jpg")),
            new WallpaperItem(3, "pw03", logWallpaperPath("all_mix", "thumb", "pw_3.jpg"), wallpaperAssetPath("all_mix", "image", "pw_3.jpg")),
            new WallpaperItem(4, "pw04", logWallpaperPath("all_mix", "thumb", "pw_4.jpg"), wallpaperAssetPath("all_mix", "image", "pw_4.jpg")),
            new WallpaperItem(5, "pw05", logWallpaperPath("all_mix", "thumb", "pw_5.jpg"), wallpaperAssetPath("all_mix", "image", "pw_5.jpg")),
            new WallpaperItem(6, "pw06", logWallpaperPath("all_mix", "thumb", "pw_6.jpg"), wallpaperAssetPath("all_mix", "image", "pw_6.jpg")),
            new WallpaperItem(7, "pw07", logWallpaperPath("all_mix", "thumb", "pw_7.jpg"), wallpaperAssetPath("all_mix", "image", "pw_7.jpg")),
            new WallpaperItem(8, "pw08", logWallpaperPath("all_mix", "thumb", "pw_8.jpg"), wallpaperAssetPath("all_mix", "image", "pw_8.jpg")),
            new WallpaperItem(9, "pw09", logWallpaperPath("all_mix", "thumb", "pw_9.jpg"), wallpaperAssetPath("all_mix", "image", "pw_9.jpg")),
            new WallpaperItem(10, "pw10", logWallpaperPath("all_mix", "thumb", "pw_10.jpg"), wallpaperAssetPath("all_mix", "image", "pw_10.jpg")),
            new WallpaperItem(11, "pw11", logWallpaperPath("all_mix", "thumb", "pw_11.jpg"), wallpaperAssetPath("all_mix", "image", "pw_11.jpg")),
            new WallpaperItem(12, "pw12", logWallpaperPath("all_mix", "thumb", "pw_12.jpg"), wallpaperAssetPath("all_mix", "image", "pw_12.jpg")),
            new WallpaperItem(13, "pw13", logWallpaperPath("all_mix", "thumb", "pw_13.jpg"), wallpaperAssetPath("all_mix", "image", "pw_13.jpg")),
            new WallpaperItem(14, "pw14", logWallpaperPath("all_mix", "thumb", "pw_14.jpg"), wallpaperAssetPath("all_mix", "image", "pw_14.jpg")),
            new WallpaperItem(15, "pw15", logWallpaperPath("all_mix", "thumb", "pw_15.jpg"), wallpaperAssetPath("all_mix", "image", "pw_15.jpg")),
            new WallpaperItem(16, "pw16", logWallpaperPath("all_mix", "thumb", "pw_16.jpg"), wallpaperAssetPath("all_mix", "image", "pw_16.jpg")),
            new WallpaperItem(17, "pw17", logWallpaperPath("all_mix", "thumb", "pw_17.jpg"), wallpaperAssetPath("all_mix", "image", "pw_17.jpg")),
            new WallpaperItem(18, "pw18", logWallpaperPath("all_mix", "thumb", "pw_18.jpg"), wallpaperAssetPath("all_mix", "image", "pw_18.jpg"))};


    public static String wallpaperAssetPath(String folder, String imageFolder, String fileName) {
        return "file:///android_asset/pw_images/" + folder + "/" + imageFolder + "/" + fileName;
    }

    public static String themeImagePath(String fileName) {
        return "file:///android_asset/theme_images/" + fileName;
    }

    /**
     * Arrays.asList wraps the array without copying, and addAll copies its references into a fresh
     * list, so adding or removing entries here leaves the static array unchanged.
     */
    public static ArrayList<WallpaperItem> getWallpapers() {

        ArrayList<WallpaperItem> wallpaperItems = new ArrayList<>();

        wallpaperItems.addAll(Arrays.asList(wallpapers));

        return wallpaperItems;
    }

    /**
     * Returns the same string wallpaperAssetPath would for the same parts, and also logs it at
     * error level under the tag imageFilePath.
     */
    public static String logWallpaperPath(String folder, String imageFolder, String fileName) {
        String imageFilePath = "file:///android_asset/pw_images/" + folder + "/" + imageFolder + "/" + fileName;
        Log.e("imageFilePath", imageFilePath);
        return imageFilePath;
    }

    /**
     * Reads every favorites row with no ordering clause, so the list follows the order the
     * database returns; an empty table gives an empty list.
     */
    public static ArrayList<WallpaperItem> loadFavoriteWallpapers() {
        List<FavoritesTable> favoriteList = SQLite.select().from(FavoritesTable.class).queryList();
        ArrayList<WallpaperItem> output = new ArrayList<>();
        int size = favoriteList.size();
        if (size > 0) {
            for (int k = 0; k < size; k++) {
                // Each row becomes an item with its stored id, name, thumbnail path and image
                // path.
                int wallId = favoriteList.get(k).getWallpaperId();
                String wallTitle = favoriteList.get(k).getImageName();
                String imgFilePath = favoriteList.get(k).getImageFilePath();
                String imgThumbFilePath = favoriteList.get(k).getImageThumbFilePath();
                output.add(new WallpaperItem(wallId, wallTitle, imgThumbFilePath, imgFilePath));
            }
        }
        return output;
    }

    public static ArrayList<WallpaperItem> loadRecentWallpapers() {
        // orderBy with false sorts descending on the time-update column, so the most recently
        // updated entry comes first.
        List<RecentsTable> wallpaperList = SQLite.select().from(RecentsTable.class).orderBy(RecentsTableDef.currentTimeUpdateProperty, false).queryList();
        ArrayList<WallpaperItem> output = new ArrayList<>();
        int size = wallpaperList.size();
        if (size > 0) {
            for (int k = 0; k < size; k++) {
                int wallId = wallpaperList.get(k).getWallPaperId();
                // Only the id and the image file path are read from each row; that path fills the
                // title, thumbnail and image slots alike.
                String wallTitle = wallpaperList.get(k).getImageFilePath();
                String imgFilePath = wallpaperList.get(k).getImageFilePath();
                String imgThumbFilePath = wallpaperList.get(k).getImageFilePath();
                output.add(new WallpaperItem(wallId, wallTitle, imgThumbFilePath, imgFilePath));
            }
        }
        return output;
    }


    /**
     * Builds the two built-in themes, ids 0 and 1, each from drawable layers, a color and a
     * background image in theme_images; each call makes a new list.
     */
    public static ArrayList<Theme> getThemes() {
        ArrayList<Theme> itemList = new ArrayList<>();
        itemList.add(new Theme(0,
                R.drawable.custom_theme_color_layer_1,
                R.drawable.custom_bg_color_layer_1,
                R.drawable.custom_theme_color_layer_1,
                R.drawable.custom_bg_color_layer_top_1,
                R.drawable.custom_bg_color_layer_bottom_1, R.color.oregon, themeImagePath("theme_one.jpg")));

        itemList.add(new Theme(1,
                R.drawable.custom_theme_color_layer_2,
                R.drawable.custom_bg_color_layer_2,
                R.drawable.custom_theme_color_layer_2,
                R.drawable.custom_bg_color_layer_top_2,
                R.drawable.custom_bg_color_layer_bottom_2, R.color.trendy_green, themeImagePath("theme_two.jpg")));

        return itemList;
    }

}
