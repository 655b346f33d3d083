package app.videolist;

import android.view.MenuItem;
import android.widget.PopupMenu;

/** The row menu's "Open": the video on the share screen. */
class OpenMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final SavedVideoAdapter adapter;

    OpenMenuItemListener(SavedVideoAdapter savedVideoAdapter) {
        this.adapter = savedVideoAdapter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.adapter.shareVideo();
        return true;
    }
}
