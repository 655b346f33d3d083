/*
 * onBindViewHolder attaches this to the download icon, not the thumbnail. A tap takes the
 * VideoItem at the bound position and calls startDownload with it and this holder's download icon
 * and progress bar.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;

class ThumbnailClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;
    final VideoViewHolder holder;

    ThumbnailClickListener(VideoListAdapter videoListAdapter, int position, VideoViewHolder videoViewHolder) {
        this.adapter = videoListAdapter;
        this.position = position;
        this.holder = videoViewHolder;
    }

    @Override
    public void onClick(View view) {
        VideoItem item = (VideoItem) adapter.items.get(position);
        adapter.startDownload(adapter.context, item, holder.downloadIcon, holder.progressBar);
    }
}
