/*
 * Wraps one UnifiedNativeAdView made in the constructor: setNativeAd hands the ad to it, and
 * setStyles sets this frame's background, as returned by NativeTemplateStyleBuilder.build().
 */
package com.lansafen.sbitvideo.nativetemplates;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/** Shows a native ad in a plain template: the ad view on the style's background. */
public class TemplateView extends FrameLayout {
    private final UnifiedNativeAdView adView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adView = new UnifiedNativeAdView(context);
        addView(adView);
    }

    /**
     * A null background from an empty builder clears the background.
     */
    public void setStyles(Drawable background) {
        setBackground(background);
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        adView.setNativeAd(ad);
    }
}
