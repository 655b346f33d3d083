/*
 * Passed to VideoUtils.postVideoAction for shares; it ignores both success and failure.
 */
package app.videolist;

import holder.DownloadCallback;

class ShareNoOpCallback implements DownloadCallback {
    ShareNoOpCallback(VideoListAdapter2 videoListAdapter2) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
