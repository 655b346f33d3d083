package app.video;

/**
 * Forwards only the outcome to the callback VideoUtils holds at reply time; the status and body
 * are dropped.
 */
final class DefaultResponseListener implements ResponseListener {
    @Override
    public void onFailure(int statusCode, String response) {
        if (VideoUtils.callback != null)
            VideoUtils.callback.onFailure();
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        if (VideoUtils.callback != null)
            VideoUtils.callback.onSuccess();
    }
}
