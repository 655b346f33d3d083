/*
 * DownloadCallback with empty bodies; startDownload passes it to VideoUtils.postVideoAction, so
 * that call's result gets no reaction.
 */
package app.videolist;

import holder.DownloadCallback;

class EmptyCallback implements DownloadCallback {
    EmptyCallback(VideoListAdapter adapter) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
