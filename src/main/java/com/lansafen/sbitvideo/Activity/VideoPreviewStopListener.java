package com.lansafen.sbitvideo.Activity;

import android.view.View;

import app.video.VideoUtils;

 /**
  * Removes the shown video from favourites through VideoUtils, then calls h() and l() on the two
  * favourite buttons.
  */
 class VideoPreviewStopListener implements View.OnClickListener{
    final VideoPreviewActivity activity;

    VideoPreviewStopListener(VideoPreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        VideoUtils.removeFavorite(activity, activity.videoItem);
        activity.favouriteOffButton.h();
        activity.favouriteOnButton.l();
    }
}
