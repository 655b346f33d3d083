package com.lansafen.sbitvideo.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Load failures are ignored and the activity is not kept, so a failed ad leaves the screen
 * unchanged.
 */
class AdFailedListener extends AdListener {
    /**
     * Instantiates a new Ad failed listener.
     *
     * @param progressVideoActivity the activity
     */
    AdFailedListener(ProgressVideoActivity progressVideoActivity) {
    }

    /**
     * On ad failed to load.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
