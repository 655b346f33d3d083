/*
 * Starts a save download for a VideoAdapter2 video row when its download button is clicked.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;

class AdapterDownloadClick implements View.OnClickListener {
    final VideoAdapter2 adapter;
    final int position;
    final VideoViewHolder3 holder;

    AdapterDownloadClick(VideoAdapter2 adapter, int position, VideoViewHolder3 holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;

    }

    @Override
    public void onClick(View view) {
        // The item is read at click time by the position captured at bind, and the holder's
        // download button and progress bar are passed so downloadVideo can swap them.
        VideoItem videoItem = (VideoItem) adapter.items.get(position);
        adapter.downloadVideo(adapter.context, videoItem, this.holder.downloadButton, this.holder.progressBar);
    }
}
