/*
 * Holds one recents entry as a DBFlow model, mapped by RecentsTableDef to the RecentsTable SQLite
 * table; it carries the same fields as FavoritesTable plus a timestamp.
 */
package com.pelrebex.wallpaper.premium.hd.database.table;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class RecentsTable extends BaseModel implements Serializable {
    /**
     * Primary key assigned by the database on insert; 0 in a new object, which makes save() insert
     * rather than update.
     */
    int id;

    String imageName;
    String imageThumbFilePath;
    String imageFilePath;
    int categoryId;
    /**
     * Spelled wallPaperId to match the RecentsTableDef column, unlike wallpaperId in
     * FavoritesTable; a rename must change both.
     */
    int wallPaperId;
    /**
     * Set by the constructor and later replaced in the database by MenuItemDao.updateRecentTime,
     * matched on imageFilePath.
     */
    long currentTimeUpdate;

    public RecentsTable() {
    }

    public RecentsTable(String imageName, String imageThumbFilePath, String imageFilePath, int categoryId, int wallPaperId, long currentTimeUpdate) {
        this.imageName = imageName;
        this.imageThumbFilePath = imageThumbFilePath;
        this.imageFilePath = imageFilePath;
        this.categoryId = categoryId;
        this.wallPaperId = wallPaperId;
        this.currentTimeUpdate = currentTimeUpdate;
    }


    public String getImageFilePath() {
        return imageFilePath;
    }

    public int getWallPaperId() {
        return wallPaperId;
    }

    @Override
    public String toString() {
        return "RecentsTable{" +
                "id=" + id +
                ", imageName='" + imageName + '\'' +
                ", imageThumbFilePath='" + imageThumbFilePath + '\'' +
                ", imageFilePath='" + imageFilePath + '\'' +
                ", categoryId=" + categoryId +
                ", wallPaperId=" + wallPaperId +
                ", currentTimeUpdate=" + currentTimeUpdate +
                '}';
    }
}
