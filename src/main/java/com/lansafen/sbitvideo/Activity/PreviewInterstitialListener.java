/*
 * Reacts to the preview screen's interstitial ad, and only the close event does any work. When
 * adAction is 0, closing the ad starts ProgressActivity and finishes the preview, so going back
 * does not return to it. Any other value leaves the user on the preview.
 */
package com.lansafen.sbitvideo.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class PreviewInterstitialListener extends AdListener {
    final PreviewActivity activity;

    PreviewInterstitialListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
        if (this.activity.adAction == 0) {
            Intent intent = new Intent(this.activity.application, ProgressActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP: an existing ProgressActivity instance is brought forward
            // instead of stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

    public void onAdOpened() {
    }
}
