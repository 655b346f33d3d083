/*
 * Forwards a click on a VideoAdapter2 card to its PositionListener2 with the position captured at
 * bind; with no listener set, nothing happens.
 */
package app.videolist;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final VideoAdapter2 adapter;
    final int position;

    ItemClickListener(VideoAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null)
            adapter.listener.onItemSelected(position);
    }
}
