/*
 * DownloadCallback with empty handlers, passed by VideoAdapter2.downloadShareVideo when posting
 * "share_video".
 */
package app.videolist;

import holder.DownloadCallback;

class EmptyShareCallback implements DownloadCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    EmptyShareCallback(VideoAdapter2 videoViewAdapter) {
    }
}
