package com.pelrebex.wallpaper.premium.hd.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wallpaper of the bundled catalog, the favorites or the recents. An id of -1 marks an ad
 * slot, whose image path then holds the index of the native ad to show.
 */
public class WallpaperItem implements Parcelable {
    public int id;
    public String imageName;
    public String imageThumbFilePath;
    public String imageFilePath;

    public WallpaperItem(int id, String imageName, String imageThumbFilePath, String imageFilePath) {
        this.id = id;
        this.imageName = imageName;
        this.imageThumbFilePath = imageThumbFilePath;
        this.imageFilePath = imageFilePath;
    }

    protected WallpaperItem(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString());
    }

    public static final Creator<WallpaperItem> CREATOR = new Creator<WallpaperItem>() {
        @Override
        public WallpaperItem createFromParcel(Parcel in) {
            return new WallpaperItem(in);
        }

        @Override
        public WallpaperItem[] newArray(int size) {
            return new WallpaperItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(imageName);
        dest.writeString(imageThumbFilePath);
        dest.writeString(imageFilePath);
    }
}
