/* Stand-in for the Google Mobile Ads SDK (19.x API names): ads never fill, so every load ends in onAdFailedToLoad(ERROR_CODE_NO_FILL) and the app takes its no-ad paths. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        return new AdSize();
    }
}
