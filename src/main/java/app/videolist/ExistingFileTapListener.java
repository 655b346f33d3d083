/*
 * Handles a tap on a row of the second video list whose file path was fixed at bind time, asking
 * the adapter's play listener to play that position.
 */
package app.videolist;

import android.view.View;

import java.io.File;

class ExistingFileTapListener implements View.OnClickListener {
    final VideoListAdapter2 adapter;
    final String path;
    final int position;

    ExistingFileTapListener(VideoListAdapter2 adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens if the file is gone or no listener is set.
        if (new File(this.path).exists()) {
            PlayListener listener = this.adapter.listener;
            if (listener != null) {
                listener.onPlay(this.position);
            }
        }
    }
}
