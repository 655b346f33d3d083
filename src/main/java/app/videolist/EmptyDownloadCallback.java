/*
 * DownloadCallback with empty handlers, passed by VideoAdapter2.downloadVideo when posting
 * "download_video".
 */
package app.videolist;

import holder.DownloadCallback;

class EmptyDownloadCallback implements DownloadCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    EmptyDownloadCallback(VideoAdapter2 videoViewAdapter) {
    }
}
