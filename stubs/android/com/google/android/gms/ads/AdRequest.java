// Stand-in for Google Play Services Ads (com.google.android.gms.ads), which no registry serves:
// a request carries no targeting here.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
