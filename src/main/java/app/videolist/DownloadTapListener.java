/*
 * Starts a download from a row of the second video list, passing the adapter's context, the item
 * at the captured position, and the row's download button and progress bar to the adapter.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;

class DownloadTapListener implements View.OnClickListener {
    final VideoListAdapter2 adapter;
    final int position;
    final VideoViewHolder2 viewHolder;

    DownloadTapListener(VideoListAdapter2 adapter, int position, VideoViewHolder2 holder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.downloadVideo(this.adapter.context, (VideoItem) this.adapter.items.get(this.position), this.viewHolder.downloadButton, this.viewHolder.downloadProgress);
    }
}
