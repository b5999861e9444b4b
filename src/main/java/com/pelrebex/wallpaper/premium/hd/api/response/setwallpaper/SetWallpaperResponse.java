/*
 * Holds the reply to a set-wallpaper request, with the status, errorStatus and message that Gson
 * reads from the matching JSON keys.
 */
package com.pelrebex.wallpaper.premium.hd.api.response.setwallpaper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SetWallpaperResponse implements Serializable
{

    @SerializedName("errorStatus")
    private int errorStatus;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Every value is quoted, numbers included; for example, a status of 1 prints as status =
        // '1'.
        return "SetWallpaperResponse{" +
                "errorStatus = '" + errorStatus + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }
}
