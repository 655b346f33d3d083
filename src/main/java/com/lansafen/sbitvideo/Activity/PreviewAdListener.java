/*
 * Shows the banner container R.id.adMobView when an ad loads and removes it from the layout when
 * loading fails, so an empty slot takes no space.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lansafen.sbitvideo.R;

class PreviewAdListener extends AdListener {
    final PreviewActivity activity;

    PreviewAdListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded() {
        try {
            // Any exception here, such as a null view when the layout lacks this id, is printed
            // and otherwise ignored.
            this.activity.findViewById(R.id.adMobView).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAdFailedToLoad(int errorCode) {
        try {
            // On failure, the view is set to GONE.
            this.activity.findViewById(R.id.adMobView).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
