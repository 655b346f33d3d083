package com.lansafen.sbitvideo.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * When the interstitial closes with adOpenCount at zero, opens SwapImageActivity and finishes the
 * gallery. Any other count leaves the user on the gallery.
 */
class InterstitialCloseListener extends AdListener {
    final GalleryImageSelectActivity activity;

    /**
     * Instantiates a new Interstitial close listener.
     *
     * @param galleryImageSelectActivity the activity
     */
    InterstitialCloseListener(GalleryImageSelectActivity galleryImageSelectActivity) {
        this.activity = galleryImageSelectActivity;
    }

    /**
     * On ad closed.
     */
    @Override
    public void onAdClosed() {
        if (this.activity.adOpenCount == 0) {
            this.activity.startActivity(new Intent(this.activity, SwapImageActivity.class));
            this.activity.finish();
        }
    }

    /**
     * On ad loaded.
     */
    @Override
    public void onAdLoaded() {
    }

    /**
     * On ad opened.
     */
    @Override
    public void onAdOpened() {
    }
}
