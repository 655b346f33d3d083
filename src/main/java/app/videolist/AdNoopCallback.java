package app.videolist;

import app.listener.DownloadCallback;

/**
 * Ignores both notifications of a DownloadCallback.
 */
class AdNoopCallback implements DownloadCallback {
    AdNoopCallback(VideoAdapter adapter) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
