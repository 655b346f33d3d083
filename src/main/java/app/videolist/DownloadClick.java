/*
 * Starts a save download for a VideoListAdapter3 row when its download button is clicked.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;

class DownloadClick implements View.OnClickListener {
    final VideoListAdapter3 adapter;
    final int position;
    final ItemViewHolder holder;

    DownloadClick(VideoListAdapter3 adapter, int position, ItemViewHolder itemViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = itemViewHolder;

    }

    @Override
    public void onClick(View view) {
        // Reads the item at click time from the position captured at bind, and passes the row's
        // download button and progress bar so the download can show in that row.
        VideoItem videoItem = (VideoItem) adapter.videos.get(position);
        adapter.downloadVideo(adapter.context, videoItem, this.holder.downloadButton, this.holder.progressBar);
    }
}
