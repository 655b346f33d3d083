package app.videolist;

import holder.DownloadCallback;

/**
 * DownloadCallback whose success and failure do nothing.
 */
class EmptyCallbackTwo implements DownloadCallback {
    EmptyCallbackTwo(DownloadVideoAdapter adapter) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
