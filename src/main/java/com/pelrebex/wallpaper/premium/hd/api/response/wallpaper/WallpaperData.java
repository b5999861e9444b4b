/*
 * Describes one wallpaper from the list reply: its id, its thumbnail and full image references,
 * and its total likes. Unlike the category classes it has setters, so callers can change an entry
 * after Gson has filled it.
 */
package com.pelrebex.wallpaper.premium.hd.api.response.wallpaper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WallpaperData implements Serializable
{

    @SerializedName("wallpaperId")
    private int wallpaperId;

    @SerializedName("wallpaperImageThumb")
    private String wallpaperImageThumb;

    @SerializedName("wallpaperImage")
    private String wallpaperImage;

    /**
     * Stored as a String, so callers must parse it before doing any arithmetic with it.
     */
    @SerializedName("wallpaperImageTotalLikes")
    private String wallpaperImageTotalLikes;

    public String getWallpaperImageTotalLikes() {
        return wallpaperImageTotalLikes;
    }

    public void setWallpaperId(int wallpaperId) {
        this.wallpaperId = wallpaperId;
    }

    public void setWallpaperImageTotalLikes(String wallpaperImageTotalLikes) {
        this.wallpaperImageTotalLikes = wallpaperImageTotalLikes;
    }

    public int getWallpaperId() {
        return wallpaperId;
    }

    public void setWallpaperImageThumb(String wallpaperImageThumb) {
        this.wallpaperImageThumb = wallpaperImageThumb;
    }

    public String getWallpaperImageThumb() {
        return wallpaperImageThumb;
    }

    public void setWallpaperImage(String wallpaperImage) {
        this.wallpaperImage = wallpaperImage;
    }

    public String getWallpaperImage() {
        return wallpaperImage;
    }

    @Override
    public String toString() {
        // The like count is left out of this text.
        return "WallPaperData{" +
                "wallpaperId=" + wallpaperId +
                ", wallpaperImageThumb='" + wallpaperImageThumb + '\'' +
                ", wallpaperImage='" + wallpaperImage + '\'' +
                '}';
    }
}
