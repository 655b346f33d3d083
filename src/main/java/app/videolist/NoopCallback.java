/*
 * Empty DownloadCallback that downloadForShare passes to postVideoAction, so that result is
 * ignored.
 */
package app.videolist;

import holder.DownloadCallback;

class NoopCallback implements DownloadCallback {
    NoopCallback(VideoListAdapter adapter) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
