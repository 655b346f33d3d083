/*
 * DownloadCallback that ignores both outcomes and does not keep its VideoAdapter argument.
 */
package app.videolist;

import holder.DownloadCallback;

class AdNoopCallback implements DownloadCallback {
    AdNoopCallback(VideoAdapter adapter) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
