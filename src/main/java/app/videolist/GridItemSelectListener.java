/*
 * On tap, passes the position fixed at bind time to adapter.listener.onItemSelected, and does
 * nothing while that listener is null.
 */
package app.videolist;

import android.view.View;

class GridItemSelectListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final int position;

    GridItemSelectListener(VideoAdapter videosAdapter, int position) {
        this.adapter = videosAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(position);
        }
    }
}
