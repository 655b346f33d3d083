/*
 * Puts each loaded native ad into ProgressActivity. It destroys the previous ad, stores the new
 * one, inflates the ad_unified layout, and fills it through populateNativeAdView.
 */
package com.lansafen.sbitvideo.Activity;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lansafen.sbitvideo.R;

 class ProgressNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{
    final ProgressActivity activity;

    ProgressNativeAdListener(ProgressActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The old ad is destroyed before its reference is overwritten, since afterwards nothing
        // else holds it.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }

        activity.nativeAd = ad;
        LinearLayout adContainer = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(ad, adView);
        // Clearing the placeholder first means only the newest ad view is shown.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
