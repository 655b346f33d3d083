/*
 * Handles a play tap on a VideoAdapter2 row: it reports the row's position to the adapter's
 * listener only when the file at the captured path exists at the time of the click and a listener
 * is set.
 */
package app.videolist;

import android.view.View;

import java.io.File;

class PlayClickListener2 implements View.OnClickListener {
    final VideoAdapter2 adapter;
    final String path;
    final int position;

    PlayClickListener2(VideoAdapter2 videoAdapter2, String path, int position) {
        this.adapter = videoAdapter2;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        boolean exists = new File(this.path).exists();
        if (exists) {
            PositionListener2 mListener = this.adapter.listener;
            if (mListener != null) {
                mListener.onItemSelected(this.position);
            }
        }
    }
}
