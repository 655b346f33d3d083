/*
 * Forwards a tap to adapter.listener.onItemSelected only when the file at filePath exists and a
 * listener is set; otherwise the tap is dropped. The path is fixed when the listener is made.
 */
package app.videolist;

import android.view.View;

import java.io.File;

class GridPlayClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final String filePath;
    final int position;

    GridPlayClickListener(VideoAdapter videosAdapter, String filePath, int position) {
        this.adapter = videosAdapter;
        this.filePath = filePath;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (new File(filePath).exists()) {
            if (adapter.listener != null) {
                adapter.listener.onItemSelected(position);
            }
        }
    }
}
