/*
 * Interstitial listener for VideoPreviewActivity. When the ad closes, pressCount picks the next
 * step: 1 opens PickImageActivity and finishes, 0 only finishes, and any other value stays on the
 * screen.
 */
package com.lansafen.sbitvideo.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.lansafen.sbitvideo.NewGallery.activity.PickImageActivity;

 class VideoPreviewAdCloseListener extends AdListener{
    final VideoPreviewActivity activity;

    VideoPreviewAdCloseListener(VideoPreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onAdClosed()  {
        // VideoPreviewPickListener sets pressCount to 1 before showing the ad.
        if (activity.pressCount == 1) {
            activity.startActivity(new Intent(activity.activity, PickImageActivity.class));
            activity.finish();
        } else if (activity.pressCount == 0) {
            activity.finish();
        }

    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
