package app.video;

/**
 * Forwards only the outcome to the callback VideoUtils held when this listener was made, the one
 * of its own request; the status and body are dropped.
 */
final class DefaultResponseListener implements ResponseListener {
    final holder.DownloadCallback callback = VideoUtils.callback;

    @Override
    public void onFailure(int statusCode, String response) {
        if (callback != null)
            callback.onFailure();
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        if (callback != null)
            callback.onSuccess();
    }
}
