package com.lansafen.sbitvideo.Activity;

 /**
  * When the player reports it is prepared, i() is called on the activity's video view.
  */
 class VideoPreviewPreparedListener implements player.PreparedCallback{
    final VideoPreviewActivity activity;

    VideoPreviewPreparedListener(VideoPreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onPrepared() {
        activity.videoView.i();
    }
}
