/* Stand-in for the Google Mobile Ads SDK (19.x API names): ads never fill, so every load ends in onAdFailedToLoad(ERROR_CODE_NO_FILL) and the app takes its no-ad paths. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
