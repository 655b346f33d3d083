/*
 * Click handler for a downloaded-video row that starts a download through its adapter, passing the
 * adapter's context, the item at the captured position, and that row's download icon and progress
 * bar.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;

class DownloadClickListener implements View.OnClickListener {
    final DownloadVideoAdapter owner;
    final int position;
    final DownloadedVideoHolder viewHolder;

    DownloadClickListener(DownloadVideoAdapter adapter, int position, DownloadedVideoHolder holder) {
        this.owner = adapter;
        this.position = position;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        // The item is looked up when the click happens, by the position fixed at bind.
        this.owner.downloadVideo(this.owner.context, (VideoItem) this.owner.items.get(this.position), this.viewHolder.downloadIcon, this.viewHolder.downloadProgress);
    }
}
