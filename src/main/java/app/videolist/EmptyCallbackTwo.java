package app.videolist;

import holder.DownloadCallback;

/**
 * DownloadCallback whose start and finish do nothing.
 */
class EmptyCallbackTwo implements DownloadCallback {
    EmptyCallbackTwo(DownloadVideoAdapter adapter) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
