package com.lansafen.sbitvideo.Activity;

import android.view.View;

import app.video.VideoUtils;

 /**
  * Removes the shown video from favourites through VideoUtils, then hides the "off" button and
  * shows the "on" button.
  */
 class VideoPreviewStopListener implements View.OnClickListener{
    final VideoPreviewActivity activity;

    VideoPreviewStopListener(VideoPreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        VideoUtils.removeFavorite(activity, activity.videoItem);
        activity.favouriteOffButton.hide();
        activity.favouriteOnButton.show();
    }
}
