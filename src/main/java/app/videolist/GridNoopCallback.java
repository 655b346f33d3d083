/*
 * DownloadCallback with empty bodies, so the call it is given to gets no reaction.
 */
package app.videolist;

import holder.DownloadCallback;

class GridNoopCallback implements DownloadCallback {
    GridNoopCallback(VideoAdapter adapter) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
