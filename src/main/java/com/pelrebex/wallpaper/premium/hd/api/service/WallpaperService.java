/*
 * Declares four Retrofit calls that all POST a form-encoded body to the same wallpaperMaster.php
 * endpoint, where the action field tells them apart. Each one sends a hashKey header and the same
 * device fields: country, device id, maker, model, OS version, MAC address and platform. Proxies
 * come from WallpaperApi.getService, so callbacks from enqueue run on the main thread.
 */
package com.pelrebex.wallpaper.premium.hd.api.service;

import com.pelrebex.wallpaper.premium.hd.api.response.category.CategoryResponse;
import com.pelrebex.wallpaper.premium.hd.api.response.setwallpaper.SetWallpaperResponse;
import com.pelrebex.wallpaper.premium.hd.api.response.wallpaper.WallpaperResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WallpaperService {

  /**
   * Fetches the wallpapers of the category given by catId; int fields are sent as their decimal
   * text.
   */
  @POST("wallpaperMaster.php")
  @FormUrlEncoded
  Call<WallpaperResponse> getWallpapers(
      @Header("hashKey") String hashKey,
      @Field("action") String action,
      @Field("catId") int catId,
      @Field("country") String country,
      @Field("deviceId") String deviceId,
      @Field("deviceManufacturer") String deviceManufacturer,
      @Field("deviceModel") String deviceModel,
      @Field("osVersion") String osVersion,
      @Field("macAddress") String macAddress,
      @Field("platform") String platform
  );

  /**
   * Same request shape as getWallpapers but without catId, and it returns the category list.
   */
  @POST("wallpaperMaster.php")
  @FormUrlEncoded
  Call<CategoryResponse> getCategories(
      @Header("hashKey") String hashKey,
      @Field("action") String action,
      @Field("country") String country,
      @Field("deviceId") String deviceId,
      @Field("deviceManufacturer") String deviceManufacturer,
      @Field("deviceModel") String deviceModel,
      @Field("osVersion") String osVersion,
      @Field("macAddress") String macAddress,
      @Field("platform") String platform
  );

  /**
   * Sends a numeric state for one wallpaper in a category. The reply is typed as Object, so Gson
   * yields maps, lists, strings, doubles or booleans instead of a model class.
   */
  @POST("wallpaperMaster.php")
  @FormUrlEncoded
  Call<Object> updateWallpaperState(
      @Header("hashKey") String hashKey,
      @Field("action") String action,
      @Field("catId") int catId,
      @Field("wallpaperId") int wallpaperId,
      @Field("state") int state,
      @Field("country") String country,
      @Field("deviceId") String deviceId,
      @Field("deviceManufacturer") String deviceManufacturer,
      @Field("deviceModel") String deviceModel,
      @Field("osVersion") String osVersion,
      @Field("macAddress") String macAddress,
      @Field("platform") String platform
  );

  /**
   * Reports that a wallpaper in a category was applied and parses the reply into a
   * SetWallpaperResponse.
   */
  @POST("wallpaperMaster.php")
  @FormUrlEncoded
  Call<SetWallpaperResponse> setWallpaper(
      @Header("hashKey") String hashKey,
      @Field("action") String action,
      @Field("catId") int catId,
      @Field("wallpaperId") int wallpaperId,
      @Field("country") String country,
      @Field("deviceId") String deviceId,
      @Field("deviceManufacturer") String deviceManufacturer,
      @Field("deviceModel") String deviceModel,
      @Field("osVersion") String osVersion,
      @Field("macAddress") String macAddress,
      @Field("platform") String platform
  );
}
