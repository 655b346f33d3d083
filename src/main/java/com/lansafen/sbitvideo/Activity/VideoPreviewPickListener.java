/*
 * Click handler that leaves VideoPreviewActivity for PickImageActivity, showing a loaded
 * interstitial first.
 */
package com.lansafen.sbitvideo.Activity;

import android.content.Intent;
import android.view.View;

import com.lansafen.sbitvideo.NewGallery.activity.PickImageActivity;

 class VideoPreviewPickListener implements View.OnClickListener{
    final VideoPreviewActivity activity;

    VideoPreviewPickListener(VideoPreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // A playing video is paused before leaving.
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
        }

        // pressCount 1 tells VideoPreviewAdCloseListener to open PickImageActivity once the ad
        // closes.
        activity.pressCount=1;
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }else {

            // With no loaded ad, navigation happens at once, and finishing drops the preview from
            // the back stack.
            activity.startActivity(new Intent(activity.activity, PickImageActivity.class));
            activity.finish();
        }
    }
}
