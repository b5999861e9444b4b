// Stand-in for Google Play Services Ads (com.google.android.gms.ads), which no registry serves:
// only the image asset type the callers read.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }
}
