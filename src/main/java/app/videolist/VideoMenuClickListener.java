/*
 * Stores this row's position in the adapter's position field and then calls
 * SavedVideoAdapter.showPopupMenu with the tapped view; the field is shared, so each tap
 * overwrites the value from the last one.
 */
package app.videolist;

import android.view.View;

class VideoMenuClickListener implements View.OnClickListener {
    final SavedVideoAdapter adapter;
    final int position;

    VideoMenuClickListener(SavedVideoAdapter savedVideoAdapter, int position) {
        this.adapter = savedVideoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.position = this.position;
        SavedVideoAdapter.showPopupMenu(this.adapter, view);
    }
}
