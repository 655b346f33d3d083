package com.lansafen.sbitvideo.View;

import android.app.Activity;
import android.widget.RelativeLayout;

/** Native ads for the ad rows of the template lists. */
public class BlurUtils {
    /**
     * Would put a native ad into the row's container; the ads SDK here is a stand-in that never
     * fills (see README), so no ad arrives and the container stays empty.
     */
    public static void loadNativeAd(Activity activity, RelativeLayout container) {
    }

    /** The same for the rows with the second ad layout. */
    public static void loadNativeAdVariant(Activity activity, RelativeLayout container) {
    }
}
