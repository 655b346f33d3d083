package app.videolist;

import app.listener.DownloadCallback;

/**
 * Ignores both notifications of a DownloadCallback for the grid adapter.
 */
class GridNoopCallback implements DownloadCallback {
    GridNoopCallback(VideoAdapter adapter) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
