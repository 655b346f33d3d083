/*
 * Download callback that ignores both outcomes, for requests whose result the caller does not
 * need.
 */
package app.video;

final class NoopCallback implements holder.DownloadCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
