// Stand-in for Google Play Services Ads (com.google.android.gms.ads), which no registry serves:
// the ad events the callers override.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
