/*
 * Holds one favorited wallpaper as a DBFlow model; FavoritesTableDef reads and writes its
 * package-private fields directly to map it to the FavoritesTable SQLite table.
 */
package com.pelrebex.wallpaper.premium.hd.database.table;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class FavoritesTable extends BaseModel implements Serializable {
    /**
     * Auto-increment primary key; stays 0 until the first save, and existsInDatabase treats 0 or
     * less as not yet stored.
     */
    int id;

    String imageName;
    String imageThumbFilePath;
    String imageFilePath;
    int categoryId;
    int wallpaperId;

    /**
     * FavoritesTableDef.newModel uses this before filling the fields from a cursor row.
     */
    public FavoritesTable() {
    }

    public FavoritesTable(String imageName, String imageThumbFilePath, String imageFilePath, int categoryId, int wallpaperId) {
        this.imageName = imageName;
        this.imageThumbFilePath = imageThumbFilePath;
        this.imageFilePath = imageFilePath;
        this.categoryId = categoryId;
        this.wallpaperId = wallpaperId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageThumbFilePath() {
        return imageThumbFilePath;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public int getWallpaperId() {
        return wallpaperId;
    }

    @Override
    public String toString() {
        // MenuItemDao.getAllFavorites logs each row through this text.
        return "FavoritesTable{" +
                "id=" + id +
                ", imageName='" + imageName + '\'' +
                ", imageThumbFilePath='" + imageThumbFilePath + '\'' +
                ", imageFilePath='" + imageFilePath + '\'' +
                ", categoryId=" + categoryId +
                ", wallpaperId=" + wallpaperId +
                '}';
    }
}
