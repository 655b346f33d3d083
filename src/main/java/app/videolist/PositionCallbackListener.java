/*
 * Forwards a tap on a row of the second video list to the adapter's play listener with the
 * position captured at bind; with no listener set, the tap is ignored.
 */
package app.videolist;

import android.view.View;

class PositionCallbackListener implements View.OnClickListener {
    final VideoListAdapter2 adapter;
    final int position;

    PositionCallbackListener(VideoListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PlayListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onPlay(this.position);
        }
    }
}
