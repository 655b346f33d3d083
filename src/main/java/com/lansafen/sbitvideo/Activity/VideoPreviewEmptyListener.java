package com.lansafen.sbitvideo.Activity;

 /**
  * Playback callback that ignores both finish and cancel. The activity argument is not kept.
  */
 class VideoPreviewEmptyListener implements holder.PlaybackCallback{


    VideoPreviewEmptyListener(VideoPreviewActivity activity) {

    }

    @Override
    public void onFinished(){

    }

    @Override
    public void onCancelled(){

    }

}
