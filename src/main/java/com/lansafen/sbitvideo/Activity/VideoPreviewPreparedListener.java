package com.lansafen.sbitvideo.Activity;

 /**
  * When the player reports it is prepared, the activity's video view starts playing.
  */
 class VideoPreviewPreparedListener implements com.devbrackets.android.exomedia.listener.OnPreparedListener{
    final VideoPreviewActivity activity;

    VideoPreviewPreparedListener(VideoPreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onPrepared() {
        activity.videoView.start();
    }
}
