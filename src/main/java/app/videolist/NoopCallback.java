package app.videolist;

import app.listener.DownloadCallback;

/**
 * Ignores both notifications; the reported share action needs no follow-up.
 */
class NoopCallback implements DownloadCallback {
    NoopCallback(VideoListAdapter adapter) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
