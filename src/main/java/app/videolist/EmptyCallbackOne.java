package app.videolist;

import holder.DownloadCallback;

/**
 * DownloadCallback whose success and failure do nothing.
 */
class EmptyCallbackOne implements DownloadCallback {
    EmptyCallbackOne(DownloadVideoAdapter adapter) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
