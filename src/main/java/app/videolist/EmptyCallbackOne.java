package app.videolist;

import holder.DownloadCallback;

/**
 * DownloadCallback whose start and finish do nothing.
 */
class EmptyCallbackOne implements DownloadCallback {
    EmptyCallbackOne(DownloadVideoAdapter adapter) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
