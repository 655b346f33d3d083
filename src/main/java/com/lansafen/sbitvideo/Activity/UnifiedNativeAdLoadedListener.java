/*
 * Places each newly loaded unified native ad into ProgressVideoActivity's ad frame. It destroys
 * the ad the activity held before, so only the latest ad stays in the activity's nativeAd field.
 */
package com.lansafen.sbitvideo.Activity;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lansafen.sbitvideo.R;

class UnifiedNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ProgressVideoActivity activity;

    /**
     * Instantiates a new Unified native ad loaded listener.
     *
     * @param progressVideoActivity the activity
     */
    UnifiedNativeAdLoadedListener(ProgressVideoActivity progressVideoActivity) {
        this.activity = progressVideoActivity;
    }

    /**
     * On unified native ad loaded.
     *
     * @param unifiedNativeAd the unified native ad
     */
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Null only before the first ad has arrived.
        if (this.activity.nativeAd != null) {
            this.activity.nativeAd.destroy();
        }
        this.activity.nativeAd = unifiedNativeAd;
        LinearLayout adLayout = this.activity.findViewById(R.id.ad_frame);
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.twobuttons_nativead, null);
        this.activity.populateNativeAdView(unifiedNativeAd, unifiedNativeAdView);
        // Clearing first keeps exactly one ad view in the frame; without it, each load would add
        // another view after the last.
        adLayout.removeAllViews();
        adLayout.addView(unifiedNativeAdView);
    }
}
