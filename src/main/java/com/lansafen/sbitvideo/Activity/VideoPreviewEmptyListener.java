package com.lansafen.sbitvideo.Activity;

 /**
  * Action callback that ignores both success and failure. The activity argument is not kept.
  */
 class VideoPreviewEmptyListener implements holder.DownloadCallback{


    VideoPreviewEmptyListener(VideoPreviewActivity activity) {

    }

    @Override
    public void onSuccess(){

    }

    @Override
    public void onFailure(){

    }

}
