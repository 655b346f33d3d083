package com.lansafen.sbitvideo.Activity;

import android.view.View;

 /**
  * Starts downloading the shown video, passing along the activity's download button and progress bar.
  */
 class VideoPreviewPlayListener implements View.OnClickListener{
    final VideoPreviewActivity activity;

    VideoPreviewPlayListener(VideoPreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.downloadVideo(activity, activity.videoItem, activity.downloadButton,activity.progressBar);
    }
}
