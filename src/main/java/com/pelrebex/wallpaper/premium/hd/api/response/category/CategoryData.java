/*
 * Holds one category entry that Gson fills from the JSON keys named in the annotations. Getters
 * expose it read-only, and toString prints it for logging.
 */
package com.pelrebex.wallpaper.premium.hd.api.response.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryData implements Serializable {

    @SerializedName("catId")
    int catId;
    @SerializedName("catName")
    String catName;
    @SerializedName("catDefaultImage")
    String catDefaultImage;
    @SerializedName("catThumbImage")
    String catThumbImage;
    /**
     * The count is a long, so totals beyond the int range still parse.
     */
    @SerializedName("catTotalCount")
    long catTotalCount;

    public int getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatDefaultImage() {
        return catDefaultImage;
    }

    public long getCatTotalCount() {
        return catTotalCount;
    }

    public String getCatThumbImage() {
        return catThumbImage;
    }

    @Override
    public String toString() {
        // catThumbImage is left out of this text.
        return "CategoryData{" +
                "catId=" + catId +
                ", catName='" + catName + '\'' +
                ", catDefaultImage='" + catDefaultImage + '\'' +
                ", catTotalCount=" + catTotalCount +
                '}';
    }
}
