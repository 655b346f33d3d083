package app.videolist;

import android.view.View;

import java.io.File;

class FileExistsClickListener implements View.OnClickListener {
    final VideoListAdapter3 adapter;
    final String path;
    final int position;

    FileExistsClickListener(VideoListAdapter3 adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reports an open only if the file still exists and a listener is set.
        if (new File(path).exists() && adapter.listener != null) {
            adapter.listener.onOpen(position);
        }
    }
}
