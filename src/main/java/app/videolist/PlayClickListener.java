/*
 * Play label tap handler: forwards the bound position to itemSelectListener only when the file at
 * filePath, computed during bind, still exists and a listener is set. Otherwise the tap does
 * nothing.
 */
package app.videolist;

import android.view.View;

import java.io.File;

class PlayClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final String filePath;
    final int position;

    PlayClickListener(VideoListAdapter videoListAdapter, String filePath, int position) {
        this.adapter = videoListAdapter;
        this.filePath = filePath;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (new File(filePath).exists()) {
            if (adapter.itemSelectListener != null) {
                adapter.itemSelectListener.onItemSelected(position);
            }
        }
    }
}
