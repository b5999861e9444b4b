/*
 * Builds one Retrofit client on baseUrl with Gson conversion and main-thread callbacks, and hands
 * out WallpaperService proxies backed by it.
 */
package com.pelrebex.wallpaper.premium.hd.api;

import android.os.Handler;
import android.os.Looper;

import com.pelrebex.wallpaper.premium.hd.api.service.WallpaperService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WallpaperApi {
  public static String baseUrl = "http://api.example/app/hdpremiumwallpapers/";
  private static Retrofit retrofit;

  /**
   * The client is built on the first call and then reused, so later changes to baseUrl do not
   * reach it; each call still creates a new proxy.
   */
  public static WallpaperService getService() {
    if (retrofit == null) {
      retrofit = new Retrofit.Builder()
          .baseUrl(baseUrl)
          .addConverterFactory(GsonConverterFactory.create())
          // Callbacks touch views, so they run on the main thread on every host.
          .callbackExecutor(new Handler(Looper.getMainLooper())::post)
          .build();
    }

    return retrofit.create(WallpaperService.class);
  }

}
