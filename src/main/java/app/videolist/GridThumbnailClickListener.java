/*
 * On tap, takes the VideoItem at the bound position and passes it to adapter.downloadVideo,
 * together with adapter.context and the holder's download icon and progress bar, as
 * ThumbnailClickListener does with startDownload.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;

class GridThumbnailClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final int position;
    final GridViewHolder holder;

    GridThumbnailClickListener(VideoAdapter videosAdapter, int position, GridViewHolder gridViewHolder) {
        this.adapter = videosAdapter;
        this.position = position;
        this.holder = gridViewHolder;
    }

    @Override
    public void onClick(View view) {
        VideoItem item = (VideoItem) adapter.items.get(position);
        adapter.downloadVideo(adapter.context, item, holder.downloadIcon, holder.progressBar);
    }
}
