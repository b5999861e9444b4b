/*
 * Wraps the wallpaper list reply: the parsed WallpaperData entries plus the status and message
 * sent with them.
 */
package com.pelrebex.wallpaper.premium.hd.api.response.wallpaper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WallpaperResponse implements Serializable
{

    /**
     * Gson reads this field, but it has no getter and only appears in toString.
     */
    @SerializedName("errorStatus")
    private int errorStatus;

    /**
     * Starts empty, so it is an empty list rather than null when the reply carries no data key.
     */
    @SerializedName("data")
    private ArrayList<WallpaperData> data = new ArrayList<>();

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    public ArrayList<WallpaperData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "WallPaperResponse{" +
                "data = '" + data + '\'' +
                ",errorStatus = '" + errorStatus + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }

}
