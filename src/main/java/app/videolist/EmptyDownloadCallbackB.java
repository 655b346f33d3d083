/*
 * DownloadCallback for VideoListAdapter3 that does nothing on success or on failure.
 */
package app.videolist;

import holder.DownloadCallback;

class EmptyDownloadCallbackB implements DownloadCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    EmptyDownloadCallbackB(VideoListAdapter3 videoViewAdapter) {
    }
}
