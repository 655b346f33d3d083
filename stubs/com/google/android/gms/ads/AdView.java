/* Stand-in for the Google Mobile Ads SDK (19.x API names): ads never fill, so every load ends in onAdFailedToLoad(ERROR_CODE_NO_FILL) and the app takes its no-ad paths. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdListener.noFill(listener);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
