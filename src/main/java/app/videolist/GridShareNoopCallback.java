package app.videolist;

import holder.DownloadCallback;

/**
 * Ignores both notifications of a DownloadCallback.
 */
class GridShareNoopCallback implements DownloadCallback {
    GridShareNoopCallback(VideoAdapter adapter) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
