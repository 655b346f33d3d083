package app.videolist;

import app.listener.DownloadCallback;

/**
 * Ignores both notifications; the reported download action needs no follow-up.
 */
class EmptyCallback implements DownloadCallback {
    EmptyCallback(VideoListAdapter adapter) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
