package com.lansafen.sbitvideo.View;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/** Shows a loaded native ad in an ad row's container, in the given ad layout. */
class RowNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Activity activity;
    final RelativeLayout container;
    final int layout;

    RowNativeAdListener(Activity activity, RelativeLayout container, int layout) {
        this.activity = activity;
        this.container = container;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(this.layout, null);
        adView.setNativeAd(unifiedNativeAd);
        // Cleared first, so the row shows only the latest ad.
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
