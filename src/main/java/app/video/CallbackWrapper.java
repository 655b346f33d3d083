/*
 * Relays each progress event unchanged to a single delegate, in the order FFmpegCmd delivers them.
 */
package app.video;

import android.content.Context;

// Forwards the callbacks of an FFmpegCmd run to the given delegate
class CallbackWrapper implements holder.ProgressCallback {
    /**
     * Receives every forwarded event; a null delegate would throw on the first callback.
     */
    final holder.ProgressCallback delegate;

    CallbackWrapper(FFmpegRunner owner, holder.ProgressCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onProgress(float progress) {
        delegate.onProgress(progress);
    }

    @Override
    public void onComplete(Context context) {
        delegate.onComplete(context);
    }
}
