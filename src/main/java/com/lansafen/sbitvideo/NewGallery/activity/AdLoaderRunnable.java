/*
 * Runnable that calls the activity's loadBannerAd when run; onCreate posts it to the ad container
 * so the banner is sized after layout.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

class AdLoaderRunnable implements Runnable {
    final PickImageActivity activity;

    AdLoaderRunnable(PickImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadBannerAd();
    }
}
