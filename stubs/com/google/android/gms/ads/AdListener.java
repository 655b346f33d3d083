/* Stand-in for the Google Mobile Ads SDK (19.x API names): ads never fill, so every load ends in onAdFailedToLoad(ERROR_CODE_NO_FILL) and the app takes its no-ad paths. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    /** Tells listener, on the main thread, that no ad came. */
    static void noFill(final AdListener listener) {
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
        }
    }
}
