/*
 * Card tap handler for VideoListAdapter: passes the bound position to
 * itemSelectListener.onItemSelected, or does nothing if setOnPlayListener has not supplied a
 * listener.
 */
package app.videolist;

import android.view.View;

class ItemSelectListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;

    ItemSelectListener(VideoListAdapter videoListAdapter, int position) {
        this.adapter = videoListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemSelectListener != null) {
            adapter.itemSelectListener.onItemSelected(position);
        }
    }
}
