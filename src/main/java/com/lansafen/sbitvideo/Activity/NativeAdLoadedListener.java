/*
 * Called when a unified native ad arrives for the share screen. It reveals the ad template, styles
 * it with the activity's background drawable and binds the ad to it.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.nativetemplates.NativeTemplateStyleBuilder;
import com.lansafen.sbitvideo.nativetemplates.TemplateView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ShareVideoActivity activity;

    NativeAdLoadedListener(ShareVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * The template becomes visible only once an ad has arrived.
     */
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // R.id.my_template must exist in the activity's layout. If it does not, findViewById
        // returns null and the next line throws.
        TemplateView template = this.activity.findViewById(R.id.my_template);
        template.setVisibility(View.VISIBLE);
        NativeTemplateStyleBuilder styleBuilder = new NativeTemplateStyleBuilder();
        styleBuilder.setBackground(this.activity.backgroundDrawable);
        template.setStyles(styleBuilder.build());
        template.setNativeAd(unifiedNativeAd);
    }
}
