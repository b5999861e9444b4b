// Stand-in for Google Play Services Ads (com.google.android.gms.ads), which no registry serves:
// nothing is initialised, because no ad is ever requested from a network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
