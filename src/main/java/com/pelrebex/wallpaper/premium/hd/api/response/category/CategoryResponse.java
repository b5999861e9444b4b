/*
 * Wraps the category list reply: a status code, an error code, a message, and the CategoryData
 * list that Gson parses from data.
 */
package com.pelrebex.wallpaper.premium.hd.api.response.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryResponse implements Serializable {

  @SerializedName("status")
  int status;
  /**
   * Gson reads this field, but it has no getter and only shows up in toString.
   */
  @SerializedName("errorStatus")
  int errorStatus;
  @SerializedName("message")
  String message;
  @SerializedName("data")
  ArrayList<CategoryData> data = new ArrayList<>();

  public int getStatus() {
    return status;
  }

  public String getMessage() {
    return message;
  }

  public ArrayList<CategoryData> getData() {
    return data;
  }

  @Override
  public String toString() {
    return "WallPaperResponse{" +
        "status=" + status +
        ", errorStatus=" + errorStatus +
        ", message='" + message + '\'' +
        ", categoryData=" + data +
        '}';
  }
}
