/*
 * Passed to VideoUtils.postVideoAction for downloads; it ignores both success and failure.
 */
package app.videolist;

import holder.DownloadCallback;

class DownloadNoOpCallback implements DownloadCallback {
    DownloadNoOpCallback(VideoListAdapter2 videoListAdapter2) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
