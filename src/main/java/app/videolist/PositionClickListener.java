/*
 * Forwards a tap on a downloaded-video row to the adapter's selection listener with the position
 * captured at bind; without a listener the tap is ignored.
 */
package app.videolist;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final DownloadVideoAdapter owner;
    final int position;

    PositionClickListener(DownloadVideoAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PositionListener listener = this.owner.listener;
        if (listener != null) {
            listener.onSelect(this.position);
        }
    }
}
