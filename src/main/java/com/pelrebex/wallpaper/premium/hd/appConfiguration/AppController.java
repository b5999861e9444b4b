/*
 * Runs once at process start, before any activity, and sets up the app-wide libraries: the DBFlow
 * database, a font-injecting view inflater, the mobile ads SDK and Glide's memory budget.
 */
package com.pelrebex.wallpaper.premium.hd.appConfiguration;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.google.android.gms.ads.MobileAds;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.pelrebex.wallpaper.premium.hd.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class AppController extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // DBFlow must be initialized before any MenuItemDao query or model save runs.
        FlowManager.init(new FlowConfig.Builder(this).build());
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/menu_name_font.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()))
                .build());
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // MemoryCategory.HIGH lets Glide use a larger share of memory for its caches than the
        // default.
        Glide.get(this).setMemoryCategory(MemoryCategory.HIGH);
    }
}
