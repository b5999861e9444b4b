/*
 * Wraps DBFlow queries over the favorites and recents tables in static methods, each running its
 * statement at once on the calling thread and logging through AppUtils.log. Favorites are looked
 * up and removed by image path or by wallpaper id; recents are looked up by image path and have
 * their timestamp rewritten in place. No state is kept between calls.
 */
package com.pelrebex.wallpaper.premium.hd.database.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelrebex.wallpaper.premium.hd.database.table.FavoritesTable;
import com.pelrebex.wallpaper.premium.hd.database.table.FavoritesTableDef;
import com.pelrebex.wallpaper.premium.hd.database.table.RecentsTable;
import com.pelrebex.wallpaper.premium.hd.database.table.RecentsTableDef;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;

import java.util.List;

public class MenuItemDao {

    /**
     * Passed as the first argument of every AppUtils.log call in this class.
     */
    private static Class logTag = MenuItemDao.class;

    // Add Favorites
    public static void addFavorite(FavoritesTable itemTable) {
        // A new FavoritesTable has id 0, so FavoritesTableDef.existsInDatabase reports false and
        // save() inserts a row; the generated id is then written back into the object.
        itemTable.save();
        AppUtils.log(logTag, "Favorites MenuItem Add");
    }

    // Add Recents
    public static void addRecent(RecentsTable recentsTable) {
        // Nothing here blocks a second row with the same imageFilePath; a caller can check
        // findRecentByImagePath first and use updateRecentTime on a hit.
        recentsTable.save();
        AppUtils.log(logTag, "Recents MenuItem Add");
    }

    // Update the time of the recent with the given image path
    public static void updateRecentTime(String imageFilePath, long currentTimeUpdate) {
        // Changes only currentTimeUpdate, in every row whose imageFilePath equals the argument;
        // with no match the statement changes nothing.
        SQLite.update(RecentsTable.class).set(RecentsTableDef.currentTimeUpdateProperty.eq(currentTimeUpdate)).where(RecentsTableDef.imageFilePathProperty.eq(imageFilePath)).execute();
        AppUtils.log(logTag, "update Success");
    }

    // find favorite by image path
    public static FavoritesTable findFavoriteByImagePath(String imageFilePath) {
        // querySingle returns one matching row, or null when none matches.
        FavoritesTable favoritesTable = SQLite.select().from(FavoritesTable.class).where(FavoritesTableDef.imageFilePathProperty.eq(imageFilePath)).querySingle();
        AppUtils.log(logTag, "Already Favorite MenuItem Add");
        return favoritesTable;
    }

    // find favorite by wallpaper id
    public static FavoritesTable findFavoriteByWallpaperId(int categoryId, int wallpaperId) {
        // Same lookup as above, keyed on the wallpaperId column; null when no row matches.
        FavoritesTable favoritesTable = SQLite.select().from(FavoritesTable.class).where(FavoritesTableDef.wallpaperIdProperty.eq(wallpaperId)).querySingle();
        AppUtils.log(logTag, "Already Favorite MenuItem Add");
        return favoritesTable;
    }

    // find recent by image path
    public static RecentsTable findRecentByImagePath(String imageFilePath) {
        RecentsTable recentsTable = SQLite.select().from(RecentsTable.class).where(RecentsTableDef.imageFilePathProperty.eq(imageFilePath)).querySingle();
        AppUtils.log(logTag, "Already Recent MenuItem Add");
        return recentsTable;
    }

    // get all favorite
    public static List<FavoritesTable> getAllFavorites() {
        List<FavoritesTable> menuItemsList = SQLite.select().from(FavoritesTable.class).queryList();
        // Size and each row's toString are only logged; the list comes back as queried.
        int size = menuItemsList.size();
        AppUtils.log(logTag, "Size Of Favorite Table = " + size);
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                String data = menuItemsList.get(i).toString();
                AppUtils.log(logTag, "Index Number Of Data Favorite MenuItem : " + i + "=" + data);
            }
        }
        return menuItemsList;
    }

    // get all Recents
    public static List<RecentsTable> getAllRecents() {
        List<RecentsTable> recentsTableList = SQLite.select().from(RecentsTable.class).queryList();
        int size = recentsTableList.size();
        AppUtils.log(logTag, "Size Of Recents Table = " + size);
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                String data = recentsTableList.get(i).toString();
                AppUtils.log(logTag, "Index Number Of Data Recents MenuItem : " + i + "=" + data);
            }
        }
        return recentsTableList;
    }

    // remove favorite by Image Path
    public static void removeFavoriteByImagePath(String imageFilePath) {
        // Deletes every row sharing this imageFilePath at once.
        SQLite.delete().from(FavoritesTable.class).where(FavoritesTableDef.imageFilePathProperty.eq(imageFilePath)).execute();
        AppUtils.log(logTag, "Favorite MenuItem Remove");
    }

    // remove favorite by wallpaper id
    public static void removeFavoriteByWallpaperId(int categoryId, int wallpaperId) {
        // Deletes every row with this wallpaperId, so duplicates go together; no match is a no-op.
        SQLite.delete().from(FavoritesTable.class).where(FavoritesTableDef.wallpaperIdProperty.eq(wallpaperId)).execute();
        AppUtils.log(logTag, "Favorite MenuItem Remove");
    }


}
