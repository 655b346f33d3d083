/*
 * DownloadCallback tied to VideoListAdapter3 whose success and failure handlers both do nothing.
 */
package app.videolist;

import holder.DownloadCallback;

class EmptyFetchCallback implements DownloadCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    EmptyFetchCallback(VideoListAdapter3 videoViewAdapter) {
    }
}
