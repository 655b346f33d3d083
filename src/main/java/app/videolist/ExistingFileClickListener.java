/*
 * Handles a tap on a row whose file path was fixed at bind time, reporting the row's position to
 * the adapter's selection listener.
 */
package app.videolist;

import android.view.View;

import java.io.File;

class ExistingFileClickListener implements View.OnClickListener {
    final DownloadVideoAdapter owner;
    final String path;
    final int position;

    ExistingFileClickListener(DownloadVideoAdapter adapter, String path, int position) {
        this.owner = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A deleted file or an unset listener makes the tap do nothing.
        if (new File(this.path).exists()) {
            PositionListener listener = this.owner.listener;
            if (listener != null) {
                listener.onSelect(this.position);
            }
        }
    }
}
