/*
 * Toggles the banner ad view and its loading placeholder. On failure both are removed; on load the
 * banner shows and the placeholder turns invisible.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lansafen.sbitvideo.R;

 class VideoPreviewAdListener extends AdListener{
    final VideoPreviewActivity activity;

    VideoPreviewAdListener(VideoPreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // If either view is missing, the resulting exception is only printed, so an ad callback
        // cannot crash the screen.
        try {
            activity.findViewById(R.id.adMobView).setVisibility(View.GONE);
            activity.findViewById(R.id.load_ad).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
        try {
            activity.findViewById(R.id.adMobView).setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE in the failure case, keeps the placeholder's space in the
            // layout.
            activity.findViewById(R.id.load_ad).setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
